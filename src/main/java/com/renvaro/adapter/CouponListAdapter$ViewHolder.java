package com.renvaro.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.renvaro.R;
import com.renvaro.util.CustomTextView;

/**
 * Looks up the row's views once when the holder is created, so binding never searches the view
 * tree. The casts require these ids to be CustomTextView, LinearLayout and CardView in
 * item_coupon_list.
 */
public class CouponListAdapter$ViewHolder extends RecyclerView.ViewHolder {
  final CouponListAdapter adapter;

  CustomTextView tvCouponTitle;

  CustomTextView tvCouponDesc;

  CustomTextView tvCouponCode;

  CustomTextView tvRedeem;

  private CardView cvView;

  CustomTextView tvOfferName;

  LinearLayout llChangecolor;

  public CouponListAdapter$ViewHolder(CouponListAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    tvCouponTitle = (CustomTextView) view.findViewById(R.id.tv_couponTitle);
    tvCouponDesc = (CustomTextView) view.findViewById(R.id.tv_couponDesc);
    tvCouponCode = (CustomTextView) view.findViewById(R.id.tv_couponCode);
    tvRedeem = (CustomTextView) view.findViewById(R.id.tv_redeem);
    tvOfferName = (CustomTextView) view.findViewById(R.id.tv_offerNameList);
    llChangecolor = (LinearLayout) view.findViewById(R.id.ll_changeColor);
    cvView = (CardView) view.findViewById(R.id.cv_couponList);
  }
}

package com.renvaro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvaro.R;
import com.renvaro.util.CustomTextView;

/**
 * Holds one transaction row's views, looked up once by id so binding does not search the layout
 * again.
 */
public class TranscationsAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public LinearLayout llOfferBox;

  public LinearLayout llPriceOfferList;

  public LinearLayout llChangecolor;

  public LinearLayout llOffer;

  public CustomTextView tvAppName;

  public CustomTextView tvOffer;

  public CustomTextView tvOfferRupeesSymbol;

  public CustomTextView btnInstall;

  public ImageView ivAppimage;

  public TranscationsAdapter$ViewHolder(View itemLayoutView) {
    super(itemLayoutView);
    // Field and id names differ in places: llOfferBox uses llOffersBox and btnInstall uses
    // btnOfferType. A missing id gives null, and a view of another type throws ClassCastException.
    this.llOfferBox = (LinearLayout) itemLayoutView.findViewById(R.id.llOffersBox);
    this.llPriceOfferList = (LinearLayout) itemLayoutView.findViewById(R.id.llPriceOfferlist);
    this.llChangecolor = (LinearLayout) itemLayoutView.findViewById(R.id.llChangecolor);
    this.llOffer = (LinearLayout) itemLayoutView.findViewById(R.id.llOffer);
    this.tvAppName = (CustomTextView) itemLayoutView.findViewById(R.id.tvAppname);
    this.tvOffer = (CustomTextView) itemLayoutView.findViewById(R.id.tvOffer);
    this.tvOfferRupeesSymbol = (CustomTextView) itemLayoutView.findViewById(R.id.tvOfferRupeesSymbol);
    this.btnInstall = (CustomTextView) itemLayoutView.findViewById(R.id.btnOfferType);
    this.ivAppimage = (ImageView) itemLayoutView.findViewById(R.id.ivAppimage);
  }
}

package com.renvaro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvaro.R;
import com.renvaro.util.CustomTextView;

/**
 * Looks up every cell view of item_offer_grid once per holder. The fields are public so the
 * adapter can set them on each bind. The casts require these ids to be LinearLayout,
 * CustomTextView and ImageView.
 */
public class OfferGridListAdapter$ViewHolder extends RecyclerView.ViewHolder {
  final OfferGridListAdapter adapter;

  public LinearLayout llOfferBox;

  public LinearLayout llPriceOfferList;

  public LinearLayout llChangecolor;

  public LinearLayout llOffer;

  public CustomTextView tvAppName;

  public CustomTextView tvOffer;

  public CustomTextView tvOfferRupeesSymbol;

  public CustomTextView btnInstall;

  public ImageView ivAppimage;

  public OfferGridListAdapter$ViewHolder(OfferGridListAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    llOfferBox = (LinearLayout) view.findViewById(R.id.ll_offerBox);
    llPriceOfferList = (LinearLayout) view.findViewById(R.id.ll_priceOfferList);
    llChangecolor = (LinearLayout) view.findViewById(R.id.ll_changeColor);
    llOffer = (LinearLayout) view.findViewById(R.id.ll_offer);
    tvAppName = (CustomTextView) view.findViewById(R.id.tv_appName);
    tvOffer = (CustomTextView) view.findViewById(R.id.tv_offer);
    tvOfferRupeesSymbol = (CustomTextView) view.findViewById(R.id.tv_offer_rupees_symbol);
    btnInstall = (CustomTextView) view.findViewById(R.id.btn_install);
    ivAppimage = (ImageView) view.findViewById(R.id.iv_appimage);
  }
}

/*
 * Connects the two annotated view fields of ShoppingDetailsActivity to views in its layout when
 * ButterKnife binds it, and clears them again on unbind.
 */
package com.renvaro.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

public class ShoppingDetailsActivity$$ViewBinder<T extends ShoppingDetailsActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's type, so binding fails if a
   * view is missing, and the message quotes the field name.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cashback_shopping_details, "field 'tvCashbackShoppingDetails'");
    target.tvCashbackShoppingDetails = finder.castView(view, R.id.tv_cashback_shopping_details, "field 'tvCashbackShoppingDetails'");
    view = finder.findRequiredView(source, R.id.lv_cashback_offers, "field 'lvCashbackOffers'");
    target.lvCashbackOffers = finder.castView(view, R.id.lv_cashback_offers, "field 'lvCashbackOffers'");
  }

  @Override public void unbind(T target) {
    target.tvCashbackShoppingDetails = null;
    target.lvCashbackOffers = null;
  }
}

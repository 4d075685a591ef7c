/*
 * ButterKnife binder for the shopping details row holder: bind finds the four required views by id
 * in source, casts each to its field type and stores it on the holder, and unbind sets all four
 * back to null. The quoted strings name the holder field, so a missing view or a wrong type is
 * reported against that field; ids and field names differ, as tvTitleShoppingDetails fills
 * tvItemsTitleShoppingDetails.
 */
package com.renvaro.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

public class ShoppingDetailsAdapter$ViewHolder$$ViewBinder<T extends ShoppingDetailsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleShoppingDetails, "field 'tvItemsTitleShoppingDetails'");
    target.tvItemsTitleShoppingDetails = finder.castView(view, R.id.tvTitleShoppingDetails, "field 'tvItemsTitleShoppingDetails'");
    view = finder.findRequiredView(source, R.id.tvCashbackShoppingDetails, "field 'tvItemsCashbackShoppingDetails'");
    target.tvItemsCashbackShoppingDetails = finder.castView(view, R.id.tvCashbackShoppingDetails, "field 'tvItemsCashbackShoppingDetails'");
    view = finder.findRequiredView(source, R.id.ivOfferImgShoppingDetails, "field 'ivOfferImg'");
    target.ivOfferImg = finder.castView(view, R.id.ivOfferImgShoppingDetails, "field 'ivOfferImg'");
    view = finder.findRequiredView(source, R.id.rlShoppingDetailsAdapter, "field 'row'");
    target.row = finder.castView(view, R.id.rlShoppingDetailsAdapter, "field 'row'");
  }

  @Override public void unbind(T target) {
    target.tvItemsTitleShoppingDetails = null;
    target.tvItemsCashbackShoppingDetails = null;
    target.ivOfferImg = null;
    target.row = null;
  }
}

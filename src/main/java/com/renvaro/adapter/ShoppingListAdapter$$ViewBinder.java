/*
 * ButterKnife binder whose target is the shopping list adapter itself rather than a row holder:
 * bind finds the required tvOffern and llOffer views in source and stores them in the adapter's
 * tvOffer and llOffer fields, and unbind nulls both.
 */
package com.renvaro.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

public class ShoppingListAdapter$$ViewBinder<T extends ShoppingListAdapter> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOffern, "field 'tvOffer'");
    target.tvOffer = finder.castView(view, R.id.tvOffern, "field 'tvOffer'");
    view = finder.findRequiredView(source, R.id.llOffer, "field 'llOffer'");
    target.llOffer = finder.castView(view, R.id.llOffer, "field 'llOffer'");
  }

  @Override public void unbind(T target) {
    target.tvOffer = null;
    target.llOffer = null;
  }
}

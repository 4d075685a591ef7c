/*
 * ButterKnife binder for the search row holder: bind looks up the required llOffersBox view in
 * source and stores it in the holder, failing if the id is absent, and unbind clears that field
 * again.
 */
package com.renvaro.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

public class SearchListAdapter$ViewHolder$$ViewBinder<T extends SearchListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llOffersBox, "field 'llOffersBox'");
    target.llOffersBox = finder.castView(view, R.id.llOffersBox, "field 'llOffersBox'");
  }

  @Override public void unbind(T target) {
    target.llOffersBox = null;
  }
}

/*
 * Wires four view fields of a ShoppingFragment to views found in the given source, then clears
 * them again. bind looks up each required view by id and casts it into its field, and unbind sets
 * the same four fields back to null, so the fragment holds no views between the two calls.
 */
package com.renvaro.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class ShoppingFragment$$ViewBinder<T extends com.renvaro.fragment.ShoppingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description goes with each lookup and cast, so a missing view or a type
    // mismatch can be reported by field name; castView returns the type of the field it is
    // assigned to.
    view = finder.findRequiredView(source, 2131689747, "field 'rvOfferList'");
    target.rvOfferList = finder.castView(view, 2131689747, "field 'rvOfferList'");
    view = finder.findRequiredView(source, 2131689715, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131689715, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131689648, "field 'progressBar1'");
    target.progressBar1 = finder.castView(view, 2131689648, "field 'progressBar1'");
    view = finder.findRequiredView(source, 2131689596, "field 'llNointernet'");
    target.llNointernet = finder.castView(view, 2131689596, "field 'llNointernet'");
  }

  @Override
  public void unbind(T target) {
    target.rvOfferList = null;
    target.swipeRefresh = null;
    target.progressBar1 = null;
    target.llNointernet = null;
  }
}

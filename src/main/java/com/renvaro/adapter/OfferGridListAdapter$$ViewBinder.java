/*
 * Fills the tvAppName, tvOffer and llOffer fields of an OfferGridListAdapter from views found by
 * integer id in the source, casting each one to the field's type; unbind sets those three fields
 * back to null.
 */
package com.renvaro.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OfferGridListAdapter$$ViewBinder<T extends OfferGridListAdapter> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689592, "field 'tvAppName'");
    target.tvAppName = finder.castView(view, 2131689592, "field 'tvAppName'");
    view = finder.findRequiredView(source, 2131689635, "field 'tvOffer'");
    target.tvOffer = finder.castView(view, 2131689635, "field 'tvOffer'");
    view = finder.findRequiredView(source, 2131689606, "field 'llOffer'");
    target.llOffer = finder.castView(view, 2131689606, "field 'llOffer'");
  }

  /**
   * Leaves the target holding no reference to the looked-up views.
   */
  @Override public void unbind(T target) {
    target.tvAppName = null;
    target.tvOffer = null;
    target.llOffer = null;
  }
}

/*
 * Copies views out of a source into the five @Bind fields of a CouponListAdapter and clears them
 * again: bind looks up each required view by its integer id and casts it to the field's type, and
 * unbind sets the same fields back to null.
 */
package com.renvaro.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CouponListAdapter$$ViewBinder<T extends CouponListAdapter> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only describes the field when the lookup or the cast fails.
    view = finder.findRequiredView(source, 2131689781, "field 'tvCouponTitle'");
    target.tvCouponTitle = finder.castView(view, 2131689781, "field 'tvCouponTitle'");
    view = finder.findRequiredView(source, 2131689783, "field 'tvCouponDesc'");
    target.tvCouponDesc = finder.castView(view, 2131689783, "field 'tvCouponDesc'");
    view = finder.findRequiredView(source, 2131689784, "field 'tvCouponCode'");
    target.tvCouponCode = finder.castView(view, 2131689784, "field 'tvCouponCode'");
    view = finder.findRequiredView(source, 2131689786, "field 'tvRedeem'");
    target.tvRedeem = finder.castView(view, 2131689786, "field 'tvRedeem'");
    view = finder.findRequiredView(source, 2131689780, "field 'cvView'");
    target.cvView = finder.castView(view, 2131689780, "field 'cvView'");
  }

  @Override public void unbind(T target) {
    target.tvCouponTitle = null;
    target.tvCouponDesc = null;
    target.tvCouponCode = null;
    target.tvRedeem = null;
    target.cvView = null;
  }
}

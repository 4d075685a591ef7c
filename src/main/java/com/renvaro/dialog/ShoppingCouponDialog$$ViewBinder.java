/*
 * ButterKnife binder for ShoppingCouponDialog: bind stores the OK button and the coupon
 * RecyclerView from the inflated layout on the dialog, throwing if either id is absent, and unbind
 * clears both references.
 */
package com.renvaro.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

public class ShoppingCouponDialog$$ViewBinder<T extends ShoppingCouponDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOkButton, "field 'tvOkButton'");
    target.tvOkButton = finder.castView(view, R.id.tvOkButton, "field 'tvOkButton'");
    view = finder.findRequiredView(source, R.id.rvCouponlist, "field 'rvCouponlist'");
    target.rvCouponlist = finder.castView(view, R.id.rvCouponlist, "field 'rvCouponlist'");
  }

  @Override public void unbind(T target) {
    target.tvOkButton = null;
    target.rvCouponlist = null;
  }
}

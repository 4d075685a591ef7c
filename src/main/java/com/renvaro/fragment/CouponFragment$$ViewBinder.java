/*
 * Looks up each of the four required views of a CouponFragment by resource id in the given source,
 * casts it, and stores it in the matching target field. unbind sets the same four fields back to
 * null.
 */
package com.renvaro.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvaro.R;

public class CouponFragment$$ViewBinder<T extends com.renvaro.fragment.CouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCouponlist, "field 'rvCouponlist'");
    target.rvCouponlist = finder.castView(view, R.id.rvCouponlist, "field 'rvCouponlist'");
    view = finder.findRequiredView(source, R.id.swipe_coupon_list, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_coupon_list, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar1'");
    target.progressBar1 = finder.castView(view, R.id.progressBar1, "field 'progressBar1'");
    view = finder.findRequiredView(source, R.id.ll_nointernet, "field 'llNointernet'");
    target.llNointernet = finder.castView(view, R.id.ll_nointernet, "field 'llNointernet'");
  }

  /**
   * After this runs, the fragment's progressBar1 is null. cancleProgressBar() checks for null
   * before use, so a request callback that arrives late does not touch the cleared field.
   */
  @Override public void unbind(T target) {
    target.rvCouponlist = null;
    target.swipeRefresh = null;
    target.progressBar1 = null;
    target.llNointernet = null;
  }
}

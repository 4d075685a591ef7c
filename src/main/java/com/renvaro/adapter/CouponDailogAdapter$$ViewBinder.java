/*
 * Fills the five @Bind fields declared directly on a CouponDailogAdapter: the title, description,
 * code and redeem texts and the card. Each view is found by id in the source and cast to its
 * field's type, and unbind nulls the same five. These adapter fields are separate from the
 * ViewHolder's fields, which the holder fills with findViewById and which onBindViewHolder writes.
 */
package com.renvaro.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

// ButterKnife finds this binder through the target's class name.
public class CouponDailogAdapter$$ViewBinder<T extends CouponDailogAdapter> implements ViewBinder<T> {
  /**
   * A missing id stops binding at that lookup, and the fields assigned before it stay set.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'");
    target.tvCouponTitle = finder.castView(view, R.id.tv_coupon_title, "field 'tvCouponTitle'");
    view = finder.findRequiredView(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'");
    target.tvCouponDesc = finder.castView(view, R.id.tv_coupon_desc, "field 'tvCouponDesc'");
    view = finder.findRequiredView(source, R.id.tv_coupon_code, "field 'tvCouponCode'");
    target.tvCouponCode = finder.castView(view, R.id.tv_coupon_code, "field 'tvCouponCode'");
    view = finder.findRequiredView(source, R.id.tv_redeem, "field 'tvRedeem'");
    target.tvRedeem = finder.castView(view, R.id.tv_redeem, "field 'tvRedeem'");
    view = finder.findRequiredView(source, R.id.cv_view, "field 'cvView'");
    target.cvView = finder.castView(view, R.id.cv_view, "field 'cvView'");
  }

  @Override public void unbind(T target) {
    target.tvCouponTitle = null;
    target.tvCouponDesc = null;
    target.tvCouponCode = null;
    target.tvRedeem = null;
    target.cvView = null;
  }
}

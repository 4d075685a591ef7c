/*
 * Binds the four views of a CouponDialogListAdapter.ViewHolder: three coupon texts and the copy
 * button. Each is found by id in the source and cast to its field's type, so the holder's
 * constructor fills all four with one ButterKnife.bind call. unbind clears the same four fields.
 */
package com.renvaro.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

// ButterKnife finds this binder through the target's class name.
public class CouponDialogListAdapter$ViewHolder$$ViewBinder<T extends CouponDialogListAdapter.ViewHolder>
    implements ViewBinder<T> {
  /**
   * Lookups run in the order below; the first missing id stops binding, and the fields after it
   * stay unset.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_dialog_title_cashback, "field 'tvCouponDialogTitleCashback'");
    target.tvCouponDialogTitleCashback = finder.castView(view, R.id.tv_coupon_dialog_title_cashback, "field 'tvCouponDialogTitleCashback'");
    view = finder.findRequiredView(source, R.id.tv_coupon_dialog_desc, "field 'tvCouponDialogDesc'");
    target.tvCouponDialogDesc = finder.castView(view, R.id.tv_coupon_dialog_desc, "field 'tvCouponDialogDesc'");
    view = finder.findRequiredView(source, R.id.tv_coupon_dialog_code, "field 'tvCouponDialogCode'");
    target.tvCouponDialogCode = finder.castView(view, R.id.tv_coupon_dialog_code, "field 'tvCouponDialogCode'");
    view = finder.findRequiredView(source, R.id.btn_copy_code, "field 'btnCopyCode'");
    target.btnCopyCode = finder.castView(view, R.id.btn_copy_code, "field 'btnCopyCode'");
  }

  @Override public void unbind(T target) {
    target.tvCouponDialogTitleCashback = null;
    target.tvCouponDialogDesc = null;
    target.tvCouponDialogCode = null;
    target.btnCopyCode = null;
  }
}

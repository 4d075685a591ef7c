/*
 * Links RedeemUpdateProfileDialog's OK and cancel buttons to its fields, and sends clicks on both
 * buttons to the single onClick method, which tells them apart by view id; unbind clears both
 * fields.
 */
package com.renvaro.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renvaro.R;

public class RedeemUpdateProfileDialog$$ViewBinder<T extends RedeemUpdateProfileDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ok_button, "field 'tvOkButton' and method 'onClick'");
    target.tvOkButton = finder.castView(view, R.id.tv_ok_button, "field 'tvOkButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The view variable is reused for the second button, so each listener is attached right after
    // its own lookup, before the variable is reassigned.
    view = finder.findRequiredView(source, R.id.tv_cancel_button, "field 'tvCancelButton' and method 'onClick'");
    target.tvCancelButton = finder.castView(view, R.id.tv_cancel_button, "field 'tvCancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvOkButton = null;
    target.tvCancelButton = null;
  }
}

/*
 * Links ForgotPassDialog's layout views to its fields: bind finds the mobile number field and the
 * OK button, stores them on the dialog and routes OK clicks to clickOk, and unbind clears both
 * fields.
 */
package com.renvaro.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renvaro.R;

public class ForgotPassDialog$$ViewBinder<T extends ForgotPassDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mobileno, "field 'etMobileNo'");
    target.etMobileNo = finder.castView(view, R.id.et_mobileno, "field 'etMobileNo'");
    view = finder.findRequiredView(source, R.id.tv_ok_button, "field 'tvOkButton' and method 'clickOk'");
    target.tvOkButton = finder.castView(view, R.id.tv_ok_button, "field 'tvOkButton'");
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a quick double tap calls clickOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickOk(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etMobileNo = null;
    target.tvOkButton = null;
  }
}

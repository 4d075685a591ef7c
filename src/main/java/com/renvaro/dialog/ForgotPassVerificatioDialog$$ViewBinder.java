/*
 * Links ForgotPassVerificatioDialog's layout views to its fields: bind finds the verification code
 * field and the OK button, and routes OK clicks through a debouncing listener to clickOk, so a
 * fast double tap counts once; unbind clears both fields.
 */
package com.renvaro.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renvaro.R;

public class ForgotPassVerificatioDialog$$ViewBinder<T extends ForgotPassVerificatioDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
    target.etVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
    // The OK button id is the same one the forgot-password dialog uses; each binder searches only
    // the views of its own dialog.
    view = finder.findRequiredView(source, R.id.tv_ok_button, "field 'tvOkButton' and method 'clickOk'");
    target.tvOkButton = finder.castView(view, R.id.tv_ok_button, "field 'tvOkButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickOk(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etVerificationCode = null;
    target.tvOkButton = null;
  }
}

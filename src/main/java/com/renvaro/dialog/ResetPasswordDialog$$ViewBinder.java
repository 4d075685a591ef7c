/*
 * ButterKnife binder for ResetPasswordDialog: bind copies the password field and OK button from
 * the inflated layout into the dialog's fields, and unbind nulls them again.
 */
package com.renvaro.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

public class ResetPasswordDialog$$ViewBinder<T extends ResetPasswordDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.etNewPassword, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.etNewPassword, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.tvOkButton, "field 'tvOkButton'");
    target.tvOkButton = finder.castView(view, R.id.tvOkButton, "field 'tvOkButton'");
  }

  @Override public void unbind(T target) {
    target.etNewPassword = null;
    target.tvOkButton = null;
  }
}

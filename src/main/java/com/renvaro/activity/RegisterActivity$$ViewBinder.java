/*
 * Binds RegisterActivity's six layout views to its fields and clears them again. bind looks up
 * each id in source through the Finder, which raises an error when a view is missing, and casts
 * the view to the field's type. unbind sets the same six fields back to null, so the fields are
 * usable only between the two calls.
 */
package com.renvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;
import com.renvaro.util.CustomButton;
import com.renvaro.util.CustomEditText;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is absent or the cast
    // does not match the field's type.
    view = finder.findRequiredView(source, R.id.edtNumber, "field 'edtNumber'");
    target.edtNumber = finder.castView(view, R.id.edtNumber, "field 'edtNumber'");
    view = finder.findRequiredView(source, R.id.edtUserName, "field 'edtUserName'");
    target.edtUserName = finder.castView(view, R.id.edtUserName, "field 'edtUserName'");
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
    view = finder.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp'");
    target.btnSignUp = finder.castView(view, R.id.btn_sign_up, "field 'btnSignUp'");
    view = finder.findRequiredView(source, R.id.ivAppLogo, "field 'ivAppLogo'");
    target.ivAppLogo = finder.castView(view, R.id.ivAppLogo, "field 'ivAppLogo'");
  }

  @Override public void unbind(T target) {
    // Nulling each field drops the activity's references to the views, so bound fields must not be
    // read after unbind.
    target.edtNumber = null;
    target.edtUserName = null;
    target.edtPassword = null;
    target.llLogin = null;
    target.btnSignUp = null;
    target.ivAppLogo = null;
  }
}

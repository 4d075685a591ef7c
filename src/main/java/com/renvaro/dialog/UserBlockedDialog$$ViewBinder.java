/*
 * Binds the UserBlockedDialog's OK view, found by its id, into the dialog's field. Clicks on it go
 * through a listener that drops rapid repeat taps and then call clickOk. unbind clears the field.
 */
package com.renvaro.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renvaro.R;

public class UserBlockedDialog$$ViewBinder<T extends UserBlockedDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the field and the click handler. findRequiredView fails at bind
    // time if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_blockUser_ok_button, "field 'tvBlockUserOkButton' and method 'clickOk'");
    target.tvBlockUserOkButton = finder.castView(view, R.id.tv_blockUser_ok_button, "field 'tvBlockUserOkButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOk(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvBlockUserOkButton = null;
  }
}

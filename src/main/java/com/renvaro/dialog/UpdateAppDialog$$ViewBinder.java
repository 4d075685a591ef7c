/*
 * ButterKnife binder for UpdateAppDialog: bind assigns the update and not-now views from the
 * inflated layout and forwards their clicks to clickUpdate and clickNotNow, and unbind nulls both
 * references. Hiding the not-now view for a forced update is done by the dialog, so this binder
 * wires its click either way.
 */
package com.renvaro.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renvaro.R;

public class UpdateAppDialog$$ViewBinder<T extends UpdateAppDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvUpdateAppUpdate, "field 'tvUpdateAppUpdate' and method 'clickUpdate'");
    target.tvUpdateAppUpdate = finder.castView(view, R.id.tvUpdateAppUpdate, "field 'tvUpdateAppUpdate'");
    // Debounced, so a quick repeated tap on the update button calls clickUpdate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUpdateAppNotNow, "field 'tvUpdateAppNotNow' and method 'clickNotNow'");
    target.tvUpdateAppNotNow = finder.castView(view, R.id.tvUpdateAppNotNow, "field 'tvUpdateAppNotNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotNow(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvUpdateAppUpdate = null;
    target.tvUpdateAppNotNow = null;
  }
}

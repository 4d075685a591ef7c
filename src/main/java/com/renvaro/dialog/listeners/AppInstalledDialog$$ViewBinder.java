/*
 * Looks up the title and OK views of an AppInstalledDialog by id and stores them in its fields. OK
 * clicks go through a debouncing listener to the dialog's no-argument onClick. unbind nulls both
 * fields, so the dialog no longer holds the views.
 */
package com.renvaro.dialog.listeners;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renvaro.R;

public class AppInstalledDialog$$ViewBinder<T extends AppInstalledDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_installedApp_notification, "field 'tvTitleInstalledAppNotification'");
    target.tvTitleInstalledAppNotification = finder.castView(view, R.id.tv_title_installedApp_notification, "field 'tvTitleInstalledAppNotification'");
    // The description string names both the field and the method because the same view feeds both.
    // Bind errors then say which member needed it.
    view = finder.findRequiredView(source, R.id.tv_appInstalled_ok_button, "field 'tvOkButton' and method 'onClick'");
    target.tvOkButton = finder.castView(view, R.id.tv_appInstalled_ok_button, "field 'tvOkButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitleInstalledAppNotification = null;
    target.tvOkButton = null;
  }
}

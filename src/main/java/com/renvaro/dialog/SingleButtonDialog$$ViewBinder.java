/*
 * ButterKnife binder for SingleButtonDialog: bind assigns the title, message and button views from
 * the inflated layout and routes button clicks to the dialog's clickUpdate method. unbind drops
 * the three view references but leaves the click listener attached to the button view.
 */
package com.renvaro.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renvaro.R;

public class SingleButtonDialog$$ViewBinder<T extends SingleButtonDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDialogTitle, "field 'tvDialogTitle'");
    target.tvDialogTitle = finder.castView(view, R.id.tvDialogTitle, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tvDialogMessage, "field 'tvDialogMessage'");
    target.tvDialogMessage = finder.castView(view, R.id.tvDialogMessage, "field 'tvDialogMessage'");
    view = finder.findRequiredView(source, R.id.tvDialogButton, "field 'tvDialogButton' and method 'clickUpdate'");
    target.tvDialogButton = finder.castView(view, R.id.tvDialogButton, "field 'tvDialogButton'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // processed the one it just handled, so a fast double tap runs clickUpdate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvDialogTitle = null;
    target.tvDialogMessage = null;
    target.tvDialogButton = null;
  }
}

/*
 * ButterKnife binder for TwoButtonsDialog: bind assigns the title, message and both button views
 * from the inflated layout, sending negative clicks to clickNagativeButton and positive clicks to
 * clickPositiveButton. unbind nulls the four references. Every lookup throws when its id is
 * missing from the layout.
 */
package com.renvaro.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renvaro.R;

public class TwoButtonsDialog$$ViewBinder<T extends TwoButtonsDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDialogTitle, "field 'tvDialogTitle'");
    target.tvDialogTitle = finder.castView(view, R.id.tvDialogTitle, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tvDialogMessage, "field 'tvDialogMessage'");
    target.tvDialogMessage = finder.castView(view, R.id.tvDialogMessage, "field 'tvDialogMessage'");
    view = finder.findRequiredView(source, R.id.tvNegativeButton, "field 'tvNegativeButton' and method 'clickNagativeButton'");
    target.tvNegativeButton = finder.castView(view, R.id.tvNegativeButton, "field 'tvNegativeButton'");
    // Each button gets its own debouncing listener, but ButterKnife's debounce flag is shared
    // across them, so tapping both buttons at the same instant fires only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNagativeButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPositiveButton, "field 'tvPositiveButton' and method 'clickPositiveButton'");
    target.tvPositiveButton = finder.castView(view, R.id.tvPositiveButton, "field 'tvPositiveButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPositiveButton(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views, and only the dialog's fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvDialogTitle = null;
    target.tvDialogMessage = null;
    target.tvNegativeButton = null;
    target.tvPositiveButton = null;
  }
}

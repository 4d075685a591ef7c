/*
 * Links RequestAppUsageDialog's OK button to its field and sends its clicks to clickOk, debounced
 * so that a quick double tap counts once; unbind clears the field.
 */
package com.renvaro.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renvaro.R;

public class RequestAppUsageDialog$$ViewBinder<T extends RequestAppUsageDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, so the layout must keep it.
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
    target.tvOkButton = null;
  }
}

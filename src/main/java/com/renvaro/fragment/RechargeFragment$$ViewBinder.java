/*
 * Looks up three required views in the source by resource id, casts each one and stores it on the
 * fragment field of the same name; unbind clears those same three fields to null.
 */
package com.renvaro.fragment;

import android.view.View;

public class RechargeFragment$$ViewBinder<T extends com.renvaro.fragment.RechargeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689596, "field 'llNointernet'");
    target.llNointernet = finder.castView(view, 2131689596, "field 'llNointernet'");
    view = finder.findRequiredView(source, 2131689658, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131689658, "field 'progressBar'");
    view = finder.findRequiredView(source, 2131689659, "field 'webview'");
    target.webview = finder.castView(view, 2131689659, "field 'webview'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView calls this, so the fields stay null until
   * the next bind.
   */
  @Override public void unbind(T target) {
    target.llNointernet = null;
    target.progressBar = null;
    target.webview = null;
  }
}

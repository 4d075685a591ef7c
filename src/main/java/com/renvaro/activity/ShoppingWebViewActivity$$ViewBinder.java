/*
 * Binds the six annotated view fields of ShoppingWebViewActivity to the views with matching ids
 * when ButterKnife runs, and sets them back to null on unbind so the activity stops holding those
 * views.
 */
package com.renvaro.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

public class ShoppingWebViewActivity$$ViewBinder<T extends ShoppingWebViewActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails the whole bind and names
   * the field; castView then gives each view its declared field type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_nointernet, "field 'llNointernet'");
    target.llNointernet = finder.castView(view, R.id.ll_nointernet, "field 'llNointernet'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.ll_webview, "field 'llWebview'");
    target.llWebview = finder.castView(view, R.id.ll_webview, "field 'llWebview'");
  }

  /**
   * Clears every field that bind set; the fields stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.toolbar = null;
    target.llNointernet = null;
    target.progressBar = null;
    target.webview = null;
    target.llWebview = null;
  }
}

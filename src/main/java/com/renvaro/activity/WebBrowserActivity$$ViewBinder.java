/*
 * Copies six views from a layout source into the matching fields of a WebBrowserActivity, and
 * clears them again. bind looks each view up by resource id through the ButterKnife Finder, which
 * fails with the quoted field description when the id is absent, then casts it to the field's
 * declared type. unbind sets the same six fields to null, so the activity stops holding its views.
 */
package com.renvaro.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

// ButterKnife finds this binder through the target's class name.
public class WebBrowserActivity$$ViewBinder<T extends WebBrowserActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // The lookups run in order, so if one id is missing, the fields before it stay set and the
    // rest are never bound.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.ll_nointernet, "field 'llNointernet'");
    target.llNointernet = finder.castView(view, R.id.ll_nointernet, "field 'llNointernet'");
    view = finder.findRequiredView(source, R.id.ll_webview, "field 'llWebview'");
    target.llWebview = finder.castView(view, R.id.ll_webview, "field 'llWebview'");
  }

  /**
   * Must clear every field that bind assigns; a field added to bind but left out here keeps its
   * view after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.toolbar = null;
    target.progressBar = null;
    target.webview = null;
    target.llNointernet = null;
    target.llWebview = null;
  }
}

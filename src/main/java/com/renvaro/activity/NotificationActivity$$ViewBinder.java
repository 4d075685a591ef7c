/*
 * Binds the six views of NotificationActivity's layout into its fields and wires the back image to
 * the activity's onClick. bind looks up each view by id inside source and casts it to the field's
 * type. When an id is missing it throws an error naming the field, and for the back image that
 * message also names the method. unbind only sets the fields back to null.
 */
package com.renvaro.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renvaro.R;
import com.renvaro.util.CustomTextView;

public class NotificationActivity$$ViewBinder<T extends NotificationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a tap that arrives while the previous one is still
    // pending, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_toolbar_notification, "field 'tvTitleToolbarNotification'");
    target.tvTitleToolbarNotification = finder.castView(view, R.id.tv_title_toolbar_notification, "field 'tvTitleToolbarNotification'");
    view = finder.findRequiredView(source, R.id.iv_no_internet, "field 'ivNoInternet'");
    target.ivNoInternet = finder.castView(view, R.id.iv_no_internet, "field 'ivNoInternet'");
    view = finder.findRequiredView(source, R.id.tabs_notifications, "field 'tabsNotifications'");
    target.tabsNotifications = finder.castView(view, R.id.tabs_notifications, "field 'tabsNotifications'");
    view = finder.findRequiredView(source, R.id.pager_notifications, "field 'pagerNotifications'");
    target.pagerNotifications = finder.castView(view, R.id.pager_notifications, "field 'pagerNotifications'");
  }

  /**
   * The click listener set in bind stays on the back view; only the activity's field references
   * are dropped.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.toolbar = null;
    target.tvTitleToolbarNotification = null;
    target.ivNoInternet = null;
    target.tabsNotifications = null;
    target.pagerNotifications = null;
  }
}

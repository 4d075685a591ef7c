/*
 * Links three fields of the notification fragment to views in its inflated layout, and clears them
 * again. bind looks up each id in source, fails with an error that names the field when a view is
 * missing, casts the view to the field's type and stores it in target. unbind sets the same fields
 * back to null.
 */
package com.renvaro.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

public class OneWeekNotificationFragment$$ViewBinder<T extends com.renvaro.fragment.OneWeekNotificationFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivNoInternet, "field 'ivNoInternet'");
        target.ivNoInternet = finder.castView(view, R.id.ivNoInternet, "field 'ivNoInternet'");
        view = finder.findRequiredView(source, R.id.tvNoInternet, "field 'tvNoInternet'");
        target.tvNoInternet = finder.castView(view, R.id.tvNoInternet, "field 'tvNoInternet'");
        view = finder.findRequiredView(source, R.id.llnotification, "field 'llnotification'");
        target.llnotification = finder.castView(view, R.id.llnotification, "field 'llnotification'");
    }

    /**
     * Only the fields set by bind are cleared here; the fragment's other view references stay as
     * they were.
     */
    @Override public void unbind(T target) {
        target.ivNoInternet = null;
        target.tvNoInternet = null;
        target.llnotification = null;
    }
}

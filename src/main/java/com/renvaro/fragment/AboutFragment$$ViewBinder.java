/*
 * Finds the version, privacy policy and terms views of an AboutFragment by id and assigns them to
 * its fields. No click handlers are attached here; the fragment sets them in its own code. unbind
 * nulls all three fields, and AboutFragment triggers it from onDestroyView.
 */
package com.renvaro.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at bind time if the inflated layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_about_app_version_name, "field 'tvAppCurrentVersionName'");
    target.tvAppCurrentVersionName = finder.castView(view, R.id.tv_about_app_version_name, "field 'tvAppCurrentVersionName'");
    view = finder.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'");
    target.tvPrivacyPolicy = finder.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'");
    view = finder.findRequiredView(source, R.id.tv_terms_use, "field 'tvTermsOfUse'");
    target.tvTermsOfUse = finder.castView(view, R.id.tv_terms_use, "field 'tvTermsOfUse'");
  }

  @Override public void unbind(T target) {
    target.tvAppCurrentVersionName = null;
    target.tvPrivacyPolicy = null;
    target.tvTermsOfUse = null;
  }
}

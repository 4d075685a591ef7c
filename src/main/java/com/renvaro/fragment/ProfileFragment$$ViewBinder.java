/*
 * Copies the views of a profile layout into a ProfileFragment's fields and clears them again. bind
 * looks each view up by resource id within source through the Finder, then casts it to the field's
 * type. It passes a field description for the error raised when a view is missing or has the wrong
 * type. unbind sets the same thirteen fields back to null, so the fragment keeps no views once its
 * layout is gone. ProfileFragment enters this through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView.
 */
package com.renvaro.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required, so one absent id stops binding with that field's description, and
   * fields assigned before the failure stay set. The order of fields here does not follow the id
   * order, and edtCity is bound last.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689733, "field 'edtName'");
    target.edtName = finder.castView(view, 2131689733, "field 'edtName'");
    view = finder.findRequiredView(source, 2131689734, "field 'edtEmail'");
    target.edtEmail = finder.castView(view, 2131689734, "field 'edtEmail'");
    view = finder.findRequiredView(source, 2131689735, "field 'edtAge'");
    target.edtAge = finder.castView(view, 2131689735, "field 'edtAge'");
    view = finder.findRequiredView(source, 2131689737, "field 'rbGenderMale'");
    target.rbGenderMale = finder.castView(view, 2131689737, "field 'rbGenderMale'");
    view = finder.findRequiredView(source, 2131689738, "field 'rbGenderFemale'");
    target.rbGenderFemale = finder.castView(view, 2131689738, "field 'rbGenderFemale'");
    view = finder.findRequiredView(source, 2131689736, "field 'rgGenderProfile'");
    target.rgGenderProfile = finder.castView(view, 2131689736, "field 'rgGenderProfile'");
    view = finder.findRequiredView(source, 2131689739, "field 'spEducationProfile'");
    target.spEducationProfile = finder.castView(view, 2131689739, "field 'spEducationProfile'");
    view = finder.findRequiredView(source, 2131689740, "field 'spOccupationProfile'");
    target.spOccupationProfile = finder.castView(view, 2131689740, "field 'spOccupationProfile'");
    view = finder.findRequiredView(source, 2131689741, "field 'edtZipcode'");
    target.edtZipcode = finder.castView(view, 2131689741, "field 'edtZipcode'");
    view = finder.findRequiredView(source, 2131689743, "field 'edtState'");
    target.edtState = finder.castView(view, 2131689743, "field 'edtState'");
    view = finder.findRequiredView(source, 2131689744, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, 2131689744, "field 'edtAddress'");
    view = finder.findRequiredView(source, 2131689745, "field 'btnSaveProfile'");
    target.btnSaveProfile = finder.castView(view, 2131689745, "field 'btnSaveProfile'");
    view = finder.findRequiredView(source, 2131689742, "field 'edtCity'");
    target.edtCity = finder.castView(view, 2131689742, "field 'edtCity'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field added to bind but not here would keep
   * its view referenced after the layout is destroyed.
   */
  @Override public void unbind(T target) {
    target.edtName = null;
    target.edtEmail = null;
    target.edtAge = null;
    target.rbGenderMale = null;
    target.rbGenderFemale = null;
    target.rgGenderProfile = null;
    target.spEducationProfile = null;
    target.spOccupationProfile = null;
    target.edtZipcode = null;
    target.edtState = null;
    target.edtAddress = null;
    target.btnSaveProfile = null;
    target.edtCity = null;
  }
}

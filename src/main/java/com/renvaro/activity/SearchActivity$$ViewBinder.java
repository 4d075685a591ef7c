/*
 * Looks up eight views in the source by numeric id, casts each one to the type of the matching
 * SearchActivity field and stores it there. unbind sets the same eight fields back to null, so the
 * activity no longer holds the views. bind must run before the activity uses any of those fields.
 */
package com.renvaro.activity;

import android.view.View;

public class SearchActivity$$ViewBinder<T extends com.renvaro.activity.SearchActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error if a view is absent, and the quoted field name is used in
   * that error's message. castView then converts the view to the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689589, "field 'ivBack'");
    target.ivBack = finder.castView(view, 2131689589, "field 'ivBack'");
    view = finder.findRequiredView(source, 2131689645, "field 'edtSearchtitle'");
    target.edtSearchtitle = finder.castView(view, 2131689645, "field 'edtSearchtitle'");
    view = finder.findRequiredView(source, 2131689646, "field 'ivCancle'");
    target.ivCancle = finder.castView(view, 2131689646, "field 'ivCancle'");
    view = finder.findRequiredView(source, 2131689588, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131689588, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131689644, "field 'appbar'");
    target.appbar = finder.castView(view, 2131689644, "field 'appbar'");
    view = finder.findRequiredView(source, 2131689596, "field 'llNointernet'");
    target.llNointernet = finder.castView(view, 2131689596, "field 'llNointernet'");
    view = finder.findRequiredView(source, 2131689647, "field 'rvSearch'");
    target.rvSearch = finder.castView(view, 2131689647, "field 'rvSearch'");
    view = finder.findRequiredView(source, 2131689648, "field 'progressBar1'");
    target.progressBar1 = finder.castView(view, 2131689648, "field 'progressBar1'");
  }

  /**
   * Clears the fields in the same order that bind set them. After this call, any code that reads
   * them sees null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.edtSearchtitle = null;
    target.ivCancle = null;
    target.toolbar = null;
    target.appbar = null;
    target.llNointernet = null;
    target.rvSearch = null;
    target.progressBar1 = null;
  }
}

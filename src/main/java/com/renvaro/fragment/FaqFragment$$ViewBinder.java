/*
 * Looks up each of the five required views of a FaqFragment in the given source, casts it, and
 * assigns it to the matching field. unbind clears the same five fields to null.
 */
package com.renvaro.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvaro.R;

public class FaqFragment$$ViewBinder<T extends com.renvaro.fragment.FaqFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Field names differ from the ids they are bound to. etName fills etFaqName, etContactNumber
   * fills etFaqNumber, etQuestion fills etFaqDesc, and btnSubmit fills btnFaqSubmit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etFaqName'");
    target.etFaqName = finder.castView(view, R.id.etName, "field 'etFaqName'");
    view = finder.findRequiredView(source, R.id.etContactNumber, "field 'etFaqNumber'");
    target.etFaqNumber = finder.castView(view, R.id.etContactNumber, "field 'etFaqNumber'");
    view = finder.findRequiredView(source, R.id.etQuestion, "field 'etFaqDesc'");
    target.etFaqDesc = finder.castView(view, R.id.etQuestion, "field 'etFaqDesc'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnFaqSubmit'");
    target.btnFaqSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnFaqSubmit'");
  }

  /**
   * Clears every field set in bind, so the fragment holds no views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.spinner = null;
    target.etFaqName = null;
    target.etFaqNumber = null;
    target.etFaqDesc = null;
    target.btnFaqSubmit = null;
  }
}

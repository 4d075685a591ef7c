/*
 * Connects the transactions screen's six view fields to their views by resource id, and clears
 * them again. bind and unbind touch the same six fields, so a field added to one must also be
 * added to the other.
 */
package com.renvaro.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

public class TranscationsFragment$$ViewBinder<T extends TranscationsFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws, citing the quoted field description, when the id is missing from
   * source. castView converts the found view to the field's declared type.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_nointernet, "field 'llNointernet'");
    target.llNointernet = finder.castView(view, R.id.ll_nointernet, "field 'llNointernet'");
    view = finder.findRequiredView(source, R.id.rvOfferList, "field 'rvOfferList'");
    target.rvOfferList = finder.castView(view, R.id.rvOfferList, "field 'rvOfferList'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar1'");
    target.progressBar1 = finder.castView(view, R.id.progressBar1, "field 'progressBar1'");
    view = finder.findRequiredView(source, R.id.ll_transactionList, "field 'llTransList'");
    target.llTransList = finder.castView(view, R.id.ll_transactionList, "field 'llTransList'");
    view = finder.findRequiredView(source, R.id.tvNoTranscation, "field 'tvNoTranscation'");
    target.tvNoTranscation = finder.castView(view, R.id.tvNoTranscation, "field 'tvNoTranscation'");
  }

  /**
   * Called when the fragment's view is destroyed. Afterwards the fragment's null checks, such as
   * the one on progressBar1, can tell that its views are gone.
   */
  @Override public void unbind(T target) {
    target.llNointernet = null;
    target.rvOfferList = null;
    target.swipeRefresh = null;
    target.progressBar1 = null;
    target.llTransList = null;
    target.tvNoTranscation = null;
  }
}

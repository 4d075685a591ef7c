/*
 * Generated ButterKnife binder that attaches OfferFragment's four layout views to its public
 * fields and clears them again. bind looks up each id in the source, failing with the quoted field
 * name when a required view is missing or of the wrong type. unbind nulls the same fields so the
 * fragment holds no views after its layout is gone.
 */
package com.renvaro.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

public class OfferFragment$$ViewBinder<T extends OfferFragment> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {

        // findRequiredView fails when the id is absent from the inflated layout, and castView
        // fails when the view does not match the field type; both name the field in the message.
        target.rvOfferList = finder.castView(finder.findRequiredView(source, R.id.rv_offer_list, "field 'rvOfferList'"), R.id.rv_offer_list, "field 'rvOfferList'");
        target.swipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'"), R.id.swipeRefresh, "field 'swipeRefresh'");
        target.progressBar1 = finder.castView(finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar1'"), R.id.progressBar1, "field 'progressBar1'");
        target.llNointernet = finder.castView(finder.findRequiredView(source, R.id.ll_nointernet, "field 'llNointernet'"), R.id.ll_nointernet, "field 'llNointernet'");

    }

    @Override
    public void unbind(T target) {
        // Called from OfferFragment.onDestroyView through ButterKnife.unbind, after which these
        // fields are null until the next bind.
        target.rvOfferList = null;
        target.swipeRefresh = null;
        target.progressBar1 = null;
        target.llNointernet = null;
    }
}

/*
 * Loads further offer pages while the user scrolls through OfferFragment's grid, working directly
 * on the fragment's paging fields. On each scroll state change it reads the visible, total and
 * first-visible counts, clears the loading flag once the list has grown past the previously seen
 * total, and then, when the end of the list is within visibleThreshold, increments current_page
 * and requests that page. The loading flag, set again after each request, keeps one scroll from
 * asking for the same page twice.
 */
package com.renvaro.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renvaro.util.CommonUtils;

class OfferScrollListener extends RecyclerView.OnScrollListener {
    final OfferFragment offerFragment;

    OfferScrollListener(OfferFragment offerFragment) {
        this.offerFragment = offerFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Nothing happens while the fragment is paused, so no page is requested then.
        if (offerFragment.isUiAvailable) {
            // Re-read on every event because the fragment replaces its layout manager after first
            // caching it.
            offerFragment.mLinearLayoutManager = (LinearLayoutManager) offerFragment.rvOfferList.getLayoutManager();
            if (CommonUtils.isNetworkAvailable(offerFragment.mContext)) {
                offerFragment.visibleItemCount = recyclerView.getChildCount();
                offerFragment.totalItemCount = offerFragment.mLinearLayoutManager.getItemCount();
                offerFragment.firstVisibleItem = offerFragment.mLinearLayoutManager.findFirstVisibleItemPosition();

                if (offerFragment.loading) {
                    // The count grows only when a page has been appended, which marks the previous
                    // request as done.
                    if (offerFragment.totalItemCount > offerFragment.previousTotal) {
                        offerFragment.loading = false;
                        offerFragment.previousTotal = offerFragment.totalItemCount;
                    }
                }

                // For example 20 items with 6 visible and the first visible at 13: 20 - 6 = 14 is
                // at most 13 + 1, so page current_page + 1 is requested.
                if (!offerFragment.loading && (offerFragment.totalItemCount - offerFragment.visibleItemCount) <= (offerFragment.firstVisibleItem + offerFragment.visibleThreshold)) {
                    // End has been reached
                    offerFragment.current_page++;
                    offerFragment.apiCallForOfferListsNext(offerFragment.current_page);
                    offerFragment.loading = true;
                }
            } else {
                offerFragment.cancleToast();
            }
        }
    }
}

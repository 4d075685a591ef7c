/*
 * Shows a two-column grid of offers fetched from a web service, with pull-to-refresh, paging on
 * scroll and a no-internet panel. onResume and onNetworkConnected reset the paging fields, fetch
 * page 1 and attach a new adapter over the shared offerList, while OfferScrollListener reads and
 * writes the same fields and calls apiCallForOfferListsNext to append later pages. Both fetch
 * methods store the request in call so onPause and a refresh can cancel it, and on success they
 * tint items from a cycling colour palette and notify the adapter. The first-page response also
 * saves the wallet amounts to preferences and shows the unlocked amount in the host activity's
 * toolbar.
 */
package com.renvaro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.activity.BaseActivity;
import com.renvaro.activity.HomeActivity;
import com.renvaro.adapter.OfferGridListAdapter;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.model.offerlist.CampaignListing;
import com.renvaro.model.offerlist.OfferListResponseModel;
import com.renvaro.rest.RestClient;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferFragment extends BaseFragment {
    @Bind(R.id.rv_offer_list)
    public RecyclerView rvOfferList;
    @Bind(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.progressBar1)
    public ProgressBar progressBar1;
    @Bind(R.id.ll_nointernet)
    public LinearLayout llNointernet;
    /**
     * Set false when the views are bound and true once they are unbound, so callbacks arriving
     * after onDestroyView skip toasts and list updates.
     */
    boolean isFragmentDestroyed = false;
    private RecyclerView.LayoutManager mLayoutManager;
    private String user_id;
    private Call<OfferListResponseModel> call;
    /**
     * Filled from the first-page response; totalWallet is the sum of the other two.
     */
    int lockedWallet = 0, unlockedWallet = 0, totalWallet = 0;
    OfferGridListAdapter offerListAdapter;
    /**
     * Shared with the adapter built in loadDefaultListData, so every change made here must be
     * followed by notifyDataSetChanged for the grid to match.
     */
    public List<CampaignListing> offerList = new ArrayList<>();
    private String page, latitude, longitude, connection_type, limit;
    private String action;
    List<CampaignListing> tempofferLists = new ArrayList<>();
    /**
     * Paging state for OfferScrollListener. current_page is the last page requested, and each
     * reload of page 1 (resume, reconnect, pull-to-refresh) resets it to 1.
     */
    int previousTotal = 0, current_page = 1;
    int visibleItemCount, totalItemCount, firstVisibleItem;
    private final String TAG = OfferFragment.class.getSimpleName();
    /**
     * True while a page is awaited; OfferScrollListener clears it once the item count grows past
     * previousTotal.
     */
    boolean loading = true;
    /**
     * How close, in items, the last loaded item may come to the visible window before the next
     * page is requested.
     */
    int visibleThreshold = 1;
    LinearLayoutManager mLinearLayoutManager;
    Context mContext;
    private String carrier, search_tital;
    /**
     * Colour resource ids handed out to offers in order, wrapping back to the first when the list
     * is longer than the palette.
     */
    ArrayList<Integer> randomColor = new ArrayList<>();

    public OfferFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_offer_list, container, false);
        // Must run before any use of the @Bind fields below, which are null until bound.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mLinearLayoutManager = (LinearLayoutManager) rvOfferList.getLayoutManager();
        rvOfferList.setHasFixedSize(true);
        rvOfferList.setLayoutManager(mLayoutManager);
        // The two-column grid is the layout manager left in place; OfferScrollListener later reads
        // it as a LinearLayoutManager, which GridLayoutManager extends.
        rvOfferList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        isFragmentDestroyed = false;
        // Missing coordinates are sent to the service as "0.0".
        latitude = Preferences.getPreference(mContext, "latitude");
        longitude = Preferences.getPreference(mContext, "longitude");
        if (latitude.equalsIgnoreCase("") || latitude == null) {
            latitude = "0.0";
        }
        if (longitude.equalsIgnoreCase("") || longitude == null) {
            longitude = "0.0";
        }
        carrier = Preferences.getPreference(mContext, "simOperatorName");
        if (carrier.isEmpty() || carrier.length() == 0) {
            carrier = "";
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isFragmentDestroyed = true;
    }


    /**
     * True only between onResume and onPause; OfferScrollListener ignores scroll changes while it
     * is false.
     */
    boolean isUiAvailable = false;

    /**
     * Network Connectivity Setup Methods
     */
    @Override
    public void onNetworkConnected() {
        // Reloads page 1 from scratch once connectivity returns, dropping whatever was listed
        // before, as onResume does: its init and adapter did not run if it found no network.
        llNointernet.setVisibility(View.GONE);
        init();
        offerList.clear();
        previousTotal = 0;
        current_page = 1;
        loading = true;
        apiCallForOfferLists();
        loadDefaultListData();
    }

    @Override
    public void onPause() {
        super.onPause();
        isUiAvailable = false;
        // Cancelling makes the pending callback arrive as a failure with isCanceled true, which
        // the fetch callbacks use to suppress the error toast.
        if (call != null) {
            call.cancel();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar first shows the unlocked amount saved by the last successful page-1
        // response; the new response overwrites it.
        isUiAvailable = true;
        ((HomeActivity) getActivity()).ivWallet.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).ivNotification.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).tvRupeesSymbol.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).tvProjecttitle.setText(R.string.offers);
        ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setText("" + Preferences.getPreference_int(mContext, "unlock_wallet"));
        isFragmentDestroyed = false;
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            // With no network nothing is fetched and no adapter is attached; onNetworkConnected
            // does that work once connectivity returns.
            llNointernet.setVisibility(View.VISIBLE);
        } else {
            llNointernet.setVisibility(View.GONE);
            init();
            // The list and the paging start over with page 1.
            offerList.clear();
            previousTotal = 0;
            current_page = 1;
            loading = true;
            // A request left over from before the pause is dropped so its result cannot mix with
            // the fresh page 1.
            if (call != null) {
                call.cancel();
            }
            apiCallForOfferLists();
            loadDefaultListData();
            if (Preferences.getPreference_boolean(mContext, "notification_on")) {
                ((HomeActivity) getActivity()).ivNotificationStatus.setVisibility(View.VISIBLE);
            }
        }
        //for notify googleAnalytics screen
        Tracker tracker = ((RenvaRoApp) getActivity().getApplication()).getDefaultTracker();
        tracker.setScreenName("Offer Listing Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Always requests page "1" with the configured page limit, replacing offerList with the
     * result, so it serves the initial load and pull-to-refresh; later pages go through
     * apiCallForOfferListsNext.
     */
    final void apiCallForOfferLists() {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            // Updates the network flag inherited from BaseFragment and shows the spinner until a
            // callback hides it.
            isNetworkConnected = true;
            progressBar1.setVisibility(View.VISIBLE);
            call = RestClient.getMyWebservice().getOfferList(action, "1", ApplicationConstants.PAGE_LIMIT, latitude, longitude, Preferences.getPreference(getActivity(), "user_id"), connection_type, search_tital, carrier);
            call.enqueue(new Callback<OfferListResponseModel>() {
                @Override
                public void onFailure(Call<OfferListResponseModel> call1, Throwable t) {
                    cancleProgressBar();
                    // A cancelled call (from onPause or a refresh) and a destroyed view both end
                    // silently with only the spinner hidden.
                    if (!isFragmentDestroyed && call1 != null && !call1.isCanceled()) {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponse(Call<OfferListResponseModel> call1, Response<OfferListResponseModel> response) {
                    if (!isFragmentDestroyed) {
                        if (response.code() == 200) {
                            // The list is emptied only for a 200 reply; other codes leave the
                            // current items and just hide the spinner below.
                            offerList.clear();
                            if (!response.body().isUserBlocked()) {
                                offerList.addAll(response.body().getCampaignListing());
                                lockedWallet = response.body().getWallet().getLocked();
                                unlockedWallet = response.body().getWallet().getUnlocked();
                                // For example locked 30 and unlocked 20 store a total of 50, while
                                // the toolbar and recharge label show 20.
                                totalWallet = lockedWallet + unlockedWallet;
                                Preferences.setPreference_int(getActivity(), "lock_wallet", lockedWallet);
                                Preferences.setPreference_int(getActivity(), "unlock_wallet", unlockedWallet);
                                Preferences.setPreference_int(getActivity(), "total_wallet", totalWallet);
                                ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setText("" + unlockedWallet);
                                ((HomeActivity) getActivity()).tvRechargeMoney.setText("" + unlockedWallet);
                                // With eight colours, items 0 to 7 take colours 0 to 7, item 8
                                // wraps to colour 0, item 9 to colour 1, and so on.
                                int i = 0;
                                for (CampaignListing cam : offerList) {
                                    cam.setRandomColor(randomColor.get(i));
                                    i++;
                                    if (i >= randomColor.size()) {
                                        i = 0;
                                    }
                                }

                                // The adapter is null before loadDefaultListData first runs, which
                                // happens right after this request is queued.
                                if (offerListAdapter != null) {
                                    offerListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A blocked user gets no offers and no wallet update; the dialog
                                // appears only when the host is a BaseActivity.
                                cancleProgressBar();
                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity) getActivity()).showUserBlockedDialog();
                                }
                            }
                        }
                        cancleProgressBar();
                    }
                }
            });
        }
    }

    /**
     * Fetches the given page and appends its offers to offerList, leaving earlier pages in place;
     * called by OfferScrollListener with current_page already incremented.
     */
    final void apiCallForOfferListsNext(int page) {

        if (CommonUtils.isNetworkAvailable(mContext)) {
            isNetworkConnected = true;
            progressBar1.setVisibility(View.VISIBLE);
            call = RestClient.getMyWebservice().getOfferList(action, "" + page, ApplicationConstants.PAGE_LIMIT, latitude, longitude, Preferences.getPreference(getActivity(), "user_id"), connection_type, search_tital, carrier);
            call.enqueue(new Callback<OfferListResponseModel>() {
                @Override
                public void onFailure(Call<OfferListResponseModel> call1, Throwable t) {
                    cancleProgressBar();
                    if (!isFragmentDestroyed && call1 != null && !call1.isCanceled()) {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponse(Call<OfferListResponseModel> call1, Response<OfferListResponseModel> response) {

                    if (response.code() == 200) {
                        if (!response.body().isUserBlocked()) {
                            // A fresh list per response, so the items appended are only those of
                            // this page.
                            tempofferLists = new ArrayList<>();
                            tempofferLists.addAll(response.body().getCampaignListing());
                            offerList.addAll(tempofferLists);

                            int i = 0;
                            // Colours are reassigned over the whole list, not just the new page,
                            // so an item keeps the colour its position gives it.
                            for (CampaignListing cam : offerList) {
                                cam.setRandomColor(randomColor.get(i));
                                i++;
                                if (i >= randomColor.size()) {
                                    i = 0;
                                }
                            }

                            if (offerListAdapter != null) {
                                offerListAdapter.notifyDataSetChanged();
                            }
                            cancleProgressBar();
                        } else {
                            cancleProgressBar();
                            if (getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).showUserBlockedDialog();
                            }
                        }
                    } else {
                        cancleProgressBar();
                    }
                }
            });
        } else {
            // Without network no request is made and only the internet-issue toast is shown.
            cancleToast();
        }
    }

    /**
     * Appends the eight colour ids to the palette; each call of init adds them again, repeating
     * the same order.
     */
    private void changeColor() {
        randomColor.add(R.color.color1);
        randomColor.add(R.color.color2);
        randomColor.add(R.color.color3);
        randomColor.add(R.color.color4);
        randomColor.add(R.color.color5);
        randomColor.add(R.color.color6);
        randomColor.add(R.color.color7);
        randomColor.add(R.color.color8);
    }

    /**
     * Run on each resume and reconnect with network available: fills the palette, attaches a
     * scroll listener and sets up pull-to-refresh.
     */
    private void init() {
        changeColor();
        pagination();
        mContext = getContext();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh your view here
                if (CommonUtils.isNetworkAvailable(mContext)) {
                    // Paging starts over so the scroll listener requests page 2 next.
                    previousTotal = 0;
                    current_page = 1;
                    loading = true;
                    visibleThreshold = 1;
                    // A next page still pending would be appended to the fresh page 1.
                    if (call != null) {
                        call.cancel();
                    }
                    // The adapter learns of the emptied list at once, so scrolling before the
                    // reload returns binds no missing rows.
                    offerList.clear();
                    offerListAdapter.notifyDataSetChanged();
                    // The fetch is asynchronous, so the list is still empty here; the shuffle
                    // below changes the order in which the response hands out colours.
                    apiCallForOfferLists();
                    Collections.shuffle(randomColor);

                    if (!offerList.isEmpty()) {
                        for (int i = 0; i < offerList.size(); i++) {
                            offerList.get(i).setRandomColor(randomColor.get(i));
                        }
                        offerListAdapter.notifyDataSetChanged();
                    }

                    // The spinner is stopped at once rather than when the reload returns;
                    // progressBar1 shows the load instead.
                    swipeRefresh.setRefreshing(false);
                } else {
                    swipeRefresh.setRefreshing(false);
                    cancleToast();
                }
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.color8);
    }

    private void loadDefaultListData() {
        // A new adapter over the same offerList each time, so items already fetched by an early
        // response appear as soon as it is attached.
        offerListAdapter = new OfferGridListAdapter(mContext, offerList);
        rvOfferList.setAdapter(offerListAdapter);
    }

    private void pagination() {
        visibleItemCount = 0;
        firstVisibleItem = 0;
        totalItemCount = 0;
        // The listener keeps a reference to this fragment and works on its paging fields directly.
        rvOfferList.addOnScrollListener(new OfferScrollListener(this));
    }


    public void cancleProgressBar() {
        if (progressBar1 != null) {
            // progressBar1 is null after unbinding, so late callbacks can call this without
            // touching a view.
            if (progressBar1.isShown()) {
                progressBar1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the internet-issue message and cancels it after 500 ms, shorter than the usual short
     * toast.
     */
    public void cancleToast() {
        final Toast toast = Toast.makeText(mContext, getResources().getString(R.string.internet_issue), Toast.LENGTH_SHORT);
        toast.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 500);
    }

    /**
     * Same as cancleToast, with the generic error message.
     */
    public void errorToast() {
        final Toast toast = Toast.makeText(mContext, getResources().getString(R.string.somethingwrong), Toast.LENGTH_SHORT);
        toast.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 500);
    }
}

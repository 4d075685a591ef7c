/*
 * Shows the user's coupons in a one-column list that loads page by page from the web service, and
 * stores the wallet figures each response carries. Each online onResume() or reconnect clears the
 * list, resets the paging state, wires the scroll and pull-to-refresh listeners in init(),
 * requests page 1, and attaches a new adapter over couponList. A scroll listener asks for the next
 * page when the last rows come into view. Both request methods append results to couponList,
 * recolor every item from a cycling palette, and notify the adapter.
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
import com.renvaro.adapter.CouponListAdapter;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.model.coupons.CouponListing;
import com.renvaro.model.coupons.CouponResponse;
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

/**
 * current_page is the last page requested. previousTotal is the item count seen after the last
 * page arrived. loading blocks a new request until the count grows past previousTotal.
 */
public class CouponFragment extends BaseFragment {

    @Bind(R.id.rvCouponlist)
    RecyclerView rvCouponlist;
    @Bind(R.id.swipe_coupon_list)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.progressBar1)
    public ProgressBar progressBar1;
    @Bind(R.id.ll_nointernet)
    public LinearLayout llNointernet;

    Context mContext;
    CouponListAdapter couponAdapter;
    private final String TAG = CouponFragment.class.getSimpleName();
    /**
     * Both request callbacks append to this list, and the adapter from loadDefaultListData() is
     * built over it. It is cleared before each reload of page 1.
     */
    List<CouponListing> couponList = new ArrayList<>();
    boolean isFragmentDestroyed = false;
    /**
     * Holds the palette of color resource ids that changeColor() fills. Items take colors from it
     * in turn, and a refresh shuffles it.
     */
    ArrayList<Integer> randomColor = new ArrayList<>();

    /**
     * Last wallet figures from a successful response. Both assignments set totalWallet to locked
     * plus unlocked.
     */
    int lockedWallet = 0;
    int unlockedWallet = 0;
    int totalWallet = 0;

    private List<CouponListing> tempCouponList = new ArrayList<>();

    /**
     * Only the most recent request is kept here, and onPause() and a refresh cancel it.
     */
    private Call<CouponResponse> call;
    private String search,offer_coupons;
    private RecyclerView.LayoutManager mLayoutManager;
    LinearLayoutManager mLinearLayoutManager;
    int previousTotal = 0;
    int current_page = 1;
    int visibleItemCount;
    int firstVisibleItem;
    int totalItemCount;
    int visibleThreshold = 1;
    boolean loading = true;
    /**
     * True between onResume() and onPause(). The scroll listener ignores scroll events while it is
     * false.
     */
    boolean isUiAvailable = false;

    public CouponFragment() {
        // Required empty public constructor
    }

    /**
     * Requests page 1 for the stored user id with the page limit, but only when the network is up.
     * Offline, nothing is requested and the progress bar is left as it was.
     */
    final void apiCallForCouponLists() {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            isNetworkConnected = true;
            progressBar1.setVisibility(View.VISIBLE);
            call = RestClient.getMyWebservice().getCouponList(Preferences.getPreference(mContext, "user_id"), search, offer_coupons, ApplicationConstants.PAGE_LIMIT, "1");

            call.enqueue(new Callback<CouponResponse>() {
                @Override
                public void onFailure(Call<CouponResponse> call, Throwable t) {
                    cancleProgressBar();
                    // A call cancelled by onPause() or a refresh fails quietly. Any other failure
                    // shows a toast.
                    if (call == null || call.isCanceled()) {
                        return;
                    } else {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                    // A page-1 response that arrives after onDestroyView() is dropped, since the
                    // bound views are gone by then.
                    if (!isFragmentDestroyed) {
                        if (response.code() == 200) {
                            // A blocked user gets the blocked-user dialog instead of the list. The
                            // dialog appears only when the host is a BaseActivity.
                            if (!response.body().isUserBlocked()) {
                                couponList.addAll(response.body().getCouponListing());

                                lockedWallet = response.body().getWallet().getLocked();
                                unlockedWallet = response.body().getWallet().getUnlocked();
                                // Example: locked 30 and unlocked 70 give a total of 100. All
                                // three values are saved to preferences, where onResume() reads
                                // the unlocked amount back for the toolbar.
                                totalWallet = lockedWallet + unlockedWallet;

                                Preferences.setPreference_int(getActivity(), "lock_wallet", lockedWallet);
                                Preferences.setPreference_int(getActivity(), "unlock_wallet", unlockedWallet);
                                Preferences.setPreference_int(getActivity(), "total_wallet", totalWallet);

                                ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setText("" + unlockedWallet);
                                ((HomeActivity) getActivity()).tvRechargeMoney.setText("" + unlockedWallet);

                                int colorIndex = 0;

                                // Recolors the whole list, earlier pages included, by cycling
                                // through the palette. With 8 colors and 10 coupons, coupons 0 to
                                // 7 get colors 0 to 7, and coupons 8 and 9 get colors 0 and 1.
                                for (CouponListing couponListings : couponList) {
                                    couponListings.setRandomColor(randomColor.get(colorIndex));
                                    colorIndex = colorIndex + 1;
                                    if (colorIndex >= randomColor.size()) {
                                        colorIndex = 0;
                                    }
                                }

                                couponAdapter.notifyDataSetChanged();
                            } else {
                                cancleProgressBar();
                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity) getActivity()).showUserBlockedDialog();
                                }
                            }
                        }
                        // Reached for any response code, so a non-200 answer only hides the
                        // progress bar and leaves the list unchanged.
                        cancleProgressBar();
                    }
                }
            });
        }
    }

    /**
     * Requests the given page for the same user and query values. Its results are appended after
     * the items already in couponList.
     */
    final void apiCallForCouponListsNext(int page) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            isNetworkConnected = true;
            progressBar1.setVisibility(View.VISIBLE);
            call = RestClient.getMyWebservice().getCouponList(Preferences.getPreference(mContext, "user_id"), search, offer_coupons, ApplicationConstants.PAGE_LIMIT, page + "");

            call.enqueue(new Callback<CouponResponse>() {
                @Override
                public void onFailure(Call<CouponResponse> call, Throwable t) {
                    cancleProgressBar();
                    if (call == null || call.isCanceled()) {
                        return;
                    } else {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                    if (response.code() == 200) {
                        if (!response.body().isUserBlocked()) {
                            couponList.addAll(response.body().getCouponListing());

                            lockedWallet = response.body().getWallet().getLocked();
                            unlockedWallet = response.body().getWallet().getUnlocked();
                            totalWallet = lockedWallet + unlockedWallet;

                            Preferences.setPreference_int(getActivity(), "lock_wallet", lockedWallet);
                            Preferences.setPreference_int(getActivity(), "unlock_wallet", unlockedWallet);
                            Preferences.setPreference_int(getActivity(), "total_wallet", totalWallet);

                            int colorIndex = 0;

                            for (CouponListing couponListings : couponList) {
                                couponListings.setRandomColor(randomColor.get(colorIndex));
                                colorIndex = colorIndex + 1;
                                if (colorIndex >= randomColor.size()) {
                                    colorIndex = 0;
                                }
                            }
                            // The adapter is null until loadDefaultListData() has run, and the
                            // notify is skipped in that case.
                            if (couponAdapter != null) {
                                couponAdapter.notifyDataSetChanged();
                            }
                            cancleProgressBar();
                        } else {
                            cancleProgressBar();
                            if (getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).showUserBlockedDialog();
                            }
                        }
                    }
                    cancleProgressBar();
                }
            });
        }
    }

    private void changeColor() {
        randomColor.add(R.color.chartLineColor);
        randomColor.add(R.color.chartLineColorOrange);
        randomColor.add(R.color.chartLineColorDarkBlue);
        randomColor.add(R.color.catColor1);
        randomColor.add(R.color.chartLineColorLightBlue);
        randomColor.add(R.color.chartLineColorGreen);
        randomColor.add(R.color.chartLineColorHotpink);
        randomColor.add(R.color.color_category_like);
    }

    /**
     * Sets up the palette, endless scrolling and pull-to-refresh. Called from onResume() only when
     * online, and from onNetworkConnected().
     */
    private void init() {
        // The palette must be filled before any response arrives, because the recoloring loops
        // read randomColor by index.
        changeColor();
        pagination();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the spinner is stopped and the brief no-internet toast is shown, while
                // the list is left as it is.
                if (CommonUtils.isNetworkAvailable(mContext)) {
                    // Resets the paging state the same way onResume() does, so later scroll checks
                    // count from page 1 again.
                    previousTotal = 0;
                    current_page = 1;
                    loading = true;
                    visibleThreshold = 1;
                    // A next page still pending would be appended to the fresh page 1.
                    if (call != null)
                        call.cancel();
                    // The adapter learns of the emptied list at once, so scrolling before the
                    // reload returns binds no missing rows.
                    couponList.clear();
                    couponAdapter.notifyDataSetChanged();
                    apiCallForCouponLists();

                    // Shuffling changes which colors later responses hand out, since those
                    // responses cycle through randomColor in its new order.
                    Collections.shuffle(randomColor);

                    if (!couponList.isEmpty()) {
                        for (int colorIndex = 0; colorIndex < couponList.size(); colorIndex++) {
                            couponList.get(colorIndex).setRandomColor(randomColor.get(colorIndex));
                        }
                        couponAdapter.notifyDataSetChanged();
                    }

                    // The pull-to-refresh spinner stops at once. The progress bar set by
                    // apiCallForCouponLists() shows the load instead.
                    swipeRefresh.setRefreshing(false);
                } else {
                    swipeRefresh.setRefreshing(false);
                    cancleToast();
                }
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.color_category_like);
    }


    /**
     * Attaches a new adapter built over couponList. The request callbacks append to couponList and
     * then notify this adapter.
     */
    private void loadDefaultListData() {
        couponAdapter = new CouponListAdapter(mContext, couponList);

        rvCouponlist.setAdapter(couponAdapter);
    }

    /**
     * Zeroes the scroll counters, then adds one listener that checks for the end of the list each
     * time the scroll state changes.
     */
    private void pagination() {
        visibleItemCount = 0;
        firstVisibleItem = 0;
        totalItemCount = 0;
        // init() runs on each online resume, so the listener it added before is dropped first.
        rvCouponlist.clearOnScrollListeners();
        rvCouponlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(isUiAvailable){
                    // Re-read on every event because onCreateView() replaces the layout manager.
                    // The GridLayoutManager set there is a LinearLayoutManager subclass, so this
                    // cast holds.
                    mLinearLayoutManager = (LinearLayoutManager) rvCouponlist.getLayoutManager();
                    if (CommonUtils.isNetworkAvailable(mContext)) {

                        visibleItemCount = recyclerView.getChildCount();
                        totalItemCount = mLinearLayoutManager.getItemCount();
                        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

                        // After a request, loading stays true until the item count grows past
                        // previousTotal. Example: page 1 brings 10 items, so the next event sees
                        // 10 > 0, clears loading and records 10.
                        if (loading) {
                            if (totalItemCount > previousTotal) {
                                loading = false;
                                previousTotal = totalItemCount;
                            }
                        }

                        // Example with threshold 1: 20 items, 5 rows on screen and the first
                        // visible at position 14 give 20 - 5 = 15 <= 14 + 1. So page current_page
                        // + 1 is requested, and loading blocks another request until the new items
                        // arrive.
                        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                            //End has been Reached so load the next page
                            current_page = current_page + 1;
                            apiCallForCouponListsNext(current_page);
                            loading = true;
                        }
                    } else {
                        // Offline, each scroll state change only shows the brief no-internet
                        // toast.
                        cancleToast();
                    }
                }
            }
        });
    }


    /**
     * Both checks matter: the field is null after unbind, and a request callback can still call
     * this method afterwards.
     */
    public void cancleProgressBar() {
        if (progressBar1 != null)
            if (progressBar1.isShown())
                progressBar1.setVisibility(View.GONE);
    }

    /**
     * Shows the no-internet message and cancels it after 500 ms, sooner than a normal short toast
     * would end. The Handler posts to the thread that called this method.
     */
    public void cancleToast(){
        final Toast toast = Toast.makeText(mContext, getResources().getString(R.string.no_internet_msg), Toast.LENGTH_SHORT);
        toast.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 500);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        // Binds the four view fields, which the layout manager setup below already uses.
        ButterKnife.bind(this, view);

        mContext = getActivity();
        // Reset because the same fragment instance can get a new view after onDestroyView() set
        // the flag.
        isFragmentDestroyed = false;

        mLinearLayoutManager = (LinearLayoutManager) rvCouponlist.getLayoutManager();
        rvCouponlist.setHasFixedSize(true);
        rvCouponlist.setLayoutManager(mLayoutManager);
        // A GridLayoutManager with one span lays the coupons out as a single column. It replaces
        // the manager set on the line before.
        rvCouponlist.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isFragmentDestroyed = true;
    }

    /**
     * On reconnect the list and the paging start over and page 1 is loaded again, as in
     * onResume(), whose init() and adapter did not run if the screen resumed offline.
     */
    @Override
    public void onNetworkConnected() {
        llNointernet.setVisibility(View.GONE);
        couponList.clear();
        previousTotal = 0;
        current_page = 1;
        loading = true;
        init();
        apiCallForCouponLists();
        loadDefaultListData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops paging from scroll events while the screen is paused.
        isUiAvailable = false;
        if (call != null)
            call.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        isUiAvailable = true;
        isFragmentDestroyed = false;
        ((HomeActivity) getActivity()).ivWallet.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).ivNotification.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).tvRupeesSymbol.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).tvProjecttitle.setText(R.string.title_coupon);
        ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setText(Preferences.getPreference_int(mContext, "unlock_wallet") + "");

        // The notification status icon is only ever turned on here, never hidden.
        if (Preferences.getPreference_boolean(mContext, "notification_on")) {
            ((HomeActivity) getActivity()).ivNotificationStatus.setVisibility(View.VISIBLE);
        }

        // Offline, the no-internet layout is shown and nothing is loaded. onNetworkConnected()
        // does the loading instead.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            llNointernet.setVisibility(View.VISIBLE);
        } else {
            llNointernet.setVisibility(View.GONE);
            // Each resume loads page 1 again, so the list and the paging start over.
            couponList.clear();
            previousTotal = 0;
            current_page = 1;
            loading = true;
            init();
            // enqueue returns at once and Retrofit delivers the callback later on the main thread.
            // So the adapter created next is in place before onResponse notifies it.
            apiCallForCouponLists();
            loadDefaultListData();
        }
        // Each resume sends one screen-view hit to the analytics tracker.
        Tracker t = ((RenvaRoApp) getActivity().getApplication()).getDefaultTracker();
        t.setScreenName("Coupon Listing Screen");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }


}

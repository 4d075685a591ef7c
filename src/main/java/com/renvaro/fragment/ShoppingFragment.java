/*
 * Shows a two-column grid of shopping campaigns fetched from a web service, and pages more in as
 * the user scrolls. onActivityCreated sets up the colors, the scroll listener and pull-to-refresh,
 * then asks for page 1. The page-1 answer replaces the list, stores the wallet amounts in
 * preferences and the toolbar, and binds a new adapter. Later pages are appended to that same list
 * by apiCallForShoppingListsNext, which the scroll listener drives through the shared counters
 * loading, previousTotal and current_page. Lifecycle methods set isFragmentDestroyed and
 * isUiAvailable, which gate the page-1 response and the scroll listener.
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
import com.renvaro.adapter.ShoppingListAdapter;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.model.shoppinglist.Shopping;
import com.renvaro.model.shoppinglist.ShoppingCampaignDetail;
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

public class ShoppingFragment extends BaseFragment {

    private static final String TAG = ShoppingFragment.class.getSimpleName();

    /**
     * ButterKnife.bind in onCreateView fills these four views and ButterKnife.unbind in
     * onDestroyView sets them back to null, so they can only be used between those two calls.
     */
    @Bind(R.id.rvOfferList)
    RecyclerView rvOfferList;

    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @Bind(R.id.progressBar1)
    ProgressBar progressBar1;

    @Bind(R.id.ll_nointernet)
    LinearLayout llNointernet;

    /**
     * Set to the activity in onCreateView, then set again by init from getContext().
     */
    Context mContext;
    /**
     * Empty until init sets it; it is the first argument of every list request.
     */
    private String listType = "";
    /**
     * The page-1 reload also resets the paging counters when its answer arrives.
     */
    @Override
    public void onNetworkConnected() {
        llNointernet.setVisibility(View.GONE);
        apiCallForShoppingLists();
    }

    /**
     * True from onDestroyView until the next onCreateView or onResume. While it is true, the
     * page-1 callback skips its whole body, because the bound views are null.
     */
    boolean isFragmentDestroyed = false;
    /**
     * The list the adapter shows. A page-1 answer replaces the reference, and later pages are
     * appended to it.
     */
    List<ShoppingCampaignDetail> shoppingDataSet = new ArrayList<>();
    /**
     * Color resource ids, filled by changeColor. Items take them in turn by position and wrap
     * after the last one.
     */
    ArrayList<Integer> randomColor = new ArrayList<>();
    List<ShoppingCampaignDetail> tempofferLists = new ArrayList<>();
    /**
     * previousTotal is the item count seen when the last page arrived, and current_page is the
     * last page number asked for. The wallet values come from the page-1 answer.
     */
    int previousTotal = 0, visibleItemCount, totalItemCount, firstVisibleItem, current_page = 1, lockedWallet = 0, totalWallet = 0, unlockedWallet = 0;
    ShoppingListAdapter shoppingAdapter;

    // Shopping Filter Params
    private String search_tital, latitude, longitude, carrier;

    private RecyclerView.LayoutManager mLayoutManager;

    // Product List Use
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Widening this makes the next page load earlier: it counts how many items may still lie past
     * the visible ones when a request fires.
     */
    int visibleThreshold = 1;
    /**
     * Starts true, so the first scroll event only records the current item count in previousTotal
     * before any next page is asked for.
     */
    boolean loading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();

        isFragmentDestroyed = false;
        mLinearLayoutManager = (LinearLayoutManager) rvOfferList.getLayoutManager();
        rvOfferList.setHasFixedSize(true);
        rvOfferList.setLayoutManager(mLayoutManager);

        // A two-column grid. GridLayoutManager extends LinearLayoutManager, so the
        // LinearLayoutManager casts in pagination still hold.
        rvOfferList.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Empty stored coordinates are sent as "0.0" with every request.
        latitude = Preferences.getPreference(mContext, "latitude");
        longitude = Preferences.getPreference(mContext, "longitude");
        if (latitude.equalsIgnoreCase("") || latitude == null)
            latitude = "0.0";

        if (longitude.equalsIgnoreCase("") || longitude == null)
            longitude = "0.0";

        carrier = Preferences.getPreference(mContext, "simOperatorName");
        if (carrier.isEmpty() || carrier.length() == 0)
            carrier = "";

        return view;
    }

    /**
     * True between onResume and onPause. The scroll listener does nothing outside that window.
     */
    boolean isUiAvailable = false;

    @Override
    public void onResume() {
        super.onResume();
        isUiAvailable = true;
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            llNointernet.setVisibility(View.VISIBLE);
        } else {
            llNointernet.setVisibility(View.GONE);
        }
        isFragmentDestroyed = false;
        ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setText("" + Preferences.getPreference_int(getActivity(), "unlock_wallet"));

        if (Preferences.getPreference_boolean(mContext, "notification_on")) {
            ((HomeActivity) getActivity()).ivNotificationStatus.setVisibility(View.VISIBLE);
        }

        // Sends an analytics screen view on every resume, not only on first display.
        Tracker t = ((RenvaRoApp) getActivity().getApplication()).getDefaultTracker();

        t.setScreenName("Shopping Listing Screen");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init has to run before the first request. The response colors its items from
        // randomColor, and randomColor.get would throw on the empty list. init also sets listType,
        // which the request sends.
        init();
        apiCallForShoppingLists();
    }


    private void init() {
        changeColor();
        mContext = getContext();

        // Every request sends this value as its list type.
        listType = "shopp";
        pagination();
        // When online, pulling puts the paging counters back to their starting values and reloads
        // page 1. When offline, it only stops the spinner and shows the short no-internet toast.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonUtils.isNetworkAvailable(mContext)) {
                    previousTotal = 0;
                    current_page = 1;
                    loading = true;
                    visibleThreshold = 1;
                    // The adapter learns of the emptied list at once, so scrolling before the
                    // reload returns binds no missing rows.
                    shoppingDataSet.clear();
                    if (shoppingAdapter != null)
                        shoppingAdapter.notifyDataSetChanged();
                    // The request is queued, so the lines after it run before the answer comes
                    // back. The response handler colors and binds the new list itself.
                    apiCallForShoppingLists();
                    Collections.shuffle(randomColor);
                    if (!shoppingDataSet.isEmpty()) {
                        for (int i = 0; i < shoppingDataSet.size(); i++)
                            shoppingDataSet.get(i).setRandomColor(randomColor.get(i));
                        shoppingAdapter.notifyDataSetChanged();
                    }
                    // Hides the pull spinner at once; progressBar1 shows the request in progress
                    // instead.
                    swipeRefresh.setRefreshing(false);
                } else {
                    swipeRefresh.setRefreshing(false);
                    cancleToast();
                }
            }
        });
        // The pull spinner uses the same color resource as the eighth item color.
        swipeRefresh.setColorSchemeResources(R.color.shopping_color_8);
    }

    /**
     * Add or remove some colors which you want in to list
     */
    private void changeColor() {
        // Eight colors; the response handlers give the item at index k the color at k mod 8.
        randomColor.add(R.color.shopping_color_1);
        randomColor.add(R.color.shopping_color_2);
        randomColor.add(R.color.shopping_color_3);
        randomColor.add(R.color.shopping_color_4);
        randomColor.add(R.color.shopping_color_5);
        randomColor.add(R.color.shopping_color_6);
        randomColor.add(R.color.shopping_color_7);
        randomColor.add(R.color.shopping_color_8);
    }


    private void loadDefaultListData() {
        shoppingAdapter = new ShoppingListAdapter(mContext, shoppingDataSet);
        rvOfferList.setAdapter(shoppingAdapter);
    }


    /**
     * Asks for page "1" with the shared page size. Offline it does nothing, so the no-internet bar
     * shown by onResume stays as the only sign.
     */
    final void apiCallForShoppingLists() {
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            isNetworkConnected = true;
            progressBar1.setVisibility(View.VISIBLE);
            RestClient.getMyWebservice().getShoppingList(listType, "1", ApplicationConstants.PAGE_LIMIT, Preferences.getPreference(getActivity(), "user_id"), search_tital, latitude, longitude, carrier).enqueue(new Callback<Shopping>() {
                @Override
                public void onResponse(Call<Shopping> call, Response<Shopping> response) {
                    if (!isFragmentDestroyed) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // A blocked user and a 200 answer with no body both end with the
                                // blocked-user dialog, and the list is left as it was.
                                if (!response.body().isUserBlocked()) {

                                    // The field is replaced rather than filled, so a new adapter
                                    // must be bound below. The paging starts over with it.
                                    shoppingDataSet = response.body().getCampaignListing();
                                    previousTotal = 0;
                                    current_page = 1;
                                    loading = true;
                                    // For example, locked 30 and unlocked 20 store a total of 50.
                                    // Only the unlocked amount is shown, both here and in
                                    // onResume.
                                    lockedWallet = response.body().getWallet().getLocked();
                                    unlockedWallet = response.body().getWallet().getUnlocked();
                                    totalWallet = lockedWallet + unlockedWallet;
                                    Preferences.setPreference_int(getActivity(), "lock_wallet", lockedWallet);
                                    Preferences.setPreference_int(getActivity(), "unlock_wallet", unlockedWallet);
                                    Preferences.setPreference_int(getActivity(), "total_wallet", totalWallet);
                                    ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setText("" + unlockedWallet);
                                    ((HomeActivity) getActivity()).tvRechargeMoney.setText("" + unlockedWallet);
                                    // i runs 0 to 7 and wraps, so the ninth item (index 8) gets
                                    // the first color again.
                                    int i = 0;
                                    for (ShoppingCampaignDetail detail : shoppingDataSet) {
                                        detail.setRandomColor(randomColor.get(i++));
                                        if (i >= randomColor.size())
                                            i = 0;
                                    }

                                    // The new adapter wraps this new list object. Later pages are
                                    // appended to the same object, so notifyDataSetChanged on this
                                    // adapter is enough to show them.
                                    shoppingAdapter = new ShoppingListAdapter(mContext, shoppingDataSet);
                                    if (rvOfferList != null && shoppingAdapter != null)
                                        rvOfferList.setAdapter(shoppingAdapter);

                                    shoppingAdapter.notifyDataSetChanged();
                                    cancleProgressBar();
                                } else {
                                    cancleProgressBar();
                                    if (getActivity() instanceof BaseActivity) {
                                        ((BaseActivity) getActivity()).showUserBlockedDialog();
                                    }
                                }
                            } else {
                                cancleProgressBar();
                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity) getActivity()).showUserBlockedDialog();
                                }
                            }
                        } else {
                            // Any other status only hides the spinner. The list keeps its previous
                            // contents.
                            cancleProgressBar();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Shopping> call, Throwable t) {
                    // A cancelled call ends quietly; any other failure shows a generic toast.
                    cancleProgressBar();
                    if (call != null && !call.isCanceled()) {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * The scroll listener has already raised current_page to the page number passed in here.
     */
    final void apiCallForShoppingListsNext(int current_page) {
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            isNetworkConnected = true;
            progressBar1.setVisibility(View.VISIBLE);
            RestClient.getMyWebservice().getShoppingList(listType, current_page + "", ApplicationConstants.PAGE_LIMIT, Preferences.getPreference(getActivity(), "user_id"), search_tital, latitude, longitude, carrier).enqueue(new Callback<Shopping>() {
                @Override
                public void onResponse(Call<Shopping> call, Response<Shopping> response) {
                    if (response.code() == 200) {
                        // A 200 with no body is handled the same as a blocked user, as on page 1.
                        if (response.body() != null && !response.body().isUserBlocked()) {
                            // Holds only the items of the page just received.
                            tempofferLists = new ArrayList<>();
                            tempofferLists.addAll(response.body().getCampaignListing());
                            shoppingDataSet.addAll(response.body().getCampaignListing());
                            // The whole list is recolored from index 0, so each item keeps the
                            // color of its position. For example, index 10 gets color 2, the same
                            // as before.
                            int i = 0;
                            for (ShoppingCampaignDetail detail : shoppingDataSet) {
                                detail.setRandomColor(randomColor.get(i++));
                                if (i >= randomColor.size())
                                    i = 0;
                            }

                            if (shoppingAdapter != null)
                                shoppingAdapter.notifyDataSetChanged();

                            cancleProgressBar();
                        } else {
                            cancleProgressBar();
                            if (getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).showUserBlockedDialog();
                            }
                        }
                    } else {
                        // No page came: the spinner goes and the page step is undone, so the next
                        // scroll asks for this page again.
                        cancleProgressBar();
                        ShoppingFragment.this.current_page = current_page - 1;
                        // Without this, loading would stay true, and because the item count has
                        // not grown past previousTotal, no further page would ever be asked for.
                        loading = false;
                    }
                }

                @Override
                public void onFailure(Call<Shopping> call, Throwable t) {
                    cancleProgressBar();
                    if (call != null && !call.isCanceled()) {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Checks for null because responses can arrive after unbind has cleared the view.
     */
    public void cancleProgressBar() {
        if (progressBar1 != null && progressBar1.isShown()) progressBar1.setVisibility(View.GONE);
    }

    /**
     * Adds the listener once, from init. The counters it reads are shared with the refresh and
     * response handlers.
     */
    private void pagination() {
        visibleItemCount = 0;
        totalItemCount = 0;
        firstVisibleItem = 0;
        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (isUiAvailable) {
                    // Read again on each event, since onCreateView replaced the layout manager
                    // with a grid.
                    mLinearLayoutManager = (LinearLayoutManager) rvOfferList.getLayoutManager();

                    if (CommonUtils.isNetworkAvailable(mContext)) {
                        visibleItemCount = recyclerView.getChildCount();
                        totalItemCount = mLinearLayoutManager.getItemCount();
                        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

                        // After a request, loading stays true until the item count grows past
                        // previousTotal (or the page answer is an error), so one page arrival
                        // allows exactly one further request.
                        if (loading) {
                            if (totalItemCount > previousTotal) {
                                loading = false;
                                previousTotal = totalItemCount;
                            }
                        }
                        // Example: 10 items, 4 visible, first visible position 5 gives 10 - 4 = 6
                        // and 5 + 1 = 6. Since 6 <= 6, the next page is asked for.
                        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                            // Raised before the request. A non-200 page answer lowers it again.
                            current_page++;
                            apiCallForShoppingListsNext(current_page);
                            loading = true;
                        }
                    } else {
                        // Scrolling while offline shows the no-internet toast instead of paging.
                        cancleToast();
                    }
                }
            }
        });
    }

    /**
     * Shows the no-internet text, then cancels it after 500 ms through a Handler on the calling
     * thread's looper, so the message is briefer than LENGTH_SHORT.
     */
    public void cancleToast() {
        final Toast toast = Toast.makeText(mContext, getResources().getString(R.string.lbl_no_internet), Toast.LENGTH_SHORT);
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
    public void onPause() {
        super.onPause();
        // Stops scroll-driven paging while the fragment is not in the foreground.
        isUiAvailable = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Set after unbind, so a page-1 answer arriving later skips its work instead of touching
        // null views.
        isFragmentDestroyed = true;
    }

}

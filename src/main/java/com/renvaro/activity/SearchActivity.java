/*
 * Search screen that sends the trimmed text from the search box to one of four web services,
 * chosen by the "fragmentPosition" extra: "0" offers, "1" shopping, "2" transactions and "3"
 * coupons. The text watcher set up in init drives the flow. Empty text cancels that kind's pending
 * call and clears its list. Non-empty text clears all four lists, cancels the pending call and
 * enqueues a new Retrofit request. Each successful response fills a list, gives every item a
 * colour from randomColor in turn and shows the result in the single RecyclerView. onPause cancels
 * all four calls, and every callback hides the progress bar if it is still there.
 */
package com.renvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.adapter.CouponListAdapter;
import com.renvaro.adapter.OfferGridListAdapter;
import com.renvaro.adapter.ShoppingListAdapter;
import com.renvaro.adapter.TranscationsAdapter;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.model.coupons.CouponListing;
import com.renvaro.model.coupons.CouponResponse;
import com.renvaro.model.offerlist.CampaignListing;
import com.renvaro.model.offerlist.OfferListResponseModel;
import com.renvaro.model.shoppinglist.Shopping;
import com.renvaro.model.shoppinglist.ShoppingCampaignDetail;
import com.renvaro.model.transaction.TransactionData;
import com.renvaro.model.transaction.TransactionResponse;
import com.renvaro.rest.RestClient;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.CustomEditText;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.edt_searchtitle)
    CustomEditText edtSearchtitle;
    @Bind(R.id.iv_cancle)
    ImageView ivCancle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;

    @Bind(R.id.ll_nointernet)
    LinearLayout llNointernet;
    @Bind(R.id.rv_search)
    RecyclerView rvSearch;
    @Bind(R.id.progressBar1)
    ProgressBar progressBar1;


    Context mContext;
    /**
     * Holds the trimmed search text from the watcher. It is reset to "" after each request starts
     * and by the cancel button.
     */
    String text = "";
    /**
     * Value of the "fragmentPosition" extra. The watcher's switches act only on "0" to "3" and do
     * nothing for any other value; a null value would throw when it is switched on.
     */
    String position;


    private String action, latitude, longitude, connection_type, user_id, limit, page, search;
    private String offer_coupons;
    private final String TAG = "Search Activity";
    /**
     * Pending offer request. This field and the other three Call fields are kept so that a newer
     * search, an emptied box or onPause can cancel a request still in flight.
     */
    Call<OfferListResponseModel> call;

    /**
     * The offer adapter receives this same list object. Filling or clearing the list and then
     * notifying the adapter therefore updates the grid.
     */
    public List<CampaignListing> offerList = new ArrayList<CampaignListing>();

    OfferGridListAdapter offerListAdapter;
    ShoppingListAdapter shoppingAdapter;
    /**
     * On success this field is replaced by the response's own list. Later clear() calls then empty
     * the list that the shopping adapter holds.
     */
    List<ShoppingCampaignDetail> shoppingDataSet = new ArrayList<>();

    Call<Shopping> callShoppingList;
    /**
     * Sent as the first argument of getShoppingList on every shopping search.
     */
    private String listType = "shopp";

    TranscationsAdapter transcattionsListAdapter;
    List<TransactionData> transactionDataList = new ArrayList<TransactionData>();
    Call<TransactionResponse> transactionResponseCall;
    List<CouponListing> couponList = new ArrayList<CouponListing>();
    CouponListAdapter couponAdapter;
    Call<CouponResponse> couponResponseCall;
    LinearLayoutManager mLinearLayoutManager;
    RecyclerView.LayoutManager mLayoutManager;


    /**
     * Wallet points from the last coupon response; they are also saved to preferences.
     */
    int lockedWallet = 0, unlockedWallet = 0, totalWallet = 0;
    /**
     * Colour resource ids, eight of them once changeColor has run, handed out in turn to result
     * items.
     */
    ArrayList<Integer> randomColor = new ArrayList<Integer>();
    int flage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must inflate the views before ButterKnife.bind can find them. bind then
        // fills the @Bind fields that init relies on.
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        Toolbar tool_bar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tool_bar);
        tool_bar.setContentInsetsAbsolute(0, 0);

        mContext = this;


        latitude = Preferences.getPreference(mContext, "latitude");
        longitude = Preferences.getPreference(mContext, "longitude");

        // Missing or empty stored coordinates fall back to "0.0", so the offer and shopping
        // requests always get a numeric string.
        if (latitude == null || latitude.equalsIgnoreCase("")) {
            latitude = "0.0";
        }

        if (longitude == null || longitude.equalsIgnoreCase("")) {
            longitude = "0.0";
        }

        // getExtras() returns null for an intent with no extras, so this screen must be started
        // with a "fragmentPosition" extra.
        Bundle extras = getIntent().getExtras();
        position = extras.getString("fragmentPosition");

        // init runs last because its watcher reads position and uses the bound views.
        init();


    }

    // connected to the internet
    @Override
    public void onNetworkConnected() {
    }

    /**
     * Coupon search. When online, it shows the progress bar and enqueues getCouponList with the
     * stored user id and the text; when offline it does nothing.
     */
    final void apiCallForCouponLists(String text) {

        search = text;
        if (CommonUtils.isNetworkAvailable(mContext)) {
            isNetworkConnected = true;
            progressBar1.setVisibility(View.VISIBLE);
            couponResponseCall = RestClient.getMyWebservice().getCouponList(Preferences.getPreference(mContext, "user_id"), search, offer_coupons, "", "1");
            couponResponseCall.enqueue(new Callback<CouponResponse>() {
                @Override
                public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {

                    int code = response.code();
                    if (code == 200) {

                        // Appends to couponList, which the watcher cleared just before the call,
                        // so the list holds only this response's coupons.
                        couponList.addAll(response.body().getCouponListing());

                        //wallet point add
                        lockedWallet = response.body().getWallet().getLocked();
                        unlockedWallet = response.body().getWallet().getUnlocked();
                        // The total is the sum of the two values: 30 locked and 20 unlocked gives
                        // 50. All three values are saved under preference keys.
                        totalWallet = lockedWallet + unlockedWallet;

                        Preferences.setPreference_int(mContext, "lock_wallet", lockedWallet);
                        Preferences.setPreference_int(mContext, "unlock_wallet", unlockedWallet);
                        Preferences.setPreference_int(mContext, "total_wallet", totalWallet);

                        // Colours cycle through randomColor. With eight colours, items 0 to 7 get
                        // colours 0 to 7, item 8 gets colour 0 again and item 9 gets colour 1. The
                        // other three callbacks use the same loop.
                        int randomColorSetValue = 0;
                        for (CouponListing result : couponList) {
                            result.setRandomColor(randomColor.get(randomColorSetValue));
                            randomColorSetValue++;
                            if (randomColorSetValue >= randomColor.size())
                                randomColorSetValue = 0;
                        }

                        // A fresh adapter replaces whatever the RecyclerView showed before, even
                        // if that was another kind of list.
                        couponAdapter = new CouponListAdapter(mContext, couponList);
                        rvSearch.setAdapter(couponAdapter);

                    }
                    // Runs for every status code. A non-200 answer only hides the bar and leaves
                    // the list empty.
                    if (progressBar1 != null) {
                        progressBar1.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<CouponResponse> call, Throwable t) {
                    // A call cancelled by onPause or by a newer search also ends here, so the bar
                    // is hidden then too. progressBar1 is null once onDestroy has unbound the
                    // views.
                    if (progressBar1 != null) {
                        progressBar1.setVisibility(View.GONE);
                    }

                }
            });


        }
    }

    /**
     * Cancels each request still in flight. Retrofit then reports the cancelled call through
     * onFailure, which only hides the progress bar.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (call != null) {
            call.cancel();
        }
        if (transactionResponseCall != null) {
            transactionResponseCall.cancel();

        }
        if (callShoppingList != null) {
            callShoppingList.cancel();

        }
        if (couponResponseCall != null) {
            couponResponseCall.cancel();

        }

    }

    /**
     * Shopping search. It sends listType, page "1", the page limit, the user id, the text, the
     * coordinates and the stored operator name; when offline it does nothing.
     */
    final void apiCallForShoppingLists(String text) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            isNetworkConnected = true;
            progressBar1.setVisibility(View.VISIBLE);

            callShoppingList = RestClient.getMyWebservice().getShoppingList(listType, "1", ApplicationConstants.PAGE_LIMIT, Preferences.getPreference(mContext, "user_id"), text, latitude, longitude, Preferences.getPreference(mContext, "simOperatorName"));
            callShoppingList.enqueue(new Callback<Shopping>() {
                @Override
                public void onResponse(Call<Shopping> call, Response<Shopping> response) {
                    int code = response.code();
                    // Cleared for every response code, so even a failed status empties the list
                    // that the current shopping adapter shows.
                    shoppingDataSet.clear();
                    if (code == 200) {
                        // Points the field at the response's list instead of copying the items
                        // into the existing list.
                        shoppingDataSet = response.body().getCampaignListing();
                        //color change programs
                        int randomColorSetValue = 0;
                        for (ShoppingCampaignDetail result : shoppingDataSet) {
                            result.setRandomColor(randomColor.get(randomColorSetValue));
                            randomColorSetValue++;
                            if (randomColorSetValue >= randomColor.size())
                                randomColorSetValue = 0;
                        }
                        shoppingAdapter = new ShoppingListAdapter(mContext, shoppingDataSet);
                        if (rvSearch != null && shoppingAdapter != null) {
                            rvSearch.setAdapter(shoppingAdapter);
                        }

                        shoppingAdapter.notifyDataSetChanged();

                    }

                    if (progressBar1 != null && progressBar1.isShown()) {
                        progressBar1.setVisibility(View.GONE);
                    }

                }


                @Override
                public void onFailure(Call<Shopping> call, Throwable t) {
                    if (progressBar1 != null && progressBar1.isShown()) {
                        progressBar1.setVisibility(View.GONE);
                    }

                }
            });


        }
    }


    /**
     * Offer search. Unlike the other three, it does not create an adapter. The watcher calls
     * loadDefaultListData right after this method, so offerListAdapter exists by the time the
     * callback notifies it.
     */
    final void apiCallSearchLists(String text) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            isNetworkConnected = true;
            progressBar1.setVisibility(View.VISIBLE);
            call = RestClient.getMyWebservice().getOfferList(action, "1", ApplicationConstants.PAGE_LIMIT, latitude, longitude, Preferences.getPreference(mContext, "user_id"), connection_type, text, Preferences.getPreference(mContext, "simOperatorName"));
            call.enqueue(new Callback<OfferListResponseModel>() {
                @Override
                public void onResponse(Call<OfferListResponseModel> call, Response<OfferListResponseModel> response) {
                    int code = response.code();

                    if (code == 200) {
                        // Appends to offerList, which the watcher emptied before the request, so
                        // the list holds only this response's offers.
                        offerList.addAll(response.body().getCampaignListing());


                        int randomColorSetValue = 0;
                        for (CampaignListing result : offerList) {
                            result.setRandomColor(randomColor.get(randomColorSetValue));
                            randomColorSetValue++;
                            if (randomColorSetValue >= randomColor.size())
                                randomColorSetValue = 0;
                        }
                        // Notifies the adapter that loadDefaultListData bound over offerList, so
                        // the new rows appear.
                        offerListAdapter.notifyDataSetChanged();

                    }

                    if (progressBar1 != null && progressBar1.isShown()) {
                        progressBar1.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<OfferListResponseModel> call, Throwable t) {
                    if (progressBar1 != null && progressBar1.isShown()) {
                        progressBar1.setVisibility(View.GONE);
                    }
                }
            });


        } else {
            // When offline, only this search shows the short no-internet toast.
            cancleToast();
        }
    }


    /**
     * Transaction search. It sends the stored user id and the text to getTrasactions; when offline
     * it does nothing.
     */
    final void apiCalltranscationLists(String text) {


        if (CommonUtils.isNetworkAvailable(mContext)) {
            isNetworkConnected = true;
            progressBar1.setVisibility(View.VISIBLE);
            transactionResponseCall = RestClient.getMyWebservice().getTrasactions(Preferences.getPreference(mContext, "user_id"), text);


            transactionResponseCall.enqueue(new Callback<TransactionResponse>() {
                @Override
                public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                    int code = response.code();
                    // Emptied before the status is checked, so a failed answer leaves the current
                    // transaction adapter with no rows.
                    transactionDataList.clear();
                    if (code == 200) {

                        // As with shopping, the field now points at the response's list, which is
                        // also the one the new adapter holds.
                        transactionDataList = response.body().getData();

                        int randomColorSetValue = 0;
                        for (TransactionData result : transactionDataList) {
                            result.setRandomColor(randomColor.get(randomColorSetValue));
                            randomColorSetValue++;
                            if (randomColorSetValue >= randomColor.size())
                                randomColorSetValue = 0;
                        }

                        transcattionsListAdapter = new TranscationsAdapter(mContext, transactionDataList);
                        if (transcattionsListAdapter != null) {
                            rvSearch.setAdapter(transcattionsListAdapter);
                        }


                    }
                    if (progressBar1 != null && progressBar1.isShown()) {
                        progressBar1.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<TransactionResponse> call, Throwable t) {
                    if (progressBar1 != null && progressBar1.isShown()) {
                        progressBar1.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    /**
     * Appends eight colour ids. It is called once from init; a second call would append them again
     * and double the cycle length.
     */
    private void changeColor() {

        randomColor.add(R.color.random_color_one);
        randomColor.add(R.color.random_color_two);
        randomColor.add(R.color.random_color_three);
        randomColor.add(R.color.random_color_four);
        randomColor.add(R.color.random_color_five);
        randomColor.add(R.color.random_color_six);
        randomColor.add(R.color.random_color_seven);
        randomColor.add(R.color.random_color_eight);

    }


    private void init() {
        changeColor();
        mLinearLayoutManager = (LinearLayoutManager) rvSearch.getLayoutManager();
        rvSearch.setHasFixedSize(true);
        // Only the later of these two calls takes effect, so the list starts as a two-column grid.
        rvSearch.setLayoutManager(mLayoutManager);
        rvSearch.setLayoutManager(new GridLayoutManager(mContext, 2));

        edtSearchtitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown on every edit, even when the text becomes empty.
                ivCancle.setVisibility(View.VISIBLE);
                text = s.toString().trim();
                // Empty or whitespace-only text cancels this position's pending request and
                // empties its list, so no results stay on screen.
                if (TextUtils.isEmpty(text)) {

                    text = "";
                    switch (position) {

                        //hot offfer cancle search edit text
                        case "0":
                            if (call != null) {
                                call.cancel();
                            }
                            offerList.clear();
                            if (offerListAdapter != null){
                                offerListAdapter.notifyDataSetChanged();
                            }
                            break;
                        //hot shopping cancle search edit text
                        case "1":
                            if (callShoppingList != null) {
                                callShoppingList.cancel();
                            }
                            shoppingDataSet.clear();
                            if (shoppingAdapter != null){
                                shoppingAdapter.notifyDataSetChanged();
                            }

                            break;
                        //hot transcation cancle search edit text
                        case "2":
                            if (transactionResponseCall != null) {
                                transactionResponseCall.cancel();
                            }
                            transactionDataList.clear();
                            if (transcattionsListAdapter != null){
                                transcattionsListAdapter.notifyDataSetChanged();
                            }

                            break;
                        //hot coupon list cancle search edit text
                        case "3":
                            if (couponResponseCall != null) {
                                couponResponseCall.cancel();
                            }
                            couponList.clear();
                            if (couponAdapter != null){
                                couponAdapter.notifyDataSetChanged();
                            }

                            break;
                    }

                } else if (!TextUtils.isEmpty(text)) {
                    // All four lists are emptied before the new request, whatever the position, and
                    // the shown adapter is told, as its list is one of them.
                    offerList.clear();
                    shoppingDataSet.clear();
                    transactionDataList.clear();
                    couponList.clear();
                    if (rvSearch.getAdapter() != null) {
                        rvSearch.getAdapter().notifyDataSetChanged();
                    }
                    switch (position) {
                        //hot offer  search edit text
                        case "0":
                            // Cancelling first keeps an older, slower response from landing after
                            // the new one.
                            if (call != null) {
                                call.cancel();
                            }
                            offerList.clear();
                            apiCallSearchLists(text);
                            // The request is enqueued first and the adapter is bound right after.
                            // The callback runs later on the main thread and needs
                            // offerListAdapter set by then.
                            loadDefaultListData();
                            // text has already been passed to the request, so resetting the field
                            // does not affect it.
                            text = "";
                            break;
                        //hot shopping search text
                        case "1":
                            if (callShoppingList != null) {
                                callShoppingList.cancel();
                            }
                            shoppingDataSet.clear();
                            apiCallForShoppingLists(text);
                            text = "";
                            break;
                        //hot transcation  search edit text
                        case "2":
                            if (transactionResponseCall != null) {
                                transactionResponseCall.cancel();
                            }
                            transactionDataList.clear();
                            apiCalltranscationLists(text);
                            text = "";
                            break;
                        //hot coupon list search edit text
                        case "3":

                            if (couponResponseCall != null) {
                                couponResponseCall.cancel();
                            }

                            // Coupons switch the list to a single-column grid before loading. The
                            // other positions keep the two-column grid set up in init.
                            mLinearLayoutManager = (LinearLayoutManager) rvSearch.getLayoutManager();
                            rvSearch.setHasFixedSize(true);
                            rvSearch.setLayoutManager(mLayoutManager);
                            rvSearch.setLayoutManager(new GridLayoutManager(mContext, 1));
                            couponList.clear();
                            apiCallForCouponLists(text);
                            text = "";
                            break;
                    }


                }else {
                    offerList.clear();
                    shoppingDataSet.clear();
                    transactionDataList.clear();
                    couponList.clear();
                    CommonUtils.hideKeyboard(SearchActivity.this);
                    ivCancle.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before leaving the screen.
                CommonUtils.hideKeyboard(SearchActivity.this);
                onBackPressed();
            }
        });
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which cancels the pending call for this
                // position and notifies its adapter. The clears that follow empty all four lists.
                edtSearchtitle.setText("");
                text = "";
                offerList.clear();
                shoppingDataSet.clear();
                transactionDataList.clear();
                couponList.clear();

            }
        });


    }


    /**
     * Binds a new offer adapter over offerList. The offer callback later fills that same list and
     * notifies this adapter.
     */
    final void loadDefaultListData() {
        offerListAdapter = new OfferGridListAdapter(mContext, offerList);
        rvSearch.setAdapter(offerListAdapter);

    }


    /**
     * Shows the no-internet message and cancels it after 500 ms, so it stays up for much less time
     * than LENGTH_SHORT.
     */
    public void cancleToast() {
        final Toast toast = Toast.makeText(mContext, getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT);
        toast.show();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 500);
    }

    public void errorToast() {
        final Toast toast = Toast.makeText(mContext, getResources().getString(R.string.msg_server_error), Toast.LENGTH_SHORT);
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
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets the bound view fields to null, which is why the callbacks check progressBar1
        // for null.
        ButterKnife.unbind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Show the no-internet banner when there is no network connection
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            // Checked on every resume, so the banner follows the connection state each time the
            // screen returns.
            llNointernet.setVisibility(View.VISIBLE);
        } else {
            llNointernet.setVisibility(View.GONE);

        }

        // Sends a Google Analytics screen view named "Search Screen" on every resume.
        Tracker mTracker = ((RenvaRoApp) getApplication()).getDefaultTracker();
        mTracker.setScreenName("Search Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}

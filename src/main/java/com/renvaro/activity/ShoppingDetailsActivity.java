/*
 * Shows one shopping campaign. On creation it fetches the campaign details for the shoppingId
 * extra, fills the toolbar title, cashback text, header texts and offer list from the response,
 * and stores the wallet figures in preferences. The header button then requests coupons for the
 * campaign name. An empty coupon list opens the web browser screen on the target URL; otherwise a
 * coupon dialog is shown. Both requests share one progress dialog field, and onDestroy cancels
 * whichever calls exist.
 */
package com.renvaro.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.adapter.CouponDailogAdapter;
import com.renvaro.adapter.ShoppingDetailsAdapter;
import com.renvaro.dialog.ShoppingCouponDialog;
import com.renvaro.dialog.listeners.ShoppingCouponDialogListener;
import com.renvaro.model.ShopDetail;
import com.renvaro.model.coupons.CouponListing;
import com.renvaro.model.coupons.CouponResponse;
import com.renvaro.model.offerdetail.CampaignDetail;
import com.renvaro.model.shoppingdetail.ShoppingDetailResponse;
import com.renvaro.rest.RestClient;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingDetailsActivity extends BaseActivity {

    /**
     * Filled by ButterKnife in onCreate; once details arrive, it shows the campaign's pay-per-shop
     * value as text.
     */
    @Bind(R.id.tv_cashback_shopping_details)
    CustomTextView tvCashbackShoppingDetails;


    /**
     * Shows an inflated header row first, then the campaign's shop entries through
     * ShoppingDetailsAdapter.
     */
    @Bind(R.id.lv_cashback_offers)
    ListView lvCashbackOffers;

    /**
     * Shared by both requests. The coupon request replaces it with a new dialog, and
     * dismissProgressDialog acts on whichever dialog the field holds at that moment.
     */
    private ProgressDialog progressDialog;

    Context mContext;

    List<ShopDetail> shoppingDetailsDataSet = new ArrayList<>();
    /**
     * Replaced by the campaign from the details response; its image is later read when building
     * the coupon dialog.
     */
    CampaignDetail shoppingListDetailsModel = new CampaignDetail();

    ShoppingDetailsAdapter shoppingDetailsAdapter;
    private String shoppingId = "";
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private ImageView ivToolbarBack;
    CustomTextView tvToolbarTitle,btnPlayStore;
    /**
     * The campaign name split on hyphens; only the first part is used, as the toolbar title.
     */
    String [] seperatedAppName;
    String combinedAppName = "";
    private final String TAG = "ShoppingDetailsActivity";
    CustomTextView tvTitleCashbackOfferHeader,tvDescCashbackOfferHeader;
    /**
     * Hold the latest wallet figures from either response, with total set to locked plus unlocked.
     */
    int lockedWallet = 0,unlockedWallet = 0,totalWallet = 0;
    /**
     * Set from the details response, then handed to the browser screen or the coupon dialog.
     */
    String targetUrl = "";
    /**
     * Not assigned in this class, so the coupon request receives its default null.
     */
    private String search;
    /**
     * Both calls are kept in fields so onDestroy can cancel them.
     */
    private Call<CouponResponse> call;
    private Call<ShoppingDetailResponse> detailCall;
    List<CouponListing>couponList = new ArrayList<>();
    private CouponDailogAdapter couponAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_details);
        ButterKnife.bind(this);
        // The shoppingId extra selects which campaign intitDataSet requests.
        shoppingId = getIntent().getExtras().getString("shoppingId");
        // Set before intitInstances because the details request reads the stored user id through
        // mContext.
        mContext = this;
        intitInstances();

    }


    /**
     * method to Initialize Instances and set functionalities to them.
     */
    private void intitInstances() {
        // This first dialog is the one intitDataSet shows while the details load.
        progressDialog = new ProgressDialog(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        tvToolbarTitle = (CustomTextView) findViewById(R.id.tv_toolbar_title);
        ivToolbarBack = (ImageView) findViewById(R.id.iv_toolbar_back);

        // Inflated with the list as parent so it gets list layout params, but not attached;
        // addHeaderView adds it.
        View headerView = LayoutInflater.from(this).inflate(R.layout.cashback_header_offer, lvCashbackOffers, false);
        btnPlayStore = (CustomTextView) headerView.findViewById(R.id.btn_play_store);
         tvTitleCashbackOfferHeader = (CustomTextView) headerView.findViewById(R.id.tv_title_cashback_offer_header);
         tvDescCashbackOfferHeader = (CustomTextView) headerView.findViewById(R.id.tv_desc_cashback_offer_header);
        // The header goes in before the adapter, which is set only later in the details callback.
        // Older platform versions require headers to be added before setAdapter.
        lvCashbackOffers.addHeaderView(headerView);

        // remove the app bar elevation on Lollipop and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setElevation(0f);
        }
        // The details request starts before the button listener is set. Until its response
        // arrives, combinedAppName and targetUrl keep their initial values, and the button does
        // nothing.
        intitDataSet();

        btnPlayStore.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // A non-empty combinedAppName means a details response has
                                        // been applied.
                                        if (!TextUtils.isEmpty(combinedAppName))
                                            apiCallForCouponLists();
                                    }
                                });

        ivToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
    /**
     * method to dismiss progress dialog
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * Requests coupons for the campaign name with the stored user id, and does nothing without
     * network. The response refreshes the wallet preferences and chooses between the browser
     * screen and the coupon dialog.
     */
    final void apiCallForCouponLists(){

        if (CommonUtils.isNetworkAvailable(mContext)) {

            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            call = RestClient.getMyWebservice()
                    .getCouponList(
                            Preferences.getPreference(mContext, "user_id"),
                            search, combinedAppName, "","");

            call.enqueue(new Callback<CouponResponse>() {
                @Override
                public void onResponse(Call<CouponResponse> call1, Response<CouponResponse> response) {

                    // Any status other than 200 only closes the progress dialog, with no message.
                    if (response.code() == 200) {

                        // The shared list is cleared before refilling, so repeated taps do not
                        // duplicate coupons.
                        couponList.clear();
                        couponList.addAll(response.body().getCouponListing());
                        lockedWallet = response.body().getWallet().getLocked();
                        unlockedWallet = response.body().getWallet().getUnlocked();
                        // For example, locked 30 and unlocked 20 store 50 under total_wallet.
                        totalWallet = lockedWallet + unlockedWallet;
                        Preferences.setPreference_int(mContext,"lock_wallet",lockedWallet);
                        Preferences.setPreference_int(mContext,"unlock_wallet",unlockedWallet);
                        Preferences.setPreference_int(mContext,"total_wallet",totalWallet);


                        // With no coupons the shopper goes straight to the store page; the extras
                        // mark the screen as opened from shopping and pass the target URL.
                        if (couponList.isEmpty()){
                            Intent i = new Intent(mContext, WebBrowserActivity.class);
                            i.putExtra("isFrom","shop");
                            i.putExtra("targetStoreUrl",targetUrl);
                            mContext.startActivity(i);
                        }else{
                            // The dialog receives the coupons, campaign name, image and target
                            // URL; its OK callback does nothing here.
                            ShoppingCouponDialog shoppingCouponDialog = new ShoppingCouponDialog(ShoppingDetailsActivity.this, couponList,combinedAppName,shoppingListDetailsModel.getImage(),targetUrl, new ShoppingCouponDialogListener() {
                                @Override
                                public void onOkClick(Dialog dialog) {

                                };
                            });
                            shoppingCouponDialog.show();
                        }
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<CouponResponse> call1, Throwable t) {
                    dismissProgressDialog();
                    // A cancelled call, as from onDestroy, closes the dialog without a toast.
                    if (call1 != null && !call1.isCanceled()) {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                }
            });


        }

    }
    /**
     * Loads the campaign for shoppingId only when online. Without network no dialog is shown, no
     * request is made, and the screen keeps its empty views.
     */
    private void intitDataSet() {
        if (CommonUtils.isNetworkAvailable(this)) {
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            detailCall = RestClient.getMyWebservice().getShoppingDetail(shoppingId, Preferences.getPreference(mContext, "user_id"),"0");

            detailCall.enqueue(new Callback<ShoppingDetailResponse>() {
                @Override
                public void onResponse(Call<ShoppingDetailResponse> call, Response<ShoppingDetailResponse> response) {
                    if (response.code() == 200) {
                        // A blocked user gets the blocked-user dialog instead of any campaign
                        // data.
                        if (!response.body().isUserBlocked()) {

                            shoppingListDetailsModel = response.body().getCampaignDetail();
                            shoppingDetailsDataSet = response.body().getCampaignDetail().getShopDetail();
                            lockedWallet = response.body().getWallet().getLocked();
                            unlockedWallet = response.body().getWallet().getUnlocked();
                            totalWallet =  lockedWallet + unlockedWallet;
                            Preferences.setPreference_int(ShoppingDetailsActivity.this, "lock_wallet", lockedWallet);
                            Preferences.setPreference_int(ShoppingDetailsActivity.this, "unlock_wallet", unlockedWallet);
                            Preferences.setPreference_int(ShoppingDetailsActivity.this, "total_wallet",totalWallet);
                            targetUrl = shoppingListDetailsModel.getTargetUrl();
                            // Setting combinedAppName is what makes the header button start the
                            // coupon request.
                            combinedAppName = shoppingListDetailsModel.getName();
                            // For example, "Store-Summer Sale" splits into "Store" and "Summer
                            // Sale" and the toolbar shows "Store"; a name without a hyphen is
                            // shown whole.
                            seperatedAppName = combinedAppName.split("-");
                            tvToolbarTitle.setText(seperatedAppName[0]);
                            // Concatenating with an empty string turns the pay-per-shop value into
                            // text whatever its type.
                            tvCashbackShoppingDetails.setText(""+shoppingListDetailsModel.getPayPerShopp());
                            tvTitleCashbackOfferHeader.setText(shoppingListDetailsModel.getDescription());
                            // Instructions are rendered as HTML; when they are empty or null, the
                            // your_firm_name string resource is shown instead.
                            tvDescCashbackOfferHeader.setText(TextUtils.isEmpty(shoppingListDetailsModel.getInstructions()) ? getResources().getString(R.string.your_firm_name) : Html.fromHtml(shoppingListDetailsModel.getInstructions()));

                            // Each response builds a new adapter over its shop list, replacing any
                            // earlier one.
                            shoppingDetailsAdapter = new ShoppingDetailsAdapter(ShoppingDetailsActivity.this, shoppingDetailsDataSet);
                            lvCashbackOffers.setAdapter(shoppingDetailsAdapter);

                            dismissProgressDialog();

                        } else {
                            dismissProgressDialog();
                            showUserBlockedDialog();

                        }

                    } else {
                        // Non-200 replies close the dialog and show a generic toast.
                        dismissProgressDialog();
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ShoppingDetailResponse> call, Throwable t) {

                    dismissProgressDialog();
                    if (!call.isCanceled()) {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }


    @Override
    public void onNetworkConnected() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests go with the screen; a cancelled call only reaches onFailure, which
        // closes the dialog.
        if (call != null) {
            call.cancel();
        }
        if (detailCall != null) {
            detailCall.cancel();
        }
        dismissProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reports a screen view to the application's default analytics tracker under
        // the name Shopping Detail Screen.
        Tracker mTracker = ((RenvaRoApp) getApplication()).getDefaultTracker();
        mTracker.setScreenName("Shopping Detail Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}

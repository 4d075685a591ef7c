package com.renvaro.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvaro.R;
import com.renvaro.model.offerdetail.OfferDetailModel;
import com.renvaro.model.offerdetail.OfferDetailResponse;
import com.renvaro.rest.MyWebservice;
import com.renvaro.rest.RestClient;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.NetworkUtils;
import com.renvaro.util.Preferences;
import com.renvaro.util.RoundedCornerImageView;
import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one offer loaded by offerId. Advertorial offers switch the main action from filling a form
 * to an install flow.
 */
public class FormDetailActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.toolbar)
    public Toolbar toolbar;
    @Bind(R.id.iv_appimage)
    public RoundedCornerImageView ivAppimage;
    @Bind(R.id.tv_appname)
    public CustomTextView tvAppname;
    @Bind(R.id.btn_small_fill_form)
    public Button btnSmallFillForm;
    @Bind(R.id.ll_nointernet)
    public LinearLayout llNointernet;
    @Bind(R.id.tv_description)
    public CustomTextView tvDescription;
    @Bind(R.id.tv_instruction)
    public CustomTextView tvInstruction;
    @Bind(R.id.btn_fill_form)
    public LinearLayout btnFillForm;
    @Bind(R.id.ll_detailscreen)
    public LinearLayout llDetailscreen;
    @Bind(R.id.tv_total_rupees)
    public CustomTextView tvTotalRupees;
    @Bind(R.id.tv_start_now)
    public CustomTextView tvStartNow;
    @Bind(R.id.tv_rupees_symbol)
    CustomTextView tvRupeesSymbol;
    /**
     * Compared case-insensitively with getOfferType(). Any other type is treated as a form offer.
     */
    public final String OFFER_TYPE_ADVERTORIAL = "advertorial";
    @Bind(R.id.tv_install)
    CustomTextView tvInstall;
    @Bind(R.id.btn_install)
    LinearLayout btnInstall;
    ProgressDialog progressDialog;
    int lockedWallet;
    int unlockedWallet;
    int totalWallet;
    OfferDetailModel offerDetailModel = new OfferDetailModel();
    private Call<OfferDetailResponse> callOfferDetails;
    private String offerId;
    Context mContext;
    /**
     * This stays empty here, so the request sends flag "0". A non-empty parentId would send "1".
     */
    private String parentId = "";
    private String targeturl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_detail);
        ButterKnife.bind(this);
        mContext = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // offerId must be in the launching intent's extras. With no extras at all this line throws
        // NullPointerException.
        offerId = getIntent().getExtras().getString("offerId");
        init();
    }

    private void init() {
        apiCallForForm();
    }

    @OnClick(R.id.iv_back)
    void clickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.btn_small_fill_form)
    void smallButton(View view) {
        // Uses the same type test as the response handler: advertorial goes to the in-app browser,
        // anything else to an external browser.
        if (offerDetailModel.getOfferType().equalsIgnoreCase(OFFER_TYPE_ADVERTORIAL)) {
            gotoPlayStore(view);
        } else {
            goToChrom(view);
        }
    }

    @OnClick(R.id.btn_fill_form)
    void goToChrom(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offerDetailModel.getTargetUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tries Chrome first. If Chrome is not installed, clearing the package lets the system
        // pick any browser for the URL.
        intent.setPackage("com.android.chrome");
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage(null);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onNetworkConnected() {

    }

    private void apiCallForForm() {

        // When offline, only a toast is shown: no dialog and no request, so the screen keeps its
        // layout defaults.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext,
                    getResources().getString(R.string.no_network_msg),
                    Toast.LENGTH_LONG).show();
        } else {
            // The dialog is created once and reused on later calls. It is not cancelable, so the
            // user waits until the call ends.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();

            MyWebservice myWebservice = RestClient.getMyWebservice();
            if (parentId.equals("")) {
                callOfferDetails = myWebservice.getOfferDetail(offerId, Preferences.getPreference(mContext, "user_id"), "0", parentId);
            } else {
                callOfferDetails = myWebservice.getOfferDetail(offerId, Preferences.getPreference(mContext, "user_id"), "1", parentId);
            }
            callOfferDetails.enqueue(new Callback<OfferDetailResponse>() {
                @Override
                public void onResponse(Call<OfferDetailResponse> call, Response<OfferDetailResponse> response) {
                    // Only HTTP 200 updates the screen. Any other code just closes the dialog.
                    if (response.code() == 200) {
                        if (!response.body().isUserBlocked()) {
                            offerDetailModel = response.body().getOfferDetailModel();
                            if (!TextUtils.isEmpty(offerDetailModel.getImage())) {
                                Glide.with(mContext).load(offerDetailModel.getImage()).asBitmap().placeholder(R.drawable.adv_image).into(ivAppimage);
                            } else {
                                ivAppimage.setImageResource(R.drawable.adv_image);
                            }
                            // Empty name, description and instructions all fall back to the same
                            // placeholder string.
                            tvAppname.setText(TextUtils.isEmpty(offerDetailModel.getName()) ? getResources().getString(R.string.your_firm_name) : offerDetailModel.getName());
                            tvDescription.setText(TextUtils.isEmpty(offerDetailModel.getDescription()) ? getResources().getString(R.string.your_firm_name) : offerDetailModel.getDescription());
                            // Instructions are rendered as HTML.
                            tvInstruction.setText(TextUtils.isEmpty(offerDetailModel.getInstructions()) ? getResources().getString(R.string.your_firm_name) : Html.fromHtml(offerDetailModel.getInstructions()));
                            tvTotalRupees.setText(TextUtils.isEmpty(offerDetailModel.getPayPerFill() + "") ? "0" : offerDetailModel.getPayPerFill() + "");
                            lockedWallet = response.body().getWallet().getLocked();
                            unlockedWallet = response.body().getWallet().getUnlocked();
                            // The total is locked plus unlocked, e.g. 30 + 70 = 100. All three
                            // values are cached in preferences.
                            totalWallet = lockedWallet + unlockedWallet;
                            Preferences.setPreference_int(FormDetailActivity.this, "lock_wallet", lockedWallet);
                            Preferences.setPreference_int(FormDetailActivity.this, "unlock_wallet", unlockedWallet);
                            Preferences.setPreference_int(FormDetailActivity.this, "total_wallet", totalWallet);

                            // Advertorial offers replace the amount with "Adv" and swap the
                            // fill-form button for the install button.
                            if (offerDetailModel.getOfferType().equalsIgnoreCase(OFFER_TYPE_ADVERTORIAL)) {
                                tvTotalRupees.setText("Adv");
                                btnSmallFillForm.setText("INSTALL");
                                tvRupeesSymbol.setVisibility(View.GONE);
                                btnInstall.setVisibility(View.VISIBLE);
                                btnFillForm.setVisibility(View.GONE);
                            }
                        } else {
                            // Dismisses first so the progress dialog does not sit over the blocked
                            // dialog.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            showUserBlockedDialog();
                        }
                    }
                    // Runs for every response, including non-200 ones, so the dialog never stays
                    // open after a reply.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<OfferDetailResponse> call, Throwable t) {
                    // On failure the dialog closes and the screen keeps whatever it showed.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, so coming back after reconnecting shows the detail layout
        // again. The data is not fetched again here.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            llNointernet.setVisibility(View.VISIBLE);
            llDetailscreen.setVisibility(View.INVISIBLE);
        } else {
            llNointernet.setVisibility(View.GONE);
            llDetailscreen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail request still pending is cancelled and its dialog closed with the screen.
        if (callOfferDetails != null) {
            callOfferDetails.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.btn_install)
    public void gotoPlayStore(View view) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            targeturl = offerDetailModel.getTargetUrl();
            Intent intent = new Intent(mContext, WebBrowserActivity.class);
            intent.putExtra("targetStoreUrl", targeturl);
            mContext.startActivity(intent);
        } else {
            Toast.makeText(this, "Oops! It seems Internet connection is lost.", Toast.LENGTH_SHORT).show();
        }
    }
}

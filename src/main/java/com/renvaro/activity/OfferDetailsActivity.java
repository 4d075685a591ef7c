/*
 * Shows one offer and lets the user install, use or share it for rewards. init picks the offer in
 * one of two ways: from an offerId extra, or from an incoming link that getOriginalUrlFromServer
 * resolves to offer and parent ids. Both paths call getOfferDetail, which saves the server reply
 * into the offer_detail table and stores wallet totals in preferences. If no usable reply arrives,
 * it falls back to the cached row, then calls setScreenData to build the step rows and set which
 * buttons are visible. The click handlers read the state left behind in the offerDetail,
 * offerType, packagename and offerId fields, and the share button asks the server for a short link
 * before opening a share chooser.
 */
package com.renvaro.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.model.localdb.OfferDetail;
import com.renvaro.model.offerdetail.OfferDetailModel;
import com.renvaro.model.offerdetail.OfferDetailResponse;
import com.renvaro.model.offerdetail.Process;
import com.renvaro.receiver.AlarmManagerBroadcastReceiver;
import com.renvaro.rest.MyWebservice;
import com.renvaro.rest.RestClient;
import com.renvaro.util.AESUtils;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.MCrypt;
import com.renvaro.util.NetworkUtils;
import com.renvaro.util.Preferences;
import com.renvaro.util.RoundedCornerImageView;
import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State is kept in fields that the network callbacks fill and that the click handlers read later.
 * A handler that runs before any detail has loaded sees null or empty values.
 */
public class OfferDetailsActivity extends BaseActivity {


    /**
     * InstallButton compares this with the offer type, ignoring case, to decide whether the main
     * button starts the install flow.
     */
    public static final String OFFER_TYPE_TEXT_INSTALL = "INSTALL";
    public static final String OFFER_TYPE_TEXT_SHARE = "SHARE";
    public static final String OFFER_TYPE_TEXT_PLAY = "PLAY";
    /**
     * onClick appends parent_id and campaign_id to this base. That is the same query shape
     * getOriginalUrlFromServer parses back out of a resolved link.
     */
    public static final String OFFER_DETAILS_SHARE_BASE_URL = "http://offers.example:3000/api/mobile/share?";
    /**
     * Set to true only when the screen opens from an ACTION_VIEW link with a stored user_id.
     */
    private boolean isFromReferrer = false;
    private String referralUrl = "";
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.iv_appimage)
    public RoundedCornerImageView ivAppimage;
    @Bind(R.id.tv_appname)
    public CustomTextView tvAppname;
    @Bind(R.id.tv_description)
    public CustomTextView tvDescription;
    private Tracker mTracker;
    @Bind(R.id.toolbar)
    public Toolbar toolbar;
    @Bind(R.id.ll_detailscreen)
    public LinearLayout llDetailscreen;
    @Bind(R.id.tv_offer)
    public CustomTextView tvOffer;
    /**
     * The main button that goes to InstallButton. setScreenData changes its label according to
     * which steps are present.
     */
    @Bind(R.id.btn_install_app)
    public Button btnInstallEarn;
    @Bind(R.id.ll_nointernet)
    public LinearLayout llNointernet;
    /**
     * Set to visible by setScreenData only while the install step is not done.
     */
    @Bind(R.id.btnOffer_install)
    public LinearLayout btnInstallApp;
    @Bind(R.id.btnOffer_use)
    public LinearLayout btnUseApp;
    @Bind(R.id.tv_installation)
    public CustomTextView tvInstruction;
    @Bind(R.id.ll_instruction_list)
    public LinearLayout llInstructionlist;
    /**
     * clickInstallButton continues only while this label reads "INSTALL", ignoring case.
     */
    @Bind(R.id.tv_installation_btn)
    public CustomTextView tvOfferDetailsBtn;
    @Bind(R.id.btnOffer_share)
    public LinearLayout btnShareApp;
    /**
     * Assigned in onCreate before init, because every request and toast below uses it.
     */
    private Context mContext;
    /**
     * Starts at 0 and is only ever added to, once per step row that setScreenData draws.
     */
    private int totalPrice;
    /**
     * Filled from the offerId extra or from the link's campaign_id. onClick reads it to build the
     * share URL.
     */
    private String offerId = "";
    /**
     * Only its initial empty value is read here (init passes it along), so that path sends the
     * flag "0". getOriginalUrlFromServer uses a local variable of the same name.
     */
    private String parentId = "";
    /**
     * offerType and packagename are set from the saved server model or the cached row.
     * clickInstallButton and clickUseApp depend on them.
     */
    private String offerType;
    private String packagename;
    public String targetStoreUrl;
    /**
     * One dialog is shared by all requests. getOfferDetail reuses it if it exists, while the link
     * and share paths replace it with a new one.
     */
    ProgressDialog progressDialog;
    String urlToShare = "";
    /**
     * Holds the locked and unlocked amounts from the last 200 reply for a user who is not blocked.
     * The total is their sum.
     */
    int lockedWallet = 0,unlockedWallet = 0,totalWallet = 0;
    /**
     * The database row behind the screen. It is null until saveOfferDetailDataInDatabase or
     * loadCachedOfferDetail sets it, and setScreenData and InstallButton both check it.
     */
    OfferDetail offerDetail;



    /**
     * Without a network it only shows a toast, so nothing is drawn and the cache is not consulted.
     * Otherwise it shows the dialog, sends the request, and handles the reply in the callbacks
     * below. parentId must not be null.
     */
    final void getOfferDetail(final String offerId, String parentId) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext,
                    getResources().getString(R.string.no_network_msg), Toast.LENGTH_LONG).show();
        } else {
            // Created once and reused. It cannot be cancelled, so the user waits for the reply or
            // the failure.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            MyWebservice webservice = RestClient.getMyWebservice();
            // The third argument is "0" when parentId is empty and "1" otherwise. For example, the
            // link path with parent id "12" sends "1".
            if(parentId.equals("")){
                // Kept in a field so onDestroy can cancel the pending call.
                callOfferDetails = webservice.getOfferDetail(offerId, Preferences.getPreference(mContext, "user_id"),"0",parentId);
            }else{
                callOfferDetails = webservice.getOfferDetail(offerId, Preferences.getPreference(mContext, "user_id"),"1",parentId);
            }
            callOfferDetails.enqueue(new Callback<OfferDetailResponse>() {
                @Override
                public void onResponse(Call<OfferDetailResponse> call, Response<OfferDetailResponse> response) {

                    // Only a 200 response is read. Any other code skips caching and the wallet
                    // update and draws the offer as last cached.
                    if (response.code() == 200) {
                        // A 200 reply is assumed to have a body. A blocked user gets the blocked
                        // dialog, nothing is saved, and the wallet values are left unchanged.
                        boolean isUserBlocked = response.body().isUserBlocked();
                        if(!isUserBlocked) {
                            OfferDetailModel offerDetailModel = response.body().getOfferDetailModel();
                            // With no model, offerDetail keeps its earlier value. Because the code
                            // is 200, the cache is not read, so setScreenData draws nothing if
                            // offerDetail is still null.
                            if (offerDetailModel != null) {
                                saveOfferDetailDataInDatabase(offerDetailModel);
                            }
                            // The wallet object is assumed to be present. For example, locked 30
                            // and unlocked 20 store 30, 20 and 50 under the three keys.
                            lockedWallet = response.body().getWallet().getLocked();
                            unlockedWallet = response.body().getWallet().getUnlocked();
                            totalWallet = lockedWallet+unlockedWallet;
                            Preferences.setPreference_int(OfferDetailsActivity.this,"lock_wallet",lockedWallet);
                            Preferences.setPreference_int(OfferDetailsActivity.this,"unlock_wallet",unlockedWallet);
                            Preferences.setPreference_int(OfferDetailsActivity.this,"total_wallet",totalWallet);
                        }else{
                            // The dialog is closed before the blocked-user dialog appears, so the
                            // check below finds it already closed.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            showUserBlockedDialog();
                        }
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response.code() != 200)
                        loadCachedOfferDetail(offerId);
                    // Runs after every response, including the blocked case. It draws nothing
                    // while offerDetail is null.
                    setScreenData();
                }



                // On a transport failure the dialog is closed and the offer is drawn as last cached;
                // a call cancelled with the screen draws nothing.
                @Override
                public void onFailure(Call<OfferDetailResponse> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (call.isCanceled())
                        return;
                    loadCachedOfferDetail(offerId);
                    setScreenData();
                }
            });

        }
    }

    /**
     * Turns an incoming link into an offer. The last path segment is sent as tiny_url in an
     * encrypted body. The encrypted reply is expected to hold long_url, whose query gives the
     * offer and parent ids passed to getOfferDetail.
     */
    private void getOriginalUrlFromServer(String url) {

        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.no_network_msg), Toast.LENGTH_SHORT).show();
        }else{

            // For a link ending "r/abc12", localCode is "abc12". A link with no '/' gives
            // lastIndexOf -1, so the whole string is used.
            String localCode = url.substring(url.lastIndexOf('/')+1 );

            // This replaces the shared dialog field. getOfferDetail later finds it non-null and
            // shows it again with its own message.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("tiny_url",localCode);
                // Both the request and the reply use AESUtils with the same key argument that
                // onClick uses.
                String getUrlEncripted = AESUtils.encrypt(ApplicationConstants.ApplicationName, jsonObject.toString());
                MyWebservice webservice = RestClient.getMyWebservice();
                Call<JsonObject> callFinalUrl = webservice.getFinalUrl(getUrlEncripted);
                callFinalUrl.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Closed before the reply is parsed. getOfferDetail reopens it if parsing
                        // succeeds.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // Any other status code ends the flow without a message, so the screen
                        // stays empty.
                        if (response.code() == 200) {
                            String encryptedString = response.body().get("get_url").getAsString();
                            String finalUrl = "";
                            try {

                                String decryptedString = AESUtils.decrypt(ApplicationConstants.ApplicationName, encryptedString);
                                Gson gson = new Gson();
                                JsonObject jsonObject = gson.fromJson(decryptedString, JsonObject.class);

                                // An empty or missing long_url falls back to urlToShare, which is
                                // still "" here. In that case queryUrl is "" and indexOf('&') is
                                // -1, so substring(0, -1) throws and the catch shows the error
                                // toast.
                                if (jsonObject != null && jsonObject.has("long_url") && !jsonObject.get("long_url").getAsString().equalsIgnoreCase(""))
                                    finalUrl = jsonObject.get("long_url").getAsString();
                                else
                                    finalUrl = urlToShare;

                                urlToShare = finalUrl;

                                // The long URL carries "parent_id=...&campaign_id=..." as its query
                                String queryUrl = urlToShare.substring(urlToShare.lastIndexOf('?') + 1);
                                // For "...?parent_id=12&campaign_id=34", queryUrl is
                                // "parent_id=12&campaign_id=34". This line takes "campaign_id=34"
                                // and the next takes "parent_id=12". With no '&', substring(0, -1)
                                // throws and the catch below tells the user, loading nothing.
                                offerId = queryUrl.substring(queryUrl.lastIndexOf('&') + 1);
                                String parentId = queryUrl.substring(0, queryUrl.indexOf('&'));
                                // Keeps only the text after the last '=', so "34" and "12". The
                                // offer id goes into the offerId field, which the share button
                                // reads.
                                offerId = offerId.substring(offerId.lastIndexOf('=') + 1);
                                parentId = parentId.substring(parentId.lastIndexOf('=') + 1);

                                // With ids "34" and "12" this sends the flag "1", because parentId
                                // is not empty.
                                getOfferDetail(offerId,parentId);

                            } catch (Exception e) {
                                // Catches failures in decryption, JSON parsing or splitting the
                                // ids. The dialog is already closed, so only the toast is left.
                                e.printStackTrace();
                                Toast.makeText(mContext, getResources().getString(R.string.somethingwrong), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }catch (Exception e){
                // Reached when building or encrypting the request fails before it is queued. The
                // dialog is closed and nothing is requested.
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        String[] myUrl = url.split("r/");

        if(myUrl != null && myUrl.length>0) {
        }
    }


    /**
     * Builds "parent_id=<user_id>&campaign_id=<offer id>", encrypts it with MCrypt, hex-encodes
     * the bytes and sends the resulting URL through startSharingIntent. If offerDetail is null,
     * the NullPointerException is caught below and only printed.
     */
    private void getTinyUrlFromServer() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext,
                    getResources().getString(R.string.no_network_msg), Toast.LENGTH_SHORT).show();
        } else {
            try {
                MCrypt mcrypt = new MCrypt();
                /* Encrypt */
                if (!TextUtils.isEmpty(Preferences.getPreference(mContext, "user_id")) && !TextUtils.isEmpty(offerDetail.getOfferId())) {
                    String params = "parent_id=" + Preferences.getPreference(mContext, "user_id") + "&" + "campaign_id=" + offerDetail.getOfferId();
                    String encrypted = mcrypt.bytesToHex(mcrypt.encrypt(params));
                    String finalURL = "https://203.0.113.10:3050/rest/process/share?data=" + encrypted;
                    startSharingIntent(finalURL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Chooses the entry path: an ACTION_VIEW link (with or without extras) or the extras. ACTION_VIEW
     * needs a stored user_id, and without one the splash screen is started and this screen closes.
     * Any exception here is only printed and leaves the screen empty.
     */
    private void init() {
        if (getIntent() != null && (getIntent().getExtras() != null || getIntent().getData() != null)) {
            try {
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    if(!TextUtils.isEmpty(Preferences.getPreference(mContext, "user_id"))){
                        isFromReferrer = true;
                        referralUrl = getIntent().getData().toString();
                        getOriginalUrlFromServer(referralUrl);
                    }else{
                        startActivity(new Intent(this, SplashActivity.class));
                        finish();
                    }
                } else {
                    isFromReferrer = false;
                    // A non-link intent without an offerId extra leaves the screen blank.
                    if (getIntent().hasExtra("offerId")) {
                        offerId = getIntent().getExtras().getString("offerId");
                        // For an offerType extra of "install" the label becomes "INSTALL APP". If
                        // offerType is missing, toUpperCase throws, the catch prints it, and no
                        // detail is requested.
                        if (getIntent().hasExtra("offerPackageName")) {
                            tvOfferDetailsBtn.setText(getIntent().getExtras().getString("offerType").toUpperCase() + " APP");
                        }
                        // An empty id sends no request. parentId still holds "", so the request
                        // uses flag "0".
                        if (!TextUtils.isEmpty(offerId))
                            getOfferDetail(offerId, parentId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Takes the offer's cached row when the server gave no detail, with the package name and type
     * that the click handlers read.
     */
    private void loadCachedOfferDetail(String offerId) {
        List<OfferDetail> details = OfferDetail.findWithQuery(OfferDetail.class, "SELECT * FROM offer_detail WHERE OFFER_ID LIKE ?", offerId);
        // The cache is used only if nothing is loaded yet, so a row saved earlier in this session
        // takes priority. LIKE with no wildcards matches the id text exactly, apart from letter
        // case.
        if (offerDetail == null && !details.isEmpty()) {
            offerDetail = details.get(0);
            packagename = offerDetail.getPackageName();
            offerType = offerDetail.getOfferType();
        }
    }

    /**
     * Updates the first stored row with the model's offer id, or creates a new row, and copies
     * every server value into it. It also sets packagename and offerType, so the click handlers
     * work without reading the database.
     */
    final void saveOfferDetailDataInDatabase(OfferDetailModel offerDetailModel) {

        // The id is turned into text for the LIKE match, so 34 becomes "34". Only the first
        // matching row is updated.
        List<OfferDetail> details = OfferDetail.findWithQuery(OfferDetail.class, "SELECT * FROM offer_detail WHERE OFFER_ID LIKE ?", String.valueOf(offerDetailModel.getOfferId()));

        if (!details.isEmpty()) {
            offerDetail = details.get(0);
        } else {
            offerDetail = new OfferDetail();
        }

        offerDetail.setOfferId(offerDetailModel.getOfferId());
        offerDetail.setOfferName(offerDetailModel.getName());
        offerDetail.setPackageName(offerDetailModel.getPackageName());
        offerDetail.setOfferImage(offerDetailModel.getImage());
        offerDetail.setOfferType(offerDetailModel.getOfferType());
        offerDetail.setOfferDescription(offerDetailModel.getDescription());
        offerDetail.setOfferInstructions(offerDetailModel.getInstructions());
        offerDetail.setOfferCreatedDate(offerDetailModel.getCreated());
        offerDetail.setOfferCurrency(offerDetailModel.getCurrency());
        offerDetail.setTransactionID(offerDetailModel.getAppTransactionId());
        offerDetail.setTargetUrl(offerDetailModel.getTargetUrl());
        offerDetail.setPlayStoreUrl(offerDetailModel.getPlaystoreUrl());
        offerDetail.setPayPerInstall(offerDetailModel.getPayPerInstall());
        offerDetail.setPayPerShare(offerDetailModel.getPayPerShare());
        offerDetail.setIsOwnApp(offerDetailModel.isOwnApp());
        offerDetail.setIsPause(offerDetailModel.isPause());
        offerDetail.setCurrencyFormat(offerDetailModel.getCurrencyFormat());

        // default
        offerDetail.setDailyKeepCount(0);

        offerDetail.setKarmaPoints((int) offerDetailModel.getKarmaPoints());
        offerDetail.setTotalNumberOfDownLoads((int) offerDetailModel.getTotalNumDowloads());

        // These are read by clickUseApp and clickInstallButton, which do not re-read the row.
        packagename = offerDetailModel.getPackageName();
        offerType = offerDetailModel.getOfferType();

        // Only the first Process entry is used. Each of the four steps is either copied with its
        // available flag set to true, or blanked with the flag set to false.
        if(offerDetailModel.getProcess() != null && !offerDetailModel.getProcess().isEmpty()) {
            Process process = offerDetailModel.getProcess().get(0);

            if (process.getInstall() != null) {
                offerDetail.setProcessInstallTitle(process.getInstall().getTitle());
                offerDetail.setProcessInstallText(process.getInstall().getText());
                offerDetail.setProcessInstallAmount(process.getInstall().getAmount());
                offerDetail.setProcessInstallStatus(process.getInstall().isStatus());
                offerDetail.setIsProcessInstallAvailable(true);
            } else {
                offerDetail.setProcessInstallTitle("");
                offerDetail.setProcessInstallText("");
                offerDetail.setProcessInstallAmount("");
                offerDetail.setProcessInstallStatus(false);
                offerDetail.setIsProcessInstallAvailable(false);
            }

            if (process.getKeep() != null) {
                offerDetail.setProcessKeepTitle(process.getKeep().getTitle());
                offerDetail.setProcessKeepText(process.getKeep().getText());
                offerDetail.setProcessKeepAmount(process.getKeep().getAmount());
                offerDetail.setProcessKeepStatus(process.getKeep().isStatus());
                offerDetail.setProcessKeepDay(process.getKeep().getNumOfDays());
                offerDetail.setIsProcessKeepAvailable(true);
            } else {
                offerDetail.setProcessKeepTitle("");
                offerDetail.setProcessKeepText("");
                offerDetail.setProcessKeepAmount("");
                offerDetail.setProcessKeepDay("");
                offerDetail.setProcessKeepStatus(false);
                offerDetail.setIsProcessKeepAvailable(false);
            }

            if (process.getPlay() != null) {
                offerDetail.setProcessPlayTitle(process.getPlay().getTitle());
                offerDetail.setProcessPlayText(process.getPlay().getText());
                offerDetail.setProcessPlayAmount(process.getPlay().getAmount());
                offerDetail.setProcessPlayStatus(process.getPlay().isStatus());
                offerDetail.setIsProcessPlayAvailable(true);
            } else {
                offerDetail.setProcessPlayTitle("");
                offerDetail.setProcessPlayText("");
                offerDetail.setProcessPlayAmount("");
                offerDetail.setProcessPlayStatus(false);
                offerDetail.setIsProcessPlayAvailable(false);
            }

            if (process.getShare() != null) {
                offerDetail.setProcessShareTitle(process.getShare().getTitle());
                offerDetail.setProcessShareText(process.getShare().getText());
                offerDetail.setProcessShareAmount(process.getShare().getAmount());
                offerDetail.setProcessShareStatus(process.getShare().isStatus());
                offerDetail.setIsProcessShareAvailable(true);
            } else {
                offerDetail.setProcessShareTitle("");
                offerDetail.setProcessShareText("");
                offerDetail.setProcessShareAmount("");
                offerDetail.setProcessShareStatus(false);
                offerDetail.setIsProcessShareAvailable(false);
            }
        }else{
            offerDetail.setProcessInstallTitle("");
            offerDetail.setProcessInstallText("");
            offerDetail.setProcessInstallAmount("");
            offerDetail.setProcessInstallStatus(false);

            offerDetail.setProcessKeepTitle("");
            offerDetail.setProcessKeepText("");
            offerDetail.setProcessKeepAmount("");
            offerDetail.setProcessKeepStatus(false);

            offerDetail.setProcessPlayTitle("");
            offerDetail.setProcessPlayText("");
            offerDetail.setProcessPlayAmount("");
            offerDetail.setProcessPlayStatus(false);

            offerDetail.setProcessShareTitle("");
            offerDetail.setProcessShareText("");
            offerDetail.setProcessShareAmount("");
            offerDetail.setProcessShareStatus(false);

            offerDetail.setIsProcessInstallAvailable(false);
            offerDetail.setIsProcessKeepAvailable(false);
            offerDetail.setIsProcessPlayAvailable(false);
            offerDetail.setIsProcessShareAvailable(false);
        }

        // A missing daily play or daily keep section stores price 0 and status false.
        if (offerDetailModel.getDailyPlay() != null) {
            offerDetail.setDailyPlayStatus(offerDetailModel.getDailyPlay().isStatus());
            offerDetail.setDailyPlayPrice(offerDetailModel.getDailyPlay().getPrice());
        }
        else {
            offerDetail.setDailyPlayPrice(0);
            offerDetail.setDailyPlayStatus(false);
        }

        if (offerDetailModel.getDailyKeep() != null) {
            offerDetail.setDailyKeepStatus(offerDetailModel.getDailyKeep().isStatus());
            offerDetail.setDailyKeepPrice(offerDetailModel.getDailyKeep().getPrice());
        }
        else
        {
            offerDetail.setDailyKeepPrice(0);
            offerDetail.setDailyKeepStatus(false);
        }

        offerDetail.setViewFlag(true);
        // Writes the row, so a later loadCachedOfferDetail for this id finds it after a failed
        // request.
        offerDetail.save();
    }

    /*
    * Method Name: setScreenData
    * Description: This method shows the data which is fetched from server on screen.
     */
    final void setScreenData() {
        // Draws nothing without a row. Rows are added in the order install, share, keep, and the
        // saved play step is not drawn here.
        if (offerDetail != null) {

            if (!TextUtils.isEmpty(offerDetail.getOfferImage())) {
                // Glide loads the image asynchronously, showing the placeholder until it arrives.
                Glide.with(mContext).load(offerDetail.getOfferImage()).asBitmap().placeholder(R.drawable.adv_image).into(ivAppimage);
            } else {
                ivAppimage.setImageResource(R.drawable.adv_image);
            }

            tvAppname.setText(TextUtils.isEmpty(offerDetail.getOfferName()) ? getResources().getString(R.string.your_firm_name) : offerDetail.getOfferName());
            tvDescription.setText(TextUtils.isEmpty(offerDetail.getOfferDescription()) ? getResources().getString(R.string.your_firm_name) : offerDetail.getOfferDescription());
            // Instructions are parsed as HTML. An empty name, description or instructions value
            // falls back to the same string resource.
            tvInstruction.setText(TextUtils.isEmpty(offerDetail.getOfferInstructions()) ? getResources().getString(R.string.your_firm_name) : Html.fromHtml(offerDetail.getOfferInstructions()));

            // An install row is drawn when the install step exists, or when the type is "download"
            // even without that step.
            if (offerDetail.isProcessInstallAvailable() || offerDetail.getOfferType().equalsIgnoreCase("download")) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The row is inflated against the list for its layout params but not attached. It
                // is added at the end of the block, and every call adds new rows.
                View newView = vi.inflate(R.layout.row_offer_step, llInstructionlist, false);
                CustomTextView title = (CustomTextView) newView.findViewById(R.id.tv_inst_desc);
                CustomTextView amount = (CustomTextView) newView.findViewById(R.id.tv_amount);
                CustomTextView itemtitle = (CustomTextView) newView.findViewById(R.id.item_title);
                LinearLayout LL = (LinearLayout) newView.findViewById(R.id.ll_installationlist);
                View view = newView.findViewById(R.id.view);
                title.setText("" + offerDetail.getProcessInstallText());
                amount.setText("" + offerDetail.getProcessInstallAmount());
                String offerAmount = offerDetail.getProcessInstallAmount();
                if (!TextUtils.isEmpty(offerAmount)) {
                    // Amounts must be whole-number strings: "10" adds 10, but "10.5" throws
                    // NumberFormatException, which nothing here catches.
                    totalPrice += Integer.parseInt(offerAmount);
                }
                // For an "Installed" offer the use button replaces the install row, and the share
                // row is shown when a share step exists. The row is styled as done only when the
                // install status is true.
                if (offerDetail.getOfferType().equalsIgnoreCase("Installed")) {
                    btnInstallApp.setVisibility(View.GONE);
                    btnUseApp.setVisibility(View.VISIBLE);
                    btnInstallEarn.setText(R.string.use_app);
                    if (offerDetail.isProcessShareAvailable())
                        btnShareApp.setVisibility(View.VISIBLE);

                    if (offerDetail.isProcessInstallStatus()) {
                        itemtitle.setTextColor(ContextCompat.getColor(mContext, R.color.step_done_text));
                        amount.setTextColor(ContextCompat.getColor(mContext, R.color.step_done_text));
                        LL.setBackgroundResource(R.drawable.bg_step_done);
                        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.step_done_divider));

                    }
                } else {
                    // A completed install hides the install row and shows the share button.
                    if (offerDetail.isProcessInstallStatus()) {
                        itemtitle.setTextColor(ContextCompat.getColor(mContext, R.color.step_done_text));
                        amount.setTextColor(ContextCompat.getColor(mContext, R.color.step_done_text));
                        LL.setBackgroundResource(R.drawable.bg_step_done);
                        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.step_done_divider));
                        if (offerDetail.isProcessInstallStatus()) {
                            btnInstallApp.setVisibility(View.GONE);
                            btnShareApp.setVisibility(View.VISIBLE);
                        } else {
                            btnShareApp.setVisibility(View.GONE);
                        }
                    } else {
                        // A pending install sets the label that clickInstallButton requires before
                        // it opens anything.
                        tvOfferDetailsBtn.setText(R.string.install);
                        btnInstallApp.setVisibility(View.VISIBLE);
                    }
                }
                llInstructionlist.addView(newView);

            }
            // The share row comes after install, so its main-button label replaces any use_app
            // label set above.
            if (offerDetail.isProcessShareAvailable()) {

                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View newView = vi.inflate(R.layout.row_offer_step, llInstructionlist, false);
                CustomTextView title = (CustomTextView) newView.findViewById(R.id.tv_inst_desc);
                CustomTextView amount = (CustomTextView) newView.findViewById(R.id.tv_amount);
                CustomTextView itemtitle = (CustomTextView) newView.findViewById(R.id.item_title);
                LinearLayout LL = (LinearLayout) newView.findViewById(R.id.ll_installationlist);
                View view = newView.findViewById(R.id.view);
                title.setText("" + offerDetail.getProcessShareText());
                amount.setText("" + offerDetail.getProcessShareAmount());
                String offerAmount = offerDetail.getProcessShareAmount();
                if (!TextUtils.isEmpty(offerAmount)) {
                    totalPrice += Integer.parseInt(offerAmount);
                }

                btnInstallEarn.setText(R.string.share_and_earn);
                if (offerDetail.isProcessShareStatus()) {
                    itemtitle.setTextColor(ContextCompat.getColor(mContext, R.color.step_done_text));
                    amount.setTextColor(ContextCompat.getColor(mContext, R.color.step_done_text));
                    view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.step_done_divider));
                    LL.setBackgroundResource(R.drawable.bg_step_done);
                } else {
                    // While sharing is pending the share button is shown. The install row is
                    // hidden only when no install step exists.
                    btnShareApp.setVisibility(View.VISIBLE);
                    if(!offerDetail.isProcessInstallAvailable())
                        btnInstallApp.setVisibility(View.GONE);
                }
                llInstructionlist.addView(newView);

            }

            if (offerDetail.isProcessKeepAvailable()) {

                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View newView = vi.inflate(R.layout.row_offer_step, llInstructionlist, false);
                CustomTextView title = (CustomTextView) newView.findViewById(R.id.tv_inst_desc);
                CustomTextView amount = (CustomTextView) newView.findViewById(R.id.tv_amount);
                CustomTextView itemtitle = (CustomTextView) newView.findViewById(R.id.item_title);
                LinearLayout LL = (LinearLayout) newView.findViewById(R.id.ll_installationlist);
                View view = newView.findViewById(R.id.view);
                title.setText("" + offerDetail.getProcessKeepText());
                amount.setText("" + offerDetail.getProcessKeepAmount());
                String offerAmount = offerDetail.getProcessKeepAmount();
                if (!TextUtils.isEmpty(offerAmount)) {
                    totalPrice += Integer.parseInt(offerAmount);
                }
                if (offerDetail.isProcessKeepStatus()) {
                    itemtitle.setTextColor(ContextCompat.getColor(mContext, R.color.step_done_text));
                    amount.setTextColor(ContextCompat.getColor(mContext, R.color.step_done_text));
                    LL.setBackgroundResource(R.drawable.bg_step_done);
                    view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.step_done_divider));
                    // A completed keep step shows the use button. InstallButton then routes the
                    // main button to clickUseApp for non-INSTALL offers.
                    btnUseApp.setVisibility(View.VISIBLE);
                }
                llInstructionlist.addView(newView);
            }

            // For install "10", share "5" and keep "20", this shows "35".
            tvOffer.setText("" + totalPrice);

        }
    }


    /**
     * Sends the text without a chooser. If no app handles it, startActivity throws
     * ActivityNotFoundException.
     */
    private void startSharingIntent(String shareMessage) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false here.
     */
    public boolean CheckApp(Context targetContext, String targetPackage) {
        PackageManager pm = targetContext.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public void onNetworkConnected() {
    }

    /**
     * Dispatches the main button: INSTALL offers go to install, otherwise the use flow runs if its
     * button is visible, otherwise sharing. Does nothing while no offer detail is loaded.
     */
    @OnClick(R.id.btn_install_app)
    void InstallButton(View view){
        if(offerDetail == null)
            return;
        // For example, type "install" opens the install flow, a visible use button runs
        // clickUseApp, and anything else runs onClick.
        if(offerDetail.getOfferType().equalsIgnoreCase(OFFER_TYPE_TEXT_INSTALL)){
            clickInstallButton(view);
        }else if(btnUseApp.getVisibility() == View.VISIBLE){
            clickUseApp(view);
        }else{
            onClick();
        }
    }



    @OnClick(R.id.iv_back)
    void clickBack(View view){
        onBackPressed();
    }


    /*
    * Method:  clickInstallButton
    * Description: Opens the offer's target URL while the install step is still pending.
     */
    @OnClick(R.id.btnOffer_install)
    public void clickInstallButton(View view) {

        if(CommonUtils.isNetworkAvailable(mContext)) {

            // Continues only with a loaded row, the "INSTALL" label, and an install step that
            // exists and is not done. Otherwise the tap does nothing.
            if (offerDetail != null && tvOfferDetailsBtn.getText().toString().equalsIgnoreCase("INSTALL") && offerDetail.isProcessInstallAvailable() && !offerDetail.isProcessInstallStatus()) {
                Calendar c = Calendar.getInstance();
                // The click time uses the device's default time zone and locale, for example
                // "2020-01-31 14:05:00" in that format.
                SimpleDateFormat clickDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                final String offerClickDate = clickDate.format(c.getTime());

                // The row is looked up by package name, and the click date is saved on the first
                // match. If no row has that package, nothing opens.
                List<OfferDetail> offerDetailFromDb = OfferDetail.findWithQuery(OfferDetail.class, "SELECT * FROM offer_detail WHERE PACKAGE_NAME LIKE ?", String.valueOf(offerDetail.getPackageName()));

                if (!offerDetailFromDb.isEmpty()) {
                    offerDetailFromDb.get(0).setOfferInstalledClickedDate(offerClickDate);
                    offerDetailFromDb.get(0).save();
                    // offerType must not be null here. "fill" and "download" open the row's target
                    // URL in Chrome, and any other type opens offerDetail's target URL in
                    // WebBrowserActivity.
                    if (!offerType.isEmpty() && offerType.equalsIgnoreCase("fill")) {
                        String storeUrl = offerDetailFromDb.get(0).getTargetUrl();

                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // This pins the intent to Chrome. The catch below retries without a
                        // package, so any browser can handle it.
                        i.setPackage("com.android.chrome");
                        try {
                            mContext.startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            // Chrome browser presumably not installed so allow user to choose instead
                            i.setPackage(null);
                            mContext.startActivity(i);
                        }
                    } else if (!offerType.isEmpty() && offerType.equalsIgnoreCase("download")) {
                        String storeUrl = offerDetailFromDb.get(0).getTargetUrl();

                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setPackage("com.android.chrome");
                        try {
                            mContext.startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            // Chrome browser presumably not installed so allow user to choose instead
                            i.setPackage(null);
                            mContext.startActivity(i);
                        }
                    } else {
                        targetStoreUrl = offerDetail.getTargetUrl();
                        Intent launchInStore = new Intent(mContext, WebBrowserActivity.class);
                        launchInStore.putExtra("targetStoreUrl", targetStoreUrl);
                        // WebBrowserActivity receives the URL in the "targetStoreUrl" extra.
                        mContext.startActivity(launchInStore);
                    }
                }
            }
        }else{
            Toast.makeText(this,"Oops! It seems Internet connection is lost.",Toast.LENGTH_SHORT).show();
        }
    }


    /*
    * Method Name: clickUseApp
    * Description: Launches the offer's app if it is installed on the device.
     */
    @OnClick(R.id.btnOffer_use)
    public void clickUseApp(View view) {
        // packagename comes from the saved model or the cached row. With neither loaded it is
        // null, and the toast shows "null".
        if (CheckApp(mContext, packagename)) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packagename);
            startActivity(launchIntent);
        } else {
            Toast.makeText(OfferDetailsActivity.this, packagename + " not avaiable ", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*
        * Method Name: onClick
        * Description: Requests a short share URL for the offer and opens a share chooser with it.
         */
    @OnClick(R.id.btnOffer_share)
    public void onClick() {
        // Without a network the tap does nothing and shows no message.
        if (CommonUtils.isNetworkAvailable(this)) {

            // Unlike the detail dialog, this one can be cancelled with back, because setCancelable
            // is not called.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();

            // For user_id 12 and offerId 34 this ends with "parent_id=12&campaign_id=34".
            // getOriginalUrlFromServer parses the same shape when the link comes back.
            String longUrl = OFFER_DETAILS_SHARE_BASE_URL + "parent_id=" + Preferences.getPreference(this, "user_id") + "&campaign_id=" + offerId;

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("long_url", longUrl);
                String getUrlEncripted = AESUtils.encrypt(ApplicationConstants.ApplicationName, jsonObject.toString());
                MyWebservice webservice = RestClient.getMyWebservice();
                Call<JsonObject> callFinalUrl = webservice.getShareUrl(getUrlEncripted);
                callFinalUrl.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == 200) {
                            String encryptedString = response.body().get("get_url").getAsString();
                            try {

                                String decryptedString = AESUtils.decrypt(ApplicationConstants.ApplicationName, encryptedString);
                                Gson gson = new Gson();
                                JsonObject jsonObject = gson.fromJson(decryptedString, JsonObject.class);

                                // tiny_url is preferred and long_url comes second. If neither has
                                // text, urlToShare keeps its previous value.
                                if (jsonObject != null && jsonObject.has("tiny_url") && !jsonObject.get("tiny_url").getAsString().equalsIgnoreCase(""))
                                    urlToShare = jsonObject.get("tiny_url").getAsString();
                                else if (jsonObject != null && jsonObject.has("long_url") && !jsonObject.get("long_url").getAsString().equalsIgnoreCase(""))
                                    urlToShare = jsonObject.get("long_url").getAsString();

                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                // A null offerDetail throws here. The catch below prints it and no
                                // chooser opens.
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "Share " + offerDetail.getOfferName() + " and Earn more : \n " + urlToShare);
                                sendIntent.setType("text/plain");
                                startActivity(Intent.createChooser(sendIntent,"Select App"));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Closed after every response, including non-200 codes, which show nothing
                        // else.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }


    /**
     * Holds only the latest detail request, which is the one onDestroy cancels.
     */
    Call<OfferDetailResponse> callOfferDetails;
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail request still pending is cancelled and its dialog closed with the screen.
        if (callOfferDetails != null) {
            // Cancelling makes onFailure see isCanceled() and return without drawing.
            callOfferDetails.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    private AlarmManagerBroadcastReceiver alarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);
        // Must follow setContentView, because binding looks the views up in that layout.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Removes the toolbar's content insets, so its content starts at the edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        alarm = new AlarmManagerBroadcastReceiver();
        // Set before init, because init and the requests it starts use mContext.
        mContext = this;

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume. The panels are not updated when connectivity changes while the
        // screen is in the foreground.
        if(!CommonUtils.isNetworkAvailable(mContext)){
            llNointernet.setVisibility(View.VISIBLE);
            llDetailscreen.setVisibility(View.INVISIBLE);
        }else{
            llNointernet.setVisibility(View.GONE);
            llDetailscreen.setVisibility(View.VISIBLE);
        }

        // Sends a screen view hit on every resume. The cast requires the application class to be
        // RenvaRoApp.
        RenvaRoApp application = (RenvaRoApp) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Offer Detail Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}

/*
 * Runs the login screen. The login button validates the number and password and, on Marshmallow
 * and later, checks the SMS and location permissions. It then builds a JSON request holding the
 * credentials, GCM token, device id, last-known coordinates and the locally stored installed-app
 * list, encrypts it with AESUtils and posts it through Retrofit. A successful reply is decrypted
 * and saved to Preferences, and the screen moves on to verification or home. A separate chain of
 * dialogs resets a forgotten password: request OTP, verify OTP, set new password, passing the
 * number and OTP between steps through Preferences keys. Location comes from a GoogleApiClient
 * that onStart connects and onStop disconnects.
 */
package com.renvaro.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.dialog.ForgotPassDialog;
import com.renvaro.dialog.ForgotPassVerificatioDialog;
import com.renvaro.dialog.ResetPasswordDialog;
import com.renvaro.dialog.listeners.ForgotPassDialogListener;
import com.renvaro.dialog.listeners.ForgotPasswordVerificationListener;
import com.renvaro.dialog.listeners.ResetPasswordDialogListener;
import com.renvaro.gcm.RegistrationIntentService;
import com.renvaro.model.NewPasswordResponse;
import com.renvaro.model.forgetpassword.ForgotPasswordMessage;
import com.renvaro.model.localdb.InstalledApplication;
import com.renvaro.model.login.LoginResponseModel;
import com.renvaro.rest.MyWebservice;
import com.renvaro.rest.RestClient;
import com.renvaro.service.SendAllPackageService;
import com.renvaro.util.AESUtils;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.CustomButton;
import com.renvaro.util.CustomEditText;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogingActivity  extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code used both for the single READ_SMS request and for the combined request in
     * multiPermission; onRequestPermissionsResult only switches on this value.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_SMS = 1;
    /**
     * Single-permission array that the login button requests when SMS or location was not granted
     * at the time of the tap.
     */
    static String[] PERMISSIONS_READ_SMS = {Manifest.permission.READ_SMS};

    @Bind(R.id.btnLogin)
    CustomButton btnLogin;
    @Bind(R.id.edtNumber)
    CustomEditText edtNumber;
    @Bind(R.id.edtPassword)
    CustomEditText edtPassword;
    @Bind(R.id.llSingup)
    LinearLayout llSingup;
    /**
     * Holds the last decrypted login reply; it is set only in the login success path and read
     * right away to fill Preferences.
     */
    private LoginResponseModel loginResponseModel;
    Context mContext;
    @Bind(R.id.tvForget)
    CustomTextView tvForget;
    /**
     * Holds the decrypted forgot-password reply and is never reset between requests, so it keeps
     * the last reply that parsed.
     */
    ForgotPasswordMessage forgotPasswordMessageModel;
    /**
     * Number and OTP copied from the forgot-password reply; the number is later handed to
     * apiCallForNewPassword.
     */
    String forgotPassResponeMobileNo = "";
    private String newPassword = "";
    String forgotPassOTP = "";

    @Bind(R.id.ivAppLogo)
    ImageView ivAppLogo;
    @Bind(R.id.svLogin)
    ScrollView svLogin;

    private static String[] PERMISSIONS= {Manifest.permission.READ_SMS,  Manifest.permission.ACCESS_FINE_LOCATION };
    /**
     * Sent as otp_type during OTP verification and also used as the JSON key of the encrypted
     * error body in apiCallForPasswordReset.
     */
    public static final String OTP_TYPE_FORGOT = "forget_password";
    private String errorBody = "";
    private static String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Built lazily by getCurrentLocation and only when location permission is held; onStart and
     * onStop connect and disconnect it when it exists.
     */
    private GoogleApiClient mGoogleApiClient;
    public static final int MY_PERMISSIONS_REQUEST_READ_LOCATION = 2;

    /**
     * Coordinates sent with login as strings; they stay "0.0" until a last-known location is read
     * in onConnected or getCurrentLocation.
     */
    private String latitude = "0.0";
    private String longitude = "0.0";
    /**
     * Modal dialog that init builds with setCancelable(false). Every network path shows it and has
     * to dismiss it on success, failure and exception, or the screen stays blocked.
     */
    public ProgressDialog progressDialogLogin;



    /**
     * Adds a denied permission to permissionsList. It returns false only when the permission is
     * denied and the system would show no rationale, for example READ_SMS before it was ever
     * requested. A granted permission returns true and is not added.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }
    /**
     * Kept as a field so the listener created inside apiCallForNewPassword can dismiss the dialog
     * it belongs to.
     */
    ResetPasswordDialog resetPasswordDialog;

    /**
     * Last step of the forgotten-password chain, reached from apiCallForVerifyOTP after a
     * decrypted code of 200. The reset request uses the number saved under forget_mobile_number
     * rather than the number passed in or typed into the dialog.
     */
    final void apiCallForNewPassword(String mobile_number) {
        resetPasswordDialog = new ResetPasswordDialog(mContext, mobile_number, new ResetPasswordDialogListener() {
            @Override
            public void onOkClick(Dialog alertDialog, String strMobileNo, String strNewPassword) {

                if (CommonUtils.isNetworkAvailable(mContext)) {
                    progressDialogLogin.show();
                    // The dialog closes before the request is sent, so a failed reset can only be
                    // retried by starting the forgot-password chain again.
                    resetPasswordDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // Read from preferences, where the ForgotPassDialog handler in init stored
                        // it at the start of the chain.
                        jsonObject.put("mobile_number", Preferences.getPreference(mContext, "forget_mobile_number"));
                        jsonObject.put("password", strNewPassword);

                        // The body is the JSON text encrypted with AESUtils; the reply arrives
                        // later on Retrofit's callback.
                        RestClient.getMyWebservice().resetPassword(AESUtils.encrypt(ApplicationConstants.ApplicationName, jsonObject.toString())).enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                // A network failure only hides the progress dialog and shows no
                                // message.
                                if (progressDialogLogin != null && progressDialogLogin.isShowing())
                                    progressDialogLogin.dismiss();

                            }

                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                if (progressDialogLogin != null && progressDialogLogin.isShowing())
                                    progressDialogLogin.dismiss();

                                String message = response.message();
                                int code = response.code();
                                JsonObject jsonObject = response.body();

                                // Any status other than 200 shows the HTTP reason phrase rather
                                // than a decrypted server message.
                                if (code == 200) {

                                    // The success toast shows only after reset_password decrypts
                                    // and parses; an exception in either step skips it.
                                    if (!TextUtils.isEmpty(jsonObject.get("reset_password").getAsString())) {
                                        try {

                                            String encryptedData = jsonObject.get("reset_password").getAsString();

                                            NewPasswordResponse mNewPasswordResponse;

                                            Gson dataGson = new Gson();
                                            mNewPasswordResponse = dataGson.fromJson(AESUtils.decrypt(ApplicationConstants.ApplicationName, encryptedData), NewPasswordResponse.class);

                                            Toast.makeText(LogingActivity.this, "Update password sucessfully", Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    Toast.makeText(LogingActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                                }
                            }

                        });

                    } catch (Exception e) {
                        // Exceptions from building or encrypting the JSON arrive here before any
                        // request is queued.
                        if (progressDialogLogin != null && progressDialogLogin.isShowing())
                            progressDialogLogin.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(LogingActivity.this, getResources().getString(R.string.please_connect_internet), Toast.LENGTH_SHORT).show();
                }
            }

        });

        resetPasswordDialog.show();
    }


    /**
     * Asks the server to send an OTP for mobile. A 200 reply with a parsed model stores the
     * returned number and OTP and opens the verification dialog. Replies without a body have their
     * encrypted message decrypted from errorBody and shown instead.
     */
    final void apiCallForPasswordReset(String mobile) {

        if (CommonUtils.isNetworkAvailable(mContext)) {

            progressDialogLogin.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile_number", mobile);

                RestClient.getMyWebservice().forgotPassword(AESUtils.encrypt(ApplicationConstants.ApplicationName, jsonObject.toString())).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (progressDialogLogin != null && progressDialogLogin.isShowing())
                            progressDialogLogin.dismiss();

                    }

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        int code = response.code();
                        // Retrofit supplies a body only for successful statuses; for other
                        // statuses the encrypted reason is read from errorBody below.
                        if (response.body() != null) {
                            JsonObject jsonObject = response.body();
                            if (!TextUtils.isEmpty(jsonObject.get("forget_password").getAsString())) {
                                try {

                                    String encryptedData = jsonObject.get("forget_password").getAsString();
                                    Gson dataGson = new Gson();
                                    forgotPasswordMessageModel = dataGson.fromJson(AESUtils.decrypt(ApplicationConstants.ApplicationName, encryptedData), ForgotPasswordMessage.class);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                String error = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(error);
                                // The error body is a JSON object whose forget_password field is
                                // encrypted; once decrypted it holds a message field that is shown
                                // to the user.
                                String decryptedData = AESUtils.decrypt(ApplicationConstants.ApplicationName, jsonObject.getString(OTP_TYPE_FORGOT));
                                JSONObject jsonObjectData = new JSONObject(decryptedData);
                                String message = jsonObjectData.getString("message");
                                Toast.makeText(LogingActivity.this, " " + message, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Continuing needs both a 200 status and a model. A failed decrypt leaves
                        // the model as it was before this reply.
                        if (code == 200 && forgotPasswordMessageModel != null) {
                            if (progressDialogLogin != null && progressDialogLogin.isShowing())
                                progressDialogLogin.dismiss();
                            forgotPassResponeMobileNo = forgotPasswordMessageModel.getMobileNumber();
                            forgotPassOTP = forgotPasswordMessageModel.getOtp();

                            // showForgotPassVerificatioDialog also dismisses the progress dialog.
                            showForgotPassVerificatioDialog(forgotPassOTP,forgotPassResponeMobileNo);

                        } else {
                            Toast.makeText(LogingActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                            if (progressDialogLogin != null && progressDialogLogin.isShowing())
                                progressDialogLogin.dismiss();
                        }

                    }
                });

            } catch (Exception e) {
                if (progressDialogLogin != null && progressDialogLogin.isShowing())
                    progressDialogLogin.dismiss();
                e.printStackTrace();
            }
        } else
            Toast.makeText(this, getResources().getString(R.string.please_connect_internet), Toast.LENGTH_SHORT).show();

    }

    ForgotPassVerificatioDialog forgotPassVerificatioDialog;

    /**
     * Reads the number and OTP back from preferences rather than taking them as parameters, so the
     * caller has to store forget_veri_code first, as the verification dialog's handler does. No
     * progress dialog is shown here, and every outcome dismisses forgotPassVerificatioDialog.
     */
    final void apiCallForVerifyOTP() {

        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile_number", Preferences.getPreference(mContext, "forget_mobile_number"));
                jsonObject.put("otp", Preferences.getPreference(mContext, "forget_veri_code"));
                jsonObject.put("otp_type", OTP_TYPE_FORGOT);

                RestClient.getMyWebservice().verifyOTP(AESUtils.encrypt(ApplicationConstants.ApplicationName, jsonObject.toString())).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        forgotPassVerificatioDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            // The result comes from the decrypted code field, not the HTTP status.
                            // A missing body throws into the catch below, which only dismisses the
                            // dialog.
                            String encryptedData = response.body().get("verify_otp").getAsString();
                            String decryptedData = AESUtils.decrypt(ApplicationConstants.ApplicationName, encryptedData);
                            JSONObject jsonObject = new JSONObject(decryptedData);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {

                                forgotPassVerificatioDialog.dismiss();
                                // Success chains to the reset dialog with the number stored from
                                // the forgot-password reply.
                                apiCallForNewPassword(forgotPassResponeMobileNo);
                            } else {
                                forgotPassVerificatioDialog.dismiss();
                            }


                        } catch (Exception e) {
                            forgotPassVerificatioDialog.dismiss();
                            e.printStackTrace();
                        }


                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(this, "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Android ID read in onCreate; when it is empty or null, an empty device_id is sent.
     */
    public String device_id;

    /**
     * Sends the credentials in mobile_number and password, which the login button sets just before
     * calling. The GCM token, device id, coordinates and every stored installed application go in
     * the same encrypted request.
     */
    final void apicallforLogin() {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            progressDialogLogin.show();
            MyWebservice webservice = RestClient.getMyWebservice();
            // Loads every row of installed_application from the local database;
            // getJsonStringOfInstalledPackages serialises the list.
            List<InstalledApplication> installApplication = InstalledApplication.findWithQuery(InstalledApplication.class, "SELECT * FROM installed_application");
            Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile_number", mobile_number);
                jsonObject.put("password", password);

                // Each optional field is always present, falling back to an empty string or "0.0",
                // so the server always receives the same set of keys.
                if (!TextUtils.isEmpty(Preferences.getPreference(mContext, "gcm_registration_token"))) {
                    jsonObject.put("registration_id", Preferences.getPreference(mContext, "gcm_registration_token"));
                }else {
                    jsonObject.put("registration_id", "");
                }
                if (!TextUtils.isEmpty(device_id)) {
                    jsonObject.put("device_id", "" + device_id);
                }else {
                    jsonObject.put("device_id", "");
                }
                if (!TextUtils.isEmpty(latitude)) {
                    jsonObject.put("latitude", "" + latitude);
                }else {
                    jsonObject.put("latitude", "0.0");
                }
                if (!TextUtils.isEmpty(longitude)) {
                    jsonObject.put("longitude", "" + longitude);
                }else {
                    jsonObject.put("longitude", "0.0");
                }

                // packages is a JSON array stored as a string value, so one app p named N is sent
                // as the text "[\"p@N\"]" inside the outer object.
                jsonObject.put("packages", getJsonStringOfInstalledPackages(installApplication));


                Call<JsonObject> loginCall = webservice.putLogin(AESUtils.encrypt(ApplicationConstants.ApplicationName, jsonObject.toString()));
                loginCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (progressDialogLogin != null && progressDialogLogin.isShowing())
                            progressDialogLogin.dismiss();
                        Toast.makeText(LogingActivity.this, getResources().getString(R.string.unexpected_error_occurred), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        int code = response.code();
                        JsonObject loginJsonObject = response.body();

                        // Replies other than 200 take the message from the decrypted login field
                        // of the error body.
                        if (code == 200) {
                            if (progressDialogLogin != null && progressDialogLogin.isShowing())
                                progressDialogLogin.dismiss();
                            // When login is empty, nothing further happens after the progress
                            // dialog closes.
                            if (!TextUtils.isEmpty(loginJsonObject.get("login").getAsString())) {
                                try {
                                    // Every stored package is marked synced once the server
                                    // accepts this login, because this request carried the full
                                    // list.
                                    InstalledApplication.executeQuery("UPDATE installed_application SET IS_SYNCED = 1");

                                    String encryptedData = loginJsonObject.get("login").getAsString();
                                    Gson dataGson = new Gson();
                                    loginResponseModel = dataGson.fromJson(AESUtils.decrypt(ApplicationConstants.ApplicationName, encryptedData), LoginResponseModel.class);

                                    String user_id = loginResponseModel.getUserInfo().getUserId();
                                    String name = loginResponseModel.getUserInfo().getName();
                                    String mobileNum = loginResponseModel.getUserInfo().getMobileNumber();

                                    // Locked and unlocked amounts are stored separately and then
                                    // summed; for example, locked 50 and unlocked 20 store a
                                    // total_wallet of 70.
                                    int lock_wallet = loginResponseModel.getUserInfo().getWallet().getLocked();
                                    int unlock_wallet = loginResponseModel.getUserInfo().getWallet().getUnlocked();

                                    // isVerified is turned into a Boolean through its string form;
                                    // this value chooses between the verification and home screens
                                    // below.
                                    Boolean verified = Boolean.valueOf("" + loginResponseModel.getUserInfo().isVerified());
                                    Preferences.setPreference(mContext, "user_referral_url", loginResponseModel.getUserInfo().getReferrerUrl());
                                    Preferences.setPreference(mContext, "referrar_flag", loginResponseModel.getUserInfo().getReferrerFlag());
                                    Preferences.setPreference(mContext, "user_id", user_id);
                                    Preferences.setPreference(mContext, "user_name", name);
                                    Preferences.setPreference(mContext, "mobile_num", mobileNum);
                                    Preferences.setPreference(mContext, "registered_user_verified", verified);


                                    Preferences.setPreference_int(mContext, "lock_wallet", lock_wallet);
                                    Preferences.setPreference_int(mContext, "unlock_wallet", unlock_wallet);
                                    Preferences.setPreference_int(mContext, "total_wallet", lock_wallet + unlock_wallet);


                                    //  Set user profile data from login api
                                    if (loginResponseModel.getUserInfo().getName() != null && loginResponseModel.getUserInfo().getEmail() != null && loginResponseModel.getUserInfo().getAge() != null
                                            && loginResponseModel.getUserInfo().getGender() != null && loginResponseModel.getUserInfo().getEducation() != null && loginResponseModel.getUserInfo().getOccupation() != null && loginResponseModel.getUserInfo().getZip() != null &&
                                            loginResponseModel.getUserInfo().getCity() != null && loginResponseModel.getUserInfo().getState() != null) {

                                        // The profile counts as complete only when all nine
                                        // checked fields are non-null; address is optional and
                                        // saved only when present.
                                        Preferences.setPreference(LogingActivity.this, "user_profile_updated", true);

                                        Preferences.setPreference(LogingActivity.this, "user_name", loginResponseModel.getUserInfo().getName());

                                        Preferences.setPreference(LogingActivity.this, "user_email", loginResponseModel.getUserInfo().getEmail());

                                        Preferences.setPreference(LogingActivity.this, "user_age", loginResponseModel.getUserInfo().getAge());

                                        Preferences.setPreference(LogingActivity.this, "user_gender", loginResponseModel.getUserInfo().getGender());

                                        Preferences.setPreference(LogingActivity.this, "user_education", loginResponseModel.getUserInfo().getEducation());

                                        Preferences.setPreference(LogingActivity.this, "user_occupation", loginResponseModel.getUserInfo().getOccupation());

                                        Preferences.setPreference(LogingActivity.this, "user_zipcode", loginResponseModel.getUserInfo().getZip());

                                        Preferences.setPreference(LogingActivity.this, "user_city", loginResponseModel.getUserInfo().getCity());

                                        Preferences.setPreference(LogingActivity.this, "user_state", loginResponseModel.getUserInfo().getState());

                                        if (loginResponseModel.getUserInfo().getAddress() != null)
                                            Preferences.setPreference(LogingActivity.this, "user_address", loginResponseModel.getUserInfo().getAddress());

                                    }


                                    // The package upload service is started only when CommonUtils
                                    // does not report it running, so repeated logins do not
                                    // restart it.
                                    if (!CommonUtils.isSendAllPackageServiceRunning(mContext)) {
                                        Intent mSendAllPackageServiceIntent = new Intent(mContext, SendAllPackageService.class);
                                        mContext.startService(mSendAllPackageServiceIntent);
                                    }
                                    // Clears any stored referral transaction id on each successful
                                    // login.
                                    Preferences.setPreference(LogingActivity.this, "user_referral_transaction_id", "");
                                    if (!verified) { // not verifired. go to verification
                                        Intent Verification = new Intent(LogingActivity.this, VerificationActivity.class);
                                        // CLEAR_TASK together with NEW_TASK empties the back
                                        // stack, so Back cannot return to this screen; finish
                                        // closes this activity as well.
                                        Verification.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Preferences.setPreference(mContext, "mobile_num", mobileNum);
                                        startActivity(Verification);
                                        finish();
                                    } else {  //GO TO HOME
                                        Toast.makeText(LogingActivity.this, "" + loginResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                                        Intent mLoginIntent = new Intent(LogingActivity.this, HomeActivity.class);
                                        mLoginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(mLoginIntent);
                                        finish();
                                    }

                                } catch (Exception e) {
                                    // Any exception while decrypting or reading the reply, such as
                                    // missing user info, shows a generic error; the progress
                                    // dialog is already closed by then.
                                    Toast.makeText(LogingActivity.this, getResources().getString(R.string.unexpected_error_occurred), Toast.LENGTH_LONG).show();
                                    e.printStackTrace();
                                }

                            }

                        } else {
                            if (progressDialogLogin != null && progressDialogLogin.isShowing())
                                progressDialogLogin.dismiss();
                            try {
                                // Same error format as the forgot-password call, but keyed by
                                // login.
                                String error = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(error);
                                String decryptedData = AESUtils.decrypt(ApplicationConstants.ApplicationName, jsonObject.getString("login"));
                                JSONObject jsonObjectData = new JSONObject(decryptedData);
                                String message = jsonObjectData.getString("message");
                                Toast.makeText(LogingActivity.this, " " + message, Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                });
            } catch (Exception e) {
                if (progressDialogLogin != null && progressDialogLogin.isShowing())
                    progressDialogLogin.dismiss();
                e.printStackTrace();
            }

        } else {
            // Without a network the request is never built; only the connection message is shown.
            if (progressDialogLogin != null && progressDialogLogin.isShowing())
                progressDialogLogin.dismiss();
            Toast.makeText(this, getResources().getString(R.string.please_connect_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set from the trimmed edit texts by the login button right before apicallforLogin reads them.
     */
    String mobile_number;
    String password;

    /**
     * Encodes each app as package@name in a JSON array string. For example, a single row with
     * package p and name N yields ["p@N"], and an empty list yields [].
     */
    private String getJsonStringOfInstalledPackages(List<InstalledApplication> installApplication) {
        JSONArray array = new JSONArray();
        for (InstalledApplication installedApplication : installApplication) {
            array.put(installedApplication.getAppPackage() + "@" + installedApplication.getAppName());
        }
        return array.toString();
    }



    /**
     * Opens the OTP dialog after a forgot-password request. The entered OTP is saved under
     * forget_veri_code so that apiCallForVerifyOTP can read it.
     */
    final void showForgotPassVerificatioDialog(final String strOtp, final String strMobileNo) {
        if (progressDialogLogin != null && progressDialogLogin.isShowing())
            progressDialogLogin.dismiss();

        forgotPassVerificatioDialog = new ForgotPassVerificatioDialog(mContext, new ForgotPasswordVerificationListener() {
            @Override
            public void onOkClick(Dialog alertDialog, String strOtp) {
                if (CommonUtils.isNetworkAvailable(mContext)) {
                    Preferences.setPreference(mContext, "forget_veri_code", strOtp);
                    apiCallForVerifyOTP();

                } else {
                    Toast.makeText(LogingActivity.this, getResources().getString(R.string.please_connect_internet), Toast.LENGTH_SHORT).show();
                }
            }

        });

        forgotPassVerificatioDialog.show();
    }

    /**
     * The first call only builds the client; onStart then connects it, and onConnected reads the
     * location. A later call made while the client is connected reads the last-known location
     * directly. Without location permission it does nothing.
     */
    public void getCurrentLocation(){
        if(isAppHasLocationPermission()) {
            if (mGoogleApiClient == null) {
                mGoogleApiClient = new GoogleApiClient.Builder(this)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build();
            } else if (mGoogleApiClient.isConnected()) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // getLastLocation can return null when no fix is cached, which leaves the
                    // previous coordinates in place.
                    Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                    if (mLastLocation != null) {
                        Preferences.setPreference(mContext, "latitude", String.valueOf(mLastLocation.getLatitude()));
                        Preferences.setPreference(mContext, "longitude", String.valueOf(mLastLocation.getLongitude()));

                        // The fields are read back from preferences so they match what was stored;
                        // an empty value falls back to "0.0".
                        latitude = Preferences.getPreference(mContext, "latitude");
                        longitude = Preferences.getPreference(mContext, "longitude");

                        if (latitude.equalsIgnoreCase("")) {
                            latitude = "0.0";
                        }
                        if (longitude.equalsIgnoreCase("")) {
                            longitude = "0.0";
                        }
                    }
                }
            }

        }
    }

    /**
     * Has to run after ButterKnife.bind because it sets listeners on bound views. It also creates
     * progressDialogLogin, which every API call shows, so it must come before any request.
     */
    public void init() {

        progressDialogLogin = new ProgressDialog(LogingActivity.this);
        progressDialogLogin.setMessage("loading...");
        progressDialogLogin.setCancelable(false);

        mContext = LogingActivity.this;
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgotPassDialog forgotPassDialog = new ForgotPassDialog(mContext, new ForgotPassDialogListener() {
                    @Override
                    public void onOkClick(Dialog alertDialog, String strMobileNo) {
                        if (CommonUtils.isNetworkAvailable(mContext)) {

                            // The dialog is closed before the request, and the number is saved so
                            // the later verify and reset steps can read it from preferences.
                            alertDialog.dismiss();
                            CommonUtils.hideKeyboard(LogingActivity.this);
                            Preferences.setPreference(mContext, "forget_mobile_number", strMobileNo);
                            apiCallForPasswordReset(strMobileNo);
                        } else {
                            Toast.makeText(LogingActivity.this, getResources().getString(R.string.please_connect_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                forgotPassDialog.show();
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(LogingActivity.this);

                // Validation stops at the first failure. The number fails when empty or under 10
                // characters, and the password when empty or under 6 characters; a 9-digit number,
                // for example, shows err_number and sends nothing.
                if (edtNumber.getText().toString().trim().length()==0){
                    Toast.makeText(LogingActivity.this, R.string.err_number,Toast.LENGTH_LONG).show();
                    edtNumber.requestFocus();
                    return;
                }else if (edtNumber.getText().toString().trim().length() < 10) {
                    Toast.makeText(LogingActivity.this, R.string.err_number,Toast.LENGTH_LONG).show();
                    return;
                }else if (edtPassword.getText().toString().trim().length()==0){
                    Toast.makeText(LogingActivity.this, R.string.err_password,Toast.LENGTH_LONG).show();
                    edtPassword.requestFocus();
                    return;
                }else if (edtPassword.getText().toString().trim().length() < 6){
                    Toast.makeText(LogingActivity.this, R.string.err_password_six,Toast.LENGTH_LONG).show();
                    return;
                }

                // On Marshmallow and later, login is sent only if READ_SMS and fine location were
                // both granted before this tap. The states are sampled before multiPermission
                // runs, so a grant made in its dialog counts only on the next tap.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    smsPermission = checkSelfPermission(Manifest.permission.READ_SMS);
                    locationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                    multiPermission();
                    if (smsPermission == PackageManager.PERMISSION_GRANTED && locationPermission == PackageManager.PERMISSION_GRANTED) {
                        mobile_number = edtNumber.getText().toString().trim();
                        password = edtPassword.getText().toString().trim();
                        apicallforLogin();
                    } else {
                         requestPermissions(PERMISSIONS_READ_SMS, MY_PERMISSIONS_REQUEST_READ_SMS);
                    }
                } else {
                    // Before Marshmallow, permissions are granted at install, so login goes
                    // straight out.
                    mobile_number = edtNumber.getText().toString().trim();
                    password = edtPassword.getText().toString().trim();
                    CommonUtils.hideKeyboard(LogingActivity.this);
                    apicallforLogin();
                }
            }
        });

        llSingup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens registration on top of this screen without finishing it, so Back returns
                // here.
                Intent intent = new Intent(LogingActivity.this, RegisterActivity.class);
                startActivity(intent);

            }
        });
    }
    /**
     * Returns true below Marshmallow. Otherwise it returns true when either fine or coarse
     * location is granted.
     */
    public boolean isAppHasLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (
                (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        && (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                ) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Permission states sampled by the login button handler and compared against
     * PERMISSION_GRANTED.
     */
    int smsPermission;
    int locationPermission;
    @TargetApi(Build.VERSION_CODES.M)
    public void multiPermission() {
        List<String> permissionsNeeded = new ArrayList<String>();
        final List<String> permissionsList = new ArrayList<String>();
        if (!addPermission(permissionsList, android.Manifest.permission.READ_SMS))
            permissionsNeeded.add("Sms");

        if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsNeeded.add("GPS");


        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                for (int i = 1; i <= permissionsNeeded.size(); i++) {
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                            MY_PERMISSIONS_REQUEST_READ_SMS);
                }
            } else {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        MY_PERMISSIONS_REQUEST_READ_SMS);
            }
        }
    }
    /**
     * Runs after onStart connects the client. It stores the last-known coordinates in preferences
     * and in the fields that the next login sends.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                Preferences.setPreference(mContext, "latitude", String.valueOf(mLastLocation.getLatitude()));
                Preferences.setPreference(mContext, "longitude", String.valueOf(mLastLocation.getLongitude()));

                latitude = Preferences.getPreference(mContext, "latitude");
                longitude = Preferences.getPreference(mContext, "longitude");

                if (latitude.equalsIgnoreCase("")) {
                    latitude = "";
                }
                if (longitude.equalsIgnoreCase("")) {
                    longitude = "";
                }
            }
        }
    }

    /**
     * Suspension and connection failure are ignored, so the coordinates keep their last values,
     * "0.0" by default.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loging);
        ButterKnife.bind(this);
        mContext = LogingActivity.this;
        // Register for GCM if no token has been stored yet.
        if(TextUtils.isEmpty(Preferences.getPreference(mContext,"gcm_registration_token"))){
            // GCM registration starts only when no token is stored, so the first login may still
            // send an empty registration_id.
            startService(new Intent(LogingActivity.this, RegistrationIntentService.class));
        }

        // The listener removes itself on the first layout pass, then fixes the logo at its
        // measured height and full width, so later layout passes keep that height.
        ivAppLogo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        // removeGlobalOnLayoutListener is the pre-Jelly Bean name of the same
                        // removal call.
                        ivAppLogo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        ivAppLogo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                int height = ivAppLogo.getMeasuredHeight();
                ivAppLogo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height));
            }
        });

        // Read once here and sent with each login attempt.
        device_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        init();
        getCurrentLocation();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first Back press moves the task to the background instead of finishing, so the login
        // screen stays alive; repeated key events fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            moveTaskToBack(true);
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results change no state here; the user has to tap login again, which checks the
        // permissions anew.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_SMS: {
                if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts focus on the number field unless one of the custom edit texts already has it.
        if(!(getCurrentFocus() instanceof CustomEditText)){
            edtNumber.requestFocus();
        }


        // ANALYTICS :
        Tracker mTracker = ((RenvaRoApp) getApplication()).getDefaultTracker();
        // Records a screen-view hit each time the activity resumes.
        mTracker.setScreenName("Login Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());


    }

    @Override
    public void onStart() {
        super.onStart();
        // The client exists only after getCurrentLocation has built it; the connect here is paired
        // with the disconnect in onStop.
        if (isAppHasLocationPermission()) {
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isAppHasLocationPermission()) {
            if (mGoogleApiClient != null) {
                mGoogleApiClient.disconnect();
            }
        }
    }

}

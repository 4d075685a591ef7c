/*
 * Registration screen: it validates the typed phone number, name and password, asks for SMS and
 * location permissions on Android 6 and above, then sends an encrypted sign-up request and opens
 * the verification screen on success. Two sources write the shared latitude and longitude strings:
 * a GPS tracker read once in onCreate, and a Google API client built on the first onResume whose
 * last known location is read in onConnected. apiCallForSignup reads those strings, the stored
 * push token, the device id and the locally stored list of installed apps, so the button's
 * validation must have filled the user fields before it runs. One progress dialog is shown while
 * the request is in flight.
 */
package com.renvaro.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.model.localdb.InstalledApplication;
import com.renvaro.model.register.RegistrationModel;
import com.renvaro.rest.MyWebservice;
import com.renvaro.rest.RestClient;
import com.renvaro.util.AESUtils;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.CustomButton;
import com.renvaro.util.CustomEditText;
import com.renvaro.util.GPSTracker;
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
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = RegisterActivity.class.getSimpleName();
    /**
     * Request code for every requestPermissions call in this class, including the combined SMS and
     * location request, so all results arrive in the single case of onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_SMS = 1;
    public static final int MY_PERMISSIONS_REQUEST_READ_LOCATION = 2;
    /**
     * Single-permission array used by the click handler's own request.
     */
    static String[] PERMISSIONS_READ_SMS =
            {
                    Manifest.permission.READ_SMS
            };
    private static String[] PERMISSIONS_LOCATION = {android.Manifest.permission.ACCESS_FINE_LOCATION,};
    private static String[] PERMISSIONS = {Manifest.permission.READ_SMS, Manifest.permission.ACCESS_FINE_LOCATION};
    @Bind(R.id.edtNumber)
    CustomEditText edtNumber;
    @Bind(R.id.edtPassword)
    CustomEditText edtPassword;
    @Bind(R.id.edtUserName)
    CustomEditText edtUserName;
    @Bind(R.id.ll_login)
    LinearLayout llLogin;
    @Bind(R.id.btn_sign_up)
    CustomButton btnSignUp;
    @Bind(R.id.ivAppLogo)
    ImageView ivAppLogo;
    /**
     * Built once in onCreate; every dismiss is guarded by isShowing, so dismissing on a path where
     * it was never shown does nothing.
     */
    ProgressDialog dialog;
    /**
     * Trimmed field values, captured only after every check passes; apiCallForSignup reads them,
     * so it must not run before the sign-up click has set them.
     */
    String user_name;
    String password;
    String mobile_number;
    /**
     * Coordinates are kept as strings because they go into the request JSON unchanged; they start
     * at "0.0" so a request sent before any location fix still carries a value.
     */
    String latitude = "0.0";
    String longitude = "0.0";
    Context mContext;
    private String registration_id;
    private String connection_type;
    private String imei_id;
    private String device_id;
    private GoogleApiClient mGoogleApiClient;
    private TelephonyManager mTelephonyMgr;
    Tracker mTracker;
    /**
     * Permission states read in the sign-up click and compared with PERMISSION_GRANTED to decide
     * between requesting permissions and sending at once.
     */
    int smsPermission, locationPermission;
    GPSTracker gps;
    /**
     * Raw GPS readings from getLocation, copied into latitude and longitude as strings.
     */
    double lati, longi;

    /**
     * Adds the permission to the list when it is not granted, and returns false only when it is
     * missing and the system says no rationale should be shown, as before the first request or
     * after the user chose not to be asked again. Example: READ_SMS never requested gives list
     * [READ_SMS] and false; already granted leaves the list unchanged and returns true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(List<String> permissionsToRequest, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(permission);
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    /**
     * Binds the views, creates the dialog, records the SIM operator name, wires the buttons and
     * takes a first GPS reading; the Google location client is not built here but on the first
     * onResume.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        mContext = this;
        // apiCallForSignup reads the same preference again when it builds the body, so a token
        // saved after this point is still sent.
        registration_id = Preferences.getPreference(mContext, "gcm_registration_token");

        // Runs once after the first layout pass: the listener removes itself, then fixes the
        // logo's height to the measured value with full width, so later layout passes keep that
        // height.
        ivAppLogo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // Below API 16 only the older method name removeGlobalOnLayoutListener exists;
                    // the try keeps a failed removal from skipping the resize below.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        ivAppLogo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        ivAppLogo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int height = ivAppLogo.getMeasuredHeight();
                ivAppLogo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

            }
        });

        // Android ID, sent as device_id in the request, or as an empty string when it is null or
        // empty.
        device_id = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        dialog = new ProgressDialog(this);
        dialog.setMessage("loading...");
        dialog.setCancelable(false);

        // The operator name is saved under simOperatorName; the request body built in this class
        // does not include it.
        mTelephonyMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = mTelephonyMgr.getSimOperatorName();
        Preferences.setPreference(mContext, "simOperatorName", simOperator);
        // init must follow ButterKnife.bind because it sets listeners on the bound button and
        // layout.
        init();
        getLocation();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_SMS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    apiCallForSignup();
                }
                return;
            }
        }
    }

    /**
     * Sets two click listeners. Sign-up runs a chain of checks that stops at the first failure,
     * showing a toast and focusing the offending field. The login row opens LogingActivity without
     * finishing this screen.
     */
    private void init() {
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(RegisterActivity.this);
                // The trimmed number is checked in order: empty, leading zero, then fewer than 10
                // characters. Example: "0987654321" stops at the zero check and "98765" at the
                // length check.
                if (edtNumber.getText().toString().trim().length() == 0) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.validation_number), Toast.LENGTH_LONG).show();
                    edtNumber.requestFocus();
                } else if (edtNumber.getText().toString().trim().charAt(0) == '0') {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.validation_number_zero), Toast.LENGTH_LONG).show();
                    edtNumber.requestFocus();
                } else if (edtNumber.getText().toString().trim().length() < 10) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.validation_number), Toast.LENGTH_LONG).show();
                    edtNumber.requestFocus();
                } else if (edtUserName.getText().toString().trim().length() == 0) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.validation_name), Toast.LENGTH_LONG).show();
                    edtUserName.requestFocus();

                } else if (!Pattern.compile("^[a-zA-Z ]+$").matcher(edtUserName.getText().toString().trim()).matches()) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.validation_name_string), Toast.LENGTH_LONG).show();
                    edtUserName.requestFocus();
                } else if (edtUserName.getText().toString().trim().length() < 3) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.validation_name_minimum), Toast.LENGTH_LONG).show();
                    edtUserName.requestFocus();
                } else if (edtUserName.getText().toString().trim().length() > 30) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.validation_name_maximum), Toast.LENGTH_LONG).show();
                    edtUserName.requestFocus();
                } else if (Character.isWhitespace(edtUserName.getText().toString().charAt(0))) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.validation_begin_with_space), Toast.LENGTH_LONG).show();
                    edtUserName.requestFocus();

                } else if (edtPassword.getText().toString().trim().length() == 0) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.validation_password), Toast.LENGTH_LONG).show();
                    edtPassword.requestFocus();

                } else if (edtPassword.getText().toString().trim().length() < 6) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.validation_password_min), Toast.LENGTH_LONG).show();
                    edtPassword.requestFocus();
                } else if (edtPassword.getText().toString().trim().length() > 16) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.validation_password_max), Toast.LENGTH_LONG).show();
                    edtPassword.requestFocus();
                } else {
                    user_name = edtUserName.getText().toString().trim();
                    password = edtPassword.getText().toString().trim();
                    mobile_number = edtNumber.getText().toString().trim();
                    CommonUtils.hideKeyboard(RegisterActivity.this);
                    // Runtime permissions apply only above API 22; on older versions the request
                    // goes straight out. multiPermission may already have issued its own request
                    // before the SMS-only request below, and both use the same request code.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

                        smsPermission = checkSelfPermission(Manifest.permission.READ_SMS);

                        locationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                        multiPermission();
                        // Sign-up waits for onRequestPermissionsResult when either permission is
                        // missing, even though only READ_SMS is requested here.
                        if (smsPermission != PackageManager.PERMISSION_GRANTED || locationPermission != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(
                                    PERMISSIONS_READ_SMS,
                                    MY_PERMISSIONS_REQUEST_READ_SMS
                            );
                        } else {
                            apiCallForSignup();
                        }
                    } else {
                        apiCallForSignup();
                    }
                }
            }
        });
        llLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LogingActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Builds the sign-up JSON, encrypts it and enqueues it with Retrofit. The callback treats 201
     * as success, 409 and 400 as server messages, and any other status by closing the dialog only.
     * Without a network it shows a toast and sends nothing.
     */
    final void apiCallForSignup() {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            dialog.show();
            MyWebservice myWebservice = RestClient.getMyWebservice();
            // Every row of installed_application goes into the body; after a 201 every row is
            // marked IS_SYNCED = 1.
            List<InstalledApplication> list = InstalledApplication.findWithQuery(InstalledApplication.class,
                    "SELECT * FROM installed_application");
            String deviceid = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile_number", mobile_number);
                jsonObject.put("name", user_name);
                jsonObject.put("password", password);
                // A missing token is sent as an empty string rather than dropping the key, as are
                // device_id, imei_num and connection_type, so the body always has the same keys.
                if (!TextUtils.isEmpty(Preferences.getPreference(mContext, "gcm_registration_token")))
                    jsonObject.put("registration_id", Preferences.getPreference(mContext, "gcm_registration_token"));
                else
                    jsonObject.put("registration_id", "");
                jsonObject.put("imei_num", "");
                jsonObject.put("connection_type", "");
                if (!TextUtils.isEmpty(device_id))
                    jsonObject.put("device_id", device_id);
                else
                    jsonObject.put("device_id", "");
                jsonObject.put("packages", getJsonStringOfInstalledPackages(list));
                // Latitude and longitude hold "0.0" by default; an empty value, which onConnected
                // can leave behind, is replaced with "0.0" here.
                if (!TextUtils.isEmpty(latitude))
                    jsonObject.put("latitude", latitude);
                else
                    jsonObject.put("latitude", "0.0");
                if (!TextUtils.isEmpty(longitude))
                    jsonObject.put("longitude", longitude);
                else
                    jsonObject.put("longitude", "0.0");
                // The whole body travels as one encrypted string; the server's reply carries its
                // payload under "register", decrypted with the same AESUtils key argument.
                String encryptedString = AESUtils.encrypt(ApplicationConstants.ApplicationName, jsonObject.toString());

                myWebservice.putSignUp(encryptedString).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        String message = response.message();
                        String newMessageBody;
                        int statusCode = response.code();
                        JsonObject jsonObjectSignUpResponse = response.body();
                        // On 201 the body is expected to hold an encrypted "register" string; when
                        // that string is empty, none of the success steps run.
                        if (statusCode == 201) {
                            if (!TextUtils.isEmpty(jsonObjectSignUpResponse.get("register").getAsString())) {
                                try {
                                    String encryptedData = jsonObjectSignUpResponse.get("register").getAsString();

                                    String decrypRegister = AESUtils.decrypt(ApplicationConstants.ApplicationName, encryptedData);
                                    Gson gson = new Gson();
                                    // The decrypted JSON maps onto RegistrationModel; its data
                                    // block supplies the OTP and user fields saved below.
                                    RegistrationModel registrationModel = gson.fromJson(decrypRegister, RegistrationModel.class);

									/*For analytics*/
                                    RenvaRoApp application = (RenvaRoApp) mContext.getApplicationContext();
                                    mTracker = application.getDefaultTracker();
                                    mTracker.send(new HitBuilders.EventBuilder()
                                            .setCategory("App register")
                                            .setAction("User registered")
                                            .setLabel("User registered")
                                            .setValue(1)
                                            .build());
                                    /*------------*/
                                    InstalledApplication.executeQuery("UPDATE installed_application SET IS_SYNCED = 1");
                                    // The preferences are written before VerificationActivity
                                    // starts, so they are in place when it opens;
                                    // registered_user_verified starts as false.
                                    Toast.makeText(RegisterActivity.this, registrationModel.getMessage() + "", Toast.LENGTH_SHORT).show();
                                    Preferences.setPreference(RegisterActivity.this, "register_otp", registrationModel.getData().getOtp());
                                    Preferences.setPreference(RegisterActivity.this, "registered_user_verified", false);
                                    Preferences.setPreference(mContext, "user_id", registrationModel.getData().getUserId());
                                    Preferences.setPreference(mContext, "user_name", registrationModel.getData().getName());
                                    Preferences.setPreference(mContext, "mobile_num", registrationModel.getData().getMobileNumber());
                                    Preferences.setPreference(mContext, "password", password);
                                    Preferences.setPreference(mContext, "user_referral_url", registrationModel.getData().getReferrerUrl());
                                    Preferences.setPreference(mContext, "referrar_flag", registrationModel.getData().getReferrerFlag());
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    Intent intent = new Intent(RegisterActivity.this, VerificationActivity.class);
                                    // NEW_TASK together with CLEAR_TASK starts the verification
                                    // screen in a fresh task without this activity beneath it.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    e.printStackTrace();
                                }
                            }
                        } else if (statusCode == 409) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            try {
                                // string() consumes the error body, so it is read once and kept in
                                // a local.
                                String errorBody = response.errorBody().string();
                                JSONObject errorJsonObject = new JSONObject(errorBody);
                                String register = errorJsonObject.getString("register");
                                String resgisterMessage = AESUtils.decrypt(ApplicationConstants.ApplicationName, register);
                                JSONObject jsonObjectData = new JSONObject(resgisterMessage);
                                newMessageBody = jsonObjectData.getString("message");
                                Toast.makeText(RegisterActivity.this, " " + newMessageBody, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (statusCode == 400) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            try {
                                String errorBody = response.errorBody().string();
                                JSONObject errorJsonObject = new JSONObject(errorBody);
                                String register = errorJsonObject.getString("register");
                                String resgisterMessage = AESUtils.decrypt(ApplicationConstants.ApplicationName, register);
                                JSONObject jsonObjectData = new JSONObject(resgisterMessage);
                                newMessageBody = jsonObjectData.getString("message");
                                Toast.makeText(RegisterActivity.this, " " + newMessageBody, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any other status closes the dialog without a message.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Reached on a network or conversion failure: closes the dialog and shows
                        // the default error.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.default_error), Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                // An exception while building or encrypting the body stops before any request is
                // enqueued.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                e.printStackTrace();
            }
        } else {
            // With no network the dialog was never shown; only the network toast appears.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(this, R.string.default_network_error, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Turns each row into a "package@name" string inside a JSON array. Example: one row with
     * package a.b and name C gives ["a.b@C"]; an empty list gives "[]"; an exception returns the
     * initial empty string.
     */
    private String getJsonStringOfInstalledPackages(List<InstalledApplication> packList) {
        String jsonString = "";
        try {
            JSONArray jsonArray = new JSONArray();
            for (InstalledApplication applicationInfo : packList) {
                String appPackage = applicationInfo.getAppPackage();
                String appName = applicationInfo.getAppName();
                jsonArray.put(appPackage + "@" + appName);
            }
            jsonString = jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonString;
    }

    /**
     * Two-button dialog: OK runs the caller's listener, and Cancel only dismisses because its
     * listener is null.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    /**
     * Overrides BaseActivity's hook with no action on this screen.
     */
    @Override
    public void onNetworkConnected() {

    }

    /**
     * The first call only builds and connects the client, so the location is read later in
     * onConnected. Later calls read the last known location directly when the client is connected.
     * Nothing happens while the client is still connecting or when neither location permission is
     * held.
     */
    public void getCurrentLocation() {
        if (isAppHasLocationPermission()) {
            if (mGoogleApiClient == null) {
                mGoogleApiClient = new GoogleApiClient.Builder(this)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build();
                mGoogleApiClient.connect();
            } else if (mGoogleApiClient.isConnected()) {
                if (ActivityCompat.checkSelfPermission(RegisterActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(RegisterActivity.this,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Location currentLocation = LocationServices.FusedLocationApi
                            .getLastLocation(mGoogleApiClient);
                    if (currentLocation != null) {
                        // Coordinates round-trip through preferences, so the fields match what was
                        // stored; an empty read-back falls back to "0.0" here.
                        Preferences.setPreference(mContext, "latitude", String.valueOf(currentLocation.getLatitude()));
                        Preferences.setPreference(mContext, "longitude", String.valueOf(currentLocation.getLongitude()));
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

    public  void getLocation()
    {
        // A single GPSTracker reading; when no location is available it shows the tracker's
        // settings prompt, and the fields keep their previous values, "0.0" on a first run.
        gps = new GPSTracker(RegisterActivity.this);

        // check if GPS enabled
        if(gps.canGetLocation()){

             lati = gps.getLatitude();
             longi = gps.getLongitude();
             latitude = String.valueOf(lati);
             longitude = String.valueOf(longi);

        }else{
            // GPS or Network is not enabled: ask user to enable it in settings
            gps.showSettingsAlert();
        }
    }
    /**
     * Fine or coarse location is enough. Below API 23 permissions are granted at install, so it
     * returns true without checking.
     */
    public boolean isAppHasLocationPermission() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mContext,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void multiPermission() {

        List<String> permissionsList = new ArrayList<String>();

        final List<String> permissionsMessage = new ArrayList<String>();
        if (!addPermission(permissionsList, Manifest.permission.READ_SMS))
            permissionsMessage.add("Sms");
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsMessage.add("GPS");
        if (permissionsList.size() > 0) {
            if (permissionsMessage.size() > 0) {
                String message = " " + permissionsMessage.get(0);
                for (int i = 1; i <= permissionsMessage.size(); i++) {
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                            MY_PERMISSIONS_REQUEST_READ_SMS);
                }

            } else
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        MY_PERMISSIONS_REQUEST_READ_SMS);
            return;
        }

    }

    /****************************************************************************
     * analytics code
     *****************************************************************************/
    @Override
    protected void onResume() {
        // Focuses the number field unless a custom edit text already has focus, so returning to
        // the screen keeps the user's place.
        super.onResume();
        if (!(getCurrentFocus() instanceof CustomEditText)) {
            edtNumber.requestFocus();
        }
        // Records a screen view on every resume.
        RenvaRoApp application = (RenvaRoApp) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("SignUp Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Each resume builds the location client the first time and refreshes the location
        // afterwards.
        getCurrentLocation();
    }

    // Called when the Activity becomes visible.
    @Override
    public void onStart() {
        // Reconnects the client after onStop. On the first start the client does not exist yet,
        // because it is built in onResume, which follows onStart.
        super.onStart();
        if (isAppHasLocationPermission())
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            }
    }

    @Override
    protected void onStop() {
        // Disconnects only a client that exists; the next onStart connects it again.
        super.onStop();
        if (isAppHasLocationPermission())
            if (mGoogleApiClient != null) {
                mGoogleApiClient.disconnect();
            }
    }

    /**
     * Same read as the connected branch of getCurrentLocation, except that an empty read-back
     * stays empty here; apiCallForSignup turns that into "0.0".
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(RegisterActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(RegisterActivity.this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location currentLocation = LocationServices.FusedLocationApi
                    .getLastLocation(mGoogleApiClient);
            if (currentLocation != null) {
                Preferences.setPreference(mContext, "latitude", String.valueOf(currentLocation.getLatitude()));
                Preferences.setPreference(mContext, "longitude", String.valueOf(currentLocation.getLongitude()));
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
     * No handling: a suspended connection leaves latitude and longitude at their last values.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * A failed connection is ignored, so the GPS reading or the "0.0" defaults are what get sent.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}

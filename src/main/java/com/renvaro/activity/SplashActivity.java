/*
 * Acts as a gate before the rest of the app. Each time the activity resumes it checks Google Play
 * Services and starts the registration service. It then checks usage-stats access. If access is
 * granted, it starts the installed-packages service and asks the server whether this build's
 * version code is outdated. The reply leads either to an update dialog or to routing, by stored
 * preferences, into the main, verification or home screen. onPause dismisses any open dialog and
 * cancels the pending version call, and onResume reruns the whole sequence, so it repeats whenever
 * the user comes back, for example from the usage-access settings screen.
 */
package com.renvaro.activity;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.dialog.RequestAppUsageDialog;
import com.renvaro.dialog.SingleButtonDialog;
import com.renvaro.dialog.UpdateAppDialog;
import com.renvaro.dialog.listeners.RequestAppUsageDialogListener;
import com.renvaro.dialog.listeners.SingleButtonDialogListener;
import com.renvaro.dialog.listeners.UpdateAppDialogListener;
import com.renvaro.gcm.RegistrationIntentService;
import com.renvaro.model.CheckVersionResponse;
import com.renvaro.rest.RestClient;
import com.renvaro.service.GetInstalledPackagesService;
import com.renvaro.util.AESUtils;
import com.renvaro.util.NetworkUtils;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    Context mContext;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    RequestAppUsageDialog requestAppUsageDialog = null;
    SingleButtonDialog singleButtonDialog = null;
    /**
     * Held in a field so onPause can cancel the request while it is still in flight.
     */
    Call<JsonObject> checkAppVersionAPICall = null;
    UpdateAppDialog updateAppDialog = null;

    /**
     * Check Google Play Services availability
     **/
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability
                .getInstance();
        int resultCode = apiAvailability
                .isGooglePlayServicesAvailable(SplashActivity.this);
        // Any non-success code stops the sequence by returning false. A code the user can resolve
        // shows the Play Services dialog, while any other code closes the activity.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(SplashActivity.this, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Get Installed App Current Version
     **/
    private void getAppCurrentVersion() {
        // Appending the integer version code to an empty string gives its decimal text, so 42
        // becomes "42". If the package lookup throws, the string stays empty and no request is
        // sent.
        String versionCode = "";
        try {
            PackageInfo packageInfo = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(),
                            0);
            versionCode = versionCode + packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If either check fails, nothing is sent and no dialog appears, so the splash screen
        // simply stays up.
        if (NetworkUtils.isNetworkAvailable(mContext) && !TextUtils.isEmpty(versionCode)) {
            try {
                JSONObject object = new JSONObject();
                object.put("app_version", versionCode);

                // The JSON {"app_version":"42"} is passed through AESUtils.encrypt with
                // ApplicationConstants.ApplicationName as its first argument, and the result
                // becomes the single request argument.
                checkAppVersionAPICall = RestClient.getMyWebservice().sendCheckVersion(AESUtils.encrypt(ApplicationConstants.ApplicationName, object.toString()));
                checkAppVersionAPICall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only a 200 with a body is handled. Any other reply shows the network
                        // error, as a failed call does; an exception below leaves the splash
                        // screen showing.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            try {
                                JsonObject responseObject = response.body();
                                // The reply carries its payload as a string in "checkAppVersion",
                                // which is decrypted with the same first argument and parsed into
                                // CheckVersionResponse. If the field is missing, Gson's get
                                // returns null and the resulting exception is caught below.
                                if (!TextUtils.isEmpty(responseObject.get("checkAppVersion").getAsString())) {
                                    String decryptResponse = AESUtils.decrypt(ApplicationConstants.ApplicationName, responseObject.get("checkAppVersion").getAsString());
                                    Gson gson = new Gson();
                                    CheckVersionResponse versionResponse = gson.fromJson(decryptResponse, CheckVersionResponse.class);
                                    if (versionResponse != null) {
                                        // An outdated version passes the server's force flag on to
                                        // the update dialog. A null parse result falls through
                                        // both branches and leaves the splash screen showing.
                                        if (versionResponse.isOutdated()) {
                                            // Show Dialog
                                            showUpdateAppDialog(versionResponse.isForceUpdate());
                                        } else
                                            navigateToNextScreen();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showNoInternetDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (!call.isCanceled())
                            showNoInternetDialog();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Check App usage Permission
     **/
    private boolean isAppHasUsagePermission() {
        boolean result = false;
        // Before Lollipop there is no app-op to query, so the answer is the preference flag that
        // the usage dialog's OK button sets. From Lollipop on, only MODE_ALLOWED counts as
        // granted, so MODE_DEFAULT or MODE_IGNORED means no access.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            result = Preferences.getPreference_boolean(SplashActivity.this,
                    "is_app_has_usage_permission");
        } else {
            try {
                PackageManager packageManager = getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName);
                return (mode == AppOpsManager.MODE_ALLOWED);
            } catch (PackageManager.NameNotFoundException e) {
                // A failed lookup of this package leaves the result false, which leads to the
                // usage dialog being shown.
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Routing uses two stored preferences. With no user_id it goes to MainActivity; with a user_id
     * that is not verified it goes to VerificationActivity; otherwise it goes to HomeActivity.
     * Each branch finishes the splash screen.
     */
    final void navigateToNextScreen() {
        String userIdPref = Preferences.getPreference(SplashActivity.this, "user_id");
        if (TextUtils.isEmpty(userIdPref)) {
            startMainActivity();
        } else {
            boolean isVerified = Preferences
                    .getPreference_boolean(
                            SplashActivity.this,
                            "registered_user_verified");
            if (!isVerified) {
                startVerificationActivity();
            } else {
                startHomeActivity();
            }
        }
    }

    final void redirectToPlayStore() {
        // Offline, only a toast is shown and the store is not opened.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.NETWORK_NOT_AVAILABLE_ERROR), Toast.LENGTH_LONG).show();
        } else {
            String appPackageName = mContext.getPackageName();
            try {
                // The "update" preference is cleared before the store opens.
                Preferences.setPreference(mContext, "update", false);
                // Tries the store app's market URI first, and falls back to the web page when no
                // activity can handle it.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="
                                + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + appPackageName)));
            }
        }
    }

    /**
     * Show App Usage Dialog
     **/
    private void showAppUsageDialog() {
        requestAppUsageDialog = new RequestAppUsageDialog(
                SplashActivity.this,
                new RequestAppUsageDialogListener() {
                    @Override
                    public void onOkClick(Dialog dialog) {
                        dialog.dismiss();
                        // Before Lollipop, the tap itself counts as the grant: it stores the flag
                        // and restarts the sequence at once. From Lollipop on, it opens the system
                        // usage-access screen, and returning from there triggers onResume, which
                        // checks the permission again.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            Preferences.setPreference(
                                    SplashActivity.this,
                                    "is_app_has_usage_permission",
                                    true);
                            startSplashTask();
                        } else {
                            startActivity(new Intent()
                                    .setAction(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                        }
                    }
                });
        requestAppUsageDialog.show();
    }

    private void showNoInternetDialog() {
        // Any earlier instance is dismissed first so only one network dialog is showing. Its only
        // button closes the activity.
        if (singleButtonDialog != null && singleButtonDialog.isShowing())
            singleButtonDialog.dismiss();
        singleButtonDialog = new SingleButtonDialog(mContext, "Network Error", "Please check your network connection and try again.", "Ok", new SingleButtonDialogListener() {
            @Override
            public void onClickButton(Dialog dialog) {
                dialog.dismiss();
                SplashActivity.this.finish();
            }
        });
        singleButtonDialog.show();
    }


    /**
     * The force flag is handed to UpdateAppDialog. "Not now" continues the normal routing, while
     * "Update" sends the user to the store.
     */
    final void showUpdateAppDialog(boolean isForceUpdate) {
        if (updateAppDialog != null && updateAppDialog.isShowing())
            updateAppDialog.dismiss();
        // Replacing the field after dismissing the old dialog keeps onPause pointed at the dialog
        // that is currently showing.
        updateAppDialog = new UpdateAppDialog(mContext, isForceUpdate, new UpdateAppDialogListener() {
            @Override
            public void onClickNotNow(Dialog dialog) {
                dialog.dismiss();
                navigateToNextScreen();
            }

            @Override
            public void onClickUpdate(Dialog dialog) {
                dialog.dismiss();
                redirectToPlayStore();
            }
        });
        updateAppDialog.show();
    }

    private void startGetInstalledPackagesService() {
        // Started only after usage access is confirmed, and again on every resume that passes both
        // checks.
        Intent getInstalledPackagesServiceIntent = new Intent(mContext, GetInstalledPackagesService.class);
        startService(getInstalledPackagesServiceIntent);
    }

    private void startHomeActivity() {
        Intent intent = new Intent(mContext, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    private void startMainActivity() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }

    final void startSplashTask() {
        // Play Services must pass before anything else runs. The registration service is started
        // on every pass, including every resume.
        if (checkPlayServices()) {
            Intent registrationIntent = new Intent(SplashActivity.this, RegistrationIntentService.class);
            startService(registrationIntent);

            // Without usage access, neither the installed-packages service nor the version check
            // runs until access is granted and the activity resumes.
            if (isAppHasUsagePermission()) {
                startGetInstalledPackagesService();
                // This network check is also repeated inside getAppCurrentVersion, but only this
                // one shows the network dialog when offline.
                if (NetworkUtils.isNetworkAvailable(mContext))
                    getAppCurrentVersion();
                else
                    showNoInternetDialog();
            } else {
                showAppUsageDialog();
            }
        }
    }

    private void startVerificationActivity() {
        Intent intent = new Intent(mContext, VerificationActivity.class);
        // Tells VerificationActivity that it was opened from the splash screen.
        intent.putExtra("isFromSplash", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity_layout);
        // The activity itself serves as the Context for dialogs, toasts and intents throughout.
        mContext = SplashActivity.this;
        // DEBUG_LOG_ENABLED is a static field, so switching it off here affects every AESUtils
        // call in the process, not just those made from this screen.
        AESUtils.DEBUG_LOG_ENABLED = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dialogs are dismissed here because onResume will rebuild whichever one is still needed.
        if(singleButtonDialog!=null && singleButtonDialog.isShowing())
            singleButtonDialog.dismiss();

        if(requestAppUsageDialog!=null && requestAppUsageDialog.isShowing())
            requestAppUsageDialog.dismiss();

        // Cancelling routes the call to onFailure, which passes over a cancelled call, so no
        // screen change or dialog fires after the activity has left the foreground.
        if(checkAppVersionAPICall!=null)
            checkAppVersionAPICall.cancel();
        if(updateAppDialog!=null && updateAppDialog.isShowing())
            updateAppDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sequence runs here rather than in onCreate, so it repeats after returning from the
        // Play Services dialog, the usage-access settings screen or the store.
        startSplashTask();
        // GoogleAnalytics
        Tracker t = ((RenvaRoApp) getApplication()).getDefaultTracker();
        t.setScreenName("Splash Screen");
        // Sends one screen-view hit per resume, through the tracker held by the application
        // object.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}

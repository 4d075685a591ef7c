package com.renvaro.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.renvaro.dialog.UserBlockedDialog;
import com.renvaro.dialog.listeners.UserBlockedDialogListener;
import com.renvaro.util.Preferences;

/**
 * Base activity that watches for network changes and can show the user-blocked dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public boolean isNetworkConnected;
    private UserBlockedDialog userBlockedDialog;
    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered only while the activity is started. onStop unregisters it, so
        // the two calls must stay paired or unregistering throws.
        registerReceiver(wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(wifiReceiver);
    }

    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

            if (networkInfo != null) {

                // Reacts only to the first CONNECTED after a disconnect. Repeated CONNECTED
                // broadcasts are ignored until DISCONNECTED resets the flag.
                if (!isNetworkConnected && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    isNetworkConnected = true;
                    Handler handler = new Handler(Looper.getMainLooper());
                    // onNetworkConnected runs on the main thread two seconds later, and can still
                    // fire after the activity has stopped.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onNetworkConnected();
                        }
                    }, 2000);
                }

                // Other states, such as CONNECTING, leave the flag unchanged.
                if (networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                    isNetworkConnected = false;
                }
            }
        }
    };

    public abstract void onNetworkConnected();

    public void showUserBlockedDialog() {
        // Dismisses a dialog that is already showing, so only one blocked dialog is visible.
        if (userBlockedDialog != null && userBlockedDialog.isShowing()) {
            userBlockedDialog.dismiss();
        }
        userBlockedDialog = new UserBlockedDialog(BaseActivity.this, new UserBlockedDialogListener() {
            @Override
            public void onOkClick(Dialog dialog) {
                dialog.dismiss();
                // OK clears all stored preferences, then opens the login screen and closes this
                // activity.
                Preferences.removeAllPreference(BaseActivity.this);
                Intent i = new Intent(BaseActivity.this, LogingActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        userBlockedDialog.show();
    }
}

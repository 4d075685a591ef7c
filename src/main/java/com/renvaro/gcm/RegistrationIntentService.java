/*
 * Runs on the IntentService worker thread: asks InstanceID for a token scoped to GCM for the
 * sender id kept in string resources, then saves it under "gcm_registration_token".
 */
package com.renvaro.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.renvaro.R;
import com.renvaro.util.Preferences;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

/**
 * Obtains the GCM registration token and stores it in the preferences.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    /**
     * Despite its name it only logs and writes to preferences; a null or empty token leaves any
     * stored token unchanged.
     */
    private void sendRegistrationToServer(String token) {
        Log.e("Log", "GCM Token received");
        if (!TextUtils.isEmpty(token)) {
            Preferences.setPreference(RegistrationIntentService.this, "gcm_registration_token", token);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // getToken blocks on the network, so it belongs here off the main thread; any failure is
        // printed and swallowed, leaving nothing stored.
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

            sendRegistrationToServer(token);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

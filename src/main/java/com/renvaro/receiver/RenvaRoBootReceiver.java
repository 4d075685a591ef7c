/*
 * Sets the is_keep_alarm_service_start preference to false on every broadcast it receives; nothing
 * is read from the intent.
 */
package com.renvaro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvaro.util.Preferences;

public class RenvaRoBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Preferences .setPreference(context, "is_keep_alarm_service_start", false);
    }
}

/*
 * Handles install-referrer broadcasts by first passing them to the analytics
 * CampaignTrackingReceiver, then storing the trimmed "referrer" extra as
 * user_referral_transaction_id for AppInstallUninstallReceiver. A missing extra stores an empty
 * string, and any exception also resets the value to empty.
 */
package com.renvaro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

import java.util.Set;

public class MyAppInstallBroadCast extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			new CampaignTrackingReceiver().onReceive(context, intent);
			String referrer = "";
			Bundle extras = intent.getExtras();

			if (extras != null) {
				Set<String> keys = extras.keySet();
				for (String key : keys) {
					if (0 == key.compareTo("referrer")) {
						referrer = (String) extras.get(key);
					}
				}
			}

			Preferences.setPreference(context, "user_referral_transaction_id", referrer.trim());
		} catch (Exception e) {
			e.printStackTrace();
			Preferences.setPreference(context, "user_referral_transaction_id", "");
		}
	}
}

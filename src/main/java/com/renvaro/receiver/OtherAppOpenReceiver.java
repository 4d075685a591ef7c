/*
 * Accepts broadcasts but does nothing with them, because its onReceive body is empty.
 */
package com.renvaro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OtherAppOpenReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}

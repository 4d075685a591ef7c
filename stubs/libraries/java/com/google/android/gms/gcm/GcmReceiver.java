// Stand-in for Google Cloud Messaging (a push service these machines lack): a plain receiver; on a
// phone the push service delivers the message broadcast, here a test or a person sends it.
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GcmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

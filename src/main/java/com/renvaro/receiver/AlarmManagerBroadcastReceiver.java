package com.renvaro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvaro.service.DailyKeepCheckService;

/**
 * Runs the daily keep check when its alarm fires.
 */
public class AlarmManagerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, DailyKeepCheckService.class));
    }
}

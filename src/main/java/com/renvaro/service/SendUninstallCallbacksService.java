package com.renvaro.service;

import android.app.IntentService;
import android.content.Intent;

import com.renvaro.model.backroundservice.CallbackResponse;
import com.renvaro.model.localdb.AppUninstallCallbacks;
import com.renvaro.rest.RestClient;
import com.renvaro.util.CommonUtils;

import retrofit2.Response;

/**
 * Reports each unsynced app_uninstall_callbacks row as an "uninstall" campaign action and marks
 * it synced once the server answered (recorded or refused); no answer or a server fault (5xx)
 * leaves it for the next start.
 */
public class SendUninstallCallbacksService extends IntentService {

    public SendUninstallCallbacksService() {
        super("SendUninstallCallbacksService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!CommonUtils.isNetworkAvailable(this))
            return;
        for (AppUninstallCallbacks callback : AppUninstallCallbacks.find(AppUninstallCallbacks.class, "IS_SYNCED = ?", "0")) {
            try {
                Response<CallbackResponse> response = RestClient.getMyWebservice()
                        .getCampaignActions(callback.getTransactionID(), "uninstall").execute();
                if (response.code() < 500) {
                    callback.setIsSynced(true);
                    callback.save();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

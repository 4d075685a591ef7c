package com.renvaro.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.rest.RestClient;
import com.renvaro.util.AESUtils;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.Preferences;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Reports the referral transaction id of the install (user_referral_transaction_id) with the
 * user's referrer flag, and clears it once the server answered (recorded, already recorded or
 * refused), so it is sent once; no answer or a server fault (5xx) leaves it for the next start.
 */
public class SendTransactionIDToServer extends IntentService {

    public SendTransactionIDToServer() {
        super("SendTransactionIDToServer");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String transactionId = Preferences.getPreference(this, "user_referral_transaction_id");
        if (TextUtils.isEmpty(transactionId) || !CommonUtils.isNetworkAvailable(this))
            return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", Preferences.getPreference(this, "user_id"));
            jsonObject.put("transaction_id", transactionId);
            jsonObject.put("referrer_flag", Preferences.getPreference(this, "referrar_flag"));
            Response<JsonObject> response = RestClient.getMyWebservice()
                    .sendTransactionId(AESUtils.encrypt(ApplicationConstants.ApplicationName, jsonObject.toString())).execute();
            if (response.code() < 500) {
                Preferences.removePreference(this, "user_referral_transaction_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

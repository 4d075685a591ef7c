package com.renvaro.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.model.localdb.InstalledApplication;
import com.renvaro.rest.RestClient;
import com.renvaro.util.AESUtils;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.Preferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import retrofit2.Response;

/**
 * Sends the logged-in user's unsynced installed_application rows, as "package@App name" in the
 * text of a JSON array like the login request, and marks them synced once the server answered; no
 * answer or a server fault (5xx) leaves them for the next start. Runs one after the other, so a
 * second start finds nothing left to send.
 */
public class SendAllPackageService extends IntentService {

    public SendAllPackageService() {
        super("SendAllPackageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String userId = Preferences.getPreference(this, "user_id");
        if (TextUtils.isEmpty(userId) || !CommonUtils.isNetworkAvailable(this))
            return;
        List<InstalledApplication> applications = InstalledApplication.find(InstalledApplication.class, "IS_SYNCED = ?", "0");
        if (applications.isEmpty())
            return;
        JSONArray packages = new JSONArray();
        for (InstalledApplication application : applications) {
            packages.put(application.getAppPackage() + "@" + application.getAppName());
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("packages", packages.toString());
            Response<JsonObject> response = RestClient.getMyWebservice()
                    .sendAllPackages(AESUtils.encrypt(ApplicationConstants.ApplicationName, jsonObject.toString())).execute();
            if (response.code() < 500) {
                for (InstalledApplication application : applications) {
                    application.setIsSynced(true);
                    application.save();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

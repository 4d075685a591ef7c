package com.renvaro.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.renvaro.model.backroundservice.CallbackResponse;
import com.renvaro.model.localdb.ApplicationKeepDetail;
import com.renvaro.model.localdb.OfferDetail;
import com.renvaro.rest.RestClient;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * The daily keep check (HomeActivity's alarm): once a day it records an application_keep_detail
 * row for each offer whose keep step is not done yet and whose app, installed through this app, is
 * still on the phone; then it reports each offer installed through this app whose install report
 * the server has not answered yet as an "install" campaign action, and every unsynced row as a
 * "keep" campaign action, marking each settled once the server answered (credited, already
 * credited or refused); one without an answer or with a server fault (5xx) is sent again on the
 * next run.
 */
public class DailyKeepCheckService extends IntentService {

    public DailyKeepCheckService() {
        super("DailyKeepCheckService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (!today.equals(Preferences.getPreference(this, "daily_keep_check_date"))) {
            for (OfferDetail offer : OfferDetail.find(OfferDetail.class,
                    "IS_PROCESS_KEEP_AVAILABLE = ? AND PROCESS_KEEP_STATUS = ? AND IS_APP_INSTALLED_THROUGH_APP = ?", "1", "0", "1")) {
                if (!TextUtils.isEmpty(offer.getTransactionID()) && isInstalled(offer.getPackageName())) {
                    ApplicationKeepDetail keep = new ApplicationKeepDetail();
                    keep.setApplicationPackageName(offer.getPackageName());
                    keep.setCampaignId(offer.getOfferId());
                    keep.setIsSynced(false);
                    keep.save();
                }
            }
            Preferences.setPreference(this, "daily_keep_check_date", today);
        }
        if (!CommonUtils.isNetworkAvailable(this))
            return;
        for (OfferDetail offer : OfferDetail.find(OfferDetail.class,
                "IS_APP_INSTALLED_THROUGH_APP = ? AND PROCESS_INSTALL_STATUS = ?", "1", "0")) {
            try {
                Response<CallbackResponse> response = RestClient.getMyWebservice()
                        .getCampaignActions(offer.getTransactionID(), "install").execute();
                if (response.code() < 500) {
                    offer.setProcessInstallStatus(true);
                    offer.save();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (ApplicationKeepDetail keep : ApplicationKeepDetail.find(ApplicationKeepDetail.class, "IS_SYNCED = ?", "0")) {
            List<OfferDetail> offers = OfferDetail.find(OfferDetail.class, "OFFER_ID = ?", keep.getCampaignId());
            if (offers.isEmpty())
                continue;
            try {
                Response<CallbackResponse> response = RestClient.getMyWebservice()
                        .getCampaignActions(offers.get(0).getTransactionID(), "keep").execute();
                if (response.code() < 500) {
                    keep.setIsSynced(true);
                    keep.save();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

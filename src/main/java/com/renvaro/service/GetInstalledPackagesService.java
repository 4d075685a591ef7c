package com.renvaro.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.renvaro.model.localdb.InstalledApplication;
import com.renvaro.util.CommonUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Stores each installed app that installed_application does not hold yet, unsynced, and starts
 * SendAllPackageService when it stored any.
 */
public class GetInstalledPackagesService extends IntentService {

    public GetInstalledPackagesService() {
        super("GetInstalledPackagesService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Set<String> stored = new HashSet<>();
        for (InstalledApplication application : InstalledApplication.listAll(InstalledApplication.class)) {
            stored.add(application.getAppPackage());
        }
        PackageManager pm = getPackageManager();
        boolean added = false;
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (stored.add(info.packageName)) {
                InstalledApplication application = new InstalledApplication();
                application.setAppPackage(info.packageName);
                application.setAppName(info.loadLabel(pm).toString().trim());
                application.setIsSynced(false);
                application.save();
                added = true;
            }
        }
        if (added && !CommonUtils.isSendAllPackageServiceRunning(this)) {
            startService(new Intent(this, SendAllPackageService.class));
        }
    }
}

/*
 * Checks the installed-apps list from splash to backend. With usage-stats access allowed, starting
 * SplashActivity and running GetInstalledPackagesService stores each app as an unsynced row.
 * SendAllPackageService then marks every row synced and the backend logs the package count. A
 * later package-added broadcast stores one more row, which the next send brings to count plus one.
 */
package com.renvaro.service;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import com.renvaro.AppTestBase;
import com.renvaro.activity.SplashActivity;
import com.renvaro.model.localdb.InstalledApplication;
import com.renvaro.receiver.AppInstallUninstallReceiver;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GetInstalledPackagesServiceTest extends AppTestBase {

    @Test
    public void splashStoresInstalledAppsAndTheServerKeepsThemWithEachNewOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Preferences.setPreference(app, "user_id", "u9000000001");
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Allows the usage-stats app op for this app's own uid and package, the access the splash
        // path is exercised with.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        installApp("com.example.notely", "Notely Notes");
        Robolectric.buildActivity(SplashActivity.class).setup();
        runService(GetInstalledPackagesService.class);
        List<InstalledApplication> rows = InstalledApplication.find(InstalledApplication.class, "APP_PACKAGE = ?", "com.example.notely");
        assertEquals("Notely Notes", rows.get(0).getAppName());
        assertFalse(rows.get(0).isSynced());
        // Counts every stored row rather than assuming one, so the backend's total is compared
        // with what was actually stored.
        int count = (int) InstalledApplication.count(InstalledApplication.class);

        runService(SendAllPackageService.class);
        assertEquals(0, InstalledApplication.count(InstalledApplication.class, "IS_SYNCED = 0", null));
        assertTrue(server.log().contains(count + " packages saved for u9000000001"));

        installApp("com.example.trailrun", "TrailRun");
        // Robolectric's manifest receivers take no data scheme, so the package broadcast is handed over as the system would
        new AppInstallUninstallReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.trailrun")));
        assertEquals("TrailRun", InstalledApplication.find(InstalledApplication.class, "APP_PACKAGE = ?", "com.example.trailrun").get(0).getAppName());
        runService(SendAllPackageService.class);
        assertEquals(0, InstalledApplication.count(InstalledApplication.class, "IS_SYNCED = 0", null));
        // The backend's send_packages adds to its package set without clearing it, so one new row
        // gives count + 1 only if the earlier packages are kept.
        assertTrue(server.log().contains((count + 1) + " packages saved for u9000000001"));
    }
}

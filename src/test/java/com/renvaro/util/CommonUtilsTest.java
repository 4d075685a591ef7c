/*
 * Checks that a package-added broadcast still stores the new app as an unsynced row, but starts no
 * service while the ActivityManager lists SendAllPackageService as running.
 */
package com.renvaro.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renvaro.AppTestBase;
import com.renvaro.model.localdb.InstalledApplication;
import com.renvaro.receiver.AppInstallUninstallReceiver;
import com.renvaro.service.SendAllPackageService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CommonUtilsTest extends AppTestBase {

    @Test
    public void aRunningServiceIsNotStartedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, SendAllPackageService.class);
        // Makes the shadow ActivityManager report SendAllPackageService as the only running
        // service.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        new AppInstallUninstallReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.trailrun")));
        assertEquals(1, InstalledApplication.count(InstalledApplication.class, "IS_SYNCED = 0", null));
        // null means no service start reached the application at all, although the row was stored.
        assertNull(shadowOf(app).getNextStartedService());
    }
}

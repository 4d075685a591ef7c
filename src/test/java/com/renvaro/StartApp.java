/*
 * Walks the app starting from the splash screen. On each turn it prints the shown texts of the
 * current screen, runs the main looper for up to three seconds until that screen starts another
 * activity, prints any newly shown dialog once, and builds the started activity as the next
 * screen. The walk ends when a screen starts nothing in time, or starts an intent that has no
 * component.
 */
package com.renvaro;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.renvaro.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (`mvn -B test -Dtest=StartApp`): the replacement server and the launcher activity
 * under Robolectric, following each screen the app opens by itself and printing what it shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // usage access, granted as the user would in the system settings
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // This is the same grant as AppTestBase.splash, done inline before the splash screen is
        // built.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Holds the last dialog printed, so a dialog that is still showing on the next screen is
        // not printed again.
        Dialog shown = null;
        while (screen != null) {
            System.out.println("Screen " + screen.getClass().getName() + ": " + texts(screen.getWindow().getDecorView()));
            Intent next = null;
            // Polls every 10 ms; a screen that waits longer than 3000 ms before opening the next
            // one ends the walk.
            for (long end = System.currentTimeMillis() + 3000; next == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shown && dialog.isShowing())
                System.out.println("Dialog " + dialog.getClass().getName() + ": " + texts((shown = dialog).getWindow().getDecorView()));
            // An intent without a component cannot be built as an activity here, so it stops the
            // walk just as a null intent does; otherwise the class is loaded by name and started
            // with that intent.
            screen = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}

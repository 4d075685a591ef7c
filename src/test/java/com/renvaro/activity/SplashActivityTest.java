/*
 * Tests of the splash screen's start-up decisions against a ReplacementServer: the version check,
 * the network check, the usage-access request and where a stored user goes next. serveVersions and
 * the failed-check test rebuild the server from its data, start it and point
 * ApplicationConstants.BASE_URL at it, so the server must be replaced before the splash is built.
 * awaitDialog polls Robolectric's latest dialog, because the splash shows its dialogs only after
 * the server has answered.
 */
package com.renvaro.activity;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.dialog.RequestAppUsageDialog;
import com.renvaro.dialog.SingleButtonDialog;
import com.renvaro.dialog.UpdateAppDialog;
import com.renvaro.server.ReplacementServer;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Restarts the server with other current and minimum versions (the app is version 1). */
    private void serveVersions(int current, int minimum) throws Exception {
        // Fresh data is read on each call, so edits from an earlier call do not carry over. The
        // app is version 1, so current 2 with minimum 1 offers an update that can be put off, and
        // minimum 2 forces it.
        JsonObject data = ReplacementServer.readData();
        data.getAsJsonObject("versions").addProperty("current", current);
        data.getAsJsonObject("versions").addProperty("minimum", minimum);
        server.stop();
        server = new ReplacementServer(data);
        // The address that start returns goes into the static BASE_URL, so the app's later calls
        // reach the new server and not the stopped one.
        ApplicationConstants.BASE_URL = server.start(0);
    }

    private static Dialog awaitDialog() throws Exception {
        // Both checks are needed because the latest dialog stays set after it is dismissed; in the
        // outdated-version test, the first round's closed update dialog would otherwise be
        // returned in the second round.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startOpensTheIntro() throws Exception {
        SplashActivity splash = splash();
        MainActivity intro = next(splash, MainActivity.class);
        assertTrue(texts(intro.getWindow().getDecorView()).contains("Already registered? Log in"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void outdatedVersionOffersTheUpdate() throws Exception {
        // Current 2 is above the app's 1, while minimum 1 still allows it, so Not now must let the
        // splash go on to the intro.
        serveVersions(2, 1);
        SplashActivity splash = splash();
        Dialog dialog = awaitDialog();
        assertTrue(dialog instanceof UpdateAppDialog);
        dialog.findViewById(R.id.tvUpdateAppNotNow).performClick();
        next(splash, MainActivity.class);

        // Minimum 2 now exceeds the app's version, so Not now is hidden and only Update remains;
        // Update opens the store listing for the app's package id.
        serveVersions(2, 2);
        splash = splash();
        dialog = awaitDialog();
        assertFalse(dialog.findViewById(R.id.tvUpdateAppNotNow).isShown());
        dialog.findViewById(R.id.tvUpdateAppUpdate).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.renvaro", store.getDataString());
    }

    @Test
    public void noNetworkShowsTheErrorWhoseButtonCloses() throws Exception {
        // With no active network the splash must stop before it calls the server; the log check at
        // the end proves this by the absence of check_app_version.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = splash();
        Dialog dialog = awaitDialog();
        assertTrue(dialog instanceof SingleButtonDialog);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Network Error"));
        dialog.findViewById(R.id.tvDialogButton).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(server.log().toString().contains("check_app_version"));
    }

    @Test
    public void aFailedVersionCheckShowsTheNetworkError() throws Exception {
        JsonObject data = ReplacementServer.readData();
        data.remove("versions"); // the server answers the check with an error
        server.stop();
        server = new ReplacementServer(data);
        ApplicationConstants.BASE_URL = server.start(0);
        // The first pass gets an error answer from the server, and the second gets a server that
        // has been stopped; both must end in the same Network Error dialog whose button closes the
        // splash.
        for (int i = 0; i < 2; i++) {
            SplashActivity splash = splash();
            Dialog dialog = awaitDialog();
            assertTrue(texts(dialog.getWindow().getDecorView()).contains("Network Error"));
            dialog.findViewById(R.id.tvDialogButton).performClick();
            assertTrue(splash.isFinishing());
            server.stop(); // then no answer at all
        }
    }

    @Test
    public void noUsageAccessAsksForItInTheSettings() throws Exception {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // The usage-stats mode is set to MODE_DEFAULT and not allowed, so the splash must ask for
        // access, and its OK button must open the usage access settings and close the dialog.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = awaitDialog();
        assertTrue(dialog instanceof RequestAppUsageDialog);
        dialog.findViewById(R.id.tv_ok_button).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void storedUserGoesToVerificationOrHome() throws Exception {
        // A stored user_id without the verified flag leads to verification. Once
        // registered_user_verified is true, the same start goes home, and home stays open.
        Preferences.setPreference(app, "user_id", "u9000000001");
        next(splash(), VerificationActivity.class);
        Preferences.setPreference(app, "registered_user_verified", true);
        HomeActivity home = next(splash(), HomeActivity.class);
        assertFalse(home.isFinishing());
    }
}

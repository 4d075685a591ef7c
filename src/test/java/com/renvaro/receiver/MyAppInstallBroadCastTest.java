/*
 * Checks that the install-referrer broadcast stores the referral id with its spaces trimmed, and
 * that the id reaches the backend once. It gets there in one of two ways: through home starts for
 * a user who registered through this app, or after an offer's app is installed. The setup
 * registers and verifies a user, sends the Play Store referrer broadcast and checks the stored id.
 * Each test then sets the referral flag and runs SendTransactionIDToServer. Success shows as the
 * stored id emptied and the backend's "Referral … recorded" log line.
 */
package com.renvaro.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.renvaro.AppTestBase;
import com.renvaro.activity.HomeActivity;
import com.renvaro.model.localdb.OfferDetail;
import com.renvaro.service.SendTransactionIDToServer;
import com.renvaro.util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyAppInstallBroadCastTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void installReferrer() {
        Preferences.setPreference(app, "user_id", "u9000000001");
        Preferences.setPreference(app, "registered_user_verified", true);
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", " ref-42 "));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // preference is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ref-42", Preferences.getPreference(app, "user_referral_transaction_id"));
    }

    @Test
    public void ownAppReferralIsSentOnceFromHome() throws Exception {
        Preferences.setPreference(app, "referrar_flag", "own_app_register");
        // Two home starts, each followed by the service, check that a second pass does not send
        // again; referralCalls counts logged POST requests, so a repeat would show even though the
        // backend refuses a repeated transaction id with 409.
        for (int start = 0; start < 2; start++) {
            Robolectric.buildActivity(HomeActivity.class).setup();
            runService(SendTransactionIDToServer.class);
        }
        assertEquals("", Preferences.getPreference(app, "user_referral_transaction_id"));
        assertEquals(1, referralCalls());
        assertTrue(server.log().contains("Referral ref-42 recorded for u9000000001"));
    }

    @Test
    public void otherAppReferralIsSentAfterAnOfferAppIsInstalled() throws Exception {
        Preferences.setPreference(app, "referrar_flag", "other_app_install");
        OfferDetail offer = new OfferDetail();
        offer.setPackageName("com.example.cloudpix");
        offer.save();
        new AppInstallUninstallReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.cloudpix")));
        runService(SendTransactionIDToServer.class);
        assertEquals("", Preferences.getPreference(app, "user_referral_transaction_id"));
        assertTrue(server.log().contains("Referral ref-42 recorded for u9000000001"));
    }

    private int referralCalls() {
        int calls = 0;
        for (String line : server.log())
            calls += line.startsWith("POST /api/mobile/referral ") ? 1 : 0;
        return calls;
    }
}

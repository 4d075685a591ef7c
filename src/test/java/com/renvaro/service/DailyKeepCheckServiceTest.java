/*
 * Follows the daily keep check from alarm to credit. Home schedules a repeating daily alarm, adds
 * none on a second start, and schedules again after a boot broadcast. Firing that alarm and
 * running DailyKeepCheckService stores a synced keep row for an offer app installed through the
 * app. The backend logs the credit only after a second day's run, because newServer gives the keep
 * step two days.
 */
package com.renvaro.service;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.renvaro.AppTestBase;
import com.renvaro.activity.HomeActivity;
import com.renvaro.model.localdb.ApplicationKeepDetail;
import com.renvaro.model.localdb.OfferDetail;
import com.renvaro.server.ReplacementServer;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DailyKeepCheckServiceTest extends AppTestBase {

    /** Notely's keep step takes 2 days. */
    @Override
    protected ReplacementServer newServer() throws Exception {
        JsonObject data = ReplacementServer.readData();
        // Index 3 of a keep step is its day count in the [title, text, amount, days] layout, so
        // this offer's keep needs two daily reports before the credit line appears.
        data.getAsJsonArray("offers").get(0).getAsJsonObject().getAsJsonObject("steps").getAsJsonArray("keep").set(3, new JsonPrimitive(2));
        return new ReplacementServer(data);
    }

    @Test
    public void homeSetsTheDailyAlarmOnceAndItReportsKeptOfferApps() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Preferences.setPreference(app, "user_id", "u9000000001");
        Preferences.setPreference(app, "registered_user_verified", true);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.getNextScheduledAlarm().interval);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // getNextScheduledAlarm took the first alarm off the shadow's list, so null here means the
        // second home start scheduled nothing new.
        assertNull(alarms.peekNextScheduledAlarm());
        // A device drops its alarms on reboot, so after the boot broadcast the next home start
        // must schedule again; that alarm is the one fired below.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();

        OfferDetail offer = offerInstalledThroughApp("o1", "u9000000001");
        offer.setIsProcessKeepAvailable(true);
        offer.save();
        installApp("com.example.notely", "Notely Notes");
        String credited = "Keep of Notely Notes: 8 credited to your wallet (u9000000001, " + offer.getTransactionID() + ")";
        alarm.operation.send();
        runService(DailyKeepCheckService.class);
        List<ApplicationKeepDetail> keeps = ApplicationKeepDetail.listAll(ApplicationKeepDetail.class);
        assertEquals("o1", keeps.get(0).getCampaignId());
        assertTrue(keeps.get(0).isSynced());
        assertFalse(server.log().contains(credited));

        // Emptying the stored check date lets the next run count as a new day, giving a second
        // keep row and, only now, the credit.
        Preferences.setPreference(app, "daily_keep_check_date", ""); // the next day
        alarm.operation.send();
        runService(DailyKeepCheckService.class);
        assertEquals(2, ApplicationKeepDetail.listAll(ApplicationKeepDetail.class).size());
        assertTrue(server.log().contains(credited));
    }
}

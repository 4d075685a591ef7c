package com.renvaro.service;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renvaro.AppTestBase;
import com.renvaro.activity.HomeActivity;
import com.renvaro.model.localdb.ApplicationKeepDetail;
import com.renvaro.model.localdb.OfferDetail;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DailyKeepCheckServiceTest extends AppTestBase {

    @Test
    public void homeSetsTheDailyAlarmOnceAndItReportsKeptOfferApps() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Preferences.setPreference(app, "user_id", "u9000000001");
        Preferences.setPreference(app, "registered_user_verified", true);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.getNextScheduledAlarm().interval);
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(alarms.peekNextScheduledAlarm());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();

        OfferDetail offer = offerInstalledThroughApp("o1", "u9000000001");
        offer.setIsProcessKeepAvailable(true);
        offer.save();
        installApp("com.example.notely", "Notely Notes");
        alarm.operation.send();
        runService(DailyKeepCheckService.class);
        List<ApplicationKeepDetail> keeps = ApplicationKeepDetail.listAll(ApplicationKeepDetail.class);
        assertEquals("o1", keeps.get(0).getCampaignId());
        assertTrue(keeps.get(0).isSynced());
        assertTrue(server.log().contains("Keep of Notely Notes: 8 credited to your wallet (u9000000001, " + offer.getTransactionID() + ")"));
    }
}

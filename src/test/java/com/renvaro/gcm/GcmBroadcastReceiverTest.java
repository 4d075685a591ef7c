/*
 * Simulates push messages by broadcasting the receive intent the push library listens for, then
 * reads the posted notifications from the shadow notification manager. The body uses <br> as a
 * break: the plain text joins the parts with spaces, and the big text puts each part on its own
 * line. The type chooses what a tap opens, Offer the notification list and General the home
 * screen. An Offer push makes the home screen show its dot, and a General push leaves
 * notification_on unset. An image turns the notification into a big picture once it loads, and
 * into big text if it does not.
 */
package com.renvaro.gcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renvaro.AppTestBase;
import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.NotificationActivity;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GcmBroadcastReceiverTest extends AppTestBase {

    /** Sends the message broadcast that the push service delivers, and returns the shown notifications. */
    private static List<Notification> push(String body, String image, String type) {
        Application app = RuntimeEnvironment.getApplication();
        // The category is the app package, and the extras carry the title, body, icon path and
        // type.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.renvaro")
                .putExtra("gcm.notification.title", "New offer").putExtra("gcm.notification.body", body)
                .putExtra("gcm.notification.icon", image).putExtra("type", type));
        // Runs receiver work queued on the main looper before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        return shown();
    }

    private static List<Notification> shown() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String opens(Notification notification) {
        // Reads the intent saved in the notification's content pending intent.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void pushShowsItsLinesOpensTheListAndSetsTheDot() throws Exception {
        Notification shown = push("Install Puzzle Planet<br>Earn 10", null, "Offer").get(0);
        assertEquals("New offer", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Install Puzzle Planet Earn 10", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The big text ends every part with a newline, including the last.
        assertEquals("Install Puzzle Planet\nEarn 10\n", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(NotificationActivity.class.getName(), opens(shown));

        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        // A home screen opened after an offer push shows the notification dot.
        assertEquals(View.VISIBLE, home.ivNotificationStatus.getVisibility());
    }

    @Test
    public void generalPushOpensHomeWithoutTheDot() {
        assertEquals(HomeActivity.class.getName(), opens(push("Hello", null, "General").get(0)));
        assertFalse(Preferences.getPreference_boolean(RuntimeEnvironment.getApplication(), "notification_on"));
    }

    @Test
    public void pushWithImageShowsItAsBigPicture() throws Exception {
        // posted once the picture is in; how soon depends on the load, so the first look may find it already
        push("Festival offers<br>are in", "/img/o7.png", "Offer");
        // The picture is fetched from the test server before posting, so the test waits for the
        // notification to appear.
        await(() -> shown().size() == 1);
        assertTrue(server.log().contains("GET /img/o7.png -> 200"));
        Notification shown = shown().get(0);
        assertNotNull(shown.extras.getParcelable(Notification.EXTRA_PICTURE));
        // The summary keeps the raw body with its <br>, while the text has it replaced by a space.
        assertEquals("Festival offers<br>are in", shown.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        assertEquals("Festival offers are in", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(NotificationActivity.class.getName(), opens(shown));
    }

    @Test
    public void pushWhosePictureFailsIsShownAsText() throws Exception {
        // This picture is expected not to load, so the notification falls back to big text.
        push("Festival offers<br>are in", "/pictures/festival.png", "Offer");
        await(() -> shown().size() == 1);
        assertEquals("Festival offers\nare in\n", shown().get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }
}

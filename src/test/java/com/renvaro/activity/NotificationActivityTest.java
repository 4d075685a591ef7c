/*
 * Drives the notification screen under Robolectric against the test server, with the stored user
 * id choosing whose notifications load. Each test stores that id, builds the activity through its
 * full start-up, then reads the three period tabs once their answers have been drawn. The pages
 * helper finds each tab's fragment by its pager tag and treats a page as answered when its list
 * has rows or its empty message shows. Tests cover per-period counts and row content, the empty
 * state, the missing-user redirect to login, and tearing the screen down while its requests are
 * still in flight.
 */
package com.renvaro.activity;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationActivityTest extends AppTestBase {

    /**
     * The id must be in preferences before setup, because the screen reads it while being created;
     * an empty id builds the signed-out case.
     */
    private static NotificationActivity open(String userId) {
        Preferences.setPreference(RuntimeEnvironment.getApplication(), "user_id", userId);
        return Robolectric.buildActivity(NotificationActivity.class).setup().get();
    }

    /** The page of each tab, once its answer has arrived (the loading dialog is gone). */
    private static View[] pages(final NotificationActivity screen) throws Exception {
        final View[] pages = new View[3];
        await(() -> {
            for (int i = 0; i < 3; i++) {
                // A FragmentPagerAdapter tags each page "android:switcher:" plus the pager's view
                // id and the page index, so each tab's page is found without going through the
                // adapter.
                View page = screen.getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.pager_notifications + ":" + i).getView();
                RecyclerView list = (RecyclerView) page.findViewById(R.id.rvNotifications);
                // An empty list alone could just mean the answer has not arrived yet, so a page
                // counts as answered only when rows exist or the no-notification text is visible.
                boolean answered = list.getChildCount() > 0 || page.findViewById(R.id.tvNoNotification).isShown();
                pages[i] = answered ? page : null;
            }
            // The condition is retried until all three pages are answered, so the returned array
            // holds no null entries.
            return pages[0] != null && pages[1] != null && pages[2] != null;
        });
        return pages;
    }

    @Test
    public void tabsListTheNotificationsOfEachPeriod() throws Exception {
        NotificationActivity screen = open("u9000000001");
        assertEquals("1 Week", screen.tabsNotifications.getTabAt(0).getText().toString());
        assertEquals("1 Month", screen.tabsNotifications.getTabAt(1).getText().toString());
        assertEquals("1 Year", screen.tabsNotifications.getTabAt(2).getText().toString());
        View[] pages = pages(screen);
        // the seed user's notifications are 1, 4, 10, 20, 60, 200 and 400 days old
        int[] counts = {2, 4, 6};
        // Each period includes the shorter ones: the week holds the 1- and 4-day items (2), the
        // month adds 10 and 20 (4), the year adds 60 and 200 (6), and the 400-day item falls
        // outside all three.
        for (int i = 0; i < 3; i++) {
            screen.tabsNotifications.getTabAt(i).select();
            RecyclerView list = (RecyclerView) pages[i].findViewById(R.id.rvNotifications);
            // Selecting a tab must also move the pager to the same index.
            assertEquals(i, screen.pagerNotifications.getCurrentItem());
            assertEquals(counts[i], list.getAdapter().getItemCount());
        }
        // The row shows title, body, then a timestamp made of a three-letter month, two-digit day,
        // four-digit year and a two-digit hours, minutes and seconds time.
        View row = ((RecyclerView) pages[0].findViewById(R.id.rvNotifications)).getChildAt(0);
        List<String> texts = texts(row);
        assertEquals("Welcome to RenvaRo", texts.get(0));
        assertEquals("Install, share and keep apps to earn.", texts.get(1));
        assertTrue(texts.get(2), texts.get(2).matches("[A-Z][a-z]{2} \\d{2}, \\d{4} \\d{2}:\\d{2}:\\d{2}"));
        ImageView logo = (ImageView) row.findViewById(R.id.iv_appImgNotifications);
        // The row image must be built from the default logo resource.
        assertEquals(R.drawable.ic_default_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void periodsWithoutNotificationsAndMissingUser() throws Exception {
        // the second seed user has no notifications at all
        View[] pages = pages(open("u9000000009"));
        // Every tab of a user with no notifications shows the empty image and hides the list.
        for (View page : pages) {
            assertEquals(View.VISIBLE, page.findViewById(R.id.ivNoNotifications).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.rvNotifications).getVisibility());
        }

        // With an empty id the screen finishes at once and starts the login screen instead of
        // loading anything.
        NotificationActivity screen = open("");
        assertTrue(screen.isFinishing());
        next(screen, LogingActivity.class);
    }

    @Test
    public void leavingBeforeTheAnswersClosesTheDialogsAndDropsTheAnswers() throws Exception {
        ActivityController<NotificationActivity> screen;
        // the user without notifications: each tab is answered 400, which fills the empty view
        synchronized (server) {
            Preferences.setPreference(RuntimeEnvironment.getApplication(), "user_id", "u9000000009");
            screen = Robolectric.buildActivity(NotificationActivity.class).setup();
        }
        // Polls up to 1000 times at 10 ms, about ten seconds, until the server has counted three
        // notification requests, one per tab, so the teardown comes after all requests were sent.
        for (int i = 0; requests("notifications") < 3 && i < 1000; i++)
            Thread.sleep(10);
        // the user leaves before the main looper lets the answers in
        screen.pause().stop().destroy();
        // Destroying the screen must close every dialog shown during the test, including the
        // loading dialogs.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            assertFalse(dialog.isShowing());
        // Running the main looper now delivers the held-back answers to the destroyed screen; the
        // test fails if handling them throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

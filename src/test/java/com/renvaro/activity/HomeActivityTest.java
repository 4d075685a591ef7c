/*
 * Drives HomeActivity as a user would: logIn goes through the login screen and takes the
 * HomeActivity it starts, and each test then checks one part of the home screen. These parts are
 * the header and wallet figures, the four tabs of the home fragment, each drawer row's fragment
 * with its toolbar colour and title, the notification dot, the back and logout dialogs, the
 * redirect to login when no user is stored, and the GPS fix sent with the list requests. The
 * helpers tap and shown run the main looper, so debounced clicks and fragment transactions have
 * taken effect before assertions read the screen.
 */
package com.renvaro.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.dialog.TwoButtonsDialog;
import com.renvaro.fragment.AboutFragment;
import com.renvaro.fragment.FaqFragment;
import com.renvaro.fragment.HomeFragment;
import com.renvaro.fragment.InviteToEarnFragment;
import com.renvaro.fragment.OfferFragment;
import com.renvaro.fragment.ProfileFragment;
import com.renvaro.fragment.RechargeFragment;
import com.renvaro.fragment.ShoppingFragment;
import com.renvaro.fragment.WalletFragment;
import com.renvaro.util.AppPreferenceManager;
import com.renvaro.util.CustomTabLayout;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.time.Duration;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestBase {

    /** Logs the seed user in through the login screen, as a user does, and opens the home it starts. */
    private static HomeActivity logIn() throws Exception {
        // Granting the permissions first lets the login click send its request instead of stopping
        // at a permission prompt.
        grantSmsAndLocation();
        LogingActivity login = Robolectric.buildActivity(LogingActivity.class).setup().get();
        login.edtNumber.setText("9000000001");
        login.edtPassword.setText("secret1");
        login.btnLogin.performClick();
        return next(login, HomeActivity.class);
    }

    /**
     * Clicks once a frame has attached the view, and lets the next frame run: ButterKnife's
     * debounced clicks stay off until a runnable posted on the view has run.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.performClick();
        // The second idle also lets a fragment transaction or dialog started by the click finish
        // before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static Fragment shown(HomeActivity home) {
        // Idling runs pending transactions, so the lookup finds the fragment a click just
        // committed, not the one it replaced.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.maincontent);
    }

    private static int toolbarColour(HomeActivity home) {
        // The cast throws ClassCastException, and so fails the test, if a screen sets a toolbar
        // background other than a plain colour.
        return ((ColorDrawable) home.toolbar.getBackground()).getColor();
    }

    @Test
    public void loggedInHomeShowsUserWalletAndTheFourLists() throws Exception {
        HomeActivity home = logIn();
        assertEquals("Asha Verma", home.tvUserName.getText().toString());
        assertEquals("(9000000001)", home.tvMobileNumber.getText().toString());
        // the seed user's confirmed steps: 6 + 10 + 5
        assertEquals("21", home.tvToolbarRechargeMoney.getText().toString());
        assertEquals("21", home.tvRechargeMoney.getText().toString());

        // Straight after login the main container holds HomeFragment.
        final HomeFragment tabsScreen = (HomeFragment) shown(home);
        CustomTabLayout tabs = (CustomTabLayout) tabsScreen.getView().findViewById(R.id.tabs_home);
        String[] titles = {"Offers", "Shopping", "My Transactions", "Coupons"};
        String[] rows = {"Notely Notes", "Bazaar Mart - Fashion", "SafeLock", "Flat 20% off"};
        assertEquals(4, tabs.getTabCount());
        // Walking from tab 3 down to tab 0 makes every select() a real change of tab, including
        // the last one back to tab 0, which TabLayout selects at start.
        for (int i = 3; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which
            // is how the page for tab i is found.
            final String tag = "android:switcher:" + R.id.pager_home + ":" + i, row = rows[i];
            await(() -> {
                Fragment page = tabsScreen.getChildFragmentManager().findFragmentByTag(tag);
                return page != null && page.getView() != null && texts(page.getView()).contains(row);
            });
            // Selecting a tab also sets the toolbar title to that tab's title.
            assertEquals(titles[i], home.tvProjecttitle.getText().toString());
        }
    }

    @Test
    public void drawerRowsOpenTheirScreens() throws Exception {
        HomeActivity home = logIn();
        // Each row holds the view to tap, the fragment class expected in maincontent, the toolbar
        // colour resource and the toolbar title; the wallet-rupees row and the floating button
        // reach the same screens as the Wallet and Invite & Earn rows.
        Object[][] rows = {
                {home.llOffer, OfferFragment.class, R.color.red_dark, "Offers"},
                {home.llRecharge, RechargeFragment.class, R.color.purole_dark1, "Recharge"},
                {home.llProfile, ProfileFragment.class, R.color.yellow_dark, "Profile"},
                {home.llWallet, WalletFragment.class, R.color.yellow_dark, "Wallet"},
                {home.llInviteEarn, InviteToEarnFragment.class, R.color.green_dark, "Invite & Earn"},
                {home.llWalletRupees, WalletFragment.class, R.color.yellow_dark, "Wallet"},
                {home.btnfab, InviteToEarnFragment.class, R.color.green_dark, "Invite & Earn"},
                {home.llShopping, ShoppingFragment.class, R.color.purole_dark1, "Shopping"},
                {home.llFaq, FaqFragment.class, R.color.orage_dark1, "Help Desk"},
                {home.llAbout, AboutFragment.class, R.color.orage_dark1, "About Us"},
        };
        for (Object[] row : rows) {
            tap((View) row[0]);
            // a screen's answer is let in before the next row replaces it
            await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(row[1], shown(home).getClass());
            // ContextCompat turns the colour resource into the ARGB int the ColorDrawable reports.
            assertEquals(ContextCompat.getColor(home, (Integer) row[2]), toolbarColour(home));
            assertEquals(row[3], home.tvProjecttitle.getText().toString());
        }
        // the share button's analytics hit names the event, not the user's mobile number
        String hits = ShadowLog.getLogsForTag("Tracker").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
        assertTrue(hits, hits.contains("User has click on share"));
        assertFalse(hits, hits.contains("9000000001"));

        // Rate: the store's web page when no store app is there
        String web = "http://play.google.com/store/apps/details?id=com.renvaro";
        // Robolectric's package manager resolves no intents by default, so a browser is registered
        // for the web address of the app's store page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, startActivity throws for any intent that nothing resolves, so
        // only the web address can open; it is switched off again so later code is not affected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.llRate.performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    @Test
    public void notificationsIconOpensTheListAndClearsTheDot() throws Exception {
        // The flag is set before login so the home screen starts with the dot showing.
        Preferences.setPreference(RuntimeEnvironment.getApplication(), "notification_on", true);
        HomeActivity home = logIn();
        assertEquals(View.VISIBLE, home.ivNotificationStatus.getVisibility());
        home.ivNotification.performClick();
        assertEquals(View.GONE, home.ivNotificationStatus.getVisibility());
        assertFalse(Preferences.getPreference_boolean(home, "notification_on"));
        next(home, NotificationActivity.class);
    }

    @Test
    public void backReturnsHomeThenAsksToExit() throws Exception {
        HomeActivity home = logIn();
        home.llFaq.performClick();
        assertTrue(shown(home) instanceof FaqFragment);
        // The first back from a drawer screen returns to HomeFragment and its green toolbar
        // without leaving the activity.
        home.onBackPressed();
        assertTrue(shown(home) instanceof HomeFragment);
        assertEquals(ContextCompat.getColor(home, R.color.green_dark), toolbarColour(home));

        // Back on the home fragment itself opens the exit dialog; its texts are the title, the
        // message and the two button labels.
        home.onBackPressed();
        TwoButtonsDialog dialog = (TwoButtonsDialog) ShadowDialog.getLatestDialog();
        assertEquals("[Exit, Do you want to exit?, Cancel, Exit]", texts(dialog.getWindow().getDecorView()).toString());
        // Cancel only closes the dialog.
        tap(dialog.findViewById(R.id.tvNegativeButton));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // Each back press opens a new dialog, so the latest dialog is fetched again before Exit is
        // tapped.
        home.onBackPressed();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton));
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutAsksThenClearsTheUserAndOpensLogin() throws Exception {
        HomeActivity home = logIn();
        // Login sets both the static flag and the user id held by AppPreferenceManager.
        assertTrue(BaseFragmentActivity.isLogedIn);
        assertEquals("u9000000001", AppPreferenceManager.getAppPreferences().value("user_deatails"));

        tap(home.llLogout);
        // Cancelling logout leaves the stored user id as it was.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvNegativeButton));
        assertFalse(home.isFinishing());
        assertEquals("u9000000001", Preferences.getPreference(home, "user_id"));

        tap(home.llLogout);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton));
        // Confirming sets the flag to false and both stored copies of the user id to empty
        // strings, then finishes home and starts login.
        assertFalse(BaseFragmentActivity.isLogedIn);
        assertEquals("", Preferences.getPreference(home, "user_id"));
        assertEquals("", AppPreferenceManager.getAppPreferences().value("user_deatails"));
        assertTrue(home.isFinishing());
        next(home, LogingActivity.class);
    }

    @Test
    public void withoutStoredUserHomeOpensLogin() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get(); // finished in onCreate, as on a phone it goes no further
        assertTrue(home.isFinishing());
        next(home, LogingActivity.class);
    }

    @Test
    public void lastLocationIsStoredAndSentWithTheLists() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The location permission is granted before the fix is set, so the home screen can read
        // the position once it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gpsFix();
        final HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        // The position is stored some time after the activity starts, so the test waits for the
        // latitude before it reads the longitude.
        await(() -> Preferences.getPreference(home, "latitude").equals("12.9716"));
        assertEquals("77.5946", Preferences.getPreference(home, "longitude"));

        // A one-slot array lets the lambda passed to await record the matching request, because a
        // lambda cannot assign a captured local variable.
        final URI[] list = new URI[1];
        for (View row : new View[]{home.llOffer, home.llShopping}) {
            // Clearing the recorded requests and the slot before each tap stops a request from the
            // previous row from satisfying this row's wait.
            server.requests.clear();
            list[0] = null;
            tap(row);
            await(() -> {
                for (URI request : server.requests)
                    if (request.getPath().matches(".*/mobile/(offers|shopping)"))
                        list[0] = request;
                return list[0] != null;
            });
            // Both coordinates must appear next to each other, latitude first, in the query
            // string.
            assertTrue(list[0].toString(), list[0].getQuery().contains("latitude=12.9716&longitude=77.5946"));
        }
    }
}

package com.renvaro;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.RegisterActivity;
import com.renvaro.activity.SplashActivity;
import com.renvaro.activity.VerificationActivity;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.model.localdb.OfferDetail;
import com.renvaro.model.offerdetail.OfferDetailModel;
import com.renvaro.rest.RestClient;
import com.renvaro.server.ReplacementServer;
import com.renvaro.util.Preferences;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against its own replacement server, which the app reaches through its base-URL
 * setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = newServer();
        ApplicationConstants.BASE_URL = server.start(0);
    }

    /**
     * ButterKnife takes one click per main-looper turn and re-enables clicks from a posted task; a
     * test that ends before that task runs would leave the next test's clicks ignored.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The server a test runs against; a test overrides it to start from changed data. */
    protected ReplacementServer newServer() throws Exception {
        return new ReplacementServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting");
            Thread.sleep(10);
        }
    }

    /** Starts the activity that `from` opened, checking that it is of the given class. */
    public static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Stores a seeded, verified user (user id "u" + mobile) as login does. */
    public static void signIn(String mobile) {
        Context app = RuntimeEnvironment.getApplication();
        Preferences.setPreference(app, "user_id", "u" + mobile);
        Preferences.setPreference(app, "mobile_num", mobile);
        Preferences.setPreference(app, "registered_user_verified", true);
    }

    /** Signs a seeded user in and opens a home screen of the given class. */
    public static <T extends HomeActivity> T signedIn(Class<T> type, String mobile) {
        signIn(mobile);
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The splash screen, with usage access granted as the user would in the settings. */
    public static SplashActivity splash() {
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Grants the SMS and location permissions that the account screens ask for, as a user would. */
    public static void grantSmsAndLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The phone's GPS is on and has a fix at 12.9716, 77.5946. */
    public static void gpsFix() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Signs up on the register screen, permissions granted, and returns the verification screen it opens. */
    public static VerificationActivity signUp(String mobile, String name, String password) throws Exception {
        grantSmsAndLocation();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((TextView) register.findViewById(R.id.edtNumber)).setText(mobile);
        ((TextView) register.findViewById(R.id.edtUserName)).setText(name);
        ((TextView) register.findViewById(R.id.edtPassword)).setText(password);
        register.findViewById(R.id.btn_sign_up).performClick();
        return next(register, VerificationActivity.class);
    }

    /** The latest verification text the server sent to the number; it writes them to its log. */
    public String sms(String mobile) {
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--)
            if (log.get(i).contains("is your verification code") && log.get(i).contains("(SMS to " + mobile))
                return log.get(i).substring(0, log.get(i).indexOf(" (SMS to"));
        throw new AssertionError("no code sent to " + mobile);
    }

    /** Runs the next started service of the type as the system would; services started before it are passed over. */
    public static void runService(Class<? extends IntentService> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(type.getSimpleName() + " was not started", intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        Robolectric.buildIntentService(type, intent).create().handleIntent();
    }

    /** The offer_detail row of an offer whose app the user installed through the app, under the server's transaction id. */
    public static OfferDetail offerInstalledThroughApp(String offerId, String userId) throws IOException {
        OfferDetailModel model = RestClient.getMyWebservice().getOfferDetail(offerId, userId, null, null).execute().body().getOfferDetailModel();
        OfferDetail offer = new OfferDetail();
        offer.setOfferId(offerId);
        offer.setPackageName(model.getPackageName());
        offer.setTransactionID(model.getAppTransactionId());
        offer.setIsAppInstalledThroughApp(true);
        offer.save();
        return offer;
    }

    /** Puts an app with the label on the phone. */
    public static void installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Selects the home tab at position and returns its fragment. */
    public static <T extends Fragment> T tab(HomeActivity home, int position, Class<T> type) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager_home);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentById(R.id.maincontent);
        for (Fragment fragment : homeFragment.getChildFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return type.cast(fragment);
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    /** How many answered requests the server has logged for the call. */
    public int requests(String call) {
        int count = 0;
        for (String line : server.log())
            if (line.matches("(GET|POST) /api/mobile/" + call + " -> \\d+"))
                count++;
        return count;
    }

    /** Scrolls the list to its last item as a fling would, which lets its scroll listener run. */
    public static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}

package com.renvaro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvaro.activity.HomeActivity;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.server.ReplacementServer;
import com.renvaro.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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

    /** Stores a verified user's id as the login does. */
    public static void signIn(String userId) {
        Context app = RuntimeEnvironment.getApplication();
        Preferences.setPreference(app, "user_id", userId);
        Preferences.setPreference(app, "registered_user_verified", true);
    }

    /** Opens the home screen of a verified user. */
    public static HomeActivity home(String userId) {
        signIn(userId);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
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

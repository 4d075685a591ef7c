package com.renvaro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvaro.constants.ApplicationConstants;
import com.renvaro.server.ReplacementServer;
import com.renvaro.util.Preferences;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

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

    /** Stores the data's verified user u9000000001 as login leaves it, so the home screen opens. */
    public static void storeUser() {
        Context app = RuntimeEnvironment.getApplication();
        Preferences.setPreference(app, "user_id", "u9000000001");
        Preferences.setPreference(app, "registered_user_verified", true);
        Preferences.setPreference(app, "user_name", "Asha Verma");
        Preferences.setPreference(app, "mobile_num", "9000000001");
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

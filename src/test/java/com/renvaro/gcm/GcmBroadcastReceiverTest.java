package com.renvaro.gcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.renvaro.AppTestBase;
import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.NotificationActivity;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GcmBroadcastReceiverTest extends AppTestBase {

    /** Sends the message broadcast that the push service delivers, and returns the shown notifications. */
    private static List<Notification> push(String body, String image, String type) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.renvaro")
                .putExtra("gcm.notification.title", "New offer").putExtra("gcm.notification.body", body)
                .putExtra("gcm.notification.icon", image).putExtra("type", type));
        shadowOf(Looper.getMainLooper()).idle();
        return shown();
    }

    private static List<Notification> shown() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void pushShowsItsLinesOpensTheListAndSetsTheDot() throws Exception {
        Notification shown = push("Install Puzzle Planet<br>Earn 10", null, "Offer").get(0);
        assertEquals("New offer", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Install Puzzle Planet Earn 10", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Install Puzzle Planet\nEarn 10\n", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(NotificationActivity.class.getName(), opens(shown));

        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        assertEquals(View.VISIBLE, home.ivNotificationStatus.getVisibility());
    }

    @Test
    public void generalPushOpensHomeWithoutTheDot() {
        assertEquals(HomeActivity.class.getName(), opens(push("Hello", null, "General").get(0)));
        assertFalse(Preferences.getPreference_boolean(RuntimeEnvironment.getApplication(), "notification_on"));
    }

    @Test
    public void pushWithImageShowsItAsBigPicture() throws Exception {
        // The picture's host (GcmBroadcastReceiver.BASE_URL) cannot be reached from a test, so the
        // test stands in for it: Glide's URL loader records the address and answers with a PNG.
        Application app = RuntimeEnvironment.getApplication();
        final String[] asked = new String[1];
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] bytes = png.toByteArray();
        Glide.get(app).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new StreamModelLoader<GlideUrl>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(final GlideUrl url, int width, int height) {
                        return new DataFetcher<InputStream>() {
                            public InputStream loadData(Priority priority) {
                                asked[0] = url.toStringUrl();
                                return new ByteArrayInputStream(bytes);
                            }
                            public void cleanup() {
                            }
                            public String getId() {
                                return url.getCacheKey();
                            }
                            public void cancel() {
                            }
                        };
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
        try {
            assertTrue(push("Festival offers<br>are in", "/img/o7.png", "Offer").isEmpty());
            await(() -> shown().size() == 1);
            assertEquals("http://rewards.example:3000/img/o7.png", asked[0]);
            Notification shown = shown().get(0);
            assertNotNull(shown.extras.getParcelable(Notification.EXTRA_PICTURE));
            assertEquals("Festival offers<br>are in", shown.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
            assertEquals("Festival offers are in", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals(NotificationActivity.class.getName(), opens(shown));
        } finally {
            Glide.get(app).register(GlideUrl.class, InputStream.class, new HttpUrlGlideUrlLoader.Factory());
        }
    }
}

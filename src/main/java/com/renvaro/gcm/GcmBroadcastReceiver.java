/*
 * Turns incoming GCM push messages into system notifications and an in-app broadcast. onReceive
 * pulls the body, title, image path and type from the extras, then hands them to sendNotification,
 * which picks the activity to open and builds a one-shot PendingIntent. With no image the
 * notification is posted at once; with one, Glide fetches a bitmap and its callback posts the
 * notification with or without the picture. handleNotification does the final build and posting,
 * reading state the earlier steps left in the instance fields, so those methods must run in that
 * order.
 */
package com.renvaro.gcm;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.NotificationActivity;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.util.Preferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.gcm.GcmReceiver;

import java.util.Set;

public class GcmBroadcastReceiver extends GcmReceiver {

    private static final String TAG = "GcmBroadcastReceiver";

    public static final String NOTIFICATION_TYPE_GENERAL = "General";

    /**
     * Set from the clock in sendNotification and used both as the notification id and as the
     * PendingIntent request code.
     */
    int notificationId = 0;
    private Intent intentGCM;
    private Bitmap remotePicture = null;
    private String message = "";
    private String title = "";
    private String image = "";
    private Target loadTarget;
    /**
     * Created in sendNotification, filled with the bitmap by the Glide callback, and applied in
     * handleNotification only when an image path is given.
     */
    NotificationCompat.BigPictureStyle notificationStyle;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Assigned in onReceive and read by handleNotification to write the preference, so onReceive
     * has to run before any notification is posted.
     */
    Context mContext;
    /**
     * Overwritten only when the message carries a "type" extra; otherwise it keeps this instance's
     * earlier value, which starts empty.
     */
    private String type = "";

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void handleNotification(Context context, String title, String message, String image, PendingIntent contentIntent, int notificationId, String type) {
        // The collapsed text swaps each "<br>" for a space, so "A<br>B" shows as "A B";
        // auto-cancel removes the notification once it is tapped.
        notificationBuilder = (NotificationCompat.Builder) new NotificationCompat.Builder(context).setContentTitle(title).setContentText(message.replaceAll("<br>", " ")).setTicker(title).setAutoCancel(true).setContentIntent(contentIntent);

        if (!TextUtils.isEmpty(image)) {
            // Callers pass a non-empty image only from the Glide success path, after the bitmap
            // has been set on notificationStyle.
            notificationBuilder.setStyle(notificationStyle);
        } else {
            // Show each "<br>"-separated part on its own line
            String[] lines = message.split("<br>");
            String body = "";
            // Each part gets a trailing newline, so "A<br>B" becomes "A\nB\n"; split drops
            // trailing empty parts, so a message ending in "<br>" adds no blank line.
            for (int i = 0; i < lines.length; i++) {
                body = body.concat(lines[i] + "\n");
            }

            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }

        // Any non-empty type other than "General" (compared ignoring case) sets the
        // "notification_on" flag; an empty type or "General" leaves it untouched.
        if (!TextUtils.isEmpty(type) && (!type.equalsIgnoreCase(NOTIFICATION_TYPE_GENERAL))) {
            Preferences.setPreference(mContext, "notification_on", true);
        }

        // Below Lollipop only the icon is set; from Lollipop on, a different small icon plus the
        // primary colour tint is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.icon_no_circle);
        } else {
            notificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        }
        try {
            // The sound is addressed by package name and raw resource id, so it plays the app's
            // bundled beep instead of the default tone.
            Uri soundUri = Uri.parse("android.resource://com.renvaro/" + R.raw.public_beep);
            notificationBuilder.setSound(soundUri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Posting again with an id that is already shown replaces that notification rather than
        // adding a second one.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private void sendNotification(final Context context, final String title, final String body, final String image, final String type) {
        // "General" messages, compared ignoring case, open HomeActivity; every other type opens
        // NotificationActivity.
        if (type.equalsIgnoreCase(NOTIFICATION_TYPE_GENERAL)) {
            intentGCM = new Intent(context, HomeActivity.class);
        } else {
            intentGCM = new Intent(context, NotificationActivity.class);
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity and clears
        // the activities above it, instead of stacking a new copy.
        intentGCM.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The cast keeps only the low 32 bits of the millisecond time, so messages handled in
        // different milliseconds get different ids and request codes.
        notificationId = (int) System.currentTimeMillis();

        // FLAG_ONE_SHOT lets the PendingIntent fire only once; the distinct request code stops it
        // from matching one kept for an earlier notification.
        final PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intentGCM, PendingIntent.FLAG_ONE_SHOT);
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationStyle = new NotificationCompat.BigPictureStyle();
        notificationStyle.setSummaryText(body);

        // With no image the notification is posted at once. Otherwise it is posted from the Glide
        // callback: on success after the bitmap is in notificationStyle, on failure as text only.
        if (TextUtils.isEmpty(image)) {
            handleNotification(context, title, body, "", contentIntent, notificationId, type);
        } else {
            // encodedPath replaces any path in BASE_URL with the image value, so image must be a
            // full path on that host; the target asks Glide for a 300 by 100 bitmap.
            Glide
                    .with(context)
                    .load(Uri.parse(ApplicationConstants.BASE_URL).buildUpon().encodedPath(image).toString())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>(300, 100) {

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // On a failed download the notification still goes out, as text only,
                            // because the image argument is empty.
                            handleNotification(context, title, body, "", contentIntent, notificationId, type);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            notificationStyle.bigPicture(resource);
                            handleNotification(context, title, body, image, contentIntent, notificationId, type);
                        }
                    });
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        Bundle bundle = intent.getExtras();
        Set<String> keys = bundle != null ? bundle.keySet() : null;

        if (keys != null && !keys.isEmpty()) {
            for (String key : keys) {
                bundle.getString(key);
            }
        }

        if (bundle != null) {
            // Only messages with a notification body are handled; missing title or icon fall back
            // to empty strings.
            if (bundle.containsKey("gcm.notification.body")) {
                message = bundle.getString("gcm.notification.body", "");
                title = bundle.getString("gcm.notification.title", "");
                image = bundle.getString("gcm.notification.icon", "");
                if (null != bundle.getString("type")) {
                    type = bundle.getString("type");
                }

                // Broadcast with the raw body so any receiver registered for this action inside
                // the app can react before the notification appears.
                Intent broadcastIntent = new Intent("broadCastName");
                broadcastIntent.putExtra("gcmMessageBody", message);
                context.sendBroadcast(broadcastIntent);

                sendNotification(context, title, message, image, type);
            }
        }
    }

    int numMessages = 0;
}

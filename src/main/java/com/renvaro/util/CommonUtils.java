/*
 * Static helpers with no shared state: a connectivity check that the transaction-id and
 * uninstall-callback services run before any request, hiding the soft keyboard, rewriting a date
 * from one pattern to another, whole-hour differences, and checks of whether one of three
 * background services is running, all three through one lookup by class name.
 */
package com.renvaro.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renvaro.service.SendAllPackageService;
import com.renvaro.service.SendTransactionIDToServer;
import com.renvaro.service.SendUninstallCallbacksService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When there is no active network this is null, and a network that is still connecting is
        // not yet connected, so both cases count as offline.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        // The window token comes from the focused view; when no view has focus there is nothing to
        // hide.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Rewrites a date from one pattern to another; a date that does not match fromPattern is
     * returned as it came.
     */
    public static String getDate(String date, String fromPattern, String toPattern) {
        try {
            // Both formats use the default locale and time zone; an invalid pattern throws
            // IllegalArgumentException, which this catch does not handle.
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Whole hours from earlier to later, rounded down.
     */
    public static long hoursDifference(Date later, Date earlier) {
        // There are 3,600,000 ms in an hour, so a difference of 5,400,000 ms (ninety minutes)
        // gives 1.
        return (later.getTime() - earlier.getTime()) / (60 * 60 * 1000);
    }

    public static boolean isSendAllPackageServiceRunning(Context context) {
        return isServiceRunning(context, SendAllPackageService.class);
    }

    public static boolean isSendTransactionIDToServerRunning(Context context) {
        return isServiceRunning(context, SendTransactionIDToServer.class);
    }

    public static boolean isSendUninstallCallbacksServiceRunning(Context context) {
        return isServiceRunning(context, SendUninstallCallbacksService.class);
    }

    private static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list. The match is on the fully qualified class
        // name, so a service with the same simple name in another package does not count.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}

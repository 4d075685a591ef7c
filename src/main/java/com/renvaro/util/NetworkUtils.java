package com.renvaro.util;

import android.content.Context;

/**
 * The same check as CommonUtils.isNetworkAvailable, under the name some screens use.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return CommonUtils.isNetworkAvailable(context);
    }
}

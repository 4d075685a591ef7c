package com.renvaro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A second preference store, beside Preferences, that needs no Context at the call: RenvaRoApp
 * hands it the application in onCreate.
 */
public class AppPreferenceManager {

    private static AppPreferences appPreferences;

    public static void init(Context context) {
        appPreferences = new AppPreferences(context.getApplicationContext());
    }

    public static AppPreferences getAppPreferences() {
        return appPreferences;
    }

    public static class AppPreferences {

        private final SharedPreferences preferences;

        AppPreferences(Context context) {
            preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        }

        /**
         * @return the stored text, "" when there is none
         */
        public String value(String key) {
            return preferences.getString(key, "");
        }

        public void put(String key, String value) {
            preferences.edit().putString(key, value).commit();
        }

        public void remove(String key) {
            preferences.edit().remove(key).commit();
        }
    }
}

/*
 * Static helpers over a single SharedPreferences file named GMB in private mode, with typed
 * getters and setters that commit each change synchronously. A string list is stored as a size
 * entry under key_size plus one string entry per element under key_0, key_1 and so on.
 * getPreferenceArray and setPreferenceArray rebuild and write that layout, and
 * clearPreferenceArray removes it. Missing keys read back as an empty string, false or 0.
 */
package com.renvaro.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.ArrayList;
import java.util.Map;
import java.util.Map.Entry;

/**
 * this will contain all the key value pairs of data which are being stored
 *
 */
public class Preferences {

    private final static String TAG = "Preferences";

    /**
     * For each element value, looks up the stored key whose value equals it and removes that key.
     * Entries are found by value through findPrefrenceKey, not by the key_i names, so the key
     * removed is whichever entry holding that value comes first in the getAll map.
     */
    public static void clearPreferenceArray(Context context, String preferenceKey) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (getPreferenceArray(context, preferenceKey) != null) {
            if (getPreferenceArray(context, preferenceKey).size() > 0) {
                for (String value : getPreferenceArray(context, preferenceKey)) {
                    if (findPrefrenceKey(context, value) != null) {
                        if (prefs.contains(findPrefrenceKey(context, value))) {
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.remove(findPrefrenceKey(context, value));
                            edit.commit();
                        }
                    }

                }
            }
        }
        // The size entry is removed last because the element lookups above read it through
        // getPreferenceArray.
        removePreference(context, preferenceKey + "_size");

    }

    /**
     * Scans every stored entry in turn and returns the key of the first one whose value equals the
     * argument, or null if none does. The iteration order of the map from getAll is not specified,
     * so when several keys hold the same value, any of them may be returned.
     */
    public static String findPrefrenceKey(Context context, String preferenceValue) {
        SharedPreferences prefs = getSharedPreferences(context);
        String refrenceKey = null;
        for (Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (preferenceValue.equals(entry.getValue())) {
                refrenceKey = entry.getKey();
                break;
            }
        }
        return refrenceKey;

    }

    /**
     * Formats each entry as a tab, then key = value, then another tab; for example, a single entry
     * a=1 gives a tab, a = 1 and a tab. An empty store gives an empty string.
     */
    public static String getAllPreference(Context context) {
        final SharedPreferences prefs = getSharedPreferences(context);
        Map<String, ?> keys = prefs.getAll();
        String allPreferences = "";
        try {
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                allPreferences += "\t" + entry.getKey() + " = " + entry.getValue()
                        + "\t";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allPreferences;
    }

    public static String getPreference(Context context, String preferenceKey) {
        // A missing key reads as an empty string; a non-string value under the key makes getString
        // throw ClassCastException.
        return getSharedPreferences(context).getString(preferenceKey, "");
    }

    /**
     * Reads key_size, or 0 if it is absent, and then key_0 through key_(size-1). A missing element
     * comes back as null, so the list length always equals the stored size.
     */
    public static ArrayList<String> getPreferenceArray(Context context,
                                                       String preferenceKey) {
        SharedPreferences prefs = getSharedPreferences(context);
        int size = prefs.getInt(preferenceKey + "_size", 0);
        ArrayList<String> array = new ArrayList<>(size);
        for (int i = 0; i < size; i++)
            array.add(prefs
                    .getString((preferenceKey + "_" + i), null));
        return array;
    }

    public static boolean getPreference_boolean(Context context,
                                                String preferenceKey) {
        return getSharedPreferences(context).getBoolean(preferenceKey, false);
    }

    public static int getPreference_int(Context context, String preferenceKey) {
        return getSharedPreferences(context).getInt(preferenceKey, 0);
    }

    public static long getPreference_long(Context context, String preferenceKey) {
        return getSharedPreferences(context).getLong(preferenceKey, 0);
    }

    /**
     * Every helper in this class goes through this method, so all values share the one GMB file.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("GMB", Activity.MODE_PRIVATE);
    }

    /**
     * Clears every key in the GMB file, including array size and element entries.
     */
    public static void removeAllPreference(Context context) {
        Editor editor = getSharedPreferences(context).edit();
        editor.clear();
        editor.commit();
    }

    public static void removePreference(Context context, String preferenceKEY) {
        Editor editor = getSharedPreferences(context).edit();

        editor.remove(preferenceKEY);
        editor.commit();

    }

    public static void setPreference(Context context, String preferenceKey,
                                     String preferenceValue) {
        Editor editor = getSharedPreferences(context).edit();
        editor.putString(preferenceKey, preferenceValue);
        editor.commit();
    }

    public static void setPreference(Context context, String preferenceKey,
                                     boolean preferenceValue) {
        Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(preferenceKey, preferenceValue);
        editor.commit();
    }

    /**
     * Writes the size and all elements in a single commit and returns that commit's result; for
     * example, [a, b] under tags stores tags_size=2, tags_0=a and tags_1=b. Entries beyond the new
     * size, left from a longer earlier list, stay in the file, but getPreferenceArray stops at the
     * stored size and does not read them.
     */
    public static boolean setPreferenceArray(Context context,
                                             String preferenceKey, ArrayList<String> pref_array) {
        Editor editor = getSharedPreferences(context).edit();
        editor.putInt(preferenceKey + "_size", pref_array.size());
        for (int i = 0; i < pref_array.size(); i++) {
            editor.putString(preferenceKey + "_" + i, pref_array.get(i));
        }
        return editor.commit();
    }

    public static void setPreference_float(Context context,
                                           String preferenceKey, float preferenceValue) {
        Editor editor = getSharedPreferences(context).edit();
        editor.putFloat(preferenceKey, preferenceValue);
        editor.commit();
    }

    public static void setPreference_int(Context context, String preferenceKey,
                                         int preferenceValue) {
        Editor editor = getSharedPreferences(context).edit();
        editor.putInt(preferenceKey, preferenceValue);
        editor.commit();
    }

    public static void setPreference_long(Context context,
                                          String preferenceKey, long preferenceValue) {
        Editor editor = getSharedPreferences(context).edit();
        editor.putLong(preferenceKey, preferenceValue);
        editor.commit();
    }
}

/*
 * Checks that a cleared preference array reads back with size zero, and that clearing it again
 * when nothing is stored does not throw.
 */
package com.renvaro.util;

import android.content.Context;

import com.renvaro.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class PreferencesTest extends AppTestBase {

    @Test
    public void aClearedArrayReadsEmptyAndClearsAgain() {
        Context app = RuntimeEnvironment.getApplication();
        Preferences.setPreferenceArray(app, "recent", new ArrayList<>(Arrays.asList("notely", "trailrun")));
        Preferences.clearPreferenceArray(app, "recent");
        assertEquals(0, Preferences.getPreferenceArray(app, "recent").size());
        Preferences.clearPreferenceArray(app, "recent");
    }
}

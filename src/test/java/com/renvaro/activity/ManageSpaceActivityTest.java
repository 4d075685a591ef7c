/*
 * Checks that the manifest names ManageSpaceActivity as the app's manage-space screen, and that
 * opening it shows a warning toast and finishes at once.
 */
package com.renvaro.activity;

import com.renvaro.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ManageSpaceActivityTest extends AppTestBase {

    @Test
    public void manageSpaceWarnsAndCloses() {
        assertEquals(ManageSpaceActivity.class.getName(), RuntimeEnvironment.getApplication().getApplicationInfo().manageSpaceActivityName);
        ManageSpaceActivity activity = Robolectric.buildActivity(ManageSpaceActivity.class).setup().get();
        assertEquals("Do not clear your data.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}

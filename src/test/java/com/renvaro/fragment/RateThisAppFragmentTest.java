/*
 * Checks the rate screen two ways. Loaded directly into the home activity, it sets the title and
 * hides the floating button. Reached from the drawer row, it starts a view intent for the app's
 * store page.
 */
package com.renvaro.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RateThisAppFragmentTest extends AppTestBase {

    @Test
    public void opensInsideHomeWithItsLayoutAndTitle() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        RateThisAppFragment rate = new RateThisAppFragment();
        home.loadFragment(rate, home.getResources().getColor(R.color.green_dark));
        // Idling the main looper runs the fragment transaction, so the fragment is resumed before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rate.isResumed() && rate.getView().isShown());
        assertEquals("Rate This App", home.tvProjecttitle.getText().toString());
        assertEquals(View.GONE, home.btnfab.getVisibility());
    }

    @Test
    public void drawerRateRowOpensTheStorePage() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        home.findViewById(R.id.llRate).performClick();
        // The next started activity is the intent that the click fired.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.renvaro", store.getDataString());
    }
}

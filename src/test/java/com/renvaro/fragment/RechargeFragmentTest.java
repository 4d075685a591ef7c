/*
 * Tests the recharge screen: a web view loads a per-user page from the base URL and hands control
 * back to the home fragment when the page reports an end. openRecharge and awaitHome both wait on
 * the fragment in the main content container, so each step ends only once the swap has happened.
 */
package com.renvaro.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebViewClient;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.constants.ApplicationConstants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RechargeFragmentTest extends AppTestBase {

    static RechargeFragment openRecharge(final HomeActivity home) throws Exception {
        home.findViewById(R.id.llRecharge).performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.maincontent) instanceof RechargeFragment);
        return (RechargeFragment) home.getSupportFragmentManager().findFragmentById(R.id.maincontent);
    }

    static void awaitHome(final HomeActivity home) throws Exception {
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.maincontent) instanceof HomeFragment);
    }

    @Test
    public void rechargeLoadsTheUsersPageAndReturnsHomeWhenItEnds() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        RechargeFragment recharge = openRecharge(home);
        // The URL ends with the signed-in user's id, u followed by the mobile number.
        assertEquals(ApplicationConstants.BASE_URL + "recharge/u9000000001", shadowOf(recharge.webview).getLastLoadedUrl());
        WebViewClient client = recharge.webview.getWebViewClient();
        // Calls the client directly, as the web view would when navigating, with a success URL.
        client.shouldOverrideUrlLoading(recharge.webview, "http://recharge//success");
        awaitHome(home);

        recharge = openRecharge(home);
        // An end is also caught when a page starts, here with a fail URL, and it leads home just
        // the same.
        recharge.webview.getWebViewClient().onPageStarted(recharge.webview, "http://recharge//fail", null);
        awaitHome(home);
    }

    @Test
    public void offlineShowsTheNoConnectionPanel() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        // With no active network, the fragment shows its offline panel and loads no page.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RechargeFragment recharge = openRecharge(home);
        assertEquals(View.VISIBLE, recharge.llNointernet.getVisibility());
        assertNull(shadowOf(recharge.webview).getLastLoadedUrl());
    }
}

/*
 * Robolectric tests of the shopping WebView screen. Each test builds the activity through setup()
 * with the store address in the targetStoreUrl extra. The WebView's client callbacks are then
 * called by hand through its shadow, and the test checks the progress bar and the no-connection
 * panel. The offline test sets the shadowed active network to null before the screen is built and
 * restores it afterwards, so a pause and resume must be enough for the screen to load the page.
 */
package com.renvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.renvaro.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingWebViewActivityTest extends AppTestBase {

    private static final String STORE = "https://bazaarmart.example.com/?aff=renvaro";

    /**
     * Runs the activity up to resumed with the store address as targetStoreUrl; the shadow WebView
     * only records the URL it is asked to load.
     */
    private ShoppingWebViewActivity open() {
        return Robolectric.buildActivity(ShoppingWebViewActivity.class,
                new Intent().putExtra("targetStoreUrl", STORE)).setup().get();
    }

    @Test
    public void showsTheStorePageWithItsProgress() {
        ShoppingWebViewActivity page = open();
        ShadowWebView web = shadowOf(page.webview);
        assertEquals(STORE, web.getLastLoadedUrl());
        // Robolectric does not fire WebView callbacks itself, so the test calls onPageStarted,
        // onProgressChanged and onPageFinished in turn. A progress of 40 must reach the bar
        // unchanged.
        web.getWebViewClient().onPageStarted(page.webview, STORE, null);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        web.getWebChromeClient().onProgressChanged(page.webview, 40);
        assertEquals(40, page.progressBar.getProgress());
        web.getWebViewClient().onPageFinished(page.webview, STORE);
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertEquals(View.GONE, page.llNointernet.getVisibility());
    }

    @Test
    public void offlineShowsTheNoConnectionPanelThenThePageWhenBack() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so it can be restored later; setting it to null makes the screen see no active
        // network at start.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<ShoppingWebViewActivity> screen = Robolectric.buildActivity(ShoppingWebViewActivity.class,
                new Intent().putExtra("targetStoreUrl", STORE)).setup();
        ShoppingWebViewActivity page = screen.get();
        assertEquals(View.VISIBLE, page.llNointernet.getVisibility());
        assertEquals(View.GONE, page.llWebview.getVisibility());
        assertNull(shadowOf(page.webview).getLastLoadedUrl());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Pause then resume runs onResume again, where the screen has to recheck the network and
        // load the store now that it is back.
        screen.pause().resume();
        assertEquals(STORE, shadowOf(page.webview).getLastLoadedUrl());
        assertTrue(page.webview.getSettings().getJavaScriptEnabled());
    }
}

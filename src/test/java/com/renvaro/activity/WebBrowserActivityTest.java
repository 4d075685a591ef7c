/*
 * Tests of the in-app browser screen, which open starts with the address in the targetStoreUrl
 * extra. The WebView client's callbacks are called by hand through its shadow. Ordinary addresses
 * must stay in the page. App-store links, whether met in onPageStarted or
 * shouldOverrideUrlLoading, are handed on in a VIEW intent and the screen finishes, unless no
 * activity can take them. A start with no active network shows the no-connection panel and loads
 * nothing until a pause and resume find the network back.
 */
package com.renvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebViewClient;

import com.renvaro.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebBrowserActivityTest extends AppTestBase {

    private static WebBrowserActivity open(String url) {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(WebBrowserActivity.class,
                new Intent(app, WebBrowserActivity.class).putExtra("targetStoreUrl", url)).setup().get();
    }

    @Test
    public void showsThePageAndHandsStoreLinksToTheStore() {
        WebBrowserActivity web = open("https://citybank.example.com/card");
        assertEquals("https://citybank.example.com/card", shadowOf(web.webview).getLastLoadedUrl());
        WebViewClient client = shadowOf(web.webview).getWebViewClient();

        // Another address on the same site must start nothing; only store links leave the page.
        client.onPageStarted(web.webview, "https://citybank.example.com/apply", null);
        assertNull(shadowOf(web).getNextStartedActivity());

        // An app-store web link seen as a page starts must be passed on with its address
        // unchanged, and the browser must close.
        client.onPageStarted(web.webview, "https://play.google.com/store/apps/details?id=com.example.citybank", null);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.citybank",
                shadowOf(web).getNextStartedActivity().getDataString());
        assertTrue(web.isFinishing());

        // A fresh screen is needed because the first one is finishing; this time a market-scheme
        // link arrives through shouldOverrideUrlLoading.
        WebBrowserActivity market = open("https://citybank.example.com/card");
        shadowOf(market.webview).getWebViewClient().shouldOverrideUrlLoading(market.webview, "market://details?id=com.example.citybank");
        Intent store = shadowOf(market).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.citybank", store.getDataString());
        assertTrue(market.isFinishing());
    }

    @Test
    public void storeLinksWithNoAppForThemStayInThePage() {
        // no app on the phone takes the links
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebBrowserActivity web = open("https://citybank.example.com/card");
        WebViewClient client = shadowOf(web.webview).getWebViewClient();
        client.onPageStarted(web.webview, "https://play.google.com/store/apps/details?id=com.example.citybank", null);
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // client must report the link as not handled and keep the browser open.
        assertFalse(client.shouldOverrideUrlLoading(web.webview, "market://details?id=com.example.citybank"));
        assertFalse(web.isFinishing());
    }

    @Test
    public void offlineShowsTheNoConnectionPanelThenThePageWhenBack() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<WebBrowserActivity> screen = Robolectric.buildActivity(WebBrowserActivity.class,
                new Intent(app, WebBrowserActivity.class).putExtra("targetStoreUrl", "https://citybank.example.com/card")).setup();
        WebBrowserActivity web = screen.get();
        assertTrue(web.llNointernet.isShown());
        assertNull(shadowOf(web.webview).getLastLoadedUrl());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Only after pause and resume, with the saved network restored, must the address load,
        // with JavaScript turned on.
        screen.pause().resume();
        assertEquals("https://citybank.example.com/card", shadowOf(web.webview).getLastLoadedUrl());
        assertTrue(web.webview.getSettings().getJavaScriptEnabled());
    }
}

package com.renvaro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientDemo extends WebViewClient {
    final WebBrowserActivity activity;

    WebViewClientDemo(WebBrowserActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the bar and fills it once the page has finished loading.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
        activity.progressBar.setProgress(100);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Store links open in another app, and this screen closes; with no app for them they load
        // here.
        if (url.startsWith(activity.strPlayStoreURL) || url.startsWith(activity.strPlayStoreURL2)) {
            try {
                activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(url)));
                activity.finish();
            } catch (android.content.ActivityNotFoundException anfe) {
                // No app takes the link: it goes on loading in the WebView.
                anfe.printStackTrace();
            }
        } else if (url.startsWith("http://")
                || url.startsWith("https://")) {
            // plain web pages keep loading inside the WebView
        } else {
            // Any other scheme opens the activity's starting link in another app. A failure is
            // only printed.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.urlLink)));
                activity.finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // This runs after the link checks, so the bar shows again from 0 even for a link just
        // handed off.
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressBar.setProgress(0);
    }

    /**
     * Performs the same store-link hand-off as onPageStarted. A link handed off is not loaded here
     * too; otherwise the default result is returned.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(activity.strPlayStoreURL) || url.startsWith(activity.strPlayStoreURL2)) {
            try {
                activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(url)));
                activity.finish();
                return true;
            } catch (android.content.ActivityNotFoundException anfe) {
                // No app takes the link: the WebView loads it itself.
                anfe.printStackTrace();
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }


}

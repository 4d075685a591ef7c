/*
 * Forwards page-load progress from the WebView to the owning activity's progress bar, whose
 * maximum of 100 matches the progress range.
 */
package com.renvaro.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeClientDemo extends WebChromeClient {

    final WebBrowserActivity activity;

    WebChromeClientDemo(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
    }
}

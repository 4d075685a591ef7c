/*
 * Shows a store page for the targetStoreUrl extra in an in-app WebView. onCreate reads the URL and
 * calls init. init may show an instruction dialog, attaches the page and progress clients, and
 * then either loads the page when online or shows the no-internet panel. onResume switches between
 * the panel and the web view by network state and calls init again if no page has loaded. The two
 * inner clients move the progress bar from 0 to 100 while a page loads.
 */
package com.renvaro.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.R;
import com.renvaro.dialog.SingleButtonDialog;
import com.renvaro.dialog.listeners.SingleButtonDialogListener;
import com.renvaro.util.CommonUtils;

public class ShoppingWebViewActivity extends BaseActivity {
    private final String TAG = "ShoppingWebViewActivity";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_nointernet)
    LinearLayout llNointernet;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.ll_webview)
    LinearLayout llWebview;

    private Context mContext;
    SingleButtonDialog singleButtonDialog = null;
    /**
     * Read once in onCreate and loaded by init, including when onResume calls init again.
     */
    private String urlLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_webview);
        ButterKnife.bind(this);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        myToolbar.setContentInsetsAbsolute(0, 0);

        mContext = this;
        // Matches the 0 to 100 range that the page progress callback reports.
        progressBar.setMax(100);
        Bundle b = getIntent().getExtras();
        urlLink = b.getString("targetStoreUrl");


        init();
    }

    private void init() {
        // The instruction dialog appears only when opened with isFrom "shop", compared ignoring
        // case, and only once.
        if (singleButtonDialog == null && getIntent() != null && getIntent().hasExtra("isFrom") && getIntent().getStringExtra("isFrom").compareToIgnoreCase("shop") == 0)
            showShopInstructionDialog();

        // Both clients are attached on every init call, online or not, so they are in place before
        // any load.
        webview.setWebViewClient(new WebViewClientDemo());
        webview.setWebChromeClient(new WebChromeClientDemo());
        // Settings and loadUrl run only when online. A page not loaded at creation is loaded when
        // onResume finds the network back.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            webview.setBackgroundColor(Color.TRANSPARENT);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);
            webview.getSettings().setAllowContentAccess(true);
            webview.getSettings().setAllowFileAccess(false);
            webview.getSettings().setAppCacheEnabled(true);
            webview.getSettings().setAllowContentAccess(true);
            webview.getSettings().setGeolocationEnabled(true);
            webview.getSettings().setDatabaseEnabled(true);
            webview.loadUrl(urlLink);
        } else {
            // Offline, the panel replaces the loading bar and no URL is loaded.
            llNointernet.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * method to show instruction dialog at the time of shop activity
     */
    private void showShopInstructionDialog() {
        // Any dialog still showing is closed before the field is replaced, so two never stack.
        if (singleButtonDialog != null && singleButtonDialog.isShowing()) {
            singleButtonDialog.dismiss();
        }

        // The button's listener only dismisses the dialog.
        singleButtonDialog = new SingleButtonDialog(mContext, getResources().getString(R.string.shopLoadingWebUrl), getResources().getString(R.string.shopCouponInstruction), "Ok", new SingleButtonDialogListener() {
            @Override
            public void onClickButton(Dialog dialog) {
                dialog.dismiss();
            }
        });
        singleButtonDialog.show();
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, the page area is hidden behind the panel; online, the panel and progress bar
        // are hidden and the page area is shown.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            llNointernet.setVisibility(View.VISIBLE);
            llWebview.setVisibility(View.GONE);
        } else {
            llNointernet.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            llWebview.setVisibility(View.VISIBLE);
            // init also re-attaches the clients and the back listener; a dialog already created is
            // not shown again.
            if (webview.getUrl() == null)
                init();
        }
    }

    private class WebViewClientDemo extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page shows the bar reset to 0; onProgressChanged then advances it, and
            // onPageFinished hides it at 100.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(100);
        }

    }


    private class WebChromeClientDemo extends WebChromeClient {
        public WebChromeClientDemo() {
            super();
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // The platform's 0 to 100 progress value goes straight to the bar, whose maximum was
            // set to 100.
            progressBar.setProgress((progress));

        }

    }
}

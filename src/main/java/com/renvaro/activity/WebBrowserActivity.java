/*
 * Shows a page from the "targetStoreUrl" intent extra in a WebView, with a progress bar and a
 * no-connection panel. onCreate binds the views, reads the URL and calls init. init may show a
 * one-off instruction dialog, attaches the two client classes, loads the page when online and
 * wires the back icon. The clients read progressBar, urlLink and the two store prefixes straight
 * from this activity. onResume re-checks the network each time the screen returns and reruns init
 * while the WebView has no URL.
 */
package com.renvaro.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.R;
import com.renvaro.dialog.SingleButtonDialog;
import com.renvaro.dialog.listeners.SingleButtonDialogListener;
import com.renvaro.util.CommonUtils;

public class WebBrowserActivity extends BaseActivity {

    private final String TAG = WebBrowserActivity.class.getSimpleName();
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.ll_nointernet)
    LinearLayout llNointernet;
    @Bind(R.id.ll_webview)
    LinearLayout llWebview;
    private Context mContext;
    String urlLink;
    /**
     * Both store prefixes are matched with startsWith by WebViewClientDemo, so any link under
     * either of them is handed to another app.
     */
    String strPlayStoreURL = "https://play.google.com/store/apps/details";
    String strPlayStoreURL2 = "market://details";
    /**
     * Stays null until showShopInstructionDialog first runs. Because init tests it, later init
     * calls from onResume never reopen the dialog.
     */
    SingleButtonDialog singleButtonDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        // Must run before any view field is touched; the toolbar on the next line would still be
        // null without it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Drops the toolbar's default start and end insets, so its content begins at the edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        mContext = this;
        // WebChromeClientDemo passes progress values of 0 to 100, so this maximum maps them one to
        // one.
        progressBar.setMax(100);
        urlLink = getIntent().getExtras().getString("targetStoreUrl");
        init();
    }

    private void init() {
        // The instruction dialog shows only for an "isFrom" extra equal to "shop", in any letter
        // case, and only once.
        if (getIntent() != null && singleButtonDialog == null) {
            if (getIntent().hasExtra("isFrom")) {
                // compareToIgnoreCase returns 0 only on a case-insensitive match. For example
                // "Shop" or "SHOP" shows the dialog, while "shops" does not.
                if (getIntent().getStringExtra("isFrom").compareToIgnoreCase("shop") == 0) {
                    showShopInstructionDialog();
                }
            }
        }

        // Both clients keep a reference to this activity and drive progressBar. The WebViewClient
        // may also finish the activity when it hands a link to another app.
        webview.setWebViewClient(new WebViewClientDemo(this));
        webview.setWebChromeClient(new WebChromeClientDemo(this));
        // Settings are applied and the page is loaded only when online. Offline, the no-connection
        // panel replaces the progress bar, and onResume loads the page once the network is back.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            webview.setBackgroundColor(Color.TRANSPARENT);
            webview.getSettings().setDefaultTextEncodingName("utf-8");
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);
            webview.getSettings().setLoadWithOverviewMode(true);
            webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webview.getSettings().setAllowContentAccess(true);
            webview.getSettings().setAllowFileAccess(false);
            webview.getSettings().setAppCacheEnabled(true);
            webview.getSettings().setAllowContentAccess(true);
            webview.getSettings().setGeolocationEnabled(true);
            webview.getSettings().setDatabaseEnabled(true);
            webview.loadUrl(urlLink);
        } else {
            // llWebview is left as it is here; onResume, which follows onCreate, hides it while
            // the network is still down.
            llNointernet.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void showShopInstructionDialog() {
        // Dismisses a dialog that is still on screen before the field is replaced, so two dialogs
        // never stack.
        if (singleButtonDialog != null && singleButtonDialog.isShowing())
            singleButtonDialog.dismiss();

        // Built from two string resources and the button label "Ok". The listener only dismisses
        // the dialog.
        singleButtonDialog = new SingleButtonDialog(mContext, getResources().getString(R.string.activate_instructions),
                getResources().getString(R.string.activate_deal), "Ok", new SingleButtonDialogListener() {
            @Override
            public void onClickButton(Dialog dialog) {
                dialog.dismiss();
            }
        });
        singleButtonDialog.show();
    }

    /**
     * Does nothing; reconnection is picked up by the network check in onResume.
     */
    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            llNointernet.setVisibility(View.VISIBLE);
            llWebview.setVisibility(View.GONE);
        } else {
            llNointernet.setVisibility(View.GONE);
            // Hidden again here; onPageStarted shows it once a load begins.
            progressBar.setVisibility(View.GONE);
            llWebview.setVisibility(View.VISIBLE);
            // A null URL means no page has loaded yet, for example because the first init ran
            // offline. In that case init reruns in full: it reattaches the clients and the back
            // listener, but skips the dialog because the field is already set.
            if (webview.getUrl() == null)
                init();
        }
    }
}

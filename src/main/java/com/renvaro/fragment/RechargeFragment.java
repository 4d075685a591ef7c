/*
 * Shows a recharge web page in a WebView, or a no-internet panel when the network check fails. The
 * page address is built from the base URL plus the stored user id. Two static clients each hold
 * the fragment: the chrome client feeds load progress into the progress bar, and the web client
 * shows and hides that bar and watches for the success and fail URL prefixes. When either prefix
 * is seen in a HomeActivity host, the screen is swapped for a HomeFragment. Views are bound in
 * onCreateView and unbound in onDestroyView, and onResume sets up the host toolbar and sends an
 * analytics screen view.
 */
package com.renvaro.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class RechargeFragment extends BaseFragment {

    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.ll_nointernet)
    LinearLayout llNointernet;
    Context mContext;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Stays empty until onCreateView builds it, which happens before init loads it.
     */
    private String rechargeUrl = "";
    String rechargeSuccessUrl = "http://recharge//success";
    String rechargeFailUrl    = "http://recharge//fail";

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();

        View view = inflater.inflate(R.layout.fragment_earn_money, container, false);

        /*** Butter knife ***/
        ButterKnife.bind(this, view);

        // If the "user_id" preference holds 42, the page loaded is BASE_URL + "recharge/42".
        rechargeUrl = ApplicationConstants.BASE_URL + "recharge/"+Preferences.getPreference(mContext, "user_id");
        // A maximum of 100 matches the 0 to 100 range that WebChromeClient reports in
        // onProgressChanged.
        progressBar.setMax(100);
        init();

        return view;
    }

    private void init() {

        // Connectivity is checked only here, and onNetworkConnected is empty, so the page is not
        // loaded if the network comes back later.
        if (CommonUtils.isNetworkAvailable(mContext)) {

            isNetworkConnected = true;

            // Both clients are attached before loadUrl, so the first page's start, progress and
            // finish callbacks reach them.
            webview.setWebViewClient(new WebViewClientDemo(this));

            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);
            webview.getSettings().setAllowContentAccess(true);
            webview.getSettings().setAllowFileAccess(true);
            webview.getSettings().setAppCacheEnabled(true);
            webview.getSettings().setAllowContentAccess(true);
            webview.getSettings().setGeolocationEnabled(true);
            webview.getSettings().setDatabaseEnabled(true);

            webview.setWebChromeClient(new WebChromeClientDemo(this));
            webview.loadUrl(rechargeUrl);

        } else {

            llNointernet.setVisibility(View.VISIBLE);

            // isShown is true only when the bar and all of its ancestors are visible.
            if( progressBar != null && progressBar.isShown() ) {
                progressBar.setVisibility( View.GONE );
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields, which is why the client callbacks check progressBar for
        // null or catch the exception.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears saved form autocomplete data each time the fragment pauses.
        webview.clearFormData();
    }

    @Override
    public void onResume() {
        // The casts that follow assume the host is a HomeActivity; any other host throws
        // ClassCastException.
        super.onResume();
        /*set up toolbar for this screen*/
        ((HomeActivity)getActivity()).ivSearch.setVisibility(View.GONE);
        ((HomeActivity)getActivity()).btnfab.setVisibility(View.GONE);
        ((HomeActivity)getActivity()).ivWallet.setVisibility(View.VISIBLE);
        ((HomeActivity)getActivity()).ivNotification.setVisibility(View.VISIBLE);
        ((HomeActivity)getActivity()).tvToolbarRechargeMoney.setVisibility(View.VISIBLE);
        ((HomeActivity)getActivity()).tvRupeesSymbol.setVisibility(View.VISIBLE);
        ((HomeActivity)getActivity()).tvProjecttitle.setText(R.string.title_recharge);
        ((HomeActivity)getActivity()).ivNotificationStatus.setVisibility(View.GONE);
        ((HomeActivity)getActivity()).tvToolbarRechargeMoney.setText(""+Preferences.getPreference_int(mContext, "unlock_wallet"));
        RenvaRoApp application = (RenvaRoApp) getActivity().getApplication();
        Tracker mTracker = application.getDefaultTracker();
        // The screen name is set first so that the hit sent next carries it.
        mTracker.setScreenName("Redeem Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    static class WebViewClientDemo extends WebViewClient
    {
        final RechargeFragment fragment;

        WebViewClientDemo(RechargeFragment f)
        {
            this.fragment=f;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);

            // The bar is hidden and set to 100 only if it is currently visible on screen.
            if ( fragment.progressBar!=null&&fragment.progressBar.isShown() )
            {
                fragment.progressBar.setVisibility(View.GONE);
                fragment.progressBar.setProgress(100);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Returning true stops WebView from loading by itself. Any other URL is loaded
            // explicitly in this same view. A success or fail URL with a non-HomeActivity host
            // falls through to the final return true and is not loaded.
            if ( url.startsWith(fragment.rechargeSuccessUrl) )
            {
                if ( fragment.getActivity() instanceof HomeActivity)
                {
                    ((HomeActivity)fragment.getActivity()).loadFragment(new HomeFragment(),ContextCompat.getColor(fragment.mContext,R.color.loading));
                    return true;
                }
            }
            else if ( url.startsWith(fragment.rechargeFailUrl) )
            {
                if ( fragment.getActivity() instanceof HomeActivity)
                {
                    ((HomeActivity)fragment.getActivity()).loadFragment(new HomeFragment(),ContextCompat.getColor(fragment.mContext,R.color.loading));
                    return true;
                }
            }
            else
            {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view,url,favicon);
            // This runs the same prefix check when a page starts, which catches loads that never
            // pass through shouldOverrideUrlLoading. It does not cancel the load.
            if ( url.startsWith(fragment.rechargeSuccessUrl) )
            {
                if ( fragment.getActivity() instanceof HomeActivity)
                {
                    ((HomeActivity)fragment.getActivity()).loadFragment(new HomeFragment(),ContextCompat.getColor(fragment.mContext,R.color.loading));
                }
            }
            else if ( url.startsWith(fragment.rechargeFailUrl) )
            {
                if ( fragment.getActivity() instanceof HomeActivity)
                {
                    ((HomeActivity)fragment.getActivity()).loadFragment(new HomeFragment(),ContextCompat.getColor(fragment.mContext,R.color.loading));
                }
            }
            // The bar is shown and reset to 0 on every page start, including success and fail
            // pages.
            if (fragment.progressBar!=null)
            {
                fragment.progressBar.setVisibility(View.VISIBLE);
                fragment.progressBar.setProgress(0);
            }
        }
    }

    static class WebChromeClientDemo extends WebChromeClient {
        final RechargeFragment fragment;

        WebChromeClientDemo(RechargeFragment f) {
            this.fragment=f;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // A zero progress value is ignored. The catch absorbs the NullPointerException thrown
            // if progress arrives after unbind has nulled progressBar.
            if ( newProgress>0 ) {
                try {
                    fragment.progressBar.setProgress(newProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

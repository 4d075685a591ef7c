package com.renvaro;

import com.renvaro.constants.ApplicationConstants;
import com.renvaro.util.AppPreferenceManager;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.orm.SugarApp;

import io.fabric.sdk.android.Fabric;

/**
 * Application class. super.onCreate runs first so SugarApp can set up before the app name and
 * crash reporting are configured.
 */
public class RenvaRoApp extends SugarApp{

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets the app name once at startup so later code can read
        // ApplicationConstants.ApplicationName without a Context.
        ApplicationConstants.ApplicationName = getBaseContext().getString(R.string.app_name);
        ApplicationConstants.BASE_URL = getString(R.string.base_url);
        AppPreferenceManager.init(this);
        Fabric.with(this, new Crashlytics());
    }

    /**
     * Creates one Tracker lazily and returns that same instance afterwards. It is synchronized so
     * two threads calling at once cannot both create one.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }

}

package com.renvaro.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * A plain Activity, not BaseActivity, so it gets no network-change callbacks.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intro's views and their listeners are MainActivityFragment's, which inflates
        // activity_main itself; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MainActivityFragment()).commit();
        }

        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a screen view on every resume, so each return to this screen counts again. The
        // application must be a RenvaRoApp for this cast.
        Tracker t = ((RenvaRoApp) getApplication()).getDefaultTracker();
        t.setScreenName("App Introduction Screen");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

}

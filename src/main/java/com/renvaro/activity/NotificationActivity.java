/*
 * Shows notifications in three tabs for one week, one month and one year, each tab a fragment in a
 * ViewPager linked to a TabLayout. onCreate sends a user with no stored user_id to the login
 * screen. It then binds the views, sets up the toolbar, and builds the adapter and tabs. Every
 * resume clears the notification_on preference and reports a screen view to Analytics, and the
 * back image closes the screen through onClick.
 */
package com.renvaro.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.adapter.NotificationViewPagerAdapter;
import com.renvaro.fragment.OneMonthNotificationFragment;
import com.renvaro.fragment.OneWeekNotificationFragment;
import com.renvaro.fragment.OneYearNotificationFragment;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class NotificationActivity extends AppCompatActivity {


    //  The member variables
    private NotificationViewPagerAdapter viewPagerAdapter;

    private Boolean isInternetPresent = false;


    @Bind(R.id.tabs_notifications)
    TabLayout tabsNotifications;
    @Bind(R.id.pager_notifications)
    ViewPager pagerNotifications;
    @Bind(R.id.iv_no_internet)
    LinearLayout ivNoInternet;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title_toolbar_notification)
    CustomTextView tvTitleToolbarNotification;


    /**
     * Called through the listener the generated view binder puts on the back image.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Change tabs fonts
     */
    private void changeTabsFont() {

        // Assumes the TabLayout's first child is the strip holding one ViewGroup per tab, with the
        // title TextView among that tab's children. Any other structure makes a cast fail.
        ViewGroup vg = (ViewGroup) tabsNotifications.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {

                    // createFromAsset throws when this font file is not in the assets folder.
                    Typeface font = Typeface.createFromAsset(getAssets(), "ProximaNovaBold.otf"); //Create Typeface object, getting our font from assets folder.

                    ((TextView) tabViewChild).setTypeface(font);
                }
            }
        }
    }

    /**
     * Initialise the member variables / instances
     */
    private void initInstances() {
      /*
      Initialise the ViewPager adapter
       */
        viewPagerAdapter = new NotificationViewPagerAdapter(getSupportFragmentManager());

       /*
      Set the ViewPager with the tabs & tab titles dynamically
       */
        initTabs(viewPagerAdapter);

    }

    /**
     * Initialise the viewpager and the tabs
     *
     * @param adapter The tab adapter
     */
    private void initTabs(NotificationViewPagerAdapter adapter) {
        // The order of these calls gives the tab order and their titles: week, month, then year.
        adapter.addFragment(new OneWeekNotificationFragment(), getString(R.string.one_week));
        adapter.addFragment(new OneMonthNotificationFragment(), getString(R.string.one_month));
        adapter.addFragment(new OneYearNotificationFragment(), getString(R.string.one_year));

        pagerNotifications.setAdapter(adapter);
        // A limit of 3 keeps every one of the three pages alive while swiping, so none of them is
        // rebuilt.
        pagerNotifications.setOffscreenPageLimit(3);

    /*
    Now that the ViewPager is set, sets it up with the TabLayout
     */
        tabsNotifications.setupWithViewPager(pagerNotifications);
        // Runs after setupWithViewPager, which creates the tab views whose text this restyles.
        changeTabsFont();

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // Removes the toolbar's start and end insets so the custom title view can reach the edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        tvTitleToolbarNotification.setText("Notification");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish only asks the activity to close, so the rest of onCreate still runs after the
        // login screen has been started.
        if (Preferences.getPreference(this, "user_id").equals(""))

        {
            startActivity(new Intent(this, LogingActivity.class));
            finish();

        }
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        initToolbar();
        initInstances();


        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set to false on every resume, not only when the activity is first created.
        Preferences.setPreference(this, "notification_on", false);

        // The cast requires the application class to be RenvaRoApp; a screen view is sent on
        // each resume, so coming back from another screen counts again.
        RenvaRoApp application = (RenvaRoApp) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Notification Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}

/*
 * Runs the app's main screen: a toolbar, a side drawer of menu rows, and a content area where
 * fragments are swapped in. onCreate sends a user with an empty stored id to the login screen.
 * Otherwise it binds the views, shows the home fragment, wires the clicks in init, and starts
 * background services and a daily alarm. Menu clicks close the drawer and call loadFragment with a
 * toolbar color, while back presses and onResume restore the toolbar to its home state. Each
 * resume also refreshes the wallet figure from preferences and, with location permission, saves
 * the last known location.
 */
package com.renvaro.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.dialog.TwoButtonsDialog;
import com.renvaro.dialog.TwoButttonsDialogInterface;
import com.renvaro.fragment.AboutFragment;
import com.renvaro.fragment.FaqFragment;
import com.renvaro.fragment.HomeFragment;
import com.renvaro.fragment.InviteToEarnFragment;
import com.renvaro.fragment.OfferFragment;
import com.renvaro.fragment.ProfileFragment;
import com.renvaro.fragment.RechargeFragment;
import com.renvaro.fragment.SearchFragment;
import com.renvaro.fragment.ShoppingFragment;
import com.renvaro.fragment.WalletFragment;
import com.renvaro.service.DailyKeepCheckService;
import com.renvaro.service.SendTransactionIDToServer;
import com.renvaro.service.SendUninstallCallbacksService;
import com.renvaro.util.AppPreferenceManager;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity extends BaseFragmentActivity implements NavigationView.OnNavigationItemSelectedListener,
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {
	
	private static final String TAG = "HomeActivity";

	@Bind(R.id.drawerLayout)
	DrawerLayout drawerLayout;

	@Bind(R.id.navDrawerContainer)
	NavigationView navDrawerContainer;

	@Bind(R.id.ivDrawer)
	ImageView ivDrawer;

	@Bind(R.id.tvProjecttitle)
	public CustomTextView tvProjecttitle;

	@Bind(R.id.ivSearch)
	public ImageView ivSearch;

	@Bind(R.id.ivNotification)
	public ImageView ivNotification;

	@Bind(R.id.ivWallet)
	public ImageView ivWallet;

	@Bind(R.id.toolbar)
	public Toolbar toolbar;

	@Bind(R.id.rvGridHome)
	RecyclerView rvGridHome;

	@Bind(R.id.btnfab)
	public ImageButton btnfab;

	@Bind(R.id.ivProfilePic)
	CircleImageView ivProfilePic;
	
	@Bind(R.id.tvUserName)
	public CustomTextView tvUserName;
	
	@Bind(R.id.tvMobileNumber)
	CustomTextView tvMobileNumber;	
	
	@Bind(R.id.tvRechargeMoney)
	public CustomTextView tvRechargeMoney;

	@Bind(R.id.llOffer)
	LinearLayout llOffer;

	@Bind(R.id.llRecharge)
	LinearLayout llRecharge;

	@Bind(R.id.llProfile)
	LinearLayout llProfile;
	
	@Bind(R.id.llInviteEarn)
	LinearLayout llInviteEarn;

	@Bind(R.id.llShopping)
	LinearLayout llShopping;

	@Bind(R.id.llRate)
	LinearLayout llRate;

	@Bind(R.id.tvRupeesSymbol)
	public TextView tvRupeesSymbol;

	@Bind(R.id.llWallet)
	LinearLayout llWallet;

	@Bind(R.id.maincontent)
	RelativeLayout maincontent;

	@Bind(R.id.llFaq)
	LinearLayout llFaq;

	@Bind(R.id.llAbout)
	LinearLayout llAbout;

	@Bind(R.id.llLogout)
	LinearLayout llLogout;
	
	@Bind(R.id.tvToolbarRechargeMoney)
	public TextView tvToolbarRechargeMoney;
	
	@Bind(R.id.llWalletRupees)
	LinearLayout llWalletRupees;
	
	@Bind(R.id.ivNotificationStatus)
	public ImageView ivNotificationStatus;
	
	@Bind(R.id.llUserProfileData)
	LinearLayout llUserProfileData;
	
	/**
	 * Set to this activity in onCreate and used as the context for preferences, colors and
	 * services.
	 */
	Context mContext;
	private boolean doubleBackToExitPressedOnce = false;
	RenvaRoApp	application;
	/**
	 * Fetched again from the application on each search or share click, just before an event is
	 * sent.
	 */
	private Tracker mTracker;
	String	tempGcm="";
	/**
	 * Built on the first getCurrentLocation call that has permission, then kept for later resumes.
	 */
	private GoogleApiClient mGoogleApiClient;
	/**
	 * Hold the last saved coordinates as text and start at "0.0" until a location has been read.
	 */
	private String latitude="0.0",longitude="0.0";
	private TelephonyManager mTelephonyMgr;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		mContext = this;
		
		// An empty stored user id means nobody has signed in, so the login screen opens and this
		// activity ends. The return stops the rest of onCreate from running, because no layout or
		// bound views exist yet.
		if(Preferences.getPreference(mContext, "user_id").equals("")){
			Intent intent=new Intent(mContext,LogingActivity.class);
			startActivity(intent);		
			finish();
			return;
		} else if (Preferences.getPreference_boolean(mContext, "registered_user_verified")) {
			isLogedIn = true;
			AppPreferenceManager.getAppPreferences().put("user_deatails", Preferences.getPreference(mContext, "user_id"));
		}
		
		setContentView(R.layout.activity_home_drawer);
		// Must follow setContentView and come before any use of the bound fields, including the
		// badge just below and every listener in init.
		ButterKnife.bind(this);
		// The badge shows while the "notification_on" flag is set. Opening notifications from init
		// clears both the badge and the flag.
		if(Preferences.getPreference_boolean(mContext, "notification_on")){
			ivNotificationStatus.setVisibility(View.VISIBLE);
		}
		
		Log.d(TAG, "USER ID: "
				+ Preferences.getPreference(this, "user_id"));
		Log.d(TAG, "GCM Token"
				+ (TextUtils.isEmpty(Preferences.getPreference(this, "gcm_registration_token")) ? " missing" : " present"));

		// This local refers to the same view as the bound toolbar field, which addFragment and
		// loadFragment recolor.
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setContentInsetsAbsolute(0, 0);

		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
				drawerLayout, null, R.string.drawer_open, R.string.drawer_close);
		toggle.syncState();
		
		mTelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// Stores the SIM operator name in preferences each time this screen is created.
		Preferences.setPreference(mContext, "simOperatorName", mTelephonyMgr.getSimOperatorName());
		
		ivDrawer.setImageResource(R.drawable.icon_menu_green);
		// The home fragment is pushed under the "screen-0" back stack entry that loadFragment
		// later pops.
		addFragment(new HomeFragment(),getResources().getColor(R.color.green_dark));

		init();

		// compareToIgnoreCase returns 0 on a match in any letter case. The transaction id service
		// therefore starts only for users whose referrer flag reads own_app_register, and only
		// when the service is not already running.
		if(Preferences.getPreference(mContext, "referrar_flag").compareToIgnoreCase("own_app_register")==0) {
			if (!CommonUtils.isSendTransactionIDToServerRunning(mContext)) {
				Intent intent = new Intent(mContext, SendTransactionIDToServer.class);
				mContext.startService(intent);
			}
		}
		// The uninstall callbacks service is started on every launch that gets past the user id
		// check, unless it is already running.
		if (!CommonUtils.isSendUninstallCallbacksServiceRunning(mContext)) {
			Intent intent = new Intent(mContext, SendUninstallCallbacksService.class);
			mContext.startService(intent);
		}

		startDailyKeepService();
	}

	private void init() {

		tvUserName.setText(Preferences.getPreference(this, "user_name"));
		// The number is wrapped in parentheses, so a stored "98" shows as "(98)".
		tvMobileNumber.setText("("+Preferences.getPreference(this, "mobile_num")+")");
		
		ivNotification.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the badge and removes its flag before opening notifications, so the badge
				// stays hidden on the next launch too.
				if(Preferences.getPreference_boolean(mContext, "notification_on")){
					ivNotificationStatus.setVisibility(View.GONE);
					Preferences.removePreference(mContext, "notification_on");
				}
				Intent intent = new Intent(HomeActivity.this, NotificationActivity.class);
				startActivity(intent);
			}
		});

		ivDrawer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
				drawer.openDrawer(GravityCompat.START);
			}
		});

		ivSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The event is sent before the search screen loads, and the screen keeps the green
				// toolbar.
				mTracker = ((RenvaRoApp) mContext.getApplicationContext())
						.getDefaultTracker();
				
				mTracker.send(new HitBuilders.EventBuilder()
				.setCategory("Search")
				.setAction("Click search functionality")
				.setLabel("User has click on search functionality")
				.setValue(1).build());
				
				loadFragment(new SearchFragment(),
						ContextCompat.getColor(mContext, R.color.green_dark));

			}
		});

		llOffer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				drawerLayout.closeDrawers();
				
				loadFragment(new OfferFragment(), ContextCompat.getColor(mContext, R.color.red_dark));
				
			}
		});
		
		llFaq.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				drawerLayout.closeDrawers();
				loadFragment(new FaqFragment(), ContextCompat.getColor(mContext, R.color.orage_dark1));
			}
		});
		
		llAbout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				drawerLayout.closeDrawers();
				loadFragment(new AboutFragment(), ContextCompat.getColor(mContext, R.color.orage_dark1));
				
			}
		});
		
		llRate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				drawerLayout.closeDrawers();
				// Dims an inner row, found by id inside the clicked view, while the store is
				// launched, then restores full opacity afterwards.
				LinearLayout llFaqMain = (LinearLayout) v.findViewById(R.id.llFaqMain);
				llFaqMain.setAlpha(0.7f);
				// Open the store app, falling back to the store web page
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
				    startActivity(intent);
				} catch (ActivityNotFoundException e) {
				    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
				}
				llFaqMain.setAlpha(1.0f);
			}
		});
		
		llRecharge.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				drawerLayout.closeDrawers();
				loadFragment(new RechargeFragment(), ContextCompat.getColor(mContext, R.color.purole_dark1));
			}
		});

		ivProfilePic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});

		// Tapping the name and number header opens profile editing as a separate activity rather
		// than as a fragment.
		llUserProfileData.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,EditProfileActivity.class);
				startActivity(intent);
				
			}
		});

		llProfile.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				drawerLayout.closeDrawers();
				loadFragment(new ProfileFragment(), ContextCompat.getColor(mContext, R.color.yellow_dark));
			}
		});
		
		llWallet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				drawerLayout.closeDrawers();
				loadFragment(new WalletFragment(), ContextCompat.getColor(mContext, R.color.yellow_dark));
			}
		});
		
		// The wallet amount row in the drawer leads to the same wallet screen as the wallet row.
		llWalletRupees.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				drawerLayout.closeDrawers();
				loadFragment(new WalletFragment(), ContextCompat.getColor(mContext, R.color.yellow_dark));
			}
		});
		
		llInviteEarn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				drawerLayout.closeDrawers();
				loadFragment(new InviteToEarnFragment(), getResources().getColor(R.color.green_dark));
			}
		});
		
		llShopping.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				drawerLayout.closeDrawers();
				loadFragment(new ShoppingFragment(), ContextCompat.getColor(mContext, R.color.purole_dark1));
				// The title is set after the screen loads and stays until a back press or resume
				// resets it to the app name.
				tvProjecttitle.setText(R.string.title_shopping);
			}
		});
		
		llLogout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				drawerLayout.closeDrawers();
				// A logged-in user with a non-empty stored id gets the sign-out dialog. A user not
				// marked as logged in gets the exit dialog instead, and a logged-in user whose
				// stored id is empty gets no dialog.
				if(BaseFragmentActivity.isLogedIn){
					if (AppPreferenceManager.getAppPreferences().value("user_deatails").length() > 0) {
						new TwoButtonsDialog(HomeActivity.this, "Are you want to exit?",
								null, "Yes", "No", new TwoButttonsDialogInterface() {
							@Override
							public void updateLoginStatus(Context context) {
								BaseFragmentActivity.isLogedIn = false;
								Preferences.removeAllPreference(context);
								AppPreferenceManager.getAppPreferences().remove("user_deatails");
								Intent intent = new Intent(context, LogingActivity.class);
								context.startActivity(intent);
								finish();
							}
						}).show();
					}
				}else{
					showExitAppDialog();
				}
			}
		});
		
		
	}

	/**
	 * Reached from the logout row and from a back press on the home fragment. Its callback only
	 * finishes this activity and leaves stored preferences as they are.
	 */
	private void showExitAppDialog() {

		new TwoButtonsDialog(mContext, getResources().getString(R.string.exit_dialog_line1),
				getResources().getString(R.string.exit_dialog_line2), getResources()
				.getString(R.string.exit), getResources().getString(R.string.cancel),
				new TwoButttonsDialogInterface() {

			@Override
			public void updateLoginStatus(Context context) {
				HomeActivity.this.finish();
			}
		}).show();
	}

	// Schedules the daily keep check once, repeating every 24 hours
	private void startDailyKeepService() {
		// The stored flag stops later launches from scheduling again. Request code 0, the same
		// intent and FLAG_UPDATE_CURRENT yield the same PendingIntent, so scheduling again would
		// replace the alarm rather than add a second one.
		if (!Preferences.getPreference_boolean(this, "is_keep_alarm_service_start")) {
			Intent intent = new Intent(this, DailyKeepCheckService.class);
			PendingIntent pendingIntent = PendingIntent
					.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// INTERVAL_DAY is 86400000 ms = 24 × 60 × 60 × 1000, one day. The first run is a full day
			// after scheduling, on elapsed time since boot, and it wakes the device.
			manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()
					+ AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
			// Written only after the alarm has been set.
			Preferences.setPreference(mContext, "is_keep_alarm_service_start", true);
		}
	}
	
	@Override
	protected void addHostFragment(Bundle savedInstanceState) {
		// With saved state, the restored fragment manager already holds the screen, so no new home
		// fragment is added.
		if (savedInstanceState == null) {
			addFragment(new HomeFragment(), R.id.maincontent, false);
		}
	}

	/**
	 * Colors the toolbar and places the fragment in maincontent under the back stack name
	 * "screen-0" ("screen-" + 0), the marker that loadFragment pops back to.
	 */
	public void addFragment(Fragment fragment, int color) {
		toolbar.setBackgroundColor(color);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

		fragmentTransaction.replace(R.id.maincontent, fragment);
		fragmentTransaction.addToBackStack("screen-" + 0);
		fragmentTransaction.commit();
	}

	/**
	 * Pops back to and including a "screen-0" entry if one is still on the stack, so the first
	 * switch away from home drops the home entry. The new fragment then replaces maincontent under
	 * an unnamed entry. Later calls find no "screen-0" entry to pop, and each one just adds
	 * another unnamed entry.
	 */
	public void loadFragment(Fragment fragment, int color) {
		toolbar.setBackgroundColor(color);
		getSupportFragmentManager().popBackStackImmediate("screen-0", FragmentManager.POP_BACK_STACK_INCLUSIVE);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

		fragmentTransaction.replace(R.id.maincontent, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
		// Whether the drawer closes or the screen changes, the toolbar icons, share button and
		// title are restored to their home state afterwards, as in onResume.
		ivSearch.setVisibility(View.VISIBLE);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			// super.onBackPressed is never called, so popFragment alone decides what a back press
			// does when the drawer is closed.
			popFragment();
		}
		btnfab.setVisibility(View.VISIBLE);
		ivWallet.setVisibility(View.VISIBLE);
		ivNotification.setVisibility(View.VISIBLE);
		tvRupeesSymbol.setVisibility(View.VISIBLE);
		tvProjecttitle.setText(R.string.app_name);
		tvToolbarRechargeMoney.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Returning false tells NavigationView not to mark the item as selected; the drawer rows
		// rely on their own click listeners.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		btnfab.setVisibility(View.VISIBLE);
		ivWallet.setVisibility(View.VISIBLE);
		ivNotification.setVisibility(View.VISIBLE);
		tvRupeesSymbol.setVisibility(View.VISIBLE);
		tvProjecttitle.setText(R.string.app_name);
		tvToolbarRechargeMoney.setVisibility(View.VISIBLE);
		// The int wallet value becomes text through concatenation, so 150 shows as "150". Both the
		// toolbar copy and the drawer copy are refreshed on each resume.
		tvToolbarRechargeMoney.setText(""+Preferences.getPreference_int(mContext, "unlock_wallet"));
		tvRechargeMoney.setText(""+Preferences.getPreference_int(mContext, "unlock_wallet"));
		// Runs on every resume, so a permission granted while the screen was away takes effect the
		// next time it shows.
		getCurrentLocation();
	}

	@Override
	public void popFragment() {
		FragmentManager supportFragmentManager = getSupportFragmentManager();

		// Once the first commit in onCreate has landed, the stack holds at least one entry. Back
		// then either offers to exit from home or replaces any other screen with a new home
		// fragment, rather than returning to the previous screen.
		if (supportFragmentManager.getBackStackEntryCount() >= 1) {
			// When pressing back from the home fragment, ask before exiting.
			if (supportFragmentManager.findFragmentById(R.id.maincontent) instanceof HomeFragment) {
				showExitAppDialog();
			} else {
				loadFragment(new HomeFragment(), ContextCompat.getColor(mContext, R.color.green_dark));
			}
		} else {
			supportFragmentManager.popBackStack();
		}
	}

	public void getCurrentLocation(){
		if (isAppHasLocationPermission()) {
			// The first call builds and connects the client, and onConnected reads the last
			// location; later calls read it here once the client is connected.
			if (mGoogleApiClient == null) {
				mGoogleApiClient = new GoogleApiClient.Builder(this)
						.addConnectionCallbacks(this)
						.addOnConnectionFailedListener(this)
						.addApi(LocationServices.API)
						.build();
				mGoogleApiClient.connect();
			} else if (mGoogleApiClient.isConnected()) {
				if (ActivityCompat.checkSelfPermission(this,
						Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
						|| ActivityCompat.checkSelfPermission(this,
						Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
					if (mLastLocation != null) {
						// Coordinates are stored as decimal text, so 10.5 becomes "10.5", and then
						// read back into the fields.
						Preferences.setPreference(mContext, "latitude", String.valueOf(mLastLocation.getLatitude()));
						Preferences.setPreference(mContext, "longitude", String.valueOf(mLastLocation.getLongitude()));
						latitude = Preferences.getPreference(mContext,"latitude");
						longitude = Preferences.getPreference(mContext, "longitude");
						Log.e("test homeactivity", "latitude--" + latitude
								+ "longitude--" + longitude);
						if (latitude.equalsIgnoreCase("")) {
							latitude = "";
						}

						if (longitude.equalsIgnoreCase("")) {
							longitude = "";
						}
					}
				}
			}
		}
	}

	@Override
	public void onConnected(Bundle bundle) {
		// Either the fine or the coarse location permission is enough to read the last known
		// location.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
			// getLastLocation can return null when no fix is known; nothing is stored then, and
			// the fields keep their previous values.
			if (mLastLocation != null) {
				Preferences.setPreference(mContext, "latitude", String.valueOf(mLastLocation.getLatitude()));
				Preferences.setPreference(mContext, "longitude", String.valueOf(mLastLocation.getLongitude()));
				latitude = Preferences.getPreference(mContext,"latitude");
				longitude = Preferences.getPreference(mContext, "longitude");
				Log.e("test homeactivity", "latitude--" + latitude
						+ "longitude--" + longitude);
				// An empty stored value falls back to "0.0", which matches the fields' starting
				// value.
				if (latitude.equalsIgnoreCase("") || latitude == null) {
					latitude = "0.0";
				}

				if (longitude.equalsIgnoreCase("") || longitude == null) {
					longitude = "0.0";

				}
			}
		}
	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}

	public boolean isAppHasLocationPermission() {
		// Before Android 6.0 (API 23, M), location permissions are granted at install, so no
		// runtime check is needed.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;

		}

		// Either grant counts, which matches the checks made before the location is read.
		if (ActivityCompat.checkSelfPermission(mContext,
				Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(mContext,
				Manifest.permission.ACCESS_COARSE_LOCATION)
				== PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		return false;
	}

	@OnClick(R.id.btnfab)
	 void clickShareOwnApp(View view) {
		mTracker = ((RenvaRoApp) mContext.getApplicationContext())
				.getDefaultTracker();
		
		mTracker.send(new HitBuilders.EventBuilder()
		.setCategory("App share")
		.setAction("Click share application")
		.setLabel("User has click on share")
		.setValue(1).build());
		
		loadFragment(new InviteToEarnFragment(),
				ContextCompat.getColor(mContext, R.color.green_dark));
	}

	/**
	 * Gives other code access to the bound FAQ row.
	 */
	public LinearLayout getLlFaq() {
		return llFaq;
	}

	public void setLlFaq(LinearLayout llFaq) {
		this.llFaq = llFaq;
	}

}

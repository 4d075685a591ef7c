/*
 * Keeps local tables in step with package install and removal broadcasts, and credits offers whose
 * app was installed soon after the user clicked them. An install is recorded first in
 * installed_application, then its offer_detail row is marked installed, and then
 * checkTimeDiffrence decides whether it counts as installed through the app. If it does, the user
 * sees a dialog or a notification and an "install" action is sent to the server. A removal of a
 * credited offer saves an unsynced AppUninstallCallbacks row for a service to send, and then
 * clears the offer's flags. The fields trans_id and offerDetail carry the matched offer from
 * checkTimeDiffrence into the asynchronous server callback. Replace and first-launch broadcasts
 * only read the data string.
 */
package com.renvaro.receiver;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.NotificationView;
import com.renvaro.dialog.listeners.AppInstalledDialog;
import com.renvaro.dialog.listeners.AppInstalledDialogListener;
import com.renvaro.model.backroundservice.CallbackResponse;
import com.renvaro.model.localdb.AppUninstallCallbacks;
import com.renvaro.model.localdb.InstalledApplication;
import com.renvaro.model.localdb.OfferDetail;
import com.renvaro.rest.RestClient;
import com.renvaro.service.SendAllPackageService;
import com.renvaro.service.SendTransactionIDToServer;
import com.renvaro.service.SendUninstallCallbacksService;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.Tracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppInstallUninstallReceiver extends BroadcastReceiver {
	/**
	 * Per-broadcast state: the bare package name, and the install and click times as "yyyy-MM-dd
	 * HH:mm:ss" strings.
	 */
	String appPakagename,installTime,btnClickTime,trans_id;
	Context mContext;
	private final String TAG = "AppInstallReceiver";
	OfferDetail offerDetail;
	private Tracker mTracker;

	@Override
	public void onReceive(Context context, Intent intent) {
		mContext = context;

		if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			// The data string looks like "package:com.example.game"; removing the prefix leaves
			// "com.example.game", the form stored in both tables.
			appPakagename = intent.getDataString();

			if (appPakagename.contains("package:")) {
				appPakagename = appPakagename.replace("package:", "");
				storePackageNameInDatabase(appPakagename);
				updateOfferInstallUninstallFlag(appPakagename,true);
			}
			// This call sits outside the prefix check, so it runs with the data string unchanged
			// when there is no prefix.
			checkTimeDiffrence(appPakagename);
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
			String packagename = intent.getDataString();

			if (packagename.contains("package:")) {
				packagename = packagename.replace("package:", "");
				uninstallApplicationFlagInDatabase(packagename);

				// The query matches only offers credited as installed through the app, and it must
				// run before updateOfferInstallUninstallFlag(false) below, because that call
				// clears the same flag and the query would then find nothing.
				List<OfferDetail> listOffer=OfferDetail.findWithQuery(
						OfferDetail.class,
						"SELECT * FROM offer_detail WHERE PACKAGE_NAME LIKE '"+packagename+"' AND IS_APP_INSTALLED_THROUGH_APP = 1");

				// check whether an offer for this package was installed through the app
				if(!listOffer.isEmpty()){
					trans_id=listOffer.get(0).getTransactionID();

					// The row is saved unsynced so that SendUninstallCallbacksService can send it.
					// The service is started only if it is not already running, and a running
					// service is left to handle the new row.
					AppUninstallCallbacks appUninstallCallbacks=new AppUninstallCallbacks();
					appUninstallCallbacks.setTransactionID(trans_id);
					appUninstallCallbacks.setIsSynced(false);
					appUninstallCallbacks.save();

					if(!CommonUtils.isSendUninstallCallbacksServiceRunning(mContext)){
						Intent serviceIntent = new Intent(mContext, SendUninstallCallbacksService.class);
						mContext.startService(serviceIntent);
					}
				}
			
				updateOfferInstallUninstallFlag(packagename,false);
			}
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
			String packagename = intent.getDataString();
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_FIRST_LAUNCH)) {
			String packagename = intent.getDataString();
		}
	}

	/**
	 * Uses the first offer_detail row for the package, stamps the current time as its install time
	 * and marks it installed. If the row holds a click time, hoursDifference compares the install
	 * and click times; a result of, say, 20 credits the install, while 21 or more leaves it
	 * uncredited. No matching row means nothing happens.
	 */
	private void checkTimeDiffrence(String pkg) {
		Calendar cal=Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		installTime = sdf.format(cal.getTime());

		List<OfferDetail> listOffer=OfferDetail.findWithQuery(
				OfferDetail.class,
				"SELECT * FROM offer_detail WHERE PACKAGE_NAME LIKE '"+pkg+"'");

		// check whether offerdeatail contain this package name
		if(!listOffer.isEmpty()){

			trans_id=listOffer.get(0).getTransactionID();
			btnClickTime = listOffer.get(0).getOfferInstalledClickedDate();
			OfferDetail database = listOffer.get(0);
			database.setAppInstalledTime(installTime);

			database.setIsAppInstalled(true);
			database.save();

			// A null or blank click time means there is no pending click, so the install is
			// recorded but not credited.
			if (btnClickTime != null && !TextUtils.isEmpty(btnClickTime.trim())) {
				long diffHours;
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

				Date clickedDate = null;
				// A parse failure only prints the trace and leaves that Date null before the hour
				// difference is taken.
				try {
					clickedDate = simpleDateFormat.parse(btnClickTime);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				try {
					date = simpleDateFormat.parse(installTime);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				diffHours = CommonUtils.hoursDifference(date, clickedDate);

				if (diffHours < 21) {
					database.setIsAppInstalledThroughApp(true);
					// Clearing the click time lets each click credit one install: a later
					// reinstall finds it blank at the check above.
					database.setOfferInstalledClickedDate("");
					database.save();

					// A dialog is shown when this app is in the foreground; otherwise a
					// notification is posted.
					if (isAppInForeground(mContext)) {
						AppInstalledDialog dialog = new AppInstalledDialog(mContext, appPakagename, new AppInstalledDialogListener() {

							@Override
							public void onOkClick(Dialog dialog) {
								dialog.dismiss();
							}
						});

						// An exception from show() is printed and swallowed, and no notification
						// is posted in its place.
						try {
							dialog.show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						displayNotification();
					}
					
					// report the install action to the server; until it answers, the row's install
					// step stays not done and the daily keep check sends it again
					offerDetail = database;
					apiCallForCallbackAction();

				}
			}
		}
	}

	/**
	 * Posts a notification with a custom sound from the raw resources and two inbox lines; tapping
	 * it opens HomeActivity, with NotificationView's parent stack built beneath it. It always uses
	 * id 0, so a new notification replaces the previous one.
	 */
	private void displayNotification() {
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext);
		notificationBuilder.setContentTitle("RenvaRo");
		notificationBuilder.setContentText("You will get money soon");
		// Before Lollipop the launcher icon is used; later versions use the notification icon
		// tinted with the primary color.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
		} else {
			notificationBuilder.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
			notificationBuilder.setSmallIcon(R.drawable.ic_notification);
		}

		try {
			String path = "android.resource://com.renvaro/" + R.raw.bsnotification;
			Uri uri = Uri.parse(path);
			notificationBuilder.setSound(uri);
		} catch (Exception e) {
			e.printStackTrace();
		}

		NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
		String[] events = new String[2];
		events[0] = new String("Install app sucessfully");
		events[1] = new String("You will get money soon");

		inboxStyle.setBigContentTitle("RenvaRo:");
		for (int i = 0; i < events.length; i++) {
			inboxStyle.addLine(events[i]);
		}
		// Moves events into the expanded layout
		notificationBuilder.setStyle(inboxStyle);

		notificationBuilder.setAutoCancel(true);

		Intent notificationIntent = new Intent(mContext, HomeActivity.class);
		final TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
		stackBuilder.addParentStack(NotificationView.class);
		stackBuilder.addNextIntent(notificationIntent);
		final PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

		notificationBuilder.setContentIntent(resultPendingIntent);
		NotificationManager nMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nMgr.notify(0, notificationBuilder.build());

	}

	// Returns true when this app's process is running in the foreground.
	private boolean isAppInForeground(Context context) {
		// Only a process whose name equals the package name counts, so other processes of the app
		// are ignored; a null process list returns false.
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
		if (runningProcesses != null) {
			String packageName = context.getPackageName();
			for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
				if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
						&& processInfo.processName.equals(packageName)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Sends the "install" action for trans_id. Without a network connection, nothing is sent and
	 * processInstallStatus stays false.
	 */
	private void apiCallForCallbackAction() {
		if (CommonUtils.isNetworkAvailable(mContext)) {
			Call<CallbackResponse> callback = RestClient.getMyWebservice().getCampaignActions(trans_id, "install");
			callback.enqueue(new Callback<CallbackResponse>() {
				@Override
				public void onResponse(Call<CallbackResponse> call, Response<CallbackResponse> response) {
					response.code();
					response.message();
					// Any status below 500, 4xx included, marks the install as processed; a 5xx
					// reply or a failure leaves the flag false.
					if (response.code() < 500) {
						offerDetail.setProcessInstallStatus(true);
						offerDetail.save();
					}
				}

				@Override
				public void onFailure(Call<CallbackResponse> call, Throwable t) {

				}
			});
		}
	}
	
	private void apiCallForUninstallCallbackAction(String packagename){
		 if(CommonUtils.isNetworkAvailable(mContext)){
		    Call<CallbackResponse> callback = RestClient.getMyWebservice().getCampaignActions(packagename, "uninstall");
		    callback.enqueue(new Callback<CallbackResponse>() {
		     @Override
		     public void onResponse(Call<CallbackResponse> call, Response<CallbackResponse> response) {
		      response.code();
		      response.message();
		     }
		     @Override
		     public void onFailure(Call<CallbackResponse> call, Throwable t) 
		     {
		     }
		    });
		   }
		 }

	/**
	 * Reinstalls and updates of a package that is already stored only refresh its last update
	 * time. A new package gets equal install and update times, its label from PackageManager and
	 * an unsynced flag, and then SendAllPackageService is started unless it is already running.
	 */
	private void storePackageNameInDatabase(String packagename){

		List<InstalledApplication> listApps=InstalledApplication.findWithQuery(
				InstalledApplication.class,
				"SELECT * FROM installed_application WHERE APP_PACKAGE LIKE '"+packagename+"'");

		// check whether this package is already stored
		if (!listApps.isEmpty()) {
			InstalledApplication database = listApps.get(0);
			database.setAppLastUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			database.save();
		}else {
			InstalledApplication database = new InstalledApplication();

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			String dateStr = sdf.format(date);

			database.setAppPackage(packagename);
			database.setAppInstalledTime(dateStr);
			database.setAppLastUpdateTime(dateStr);
			database.setIsSynced(false);

			PackageManager pm = mContext.getPackageManager();
			ApplicationInfo ai;
			// If the label lookup fails, the row is still saved, only without an app name.
			try {
				ai = pm.getApplicationInfo(packagename, 0);
				String appName = ai.loadLabel(pm).toString().trim();
				database.setAppName(appName);
			} catch (Exception e) {
				e.printStackTrace();
			}

			database.save();

			if(!CommonUtils.isSendAllPackageServiceRunning(mContext)){
				Intent serviceIntent = new Intent(mContext, SendAllPackageService.class);
				mContext.startService(serviceIntent);
			}
		}
	}

	/**
	 * Only stamps the uninstall time and keeps the row; a package with no row is ignored.
	 */
	private void uninstallApplicationFlagInDatabase(String packagename){

		List<InstalledApplication> listApps=InstalledApplication.findWithQuery(
				InstalledApplication.class,
				"SELECT * FROM installed_application WHERE APP_PACKAGE LIKE '"+packagename+"'");

		// check whether this package is stored
		if(!listApps.isEmpty()){
			InstalledApplication database = listApps.get(0);
			database.setAppUninstalledTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			database.save();
		}
	}

	/**
	 * Works on the first offer row matching the package. An install marks it installed, and it
	 * starts SendTransactionIDToServer when MyAppInstallBroadCast has stored a non-empty referral
	 * id and referrar_flag equals "other_app_install", ignoring case. A removal clears both the
	 * installed flag and the through-app flag.
	 */
	private void updateOfferInstallUninstallFlag(String packagename, boolean isInstalled){

		List<OfferDetail> listOffer=OfferDetail.findWithQuery(
				OfferDetail.class,
				"SELECT * FROM offer_detail WHERE PACKAGE_NAME LIKE '"+packagename+"'");

		if(!listOffer.isEmpty()){
			listOffer.get(0).setIsAppInstalled(isInstalled);
			listOffer.get(0).save();

			if(isInstalled){
				if(!TextUtils.isEmpty(Preferences.getPreference(mContext, "user_referral_transaction_id"))){

					if(Preferences.getPreference(mContext, "referrar_flag").compareToIgnoreCase("other_app_install")==0){
						if(!CommonUtils.isSendTransactionIDToServerRunning(mContext)){
							Intent serviceIntent = new Intent(mContext, SendTransactionIDToServer.class);
							mContext.startService(serviceIntent);
						}
					}
				}
			}else{
				listOffer.get(0).setIsAppInstalledThroughApp(false);
				listOffer.get(0).save();
			}
		}
	}
}

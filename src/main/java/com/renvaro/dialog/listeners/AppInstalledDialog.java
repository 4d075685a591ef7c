/*
 * Builds a title-less dialog that names an installed app for a package name given at construction.
 * When OK is pressed it passes itself to a listener. The constructor sets the window type to
 * system alert before anything is shown. onCreate inflates the layout, binds the views, and then
 * resolves the app's label through PackageManager using the context and package name stored by the
 * constructor.
 */
package com.renvaro.dialog.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvaro.R;
import com.renvaro.util.CustomTextView;

/**
 * Shows an installed app's label as its title, looked up by its package name.
 */
public class AppInstalledDialog extends Dialog {

	@Bind(R.id.tv_appInstalled_ok_button)
	CustomTextView tvOkButton;
	@Bind(R.id.tv_title_installedApp_notification)
	CustomTextView tvTitleInstalledAppNotification;
	private AppInstalledDialogListener appInstalledDialogListener;
	private String packageName;
	private Context mContext;
	private ApplicationInfo applicationInfo;

	public AppInstalledDialog(Context context, String packageName, AppInstalledDialogListener appInstalledDialogListener) {
		super(context);
		this.mContext = context;
		this.packageName = packageName;
		this.appInstalledDialogListener = appInstalledDialogListener;
		setCancelable(false);
		setCanceledOnTouchOutside(true);
		// A system alert window can appear above other apps. Android allows this only with the
		// overlay (SYSTEM_ALERT_WINDOW) permission.
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
	}

	@OnClick(R.id.tv_appInstalled_ok_button)
	public void onClick() {
		// A null listener makes OK do nothing, and the dialog does not dismiss itself.
		if (appInstalledDialogListener != null)
			appInstalledDialogListener.onOkClick(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_appuninstall);
		ButterKnife.bind(this);
		PackageManager packageManager = mContext.getPackageManager();
		try {
			// Flags of 0 request no extra data. An unknown package throws NameNotFoundException,
			// which is swallowed, leaving applicationInfo null.
			applicationInfo = packageManager.getApplicationInfo(packageName, 0);
		} catch (final PackageManager.NameNotFoundException e) {
		}
		// A missing package shows "???" as the title instead of a label.
		final String title = (String) ((applicationInfo != null) ?
				packageManager.getApplicationLabel(applicationInfo) : "???");
		tvTitleInstalledAppNotification.setText(title);
	}
}

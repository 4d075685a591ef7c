package com.renvaro.dialog.listeners;

import android.app.Dialog;

/**
 * Called on OK with the dialog and the mobile number string.
 */
public interface ForgotPassDialogListener {
	void onOkClick(Dialog dialog, String mobileNo);
}

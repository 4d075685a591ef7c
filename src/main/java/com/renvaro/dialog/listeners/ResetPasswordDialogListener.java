package com.renvaro.dialog.listeners;

import android.app.Dialog;

/**
 * Called on OK with the dialog, the mobile number and the new password.
 */
public interface ResetPasswordDialogListener {
	void onOkClick(Dialog dialog, String mobileNo, String newPassword);

}

package com.renvaro.dialog.listeners;

import android.app.Dialog;

/**
 * Called on OK with the dialog, password and confirmation strings.
 */
public interface ResetPasswordDialogListener {
	void onOkClick(Dialog dialog, String password, String confirm_password);

}

package com.renvaro.dialog.listeners;

import android.app.Dialog;

/**
 * Called on OK with the dialog and the email string.
 */
public interface ForgotPassDialogListener {
	void onOkClick(Dialog dialog, String email);
}

/*
 * Callback that UserBlockedDialog calls with itself when OK is clicked.
 */
package com.renvaro.dialog.listeners;

import android.app.Dialog;

public interface UserBlockedDialogListener {
	void onOkClick(Dialog dialog);
}

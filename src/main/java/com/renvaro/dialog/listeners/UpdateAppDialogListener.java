/*
 * Callback pair for the update and not-now choices, each given the dialog.
 */
package com.renvaro.dialog.listeners;

import android.app.Dialog;

public interface UpdateAppDialogListener {
	void onClickUpdate(Dialog dialog);

	void onClickNotNow(Dialog dialog);
}

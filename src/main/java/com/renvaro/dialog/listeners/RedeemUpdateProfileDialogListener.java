/*
 * Callback pair for OK and cancel presses, each given the dialog.
 */
package com.renvaro.dialog.listeners;

import android.app.Dialog;

public interface RedeemUpdateProfileDialogListener {
	void onOkClick(Dialog dialog);
	void onCancelClick(Dialog dialog);
}

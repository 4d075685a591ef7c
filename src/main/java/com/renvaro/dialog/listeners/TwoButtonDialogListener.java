/*
 * Callback pair for positive and negative buttons, each receiving the dialog.
 */
package com.renvaro.dialog.listeners;

import android.app.Dialog;

public interface TwoButtonDialogListener {

	void onPositiveButtonClicked(Dialog dialog);

	void onNagativeButtonClicked(Dialog dialog);
}

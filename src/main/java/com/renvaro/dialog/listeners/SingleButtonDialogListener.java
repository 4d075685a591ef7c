/*
 * Callback that receives the dialog when its single button is clicked.
 */
package com.renvaro.dialog.listeners;

import android.app.Dialog;

public interface SingleButtonDialogListener {
	void onClickButton(Dialog dialog);
}

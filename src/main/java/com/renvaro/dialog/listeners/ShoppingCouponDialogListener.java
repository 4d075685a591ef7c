/*
 * Callback that receives the dialog when its OK button is pressed.
 */
package com.renvaro.dialog.listeners;

import android.app.Dialog;

public interface ShoppingCouponDialogListener {
	void onOkClick(Dialog dialog);
}

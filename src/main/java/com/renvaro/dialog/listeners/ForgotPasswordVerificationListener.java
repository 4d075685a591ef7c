/*
 * Callback that receives the dialog and a key string on OK.
 */
package com.renvaro.dialog.listeners;

import android.app.Dialog;

public interface ForgotPasswordVerificationListener {
	void onOkClick(Dialog dialog, String key);

}

package com.renvaro.dialog;

import android.content.Context;

/**
 * Called when the positive button of a TwoButtonsDialog is pressed; the negative button only
 * closes the dialog.
 */
public interface TwoButttonsDialogInterface {

    void updateLoginStatus(Context context);
}

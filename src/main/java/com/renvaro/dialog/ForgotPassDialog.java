/*
 * Collects a mobile number and passes it to a listener only if it is non-empty, at least 10
 * characters after trimming, and does not start with 0. Otherwise a toast explains the error and
 * the dialog stays open. The dialog never dismisses itself; the listener receives it and can close
 * it.
 */
package com.renvaro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvaro.R;
import com.renvaro.dialog.listeners.ForgotPassDialogListener;
import com.renvaro.util.CustomEditText;
import com.renvaro.util.CustomTextView;

public class ForgotPassDialog extends Dialog {

    @Bind(R.id.et_mobileno)
    CustomEditText etMobileNo;

    @Bind(R.id.tv_ok_button)
    CustomTextView tvOkButton;

    private Context mContext;
    private ForgotPassDialogListener forgotPassDialogListener;

    public ForgotPassDialog(Context context, ForgotPassDialogListener forgotPassDialogListener) {
        super(context);
        mContext = context;
        this.forgotPassDialogListener = forgotPassDialogListener;

        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    private void Init() {

    }

    @OnClick(R.id.tv_ok_button)
    void clickOk(View view) {
        // Example: "98765" trims to length 5 and fails the next check with the same message, while
        // " 0987654321" trims to 10 characters starting with 0 and gets the zero message.
        // charAt(0) runs only after the length checks, so it never reads an empty string.
        if (etMobileNo.getText().toString().trim().length() == 0) {
            Toast.makeText(mContext, R.string.please_enter_mobile_no_err_msg, Toast.LENGTH_LONG).show();
        } else if (etMobileNo.getText().toString().trim().length() < 10) {
            Toast.makeText(mContext, R.string.please_enter_mobile_no_err_msg, Toast.LENGTH_LONG).show();
        } else if (etMobileNo.getText().toString().trim().charAt(0) == '0') {
            Toast.makeText(mContext, R.string.mobile_no_with_zero_err_msg, Toast.LENGTH_LONG).show();
        } else if (forgotPassDialogListener != null) {
            // The listener gets the raw, untrimmed text; with no listener, a valid number is
            // silently ignored.
            forgotPassDialogListener.onOkClick(this, etMobileNo.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_forgot_pass_input);
        ButterKnife.bind(this);
    }
}

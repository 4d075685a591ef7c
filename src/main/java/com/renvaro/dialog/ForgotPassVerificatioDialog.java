/*
 * Collects a verification code and forwards it to a listener once it has at least 4 characters
 * after trimming; blank or shorter input shows a toast instead. The dialog does not close itself,
 * so the listener, which receives it, decides when to dismiss it.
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
import com.renvaro.dialog.listeners.ForgotPasswordVerificationListener;
import com.renvaro.util.CustomEditText;
import com.renvaro.util.CustomTextView;

public class ForgotPassVerificatioDialog extends Dialog {

    @Bind(R.id.et_verification_code)
    CustomEditText etVerificationCode;

    @Bind(R.id.tv_ok_button)
    CustomTextView tvOkButton;

    private Context mContext;
    private ForgotPasswordVerificationListener forgotPasswordVerificationListener;

    public ForgotPassVerificatioDialog(Context context, ForgotPasswordVerificationListener forgotPasswordVerificationListener) {
        super(context);
        mContext = context;
        this.forgotPasswordVerificationListener = forgotPasswordVerificationListener;

        setCancelable(false);
        // Touching outside the window cancels the dialog, which drops the code entry without any
        // listener call.
        setCanceledOnTouchOutside(true);
    }

    @OnClick(R.id.tv_ok_button)
    void clickOk(View view) {
        // Example: "12" trims to length 2 and gets the second message, while "1234" passes; the
        // listener gets the raw text, spaces included.
        if (etVerificationCode.getText().toString().trim().length() == 0) {
            Toast.makeText(mContext, R.string.please_enter_verification_code_err_msg, Toast.LENGTH_LONG).show();
        } else if (etVerificationCode.getText().toString().trim().length() < 4) {
            Toast.makeText(mContext, "Please enter valid verification code", Toast.LENGTH_LONG).show();
        } else if (forgotPasswordVerificationListener != null) {
            forgotPasswordVerificationListener.onOkClick(this, etVerificationCode.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_forgot_pass_verification_input);
        // Binding comes after setContentView because the binder looks for the views in the
        // dialog's content.
        ButterKnife.bind(this);
    }
}

/*
 * Dialog that collects a new password for a given mobile number and hands it to a listener. The
 * constructor stores the context, number and listener, and onCreate inflates the layout, binds the
 * views through the generated binder and wires the OK button. A click checks the trimmed length
 * against the range 6 to 16. If the length is out of range, it shows an error toast and refocuses
 * the field; otherwise, when a listener exists, it reports the dialog, the number and the entered
 * text.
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

import com.renvaro.R;
import com.renvaro.dialog.listeners.ResetPasswordDialogListener;
import com.renvaro.util.CustomEditText;
import com.renvaro.util.CustomTextView;

/**
 * Shows dialog to enter a new password.
 *
 */
public class ResetPasswordDialog extends Dialog {

    Context mContext;
    ResetPasswordDialogListener resetPasswordDialogListener;
    String mobileNo="";
    @Bind(R.id.etNewPassword)
    CustomEditText etNewPassword;
    @Bind(R.id.tvOkButton)
    CustomTextView tvOkButton;

    /**
     * Instantiates a new reset password dialog.
     *
     * @param context                   the context
     * @param mobileNo                  the mobile number the password belongs to
     * @param resetPasswordDialogListener the reset password dialog listener
     */
    public ResetPasswordDialog(final Context context,String mobileNo,
                               ResetPasswordDialogListener resetPasswordDialogListener) {
        super(context);
        this.mContext = context;
        this.resetPasswordDialogListener = resetPasswordDialogListener;
        this.mobileNo = mobileNo;

        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reset_password);
        // Must follow setContentView, because the binder looks the views up in the inflated layout
        // and the click wiring below dereferences them.
        ButterKnife.bind(this);

        tvOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length is measured after trimming, so "  ab12  " counts as 4 and is rejected,
                // while exactly 6 or exactly 16 characters pass.
                if(etNewPassword.getText().toString().trim().length()<6){
                    Toast.makeText(mContext, R.string.error_password_less_than6, Toast.LENGTH_SHORT).show();
                    etNewPassword.requestFocus();
                }else if(etNewPassword.getText().toString().trim().length()>16){
                    Toast.makeText(mContext, R.string.error_password_greater_than15, Toast.LENGTH_LONG).show();
                    etNewPassword.requestFocus();
                }else{
                    if (resetPasswordDialogListener != null) {
                        // The raw text goes out untrimmed, so surrounding spaces reach the
                        // listener, and nothing here dismisses the dialog, so it stays open unless
                        // the listener closes it.
                        resetPasswordDialogListener.onOkClick(ResetPasswordDialog.this,mobileNo,etNewPassword.getText().toString());
                    }
                }
            }
        });



    }

}

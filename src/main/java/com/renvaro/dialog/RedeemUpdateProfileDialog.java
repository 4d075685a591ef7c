/*
 * Shows OK and cancel buttons and reports which one was pressed to a listener, passing the dialog
 * so the listener can close it. Both buttons share onClick, which switches on the pressed view's
 * id. The dialog does not dismiss itself.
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
import com.renvaro.dialog.listeners.RedeemUpdateProfileDialogListener;
import com.renvaro.util.CustomTextView;

public class RedeemUpdateProfileDialog extends Dialog {

    @Bind(R.id.tv_ok_button)
    CustomTextView tvOkButton;

    @Bind(R.id.tv_cancel_button)
    CustomTextView tvCancelButton;

    private Context mContext;
    private RedeemUpdateProfileDialogListener redeemUpdateProfileDialogListener;

    public RedeemUpdateProfileDialog(Context context, RedeemUpdateProfileDialogListener redeemUpdateProfileDialogListener) {
        super(context);
        mContext = context;
        this.redeemUpdateProfileDialogListener = redeemUpdateProfileDialogListener;

        setCancelable(false);
        // Touching outside the window cancels the dialog without any listener call.
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tv_ok_button, R.id.tv_cancel_button})
    public void onClick(View view) {
        // Only the two bound ids reach this method, and any other id falls through the switch and
        // does nothing. With no listener, OK shows a short toast and cancel does nothing.
        switch (view.getId()) {
            case R.id.tv_ok_button:
                if (redeemUpdateProfileDialogListener != null)
                    redeemUpdateProfileDialogListener.onOkClick(this);
                else
                    Toast.makeText(mContext, "Null", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_cancel_button:
                if (redeemUpdateProfileDialogListener != null)
                    redeemUpdateProfileDialogListener.onCancelClick(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_redeem_update_profile);
        // Binding follows setContentView so that the buttons exist when they are looked up.
        ButterKnife.bind(this);
    }
}

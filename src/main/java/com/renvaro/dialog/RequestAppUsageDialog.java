/*
 * Shows a prompt with a single OK button that tells a listener when it is pressed and passes the
 * dialog along. Neither the back key nor an outside touch can cancel it, and it never closes
 * itself, so it stays on screen until the listener dismisses it.
 */
package com.renvaro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvaro.R;
import com.renvaro.dialog.listeners.RequestAppUsageDialogListener;
import com.renvaro.util.CustomTextView;

public class RequestAppUsageDialog extends Dialog {

    @Bind(R.id.tv_ok_button)
    CustomTextView tvOkButton;

    private Context mContext;
    private RequestAppUsageDialogListener requestAppUsageDialogListener;

    public RequestAppUsageDialog(Context context, RequestAppUsageDialogListener requestAppUsageDialogListener) {
        super(context);
        mContext = context;
        this.requestAppUsageDialogListener = requestAppUsageDialogListener;

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void Init() {

    }

    @OnClick(R.id.tv_ok_button)
    void clickOk(View view) {
        // With no listener, the tap does nothing and the dialog stays open.
        if (requestAppUsageDialogListener != null)
            requestAppUsageDialogListener.onOkClick(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_request_app_usage);
        ButterKnife.bind(this);

        Init();
    }
}

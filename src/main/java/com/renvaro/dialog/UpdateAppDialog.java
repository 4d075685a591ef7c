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
import com.renvaro.dialog.listeners.UpdateAppDialogListener;
import com.renvaro.util.CustomTextView;

/**
 * Shows Button Dialog to Update App.
 *
 */
public class UpdateAppDialog extends Dialog {

    /**
     * Package-private so the generated binder can assign these fields.
     */
    @Bind(R.id.tvUpdateAppUpdate) CustomTextView tvUpdateAppUpdate;
    @Bind(R.id.tvUpdateAppNotNow) CustomTextView tvUpdateAppNotNow;
    private Context mContext;
    private UpdateAppDialogListener updateAppDialogListener;
    boolean isForceUpdate = false;

    /**
     * Instantiates a new update app dialog.
     *  @param context                   the context
     * @param isForceUpdate             whether the "not now" option is hidden
     * @param updateAppDialogListener the update app dialog listener
     */
    public UpdateAppDialog(final Context context, final boolean isForceUpdate, final UpdateAppDialogListener updateAppDialogListener) {
        super(context);
        this.mContext = context;
        this.isForceUpdate = isForceUpdate;
        this.updateAppDialogListener = updateAppDialogListener;
        // The dialog cannot be cancelled; it leaves only through Update or, when shown, Not now.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void Init(){
        // Both branches set visibility explicitly, so the layout's default never decides it. When
        // the update is forced, Update is the only button left.
        if (isForceUpdate) {
            tvUpdateAppNotNow.setVisibility(View.GONE);
        } else {
            tvUpdateAppNotNow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On click not now.
     *
     * @param v the clicked view
     */
    @OnClick(R.id.tvUpdateAppNotNow)
    void clickNotNow(View v) {
        // The dialog is not dismissed here; closing it is up to the listener.
        if (updateAppDialogListener != null) {
            updateAppDialogListener.onClickNotNow(UpdateAppDialog.this);
        }
    }


    /**
     * On click update.
     *
     * @param v the clicked view
     */
    @OnClick(R.id.tvUpdateAppUpdate)
    void clickUpdate(View v) {
        // As with Not now, dismissal is left to the listener.
        if (updateAppDialogListener != null) {
            updateAppDialogListener.onClickUpdate(UpdateAppDialog.this);
        }
    }

    /* (non-Javadoc)
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_app);
        ButterKnife.bind(this);
        Init();
    }

}

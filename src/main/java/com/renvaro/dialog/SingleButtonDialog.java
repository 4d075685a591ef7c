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
import com.renvaro.dialog.listeners.SingleButtonDialogListener;
import com.renvaro.util.CustomTextView;

/**
 * Shows a dialog with a title, a message and one button.
 *
 */
public class SingleButtonDialog extends Dialog {

    /**
     * Package-private so the generated binder can assign these fields.
     */
    @Bind(R.id.tvDialogTitle) CustomTextView tvDialogTitle;
    @Bind(R.id.tvDialogMessage) CustomTextView tvDialogMessage;
    @Bind(R.id.tvDialogButton) CustomTextView tvDialogButton;
    private Context mContext;
    private String dialogTitle;
    private String dialogMessage;
    private String dialogButtonText;
    private SingleButtonDialogListener singleButtonDialogListener;

    /**
     * Instantiates a new single button dialog.
     *
     * @param context                   the context
     * @param dialogTitle               the dialog title
     * @param dialogMessage             the dialog message
     * @param dialogButtonText          the button text
     * @param singleButtonDialogListener the single button dialog listener
     */
    public SingleButtonDialog(final Context context, final String dialogTitle, final String dialogMessage,final String dialogButtonText,
                              final SingleButtonDialogListener singleButtonDialogListener) {
        super(context);
        this.mContext = context;

        this.singleButtonDialogListener = singleButtonDialogListener;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.dialogButtonText = dialogButtonText;

        // Neither back nor an outside touch closes this dialog, so it stays until the listener
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Called only after binding. Calling it earlier would touch null views.
     */
    private void Init(){
        tvDialogTitle.setText(dialogTitle);
        tvDialogMessage.setText(dialogMessage);
        tvDialogButton.setText(dialogButtonText);
    }

    /**
     * On click of the dialog button.
     *
     * @param v the clicked view
     */
    @OnClick(R.id.tvDialogButton)
    void clickUpdate(View v) {
        // The dialog never dismisses itself here; closing it is left to the listener.
        if (singleButtonDialogListener != null) {
            singleButtonDialogListener.onClickButton(SingleButtonDialog.this);
        }
    }

    /* (non-Javadoc)
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_one_button);
        ButterKnife.bind(this);
        Init();
    }

}

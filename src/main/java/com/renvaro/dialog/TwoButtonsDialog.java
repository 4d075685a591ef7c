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
import com.renvaro.dialog.listeners.TwoButtonDialogListener;
import com.renvaro.util.CustomTextView;

/**
 * Shows a dialog with a title, a message and a positive and a negative button.
 *
 */
public class TwoButtonsDialog extends Dialog {

    /**
     * Package-private so the generated binder can assign these fields.
     */
    @Bind(R.id.tvDialogTitle) CustomTextView tvDialogTitle;
    @Bind(R.id.tvDialogMessage) CustomTextView tvDialogMessage;
    @Bind(R.id.tvNegativeButton) CustomTextView tvNegativeButton;
    @Bind(R.id.tvPositiveButton) CustomTextView tvPositiveButton;
    private Context mContext;
    private String dialogTitle;
    private String dialogMessage;
    private String dialogPositiveButtonText;
    private String dialogNagativeButtonText;
    private TwoButtonDialogListener twoButtonDialogListener;


    /**
     * Instantiates a new two buttons dialog.
     *  @param context                   the context
     * @param dialogTitle               the dialog title
     * @param dialogMessage             the dialog message
     * @param dialogPositiveButtonText  the positive button text
     * @param dialogNagativeButtonText  the negative button text
     * @param twoButtonDialogListener the two button dialog listener
     */

    public TwoButtonsDialog(final Context context, final String dialogTitle, final String dialogMessage, final String dialogPositiveButtonText,
                            final String dialogNagativeButtonText,final TwoButtonDialogListener twoButtonDialogListener) {
        super(context);
        this.mContext = context;
        this.twoButtonDialogListener = twoButtonDialogListener;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.dialogPositiveButtonText = dialogPositiveButtonText;
        this.dialogNagativeButtonText = dialogNagativeButtonText;

        // Back and outside touches are both ignored. Only the two buttons, through the listener,
        // can end the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The positive button closes the dialog and calls updateLoginStatus, the negative one only
     * closes it.
     */
    public TwoButtonsDialog(final Context context, final String dialogTitle, final String dialogMessage, final String dialogPositiveButtonText,
                            final String dialogNagativeButtonText, final TwoButttonsDialogInterface twoButttonsDialogInterface) {
        this(context, dialogTitle, dialogMessage, dialogPositiveButtonText, dialogNagativeButtonText, new TwoButtonDialogListener() {
            @Override
            public void onPositiveButtonClicked(Dialog dialog) {
                dialog.dismiss();
                twoButttonsDialogInterface.updateLoginStatus(context);
            }

            @Override
            public void onNagativeButtonClicked(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Must run after ButterKnife.bind in onCreate, because the views are null until then.
     */
    private void Init(){
        tvDialogTitle.setText(dialogTitle);
        tvDialogMessage.setText(dialogMessage);
        tvPositiveButton.setText(dialogPositiveButtonText);
        tvNegativeButton.setText(dialogNagativeButtonText);
    }

    /**
     * On click of the negative button.
     *
     * @param v the clicked view
     */
    @OnClick(R.id.tvNegativeButton)
    void clickNagativeButton(View v) {
        // The dialog is not dismissed here; the listener decides whether to close it.
        if (twoButtonDialogListener != null) {
            twoButtonDialogListener.onNagativeButtonClicked(TwoButtonsDialog.this);
        }
    }


    /**
     * On click of the positive button.
     *
     * @param v the clicked view
     */
    @OnClick(R.id.tvPositiveButton)
    void clickPositiveButton(View v) {
        // As with the negative button, dismissal is left to the listener.
        if (twoButtonDialogListener != null) {
            twoButtonDialogListener.onPositiveButtonClicked(TwoButtonsDialog.this);
        }
    }



    /* (non-Javadoc)
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView; requesting a feature after content exists throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_buttons);
        ButterKnife.bind(this);
        Init();
    }

}

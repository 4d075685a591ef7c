/*
 * Shows a title-less dialog that neither the back key nor an outside tap can dismiss. Its one OK
 * button hands the dialog to a listener. The constructor stores the listener, and onCreate
 * inflates the layout and binds the button.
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
import com.renvaro.dialog.listeners.UserBlockedDialogListener;
import com.renvaro.util.CustomTextView;

public class UserBlockedDialog extends Dialog{
	private UserBlockedDialogListener userBlockedDialogListener;
	private Context mContext;
	
	@Bind(R.id.tv_blockUser_ok_button)
	CustomTextView tvBlockUserOkButton;
	
	public UserBlockedDialog(Context context, UserBlockedDialogListener userBlockedDialogListener) {
		super(context);
		mContext = context;
		this.userBlockedDialogListener = userBlockedDialogListener;
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	private void Init() {
	}

	@OnClick(R.id.tv_blockUser_ok_button)
	void clickOk(View view){
		// With no listener the click does nothing. Nothing here dismisses the dialog, so closing
		// it is left to the listener.
		if (userBlockedDialogListener != null) {
			userBlockedDialogListener.onOkClick(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires the title feature to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_blocked_user);
		// Binding must follow setContentView so the views exist to be found.
		ButterKnife.bind(this);
		Init();
	}
	
	
}

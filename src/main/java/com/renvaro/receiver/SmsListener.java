/*
 * Watches incoming SMS broadcasts for a verification message and forwards its code within the app.
 * When the first message part contains "is your verification code", its first four characters
 * become the code, which is sent as a "GET_OTP" broadcast. The otp field carries the code from
 * onReceive to notifyMessageReceived.
 */
package com.renvaro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.text.TextUtils;

public class SmsListener extends BroadcastReceiver {
	String otp;
	private SharedPreferences preferences;
	private Context mContext;
	final SmsManager sms = SmsManager.getDefault();

	private void notifyMessageReceived(Context context, boolean status) {
		Intent intent = new Intent("GET_OTP");
		// Setting the package limits delivery of the broadcast to this app's own receivers.
		intent.setPackage(context.getPackageName());
		intent.putExtra("otp", otp);
		context.sendBroadcast(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getExtras();
		// ---get the SMS message passed in---
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// ---retrieve the SMS message received---
			Object[] pdus = (Object[]) bundle.get("pdus");
			SmsMessage message;
			// From Marshmallow on, the PDU is decoded with the "format" extra that came with the
			// broadcast.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				String format = bundle.getString("format");
				// Only pdus[0] is decoded, so a message sent in several parts is judged by its
				// first part alone.
				message = SmsMessage.createFromPdu((byte[]) pdus[0], format);
			} else {
				message = SmsMessage.createFromPdu((byte[]) pdus[0]);
			}
			if (message != null) {
				String msgBody = message.getMessageBody();

				if ((msgBody.contains("is your verification code")) && (!TextUtils.isEmpty(msgBody)) && (msgBody.length() >= 4)) {
					// For "4821 is your verification code", the code is "4821"; the code is
					// expected at the start of the message.
					otp = msgBody.substring(0, 4).trim();
					notifyMessageReceived(context, true);
				}
			}
		}
	}

}

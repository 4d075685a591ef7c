/*
 * Runs the OTP step of registration. The user types a code or one arrives in a "GET_OTP"
 * broadcast, and it is saved under the "otp" preference and sent, encrypted, to a verify endpoint.
 * A 200 code inside the decrypted reply leads to a second call that marks the user verified in
 * preferences and opens HomeActivity. showLoader and hideLoader share a progress dialog and a
 * 30-second countdown that hides the loader on its own. hideLoader is also what unlocks the code
 * input that init disables.
 */
package com.renvaro.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.R;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.model.VerifyUser;
import com.renvaro.model.otp.ResendOTP;
import com.renvaro.receiver.SmsListener;
import com.renvaro.rest.RestClient;
import com.renvaro.util.AESUtils;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.Preferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationActivity extends BaseActivity {

    private static final String TAG = VerificationActivity.class.getSimpleName();
    /**
     * Sent as otp_type in both the verify and the resend request bodies.
     */
    public static final String OTP_TYPE_REGISTER = "register";
    String registerOTP = "";
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.edtOPTNumber)
    EditText edtOPTNumber;
    @Bind(R.id.tvResendOtp)
    CustomTextView tvResendOtp;
    @Bind(R.id.temp_otp)
    CustomTextView tempOtp;

    /**
     * Created in init and not cancelable, so it stays up until hideLoader dismisses it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Restarted by each showLoader; when it runs out it calls hideLoader.
     */
    private CountDownTimer mCountDownTimer;

    Context mContext;
    private SmsListener notifyMessageReceived;
    /**
     * Read from the launching intent in init, defaulting to false. Pause and stop set it to true,
     * so any later onResume hides the loader instead of showing it.
     */
    private boolean isFromSplash;


    /**
     * To verify otp
     */
    final void apiCallForVerifyOTP() {
        // Reads the mobile number and the code from preferences, not from the input field, so
        // callers must store the code under "otp" first, as the submit button and the broadcast
        // receiver do. Offline it hides the loader and shows a toast.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile_number", Preferences.getPreference(mContext, "mobile_num"));
                jsonObject.put("otp", Preferences.getPreference(mContext, "otp"));
                jsonObject.put("otp_type", OTP_TYPE_REGISTER);

                // The JSON body is turned into a string and encrypted with AESUtils before it goes
                // to verifyOTP; enqueue runs the request in the background and Retrofit delivers
                // the result to the callback on the main thread.
                Call<JsonObject> call = RestClient.getMyWebservice().verifyOTP(AESUtils.encrypt(ApplicationConstants.ApplicationName, jsonObject.toString()));
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {

                            // The HTTP status is not checked here. A missing body or verify_otp
                            // field throws, and the catch hides the loader.
                            String encryptedData = response.body().get("verify_otp").getAsString();
                            String decryptedData = AESUtils.decrypt(ApplicationConstants.ApplicationName, encryptedData);
                            JSONObject jsonObject = new JSONObject(decryptedData);
                            // Success is decided by the code inside the decrypted JSON. On 200 the
                            // flow moves on to verifyRegisterSuccess with the loader still shown.
                            // Any other value just hides the loader.
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                verifyRegisterSuccess();
                            } else {
                                hideLoader();
                            }
                        } catch (Exception e) {
                            hideLoader();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        hideLoader();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            hideLoader();
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Asks the server to send a new code for the stored mobile number. Its body carries no otp
     * field.
     */
    final void apiCallForResend() {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile_number", Preferences.getPreference(mContext, "mobile_num"));
                jsonObject.put("otp_type", OTP_TYPE_REGISTER);
                Call<JsonObject> call = RestClient.getMyWebservice().resendOtp(AESUtils.encrypt(ApplicationConstants.ApplicationName, jsonObject.toString()));
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        int statusCode = response.code();
                        JsonObject resendResponse = response.body();
                        // Unlike the verify call, this checks the HTTP status. On 200 the loader
                        // is not hidden here, so it stays until the countdown ends.
                        if (statusCode == 200) {
                            Toast.makeText(mContext, "You will get otp soon", Toast.LENGTH_SHORT).show();
                            // An empty resend_otp skips decoding. Otherwise the decrypted JSON is
                            // parsed into ResendOTP and its code is stored under "register_otp", a
                            // key this class does not read back.
                            String resendOtpData = resendResponse.get("resend_otp").getAsString();
                            if (!TextUtils.isEmpty(resendOtpData)) {
                                try {
                                    String encryptedData = resendResponse.get("resend_otp").getAsString();
                                    String decryptedData = AESUtils.decrypt(ApplicationConstants.ApplicationName, encryptedData);
                                    ResendOTP resendOTP = new Gson().fromJson(decryptedData, ResendOTP.class);
                                    Preferences.setPreference(mContext, "register_otp", resendOTP.getData().getOtp());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            VerificationActivity.this.hideLoader();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        hideLoader();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            hideLoader();
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNetworkConnected() {

    }


    /**
     * Second step after a code is accepted: it sends only the mobile number to verifyUser. Offline
     * it does nothing, which leaves the loader to the countdown.
     */
    final void verifyRegisterSuccess() {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile_number", Preferences.getPreference(mContext, "mobile_num"));
                Call<VerifyUser> call = RestClient.getMyWebservice().verifyUser(AESUtils.encrypt(ApplicationConstants.ApplicationName, jsonObject.toString()));
                call.enqueue(new Callback<VerifyUser>() {
                    @Override
                    public void onResponse(Call<VerifyUser> call, Response<VerifyUser> response) {

                        int statusCode = response.code();
                        if (statusCode == 200) {

                            // The flag is written before HomeActivity starts, and finish removes
                            // this screen from the back stack.
                            Preferences.setPreference(mContext, "registered_user_verified", true);
                            VerificationActivity.this.hideLoader();
                            Intent intent = new Intent(mContext, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            VerificationActivity.this.hideLoader();
                            Toast.makeText(VerificationActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyUser> call, Throwable t) {
                        hideLoader();
                        Toast.makeText(VerificationActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        // Binding must come before init, which reads and changes the bound views.
        ButterKnife.bind(this);

        init();
    }

    /**
     * Besides dismissing the dialog and cancelling the countdown, it unlocks the code input that
     * init disables. The verify and resend failure paths above end here.
     */
    public void hideLoader() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        edtOPTNumber.setFocusable(true);
        edtOPTNumber.setFocusableInTouchMode(true);
        edtOPTNumber.setClickable(true);
        edtOPTNumber.setEnabled(true);
    }

    /**
     * Cancelling and then starting resets the countdown to the full 30 seconds, even when the
     * dialog is already showing, so each call pushes the automatic hide back.
     */
    public void showLoader() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.start();
        }
    }

    public void init() {
        mContext = this;
        isFromSplash = getIntent().getBooleanExtra("isFromSplash", false);

        // The input starts locked and is unlocked only by hideLoader.
        edtOPTNumber.setFocusable(false);
        edtOPTNumber.setFocusableInTouchMode(false);
        edtOPTNumber.setClickable(false);
        edtOPTNumber.setEnabled(false);

        if (ApplicationConstants.IS_APPLICATION_IN_DEBUG_MODE) {
            tempOtp.setVisibility(View.VISIBLE);
        } else {
            tempOtp.setVisibility(View.GONE);
        }


        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Loading...");

        // 30 * 1000 gives a 30,000 ms countdown that ticks every 1,000 ms. The ticks do nothing;
        // only onFinish acts.
        mCountDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                VerificationActivity.this.hideLoader();
            }

        };


        tvResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoader();
                apiCallForResend();
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The input is trimmed before it is checked: "" gets the empty message, "123" is
                // under 4 characters and gets the invalid message, and " 4821 " trims to 4
                // characters and is accepted.
                if (edtOPTNumber.getText().toString().trim().length() == 0) {
                    Toast.makeText(VerificationActivity.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                } else if (edtOPTNumber.getText().toString().trim().length() < 4) {
                    Toast.makeText(VerificationActivity.this, "Please enter valid OTP", Toast.LENGTH_SHORT).show();
                } else {
                    VerificationActivity.this.showLoader();
                    String otp = edtOPTNumber.getText().toString().trim();
                    // Stored because apiCallForVerifyOTP reads the code from preferences.
                    Preferences.setPreference(mContext, "otp", otp);
                    apiCallForVerifyOTP();
                }
            }
        });

    }


    /**
     * The code in the "otp" extra is stored, shown in the input and submitted at once, without the
     * length check that the submit button applies.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getExtras().getString("otp");
            Preferences.setPreference(mContext, "otp", message);
            edtOPTNumber.setText(message);
            showLoader();
            apiCallForVerifyOTP();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so codes are received only while the
        // activity is in the foreground.
        registerReceiver(broadcastReceiver, new IntentFilter("GET_OTP"));
        // When isFromSplash is false the loader is shown while the app waits for a code. After any
        // pause it is hidden instead, which also unlocks the input.
        if (!isFromSplash) {
            showLoader();
        } else {
            hideLoader();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
        isFromSplash = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFromSplash = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Wraps an OTP-resend reply as a numeric code plus a ResendOTPData payload.
 */
package com.renvaro.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendOTP {

/**
 * A long here, so codes beyond the int range still fit.
 */
@SerializedName("code")
@Expose
private long code;
@SerializedName("data")
@Expose
private ResendOTPData data;

public long getCode() {
return code;
}

public ResendOTPData getData() {
return data;
}

public void setCode(long code) {
this.code = code;
}

public void setData(ResendOTPData data) {
this.data = data;
}

}

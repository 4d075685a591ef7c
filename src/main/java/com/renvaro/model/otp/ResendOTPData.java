/*
 * Carries the record returned by an OTP resend: its "_id", the mobile number and the OTP.
 */
package com.renvaro.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendOTPData {

@SerializedName("_id")
@Expose
private String Id;
@SerializedName("mobile_number")
@Expose
private String mobileNumber;
/**
 * Stored as a String, so a value such as "0427" keeps its leading zero.
 */
@SerializedName("otp")
@Expose
private String otp;

public String getId() {
return Id;
}

public String getMobileNumber() {
return mobileNumber;
}

public String getOtp() {
return otp;
}

public void setId(String id) {
Id = id;
}

public void setMobileNumber(String mobileNumber) {
this.mobileNumber = mobileNumber;
}

public void setOtp(String otp) {
this.otp = otp;
}

}

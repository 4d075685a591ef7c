/*
 * Holds the user record from a registration reply: device and registration identifiers, mobile
 * number, name, OTP, referrer details, a verified flag and a nested Wallet. RegistrationModel
 * carries it under "data". Every field is bound by @SerializedName to a snake_case key and read or
 * replaced through plain accessors.
 */
package com.renvaro.model.register;

import com.renvaro.model.Wallet;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationDataModel {

@SerializedName("device_id")
@Expose
private String deviceId;
@SerializedName("mobile_number")
@Expose
private String mobileNumber;
@SerializedName("name")
@Expose
private String name;
@SerializedName("otp")
@Expose
private String otp;
/**
 * Kept as a String, not a boolean, so whatever text the JSON sends is stored unchanged.
 */
@SerializedName("referrer_flag")
@Expose
private String referrerFlag;
@SerializedName("referrer_url")
@Expose
private String referrerUrl;
@SerializedName("registration_id")
@Expose
private String registrationId;
@SerializedName("user_id")
@Expose
private String userId;
/**
 * A primitive, so a reply without "verified" reads as false, the same as an explicit false.
 */
@SerializedName("verified")
@Expose
private boolean verified;
/**
 * Gson fills the nested Wallet in the same pass. It stays null if the key is missing.
 */
@SerializedName("wallet")
@Expose
private Wallet wallet;

public String getDeviceId() {
return deviceId;
}

public String getMobileNumber() {
return mobileNumber;
}

public String getName() {
return name;
}

public String getOtp() {
return otp;
}

public String getReferrerFlag() {
return referrerFlag;
}

public String getReferrerUrl() {
return referrerUrl;
}

public String getRegistrationId() {
return registrationId;
}

public String getUserId() {
return userId;
}

public Wallet getWallet() {
return wallet;
}

public boolean isVerified() {
return verified;
}

public void setDeviceId(String deviceId) {
this.deviceId = deviceId;
}

public void setMobileNumber(String mobileNumber) {
this.mobileNumber = mobileNumber;
}

public void setName(String name) {
this.name = name;
}

public void setOtp(String otp) {
this.otp = otp;
}

public void setReferrerFlag(String referrerFlag) {
this.referrerFlag = referrerFlag;
}

public void setReferrerUrl(String referrerUrl) {
this.referrerUrl = referrerUrl;
}

public void setRegistrationId(String registrationId) {
this.registrationId = registrationId;
}

public void setUserId(String userId) {
this.userId = userId;
}

public void setVerified(boolean verified) {
this.verified = verified;
}

public void setWallet(Wallet wallet) {
this.wallet = wallet;
}

}

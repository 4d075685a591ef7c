/*
 * Carries the body of a forgot-password reply, binding the "_id", "mobile_number" and "otp" keys
 * to String fields with plain accessors.
 */
package com.renvaro.model.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordMessage {

    @SerializedName("_id")
    @Expose
    private String Id;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    /**
     * The one-time code is kept as received text, with no format check or expiry handling here.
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
        this.Id = id;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

}

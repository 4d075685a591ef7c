/*
 * Top-level forgot-password reply: Gson fills the numeric "code" and nests the "message" object
 * into a ForgotPasswordMessage, which stays null when that key is absent.
 */
package com.renvaro.model.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {

    @SerializedName("code")
    @Expose
    private long code;
    @SerializedName("message")
    @Expose
    private ForgotPasswordMessage message;

    public long getCode() {
        return code;
    }

    public ForgotPasswordMessage getMessage() {
        return message;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public void setMessage(ForgotPasswordMessage message) {
        this.message = message;
    }

}

package com.renvaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of a user-verification reply.
 */
public class VerifyUser {

    @SerializedName("code")
    @Expose
    private long code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Verified arrives as text rather than a boolean, so callers compare strings, and it is null
     * when the key is absent.
     */
    @SerializedName("verified")
    @Expose
    private String verified;

    /**
     * @return The code
     */
    public long getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(long code) {
        this.code = code;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The verified
     */
    public String getVerified() {
        return verified;
    }

    /**
     * @param verified The verified
     */
    public void setVerified(String verified) {
        this.verified = verified;
    }

}

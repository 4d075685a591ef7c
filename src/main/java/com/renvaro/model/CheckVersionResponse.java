/*
 * Holds the server's reply to a version check, filled by Gson. @SerializedName maps JSON keys such
 * as "force_update" onto the camel-case fields, and @Expose keeps the fields included when Gson is
 * set to skip unexposed ones. Keys absent from the JSON leave the defaults: 0, null and false.
 */
package com.renvaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVersionResponse {

    /**
     * Read as a long, so numeric codes beyond int range still parse.
     */
    @SerializedName("code")
    @Expose
    private long code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("force_update")
    @Expose
    private boolean forceUpdate;
    @SerializedName("outdated")
    @Expose
    private boolean outdated;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The forceUpdate
     */
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * @param forceUpdate The forceUpdate
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * @return The outdated
     */
    public boolean isOutdated() {
        return outdated;
    }

    /**
     * @param outdated The outdated
     */
    public void setOutdated(boolean outdated) {
        this.outdated = outdated;
    }

}

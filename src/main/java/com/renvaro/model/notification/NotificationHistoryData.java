package com.renvaro.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sent notification: its title, its HTML message, its date ("dd-MM-yyyy HH:mm:ss") and the
 * URL of its logo.
 */
public class NotificationHistoryData {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("logo")
    private String logo;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getLogo() {
        return logo;
    }
}

/*
 * Holds a notification-history reply that Gson fills from JSON, pairing the numeric "code" with
 * the list of entries under "data".
 */
package com.renvaro.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationHistoryResponse {

    @Expose
    @SerializedName("code")
    private long code;

    /**
     * Starts empty, so a reply with no "data" key still gives a list to loop over; an explicit
     * JSON null replaces it with null.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<NotificationHistoryData> data = new ArrayList<>();

    public long getCode() {
        return code;
    }

    public ArrayList<NotificationHistoryData> getData() {
        return data;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public void setData(ArrayList<NotificationHistoryData> data) {
        this.data = data;
    }
}

package com.renvaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The daily keep reward of an offer ("daily_keep"): the price paid per day of keeping the app, and
 * whether it is on.
 */
public class DailyKeep {

    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("status")
    @Expose
    private boolean status;

    public int getPrice() {
        return price;
    }

    public boolean isStatus() {
        return status;
    }
}

package com.renvaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The daily play reward of an offer ("daily_play"): the price paid per day of using the app, and
 * whether it is on.
 */
public class DailyPlay {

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

/*
 * Describes the keep step of an offer as Gson reads it from JSON. It holds the amount, the number
 * of days, a status flag and display text, and its getters and setters do no checks or parsing.
 */
package com.renvaro.model.offerdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferKeep {
    /**
     * Stored as a string even for a numeric JSON value, since Gson's string reading turns a number
     * such as 5 into "5". Callers must parse it before doing arithmetic.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("num_of_days")
    private String numOfDays;
    /**
     * Defaults to false when the "status" key is missing.
     */
    @Expose
    @SerializedName("status")
    private boolean status;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("title")
    private String title;

    public String getAmount() {
        return amount;
    }

    public String getNumOfDays() {
        return numOfDays;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setNumOfDays(String numOfDays) {
        this.numOfDays = numOfDays;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

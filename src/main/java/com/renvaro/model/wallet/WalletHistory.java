/*
 * Records one entry of a wallet's history as Gson decodes it from the wallet_history array: what
 * was earned, when, for which offer and with what status. Payout amounts sit in typed number
 * fields, while date and status stay as strings. The daily play and keep parts are nested objects
 * that are null when absent.
 */
package com.renvaro.model.wallet;

import com.renvaro.model.DailyKeep;
import com.renvaro.model.DailyPlay;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletHistory {

    /**
     * A long, so a fractional value such as 1.5 under pay_per_install makes Gson throw, while 1.0
     * decodes as 1.
     */
    @SerializedName("pay_per_install")
    @Expose
    private long payPerInstall;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    @SerializedName("_id")
    @Expose
    private String Id;
    @SerializedName("daily_keep")
    @Expose
    private DailyKeep dailyKeep;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Declared int here, whereas TransactionData holds pay_per_share as a long; a JSON value above
     * 2147483647 makes Gson throw while decoding this type.
     */
    @SerializedName("pay_per_share")
    @Expose
    private int payPerShare;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("daily_play")
    @Expose
    private DailyPlay dailyPlay;
    /**
     * Status text as sent; this class enforces no set of allowed values.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public DailyKeep getDailyKeep() {
        return dailyKeep;
    }

    public DailyPlay getDailyPlay() {
        return dailyPlay;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return Id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOfferType() {
        return offerType;
    }

    public long getPayPerInstall() {
        return payPerInstall;
    }

    public int getPayPerShare() {
        return payPerShare;
    }

    public String getStatus() {
        return status;
    }

    public void setDailyKeep(DailyKeep dailyKeep) {
        this.dailyKeep = dailyKeep;
    }

    public void setDailyPlay(DailyPlay dailyPlay) {
        this.dailyPlay = dailyPlay;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setPayPerInstall(long payPerInstall) {
        this.payPerInstall = payPerInstall;
    }

    public void setPayPerShare(int payPerShare) {
        this.payPerShare = payPerShare;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

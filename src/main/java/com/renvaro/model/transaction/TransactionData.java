/*
 * Carries one transaction entry from the data array of TransactionResponse. It mixes app-offer
 * details (package, store and target URLs, install and share payouts, daily play and keep objects)
 * with shopping details (a list of TransactionShopDetails, a fractional shop payout and currency
 * text). Gson fills each annotated field from the JSON key in its @SerializedName, leaving
 * primitives at 0 or false and objects at null when a key is missing. The accessors only read and
 * write fields, so any validation or formatting of these values happens in the callers.
 * randomColor sits outside the JSON mapping and is set separately.
 */
package com.renvaro.model.transaction;

import com.renvaro.model.DailyKeep;
import com.renvaro.model.DailyPlay;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransactionData {

    /**
     * This flag and pause both default to false when their keys are missing from the JSON.
     */
    @SerializedName("own_app")
    @Expose
    private boolean ownApp;
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("pause")
    @Expose
    private boolean pause;
    /**
     * The JSON key is matched exactly as spelled here, so this field is filled only from
     * total_num_dowloads.
     */
    @SerializedName("total_num_dowloads")
    @Expose
    private long totalNumDowloads;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    /**
     * Stored as the raw string; no date parsing is done in this class.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("_id")
    @Expose
    private String Id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("__v")
    @Expose
    private long V;
    /**
     * Like payPerShare and karmaPoints, this is decoded as a long: a JSON value of 5.0 becomes 5,
     * while 5.5 makes Gson throw instead of rounding.
     */
    @SerializedName("pay_per_install")
    @Expose
    private long payPerInstall;
    /**
     * A nested object decoded as the DailyPlay type; it stays null when the key is absent, so
     * callers must check it before use.
     */
    @SerializedName("daily_play")
    @Expose
    private DailyPlay dailyPlay;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("pay_per_share")
    @Expose
    private long payPerShare;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    @SerializedName("target_url")
    @Expose
    private String targetUrl;
    @SerializedName("playstore_url")
    @Expose
    private String playstoreUrl;
    /**
     * Starts as an empty list, so an omitted shop_detail gives no null. getShopDetail hands back
     * this same list, and setShopDetail stores the caller's list without copying it.
     */
    @SerializedName("shop_detail")
    @Expose
    private List<TransactionShopDetails> shopDetail = new ArrayList<>();
    @SerializedName("daily_keep")
    @Expose
    private DailyKeep dailyKeep;
    @SerializedName("karma_points")
    @Expose
    private long karmaPoints;
    /**
     * The only payout held as a double, unlike the long install and share payouts, so shopping
     * entries can carry fractional amounts.
     */
    @SerializedName("pay_per_shopp")
    @Expose
    private double payPerShopp;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Plain text as sent; this class does no currency formatting with it.
     */
    @SerializedName("currency_format")
    @Expose
    private String currencyFormat;

    private int randomColor;

    public String getCreated() {
        return created;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyFormat() {
        return currencyFormat;
    }

    public DailyKeep getDailyKeep() {
        return dailyKeep;
    }

    public DailyPlay getDailyPlay() {
        return dailyPlay;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return Id;
    }

    public String getImage() {
        return image;
    }

    public String getInstructions() {
        return instructions;
    }

    public long getKarmaPoints() {
        return karmaPoints;
    }

    public String getName() {
        return name;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getPayPerInstall() {
        return payPerInstall;
    }

    public long getPayPerShare() {
        return payPerShare;
    }

    public double getPayPerShopp() {
        return payPerShopp;
    }

    public String getPlaystoreUrl() {
        return playstoreUrl;
    }

    public int getRandomColor() {
        return randomColor;
    }

    public List<TransactionShopDetails> getShopDetail() {
        return shopDetail;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public long getTotalNumDowloads() {
        return totalNumDowloads;
    }

    public long getV() {
        return V;
    }

    public boolean isOwnApp() {
        return ownApp;
    }

    public boolean isPause() {
        return pause;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
    }

    public void setDailyKeep(DailyKeep dailyKeep) {
        this.dailyKeep = dailyKeep;
    }

    public void setDailyPlay(DailyPlay dailyPlay) {
        this.dailyPlay = dailyPlay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setKarmaPoints(long karmaPoints) {
        this.karmaPoints = karmaPoints;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setOwnApp(boolean ownApp) {
        this.ownApp = ownApp;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setPayPerInstall(long payPerInstall) {
        this.payPerInstall = payPerInstall;
    }

    public void setPayPerShare(long payPerShare) {
        this.payPerShare = payPerShare;
    }

    public void setPayPerShopp(double payPerShopp) {
        this.payPerShopp = payPerShopp;
    }

    public void setPlaystoreUrl(String playstoreUrl) {
        this.playstoreUrl = playstoreUrl;
    }

    public void setRandomColor(int randomColor) {
        this.randomColor = randomColor;
    }

    public void setShopDetail(List<TransactionShopDetails> shopDetail) {
        this.shopDetail = shopDetail;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTotalNumDowloads(long totalNumDowloads) {
        this.totalNumDowloads = totalNumDowloads;
    }

    public void setV(long v) {
        V = v;
    }
}

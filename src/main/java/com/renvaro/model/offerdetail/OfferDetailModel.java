/*
 * Carries the full detail of one offer as Gson reads it from JSON. It covers identity, display
 * text, links, the payout per action, daily keep and play rules, and the list of process steps.
 * Each getter returns its field unchanged and each setter overwrites it, so any ordering or checks
 * belong to the callers. Keys missing from the JSON leave Java defaults: null objects, 0 for
 * counts and payouts, false for flags, and empty lists for "process" and "shop_detail".
 * OfferDetailResponse exposes one instance, read from its "campaignDetail" key.
 */
package com.renvaro.model.offerdetail;

import com.renvaro.model.DailyKeep;
import com.renvaro.model.DailyPlay;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OfferDetailModel {

    /**
     * Filled from the "__v" key and read through getV and setV.
     */
    @Expose
    @SerializedName("__v")
    private long V;
    @Expose
    @SerializedName("app_transaction_id")
    private String appTransactionId;
    /**
     * Package-private with no modifier, so classes in this package can read it without the getter.
     * The value stays as the raw string from the JSON and is never parsed here.
     */
    @Expose
    @SerializedName("appinstallsuccesstime")
    String appinstallsuccesstime;
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("currency_format")
    private String currencyFormat;
    /**
     * Filled from the "currentime" key, spelled without the double t, while the field and its
     * accessors use "currenttime". Changing the tag without the server changing too would leave
     * this field null.
     */
    @Expose
    @SerializedName("currentime")
    String currenttime;

    @Expose
    @SerializedName("daily_keep")
    private DailyKeep dailyKeep;
    @Expose
    @SerializedName("daily_play")
    private DailyPlay dailyPlay;
    @Expose
    @SerializedName("own_app")
    private boolean ownApp;

    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("_id")
    private String offerId;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("instructions")
    private String instructions;
    /**
     * Stays 0 when the reply has no "karma_points" key, so 0 does not tell an absent value from a
     * real zero.
     */
    @Expose
    @SerializedName("karma_points")
    private long karmaPoints;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("target_url")
    private String targetUrl;
    @Expose
    @SerializedName("offer_type")
    private String offerType;
    @Expose
    @SerializedName("playstore_url")
    private String playstoreUrl;
    @Expose
    @SerializedName("package_name")
    private String packageName;
    @Expose
    @SerializedName("pause")
    private boolean pause;
    /**
     * The payout fields for install, share and fill are longs, so they hold whole amounts. Each
     * stays 0 when its key is absent.
     */
    @Expose
    @SerializedName("pay_per_install")
    private long payPerInstall;
    @Expose
    @SerializedName("pay_per_share")
    private long payPerShare;
    @Expose
    @SerializedName("pay_per_fill")
    private long payPerFill;
    @Expose
    @SerializedName("total_num_dowloads")
    private long totalNumDowloads;
    /**
     * The element type is this package's Process class, which shadows java.lang.Process here. An
     * explicit import of java.lang.Process would change what Gson builds.
     */
    @Expose
    @SerializedName("process")
    private List<Process> process =  new ArrayList<>();

    /**
     * Holds plain strings, unlike the ShopDetail objects that CampaignDetail reads from the same
     * key name.
     */
    @Expose
    @SerializedName("shop_detail")
    private List<String> shopDetail =  new ArrayList<>();


    @Expose
    @SerializedName("view")
    private String view;


    /**
     * Both accessors work on the public viewFlage field, which callers can also set directly.
     */
    public boolean isViewFlage() {
        return viewFlage;
    }

    public void setViewFlage(boolean viewFlage) {
        this.viewFlage = viewFlage;
    }

    /**
     * Bound to the JSON key "viewFlage" like the other fields, so Gson can also fill it from a
     * reply or write it out.
     */
    @Expose
    @SerializedName("viewFlage")
    public boolean viewFlage;

    public List<String> getShopDetail() {
        return shopDetail;
    }

    public boolean isOwnApp() {
        return ownApp;
    }

    public void setOwnApp(boolean ownApp) {
        this.ownApp = ownApp;
    }

    public void setShopDetail(List<String> shopDetail) {
        this.shopDetail = shopDetail;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public long getTotalNumDowloads() {
        return totalNumDowloads;
    }

    public long getV() {
        return V;
    }

    public void setTotalNumDowloads(long totalNumDowloads) {
        this.totalNumDowloads = totalNumDowloads;
    }

    public void setV(long v) {
        this.V = v;
    }

    public String getAppTransactionId() {
        return appTransactionId;
    }

    public String getAppinstallsuccesstime() {
        return appinstallsuccesstime;
    }

    public String getCreated() {
        return created;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyFormat() {
        return currencyFormat;
    }

    public String getCurrenttime() {
        return currenttime;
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

    public String getOfferId() {
        return offerId;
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

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getPlaystoreUrl() {
        return playstoreUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isPause() {
        return pause;
    }

    public long getPayPerInstall() {
        return payPerInstall;
    }

    public long getPayPerShare() {
        return payPerShare;
    }

    public long getPayPerFill() {
        return payPerFill;
    }

    public List<Process> getProcess() {
        return process;
    }

    public void setAppTransactionId(String appTransactionId) {
        this.appTransactionId = appTransactionId;
    }

    public void setAppinstallsuccesstime(String appinstallsuccesstime) {
        this.appinstallsuccesstime = appinstallsuccesstime;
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

    public void setCurrenttime(String currenttime) {
        this.currenttime = currenttime;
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

    /**
     * Both setOfferId and setId write offerId. Either one replaces the value that Gson read from
     * "_id".
     */
    public void setOfferId(String offerId) {
        this.offerId = offerId;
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

    public void setId(String offerId) {
        this.offerId = offerId;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setPlaystoreUrl(String playstoreUrl) {
        this.playstoreUrl = playstoreUrl;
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

    public void setPayPerFill(long payPerFill) {
        this.payPerFill = payPerFill;
    }

    public void setProcess(List<Process> process) {
        this.process = process;
    }
}

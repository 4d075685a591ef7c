package com.renvaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson mapping of one offer's details. Missing keys leave strings and objects null and numbers 0.
 */
public class ShoppingDetailsData {

    /**
     * The capitalised field name matches the JSON key "Instructions" exactly.
     */
    @SerializedName("Instructions")
    @Expose
    private String Instructions;
    /**
     * Mapped from the JSON key "_id".
     */
    @SerializedName("_id")
    @Expose
    private String Id;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("currency_format")
    @Expose
    private String currencyFormat;
    @SerializedName("daily_keep")
    @Expose
    private DailyKeep dailyKeep;
    @SerializedName("daily_play")
    @Expose
    private DailyPlay dailyPlay;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Stored as a long, unlike pay_per_shopp, which is a double and so keeps fractional values.
     */
    @SerializedName("karma_points")
    @Expose
    private long karmaPoints;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("pay_per_install")
    @Expose
    private long payPerInstall;
    /**
     * Double so fractional amounts survive parsing, e.g. 2.5.
     */
    @SerializedName("pay_per_shopp")
    @Expose
    private double payPerShopp;
    /**
     * The initial empty list stays when the key is absent, because Gson runs the default
     * constructor first. An explicit JSON null sets this field to null.
     */
    @SerializedName("shop_detail")
    @Expose
    private List<ShopDetail> shopDetail = new ArrayList<ShopDetail>();

    /**
     * @return The Instructions
     */
    public String getInstructions() {
        return Instructions;
    }

    /**
     * @param Instructions The Instructions
     */
    public void setInstructions(String Instructions) {
        this.Instructions = Instructions;
    }

    /**
     * @return The Id
     */
    public String getId() {
        return Id;
    }

    /**
     * @param Id The _id
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * @return The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @param currency The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @return The currencyFormat
     */
    public String getCurrencyFormat() {
        return currencyFormat;
    }

    /**
     * @param currencyFormat The currency_format
     */
    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
    }

    /**
     * @return The dailyKeep
     */
    public DailyKeep getDailyKeep() {
        return dailyKeep;
    }

    /**
     * @param dailyKeep The daily_keep
     */
    public void setDailyKeep(DailyKeep dailyKeep) {
        this.dailyKeep = dailyKeep;
    }

    /**
     * @return The dailyPlay
     */
    public DailyPlay getDailyPlay() {
        return dailyPlay;
    }

    /**
     * @param dailyPlay The daily_play
     */
    public void setDailyPlay(DailyPlay dailyPlay) {
        this.dailyPlay = dailyPlay;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The image
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @return The karmaPoints
     */
    public long getKarmaPoints() {
        return karmaPoints;
    }

    /**
     * @param karmaPoints The karma_points
     */
    public void setKarmaPoints(long karmaPoints) {
        this.karmaPoints = karmaPoints;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The offerType
     */
    public String getOfferType() {
        return offerType;
    }

    /**
     * @param offerType The offer_type
     */
    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    /**
     * @return The packageName
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * @param packageName The package_name
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * @return The payPerInstall
     */
    public long getPayPerInstall() {
        return payPerInstall;
    }

    /**
     * @param payPerInstall The pay_per_install
     */
    public void setPayPerInstall(long payPerInstall) {
        this.payPerInstall = payPerInstall;
    }

    /**
     * @return The payPerShopp
     */
    public double getPayPerShopp() {
        return payPerShopp;
    }

    /**
     * @param payPerShopp The pay_per_shopp
     */
    public void setPayPerShopp(double payPerShopp) {
        this.payPerShopp = payPerShopp;
    }

    /**
     * @return The shopDetail
     */
    public List<ShopDetail> getShopDetail() {
        return shopDetail;
    }

    /**
     * @param shopDetail The shop_detail
     */
    public void setShopDetail(List<ShopDetail> shopDetail) {
        // Stores the given list itself, so later changes by the caller show up here.
        this.shopDetail = shopDetail;
    }

}

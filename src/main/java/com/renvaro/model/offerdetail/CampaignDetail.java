/*
 * Carries one campaign's details as read by Gson from JSON keys named in the @SerializedName tags,
 * including payout amounts, the shop list and the user's wallet. Getters and setters only read and
 * write the fields, with no checks or conversions. Fields left out of the JSON keep Java defaults:
 * null for strings and the wallet, 0 for the payout numbers, false for pause, and an empty list
 * for the shops. The @Expose tags only matter when the Gson instance is built to skip fields
 * without them.
 */
package com.renvaro.model.offerdetail;

import com.renvaro.model.ShopDetail;
import com.renvaro.model.Wallet;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CampaignDetail {


    @Expose
    @SerializedName("app_transaction_id")
    private String appTransactionId;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("currency_format")
    private String currencyFormat;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Filled from the "_id" key. It is read through getOffer_Id and written through setId, not
     * through a matching getter and setter pair.
     */
    @Expose
    @SerializedName("_id")
    private String  offer_Id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("instructions")
    private String instructions;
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
    @SerializedName("package_name")
    private String packageName;
    /**
     * False when the "pause" key is absent, because primitives keep their default when Gson finds
     * no value.
     */
    @Expose
    @SerializedName("pause")
    private boolean pause;
    @Expose
    @SerializedName("pay_per_install")
    private long payPerInstall;
    /**
     * Read as a double so a fractional amount such as 2.5 keeps its fraction, while
     * pay_per_install is a long and holds whole numbers.
     */
    @Expose
    @SerializedName("pay_per_shopp")
    private double payPerShopp;

    /**
     * Holds parsed ShopDetail objects, unlike OfferDetailModel, whose "shop_detail" is a list of
     * strings. The empty default stays when the key is missing.
     */
    @Expose
    @SerializedName("shop_detail")
    private List<ShopDetail> shopDetail = new ArrayList<>();

    /**
     * Null unless the reply carries a "wallet" object.
     */
    @Expose
    @SerializedName("wallet")
    private Wallet wallet;

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public String getAppTransactionId() {
        return appTransactionId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyFormat() {
        return currencyFormat;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getInstructions() {
        return instructions;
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

    public String getPackageName() {
        return packageName;
    }

    public boolean isPause() {
        return pause;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public long getPayPerInstall() {
        return payPerInstall;
    }

    public double getPayPerShopp() {
        return payPerShopp;
    }

    public List<ShopDetail> getShopDetail() {
        return shopDetail;
    }

    public void setShopDetail(List<ShopDetail> shopDetail) {
        this.shopDetail = shopDetail;
    }

    public String getOffer_Id() {
        return offer_Id;
    }

    public void setAppTransactionId(String appTransactionId) {
        this.appTransactionId = appTransactionId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes offer_Id, the value that getOffer_Id returns.
     */
    public void setId(String offer_Id) {
        this.offer_Id = offer_Id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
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

    public void setPayPerShopp(double payPerShopp) {
        this.payPerShopp = payPerShopp;
    }
}

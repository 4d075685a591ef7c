/*
 * Describes one shopping campaign that Gson decodes from an element of the campaignListing array:
 * its identifier, image, name, offer type, per-shop payout and currency text. randomColor is the
 * one field not tied to a JSON key.
 */
package com.renvaro.model.shoppinglist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingCampaignDetail {

    @SerializedName("_id")
    @Expose
    private String Id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    /**
     * Held as a double, so fractional payouts such as 2.5 survive decoding; an absent key leaves
     * 0.0.
     */
    @SerializedName("pay_per_shopp")
    @Expose
    private double payPerShopp;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Kept as the raw string sent; nothing in this class applies it to payPerShopp.
     */
    @SerializedName("currency_format")
    @Expose
    private String currencyFormat;
    int randomColor;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyFormat() {
        return currencyFormat;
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

    public double getPayPerShopp() {
        return payPerShopp;
    }

    public int getRandomColor() {
        return randomColor;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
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

    public void setPayPerShopp(double payPerShopp) {
        this.payPerShopp = payPerShopp;
    }

    public void setRandomColor(int randomColor) {
        this.randomColor = randomColor;
    }
}

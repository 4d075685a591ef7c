package com.renvaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "shop_detail" list in ShoppingDetailsData.
 */
public class ShopDetail {

    /**
     * Cashback is kept as the text received and is not parsed as a number.
     */
    @SerializedName("cashback")
    @Expose
    private String cashback;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * @return The cashback
     */
    public String getCashback() {
        return cashback;
    }

    /**
     * @param cashback The cashback
     */
    public void setCashback(String cashback) {
        this.cashback = cashback;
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
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}

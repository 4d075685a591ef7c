/*
 * Holds one entry of a transaction's shop_detail list: a cashback text, a title and an image,
 * which Gson fills from the keys of the same names.
 */
package com.renvaro.model.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionShopDetails {


    /**
     * Cashback is a string, so any amount inside it is not parsed here.
     */
    @SerializedName("cashback")
    @Expose
    private String cashback;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;

    public String getCashback() {
        return cashback;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

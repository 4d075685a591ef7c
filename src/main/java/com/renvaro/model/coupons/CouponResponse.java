/*
 * Wraps a coupon-list reply: a numeric code, the list of CouponListing entries, a blocked flag and
 * a Wallet, each bound by Gson to the key in its @SerializedName.
 */
package com.renvaro.model.coupons;

import com.renvaro.model.Wallet;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CouponResponse {


    @SerializedName("code")
    @Expose
    private long code;
    /**
     * The initializer means a reply without the "couponListing" key yields an empty list instead
     * of null, though setCouponListing can still store null.
     */
    @SerializedName("couponListing")
    @Expose
    private List<CouponListing> couponListing = new ArrayList<>();
    /**
     * The mixed-case key "is_user_Blocked" must match the JSON exactly or the flag stays false.
     */
    @SerializedName("is_user_Blocked")
    @Expose
    private boolean isUserBlocked;
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;

    public long getCode() {
        return code;
    }

    public List<CouponListing> getCouponListing() {
        return couponListing;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public boolean isUserBlocked() {
        return isUserBlocked;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public void setCouponListing(List<CouponListing> couponListing) {
        this.couponListing = couponListing;
    }

    public void setIsUserBlocked(boolean isUserBlocked) {
        this.isUserBlocked = isUserBlocked;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

}

/*
 * Holds one decoded shopping response. Gson maps the JSON keys named in each @SerializedName onto
 * the fields, and callers read them back through plain getters and setters that add no checks. The
 * campaign entries arrive as ShoppingCampaignDetail objects inside campaignListing, alongside the
 * shared Wallet, a blocked flag and a numeric code.
 */
package com.renvaro.model.shoppinglist;

import com.renvaro.model.Wallet;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Shopping {

    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    /**
     * The key must match is_user_Blocked exactly, capital B included; if the key is absent, the
     * flag stays false.
     */
    @SerializedName("is_user_Blocked")
    @Expose
    private boolean isUserBlocked;
    @SerializedName("campaignListing")
    @Expose
    private List<ShoppingCampaignDetail> campaignListing = new ArrayList<>();
    @SerializedName("code")
    @Expose
    private long code;

    /**
     *
     * @return
     *     The campaignListing
     */
    public List<ShoppingCampaignDetail> getCampaignListing() {
        return campaignListing;
    }

    /**
     *
     * @return
     *     The code
     */
    public long getCode() {
        return code;
    }

    /**
     *
     * @return
     *     The wallet
     */
    public Wallet getWallet() {
        return wallet;
    }

    /**
     *
     * @return
     *     The isUserBlocked
     */
    public boolean isUserBlocked() {
        return isUserBlocked;
    }

    /**
     *
     * @param campaignListing
     *     The campaignListing
     */
    public void setCampaignListing(List<ShoppingCampaignDetail> campaignListing) {
        this.campaignListing = campaignListing;
    }

    /**
     *
     * @param code
     *     The code
     */
    public void setCode(long code) {
        this.code = code;
    }

    /**
     *
     * @param isUserBlocked
     *     The is_user_Blocked
     */
    public void setIsUserBlocked(boolean isUserBlocked) {
        this.isUserBlocked = isUserBlocked;
    }

    /**
     *
     * @param wallet
     *     The wallet
     */
    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }
}

/*
 * Wraps the reply to an offer-detail request. It holds a numeric status "code", the offer read
 * from the "campaignDetail" key, the user's wallet, and a blocked flag, all filled by Gson and
 * exposed through plain accessors.
 */
package com.renvaro.model.offerdetail;

import com.renvaro.model.Wallet;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferDetailResponse {
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("campaignDetail")
    private OfferDetailModel offerDetailModel;

    @Expose
    @SerializedName("wallet")
    private Wallet wallet;


    /**
     * Read from the "is_user_Blocked" key, with its mixed case kept exactly. It stays false when
     * that key is absent. It is reached through isUserBlocked and setIsUserBlocked.
     */
    @Expose
    @SerializedName("is_user_Blocked")
    private boolean isUserBlocked;

    public int getCode() {
        return code;
    }

    public OfferDetailModel getOfferDetailModel() {
        return offerDetailModel;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setOfferDetailModel(OfferDetailModel campaignDetail) {
        this.offerDetailModel = campaignDetail;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public boolean isUserBlocked() {
        return isUserBlocked;
    }

    public void setIsUserBlocked(boolean userBlocked) {
        isUserBlocked = userBlocked;
    }
}

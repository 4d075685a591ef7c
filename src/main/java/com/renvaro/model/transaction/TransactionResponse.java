/*
 * Wraps a transaction-list reply. Gson fills data with TransactionData entries and sets the shared
 * Wallet, the is_user_Blocked flag and a numeric code, the same shape as the shopping and wallet
 * responses.
 */
package com.renvaro.model.transaction;

import com.renvaro.model.Wallet;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransactionResponse {

    @SerializedName("data")
    @Expose
    private List<TransactionData> data = new ArrayList<>();
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    @SerializedName("is_user_Blocked")
    @Expose
    private boolean isUserBlocked;
    /**
     * A primitive long, so a missing code reads as 0 rather than null.
     */
    @SerializedName("code")
    @Expose
    private long code;

    /**
     *
     * @return
     *     The data
     */
    public List<TransactionData> getData() {
        return data;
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
     * @param data
     *     The data
     */
    public void setData(List<TransactionData> data) {
        this.data = data;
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

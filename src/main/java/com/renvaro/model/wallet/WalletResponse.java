/*
 * Wraps a wallet reply. Gson fills walletHistory with WalletHistory entries next to the shared
 * Wallet, the is_user_Blocked flag and a numeric code, the same outer shape as the shopping and
 * transaction responses.
 */
package com.renvaro.model.wallet;

import com.renvaro.model.Wallet;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WalletResponse {

    @SerializedName("wallet_history")
    @Expose
    private List<WalletHistory> walletHistory = new ArrayList<>();
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    /**
     * Read through isIsUserBlocked in this class, while the shopping and transaction responses
     * expose isUserBlocked.
     */
    @SerializedName("is_user_Blocked")
    @Expose
    private boolean isUserBlocked;
    /**
     * A missing code key leaves 0.
     */
    @SerializedName("code")
    @Expose
    private long code;

    /**
     *
     * @return
     *     The walletHistory
     */
    public List<WalletHistory> getWalletHistory() {
        return walletHistory;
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
    public boolean isIsUserBlocked() {
        return isUserBlocked;
    }

    /**
     *
     * @param walletHistory
     *     The wallet_history
     */
    public void setWalletHistory(List<WalletHistory> walletHistory) {
        this.walletHistory = walletHistory;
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

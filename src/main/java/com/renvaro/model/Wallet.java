package com.renvaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of the "locked" and "unlocked" amounts. Either one reads 0 when its key is missing.
 */
public class Wallet {

    @SerializedName("locked")
    @Expose
    private int locked;
    @SerializedName("unlocked")
    @Expose
    private int unlocked;

    /**
     * @return The locked
     */
    public int getLocked() {
        return locked;
    }

    /**
     * @param locked The locked
     */
    public void setLocked(int locked) {
        this.locked = locked;
    }

    /**
     * @return The unlocked
     */
    public int getUnlocked() {
        return unlocked;
    }

    /**
     * @param unlocked The unlocked
     */
    public void setUnlocked(int unlocked) {
        this.unlocked = unlocked;
    }

}

/*
 * Groups the step objects of one offer under the keys "install", "keep", "play" and "share".
 * OfferDetailModel reads a list of these, and any step absent from the JSON stays null.
 */
package com.renvaro.model.offerdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Process {
    @Expose
    @SerializedName("install")
    private Install install;

    /**
     * The field shares its name with the OfferKeep type and is reached through getKeep and
     * setKeep, so the "keep" key, not the field name, decides what Gson fills.
     */
    @Expose
    @SerializedName("keep")
    private OfferKeep OfferKeep;

    @Expose
    @SerializedName("play")
    private Play play;

    @Expose
    @SerializedName("share")
    private Share share;

    public Install getInstall() {
        return install;
    }

    public OfferKeep getKeep() {
        return OfferKeep;
    }

    public Play getPlay() {
        return play;
    }

    public Share getShare() {
        return share;
    }

    public void setInstall(Install install) {
        this.install = install;
    }

    public void setKeep(OfferKeep OfferKeep) {
        this.OfferKeep = OfferKeep;
    }

    public void setPlay(Play play) {
        this.play = play;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}

/*
 * Wraps an offer-list reply: a status code, a blocked-user flag, the user's Wallet and a list of
 * CampaignListing entries that starts empty if the key is missing.
 */
package com.renvaro.model.offerlist;

import com.renvaro.model.Wallet;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OfferListResponseModel {

@SerializedName("campaignListing")
@Expose
private List<CampaignListing> campaignListing = new ArrayList();

@SerializedName("code")
@Expose
private int code;

/**
 * The JSON key mixes cases as "is_user_Blocked", and Gson matches it exactly.
 */
@SerializedName("is_user_Blocked")
@Expose
private boolean isUserBlocked;

@SerializedName("wallet")
@Expose
private Wallet wallet;

public List<CampaignListing> getCampaignListing() {
return campaignListing;
}

public int getCode() {
return code;
}

public Wallet getWallet() {
return wallet;
}

public boolean isUserBlocked() {
return isUserBlocked;
}

public void setCampaignListing(List<CampaignListing> campaignListing) {
this.campaignListing = campaignListing;
}

public void setCode(int code) {
this.code = code;
}

/**
 * Named setIsUserBlocked, while the getter is isUserBlocked.
 */
public void setIsUserBlocked(boolean isUserBlocked) {
this.isUserBlocked = isUserBlocked;
}

public void setWallet(Wallet wallet) {
this.wallet = wallet;
}

}

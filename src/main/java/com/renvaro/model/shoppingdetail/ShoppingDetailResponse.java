/*
 * Wraps a shopping-detail reply: one CampaignDetail, a status code, a blocked-user flag and the
 * user's Wallet.
 */
package com.renvaro.model.shoppingdetail;

import com.renvaro.model.Wallet;
import com.renvaro.model.offerdetail.CampaignDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingDetailResponse {

@SerializedName("campaignDetail")
@Expose
private CampaignDetail campaignDetail;
/**
 * A long here, while OfferListResponseModel reads its "code" as an int.
 */
@SerializedName("code")
@Expose
private long code;
/**
 * The key is matched exactly as "is_user_Blocked". When it is missing, the flag is false.
 */
@SerializedName("is_user_Blocked")
@Expose
private boolean isUserBlocked;
@SerializedName("wallet")
@Expose
private Wallet wallet;

public CampaignDetail getCampaignDetail() {
return campaignDetail;
}

public long getCode() {
return code;
}

public Wallet getWallet() {
return wallet;
}

public boolean isUserBlocked() {
return isUserBlocked;
}

public void setCampaignDetail(CampaignDetail campaignDetail) {
this.campaignDetail = campaignDetail;
}

public void setCode(long code) {
this.code = code;
}

public void setIsUserBlocked(boolean isUserBlocked) {
this.isUserBlocked = isUserBlocked;
}

public void setWallet(Wallet wallet) {
this.wallet = wallet;
}

}

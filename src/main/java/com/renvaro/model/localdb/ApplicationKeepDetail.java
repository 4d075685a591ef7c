/*
 * Sugar ORM record linking an app package name to a campaign ID with a sync flag, stored as one
 * table row per saved instance.
 */
package com.renvaro.model.localdb;

import com.orm.SugarRecord;

public class ApplicationKeepDetail extends SugarRecord {

    /**
     * These fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    String applicationPackageName;
    String campaignId;
    boolean isSynced;

    public String getApplicationPackageName() {
        return applicationPackageName;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setApplicationPackageName(String applicationPackageName) {
        this.applicationPackageName = applicationPackageName;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setIsSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }


}

/*
 * Sugar ORM record describing one app on the device by name, version, package, and install, update
 * and uninstall times, plus a sync flag. The accessors read and write fields with no logic, and
 * since Sugar ORM names columns after fields, renaming a field changes the stored schema.
 */
package com.renvaro.model.localdb;

import com.orm.SugarRecord;

public class InstalledApplication  extends SugarRecord {

    private String appName;
    private String appVersion;
    /**
     * All three times are Strings, so their format is whatever the caller writes, and they order
     * as text rather than as instants.
     */
    private String appInstalledTime;
    private String appLastUpdateTime;
    private String appUninstalledTime;
    private String appPackage;
    /**
     * False for a new instance; after setIsSynced(true), the record has to be saved again for the
     * change to reach the table.
     */
    private boolean isSynced;


    public String getAppInstalledTime() {
        return appInstalledTime;
    }

    public String getAppLastUpdateTime() {
        return appLastUpdateTime;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppUninstalledTime() {
        return appUninstalledTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setAppInstalledTime(String appInstalledTime) {
        this.appInstalledTime = appInstalledTime;
    }

    public void setAppLastUpdateTime(String appLastUpdateTime) {
        this.appLastUpdateTime = appLastUpdateTime;
    }


    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppUninstalledTime(String appUninstalledTime) {
        this.appUninstalledTime = appUninstalledTime;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setIsSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }





}

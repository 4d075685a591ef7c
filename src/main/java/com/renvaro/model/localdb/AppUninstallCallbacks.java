/*
 * Sugar ORM record pairing a transaction ID with a sync flag; each saved instance becomes a table
 * row whose columns come from its fields.
 */
package com.renvaro.model.localdb;

import com.orm.SugarRecord;

public class AppUninstallCallbacks  extends SugarRecord {

    private boolean isSynced;
    private String transactionID;



    public String getTransactionID() {
        return transactionID;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setIsSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

}

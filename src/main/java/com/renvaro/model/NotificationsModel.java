package com.renvaro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notification entry that can be passed between Android components as a Parcelable.
 */
public class NotificationsModel implements Parcelable{

    String notifiedAppName;
    String notifiedDesc;
    String notifiedAppImgUrl;
    String notifiedDateTime;

    public NotificationsModel() {

    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; changing either order
     * alone would put values into the wrong fields.
     */
    protected NotificationsModel(Parcel in) {
        notifiedAppName = in.readString();
        notifiedDesc = in.readString();
        notifiedAppImgUrl = in.readString();
        notifiedDateTime = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<NotificationsModel> CREATOR = new Creator<NotificationsModel>() {
        @Override
        public NotificationsModel createFromParcel(Parcel in) {
            return new NotificationsModel(in);
        }

        @Override
        public NotificationsModel[] newArray(int size) {
            return new NotificationsModel[size];
        }
    };

    public String getNotifiedAppName() {
        return notifiedAppName;
    }

    public void setNotifiedAppName(String notifiedAppName) {
        this.notifiedAppName = notifiedAppName;
    }

    public String getNotifiedDesc() {
        return notifiedDesc;
    }

    public void setNotifiedDesc(String notifiedDesc) {
        this.notifiedDesc = notifiedDesc;
    }

    public String getNotifiedAppImgUrl() {
        return notifiedAppImgUrl;
    }

    public void setNotifiedAppImgUrl(String notifiedAppImgUrl) {
        this.notifiedAppImgUrl = notifiedAppImgUrl;
    }

    public String getNotifiedDateTime() {
        return notifiedDateTime;
    }

    public void setNotifiedDateTime(String notifiedDateTime) {
        this.notifiedDateTime = notifiedDateTime;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read back in the Parcel
        // constructor at the same position.
        dest.writeString(notifiedAppName);
        dest.writeString(notifiedDesc);
        dest.writeString(notifiedAppImgUrl);
        dest.writeString(notifiedDateTime);
    }
}

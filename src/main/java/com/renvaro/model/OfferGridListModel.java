package com.renvaro.model;

/**
 * Plain holder for one grid entry, with package-private fields and only the default constructor,
 * so any field never set reads as null, or 0 for randomColor.
 */
public class OfferGridListModel {
    String appImageUrl;
    String appName;
    String btnText;
    String appTag;
    int randomColor;

    public String getAppImageUrl() {
        return appImageUrl;
    }

    public void setAppImageUrl(String appImageUrl) {
        this.appImageUrl = appImageUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getAppTag() {
        return appTag;
    }

    public void setAppTag(String appTag) {
        this.appTag = appTag;
    }

    public int getRandomColor() {
        return randomColor;
    }

    public void setRandomColor(int randomColor) {
        this.randomColor = randomColor;
    }
}

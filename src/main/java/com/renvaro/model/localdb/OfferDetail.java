/*
 * Stores one offer as a Sugar ORM record: identifying data such as package, offer and transaction
 * IDs and URLs, display text, payouts, install state, and four reward steps named install, keep,
 * play and share. Each step has an availability flag, a status flag, and title, text and amount
 * strings, and the keep step adds a day string. Daily play and keep carry integer prices and
 * status flags, with a count and an earned flag for keep. The accessors only read or write their
 * field, so nothing here is computed or checked, and keeping the flags consistent is up to
 * callers. Sugar ORM names columns after fields, so renaming a field changes the stored schema.
 */
package com.renvaro.model.localdb;

import com.orm.SugarRecord;

public class OfferDetail  extends SugarRecord  {


    /**
     * No uniqueness is enforced on packageName, offerId or transactionID, so two rows can share a
     * value unless callers check before saving.
     */
    private String packageName;
    private String offerId;
    private String transactionID;
    private String offerImage;
    /**
     * targetUrl and playStoreUrl are separate strings with no link between them, and neither is
     * validated.
     */
    private String targetUrl;
    private String playStoreUrl;
    private String offerType;
    /**
     * Payouts are doubles while the per-step amounts below are Strings, and this class converts
     * neither, so code that shows or sums them must parse or format them itself.
     */
    private double payPerInstall;
    private double payPerShare;
    /**
     * An int that starts at 0 on a new instance and accepts negative values through its setter.
     */
    private int karmaPoints;
    private String offerName;
    private String offerDescription;
    private String offerInstructions;
    /**
     * offerCurrency and currencyFormat are stored as given, and no formatting is applied here.
     */
    private String offerCurrency;
    private String currencyFormat ;
    /**
     * Booleans named isX use an isX getter and a setIsX setter, for example isOwnApp with
     * isOwnApp() and setIsOwnApp(). Every boolean field starts false.
     */
    private boolean isOwnApp;
    private boolean isAppInstalled;
    private boolean isAppInstalledThroughApp;
    /**
     * Dates are Strings in the caller's format, so comparing them as text orders them correctly
     * only if that format sorts lexically.
     */
    private String offerInstalledClickedDate;
    private String offerCreatedDate;
    /**
     * Install step. Availability and status are independent flags, so status can be true while
     * availability is false unless callers keep them in step.
     */
    private boolean isProcessInstallAvailable;
    /**
     * A boolean without an is prefix, like this one, gets an isProcessInstallStatus getter and a
     * setProcessInstallStatus setter.
     */
    private boolean processInstallStatus ;
    private String processInstallText ;
    /**
     * Step amounts are strings, so "10" stays "10" and is not checked to be numeric. The same
     * applies to the keep, play and share amounts.
     */
    private String processInstallAmount ;
    private String processInstallTitle;
    /**
     * Keep step, with the same shape as the install step plus processKeepDay.
     */
    private boolean isProcessKeepAvailable;
    private boolean processKeepStatus ;
    private String processKeepText ;
    private String processKeepAmount ;
    private String processKeepTitle ;
    /**
     * Held as text, so a day count such as "3" must be parsed before any arithmetic.
     */
    private String processKeepDay ;
    /**
     * Play step, with the same flag and text layout as install.
     */
    private boolean isProcessPlayAvailable;
    private boolean processPlayStatus ;
    private String processPlayText ;
    private String processPlayAmount ;
    private String processPlayTitle ;
    /**
     * Share step, with the same layout as install.
     */
    private boolean isProcessShareAvailable;
    private boolean processShareStatus ;
    private String processShareText ;
    private String processShareAmount ;
    private String processShareTitle;
    /**
     * The daily prices are ints, unlike the double payouts, so mixing them in a sum widens to
     * double: 5 + 1.5 gives 6.5.
     */
    private int dailyPlayPrice;
    private boolean dailyPlayStatus;
    private int dailyKeepPrice;
    private boolean dailyKeepStatus;
    /**
     * Nothing here increments this count. A caller reads 2, calls setDailyKeepCount(3) and saves,
     * and until then the row still holds 2.
     */
    private int dailyKeepCount;
    /**
     * viewFlag and isPause start false; isPause is read through isPause() and written through
     * setIsPause.
     */
    private boolean viewFlag;
    private boolean isDailyKeepEarned;
    /**
     * An int, so a download count above 2,147,483,647 cannot be stored.
     */
    private int totalNumberOfDownLoads;
    private boolean isPause;
    /**
     * Separate from offerInstalledClickedDate, and nothing here keeps the two consistent.
     */
    private String appInstalledTime;


    public String getAppInstalledTime() {
        return appInstalledTime;
    }

    /**
     * Getters from here on return fields directly, which for Strings means null when the value was
     * never set.
     */
    public boolean isViewFlag() {
        return viewFlag;
    }

    public boolean isPause() {
        return isPause;
    }

    public String getCurrencyFormat() {
        return currencyFormat;
    }

    public int getDailyKeepCount() {
        return dailyKeepCount;
    }

    public int getDailyKeepPrice() {
        return dailyKeepPrice;
    }

    public int getDailyPlayPrice() {
        return dailyPlayPrice;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public int getKarmaPoints() {
        return karmaPoints;
    }

    public String getOfferCreatedDate() {
        return offerCreatedDate;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferInstalledClickedDate() {
        return offerInstalledClickedDate;
    }

    public String getOfferInstructions() {
        return offerInstructions;
    }

    public String getProcessInstallAmount() {
        return processInstallAmount;
    }

    public String getProcessInstallText() {
        return processInstallText;
    }

    public String getProcessKeepAmount() {
        return processKeepAmount;
    }

    public String getProcessKeepText() {
        return processKeepText;
    }

    public String getProcessPlayAmount() {
        return processPlayAmount;
    }

    public String getProcessPlayText() {
        return processPlayText;
    }

    public String getProcessShareAmount() {
        return processShareAmount;
    }

    public String getProcessShareText() {
        return processShareText;
    }


    public String getOfferCurrency() {
        return offerCurrency;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public boolean isOwnApp() {
        return isOwnApp;
    }

    public boolean isAppInstalled() {
        return isAppInstalled;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isProcessInstallAvailable() {
        return isProcessInstallAvailable;
    }

    public boolean isProcessInstallStatus() {
        return processInstallStatus;
    }

    public boolean isProcessKeepAvailable() {
        return isProcessKeepAvailable;
    }

    public boolean isProcessKeepStatus() {
        return processKeepStatus;
    }

    public boolean isProcessPlayAvailable() {
        return isProcessPlayAvailable;
    }

    public boolean isProcessPlayStatus() {
        return processPlayStatus;
    }

    public boolean isProcessShareAvailable() {
        return isProcessShareAvailable;
    }

    public boolean isProcessShareStatus() {
        return processShareStatus;
    }

    public boolean isAppInstalledThroughApp() {
        return isAppInstalledThroughApp;
    }

    public boolean isDailyKeepEarned() {
        return isDailyKeepEarned;
    }

    public boolean isDailyKeepStatus() {
        return dailyKeepStatus;
    }

    public boolean isDailyPlayStatus() {
        return dailyPlayStatus;
    }

    /**
     * Returns 0.0 for a new instance until setPayPerInstall is called.
     */
    public double getPayPerInstall() {
        return payPerInstall;
    }

    public double getPayPerShare() {
        return payPerShare;
    }

    public String getProcessInstallTitle() {
        return processInstallTitle;
    }

    public String getProcessKeepDay() {
        return processKeepDay;
    }

    public String getProcessKeepTitle() {
        return processKeepTitle;
    }

    public String getProcessPlayTitle() {
        return processPlayTitle;
    }

    public String getProcessShareTitle() {
        return processShareTitle;
    }

    public int getTotalNumberOfDownLoads() {
        return totalNumberOfDownLoads;
    }

    /**
     * Setters from here on store the argument without checks. Changes stay in memory until the
     * record is saved through Sugar ORM.
     */
    public void setAppInstalledTime(String appInstalledTime) {
        this.appInstalledTime = appInstalledTime;
    }

    public void setViewFlag(boolean viewFlag) {
        this.viewFlag = viewFlag;
    }

    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
    }

    public void setDailyKeepCount(int dailyKeepCount) {
        this.dailyKeepCount = dailyKeepCount;
    }

    public void setDailyKeepPrice(int dailyKeepPrice) {
        this.dailyKeepPrice = dailyKeepPrice;
    }

    public void setDailyKeepStatus(boolean dailyKeepStatus) {
        this.dailyKeepStatus = dailyKeepStatus;
    }

    public void setDailyPlayPrice(int dailyPlayPrice) {
        this.dailyPlayPrice = dailyPlayPrice;
    }

    public void setDailyPlayStatus(boolean dailyPlayStatus) {
        this.dailyPlayStatus = dailyPlayStatus;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setIsDailyKeepEarned(boolean isDailyKeepEarned) {
        this.isDailyKeepEarned = isDailyKeepEarned;
    }

    public void setOfferCurrency(String offerCurrency) {
        this.offerCurrency = offerCurrency;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setPlayStoreUrl(String playStoreUrl) {
        this.playStoreUrl = playStoreUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setIsAppInstalledThroughApp(boolean isAppInstalledThroughApp) {
        this.isAppInstalledThroughApp = isAppInstalledThroughApp;
    }

    public void setIsOwnApp(boolean isOwnApp) {
        this.isOwnApp = isOwnApp;
    }

    public void setIsAppInstalled(boolean isAppInstalled) {
        this.isAppInstalled = isAppInstalled;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Accepts any double, including negative values and NaN, because nothing is validated.
     */
    public void setPayPerInstall(double payPerInstall) {
        this.payPerInstall = payPerInstall;
    }

    public void setPayPerShare(double payPerShare) {
        this.payPerShare = payPerShare;
    }

    public void setIsProcessInstallAvailable(boolean isProcessInstallAvailable) {
        this.isProcessInstallAvailable = isProcessInstallAvailable;
    }

    public void setProcessInstallStatus(boolean processInstallStatus) {
        this.processInstallStatus = processInstallStatus;
    }

    public void setIsProcessKeepAvailable(boolean isProcessKeepAvailable) {
        this.isProcessKeepAvailable = isProcessKeepAvailable;
    }

    public void setProcessKeepStatus(boolean processKeepStatus) {
        this.processKeepStatus = processKeepStatus;
    }

    public void setIsProcessPlayAvailable(boolean isProcessPlayAvailable) {
        this.isProcessPlayAvailable = isProcessPlayAvailable;
    }

    public void setProcessPlayStatus(boolean processPlayStatus) {
        this.processPlayStatus = processPlayStatus;
    }

    public void setIsProcessShareAvailable(boolean isProcessShareAvailable) {
        this.isProcessShareAvailable = isProcessShareAvailable;
    }

    public void setProcessShareStatus(boolean processShareStatus) {
        this.processShareStatus = processShareStatus;
    }

    /**
     * Accepts negative values as well, since no range is checked.
     */
    public void setKarmaPoints(int karmaPoints) {
        this.karmaPoints = karmaPoints;
    }

    public void setOfferCreatedDate(String offerCreatedDate) {
        this.offerCreatedDate = offerCreatedDate;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferInstalledClickedDate(String offerInstalledClickedDate) {
        this.offerInstalledClickedDate = offerInstalledClickedDate;
    }

    public void setOfferInstructions(String offerInstructions) {
        this.offerInstructions = offerInstructions;
    }

    public void setProcessInstallAmount(String processInstallAmount) {
        this.processInstallAmount = processInstallAmount;
    }

    public void setProcessInstallText(String processInstallText) {
        this.processInstallText = processInstallText;
    }

    public void setProcessKeepAmount(String processKeepAmount) {
        this.processKeepAmount = processKeepAmount;
    }

    public void setProcessKeepText(String processKeepText) {
        this.processKeepText = processKeepText;
    }

    public void setProcessPlayAmount(String processPlayAmount) {
        this.processPlayAmount = processPlayAmount;
    }

    public void setProcessPlayText(String processPlayText) {
        this.processPlayText = processPlayText;
    }

    public void setProcessShareAmount(String processShareAmount) {
        this.processShareAmount = processShareAmount;
    }

    public void setProcessShareText(String processShareText) {
        this.processShareText = processShareText;
    }

    public void setProcessInstallTitle(String processInstallTitle) {
        this.processInstallTitle = processInstallTitle;
    }

    public void setProcessKeepDay(String processKeepDay) {
        this.processKeepDay = processKeepDay;
    }

    public void setProcessKeepTitle(String processKeepTitle) {
        this.processKeepTitle = processKeepTitle;
    }

    public void setProcessPlayTitle(String processPlayTitle) {
        this.processPlayTitle = processPlayTitle;
    }

    public void setProcessShareTitle(String processShareTitle) {
        this.processShareTitle = processShareTitle;
    }

    /**
     * Stores any int, including negative values.
     */
    public void setTotalNumberOfDownLoads(int totalNumberOfDownLoads) {
        this.totalNumberOfDownLoads = totalNumberOfDownLoads;
    }


}

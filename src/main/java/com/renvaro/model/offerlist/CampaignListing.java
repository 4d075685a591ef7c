/*
 * Holds one campaign entry as Gson reads it from a JSON object, binding each annotated field to
 * its snake_case key through @SerializedName and exposing it through plain getters and setters.
 * Gson fills the nested DailyKeep, DailyPlay and Process objects in the same pass. The two lists
 * start empty, so a key absent from the JSON leaves an empty list rather than null. A primitive
 * field whose key is absent keeps its Java default of 0 or false. The randomColor field carries
 * neither annotation and changes only through its setter.
 */
package com.renvaro.model.offerlist;

import com.renvaro.model.DailyKeep;
import com.renvaro.model.DailyPlay;
import com.renvaro.model.offerdetail.Process;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CampaignListing {

@SerializedName("created")
@Expose
private String created;
@SerializedName("currency")
@Expose
private String currency;
@SerializedName("currency_format")
@Expose
private String currencyFormat;
@SerializedName("daily_keep")
@Expose
private DailyKeep dailyKeep;
@SerializedName("daily_play")
@Expose
private DailyPlay dailyPlay;
@SerializedName("description")
@Expose
private String description;
/**
 * Bound to the "_id" key. The capitalised field name is why setId assigns without "this.".
 */
@SerializedName("_id")
@Expose
private String Id;
@SerializedName("image")
@Expose
private String image;
@SerializedName("instructions")
@Expose
private String instructions;
/**
 * An int, so a missing "karma_points" key reads as 0, not as absent.
 */
@SerializedName("karma_points")
@Expose
private int karmaPoints;
@SerializedName("name")
@Expose
private String name;
@SerializedName("offer_type")
@Expose
private String offerType;
/**
 * A missing "own_app" or "pause" key leaves the flag false.
 */
@SerializedName("own_app")
@Expose
private boolean ownApp;
@SerializedName("package_name")
@Expose
private String packageName;
@SerializedName("pause")
@Expose
private boolean pause;
/**
 * The one payout held as a long. The other pay_per_* values are ints, so a value above 2147483647
 * fits here but not in them.
 */
@SerializedName("pay_per_fill")
@Expose
private long payPerFill;
@SerializedName("pay_per_install")
@Expose
private int payPerInstall;
@SerializedName("pay_per_share")
@Expose
private int payPerShare;
@SerializedName("pay_per_shopp")
@Expose
private int payPerShopp;
@SerializedName("playstore_url")
@Expose
private String playstoreUrl;
/**
 * Gson creates the object through the no-argument constructor, so this initializer runs first and
 * survives when "process" is missing.
 */
@SerializedName("process")
@Expose
private List<Process> process = new ArrayList();
/**
 * Typed as Object, so Gson turns each element into a generic map, list, string, double or boolean
 * rather than a model class.
 */
@SerializedName("shop_detail")
@Expose
private List<Object> shopDetail = new ArrayList();
@SerializedName("target_url")
@Expose
private String targetUrl;
/**
 * The key is spelled "total_num_dowloads", and it must stay that way to match the JSON even if the
 * field is renamed.
 */
@SerializedName("total_num_dowloads")
@Expose
private int totalNumDowloads;
/**
 * Bound to the "__v" key.
 */
@SerializedName("__v")
@Expose
private int V;
private int randomColor;

public String getCreated() {
return created;
}

public String getCurrency() {
return currency;
}

public String getCurrencyFormat() {
return currencyFormat;
}

public DailyKeep getDailyKeep() {
return dailyKeep;
}

public DailyPlay getDailyPlay() {
return dailyPlay;
}

public String getDescription() {
return description;
}

public String getId() {
return Id;
}

public String getImage() {
return image;
}

public String getInstructions() {
return instructions;
}

public int getKarmaPoints() {
return karmaPoints;
}

public String getName() {
return name;
}

public String getOfferType() {
return offerType;
}

public String getPackageName() {
return packageName;
}

public long getPayPerFill() {
return payPerFill;
}

public int getPayPerInstall() {
return payPerInstall;
}

public int getPayPerShare() {
return payPerShare;
}

public int getPayPerShopp() {
return payPerShopp;
}

public String getPlaystoreUrl() {
return playstoreUrl;
}

/**
 * Returns the stored list itself, so changes a caller makes to it change this object.
 */
public List<Process> getProcess() {
return process;
}

public int getRandomColor() {
return randomColor;
}

public List<Object> getShopDetail() {
return shopDetail;
}

public String getTargetUrl() {
return targetUrl;
}

public int getTotalNumDowloads() {
return totalNumDowloads;
}

public int getV() {
return V;
}

public boolean isOwnApp() {
return ownApp;
}

public boolean isPause() {
return pause;
}

public void setCreated(String created) {
this.created = created;
}

public void setCurrency(String currency) {
this.currency = currency;
}

public void setCurrencyFormat(String currencyFormat) {
this.currencyFormat = currencyFormat;
}

public void setDailyKeep(DailyKeep dailyKeep) {
this.dailyKeep = dailyKeep;
}

public void setDailyPlay(DailyPlay dailyPlay) {
this.dailyPlay = dailyPlay;
}

public void setDescription(String description) {
this.description = description;
}

public void setId(String id) {
Id = id;
}

public void setImage(String image) {
this.image = image;
}

public void setInstructions(String instructions) {
this.instructions = instructions;
}

public void setKarmaPoints(int karmaPoints) {
this.karmaPoints = karmaPoints;
}

public void setName(String name) {
this.name = name;
}

public void setOfferType(String offerType) {
this.offerType = offerType;
}

public void setOwnApp(boolean ownApp) {
this.ownApp = ownApp;
}

public void setPackageName(String packageName) {
this.packageName = packageName;
}

public void setPause(boolean pause) {
this.pause = pause;
}

public void setPayPerFill(long payPerFill) {
this.payPerFill = payPerFill;
}

public void setPayPerInstall(int payPerInstall) {
this.payPerInstall = payPerInstall;
}

public void setPayPerShare(int payPerShare) {
this.payPerShare = payPerShare;
}

public void setPayPerShopp(int payPerShopp) {
this.payPerShopp = payPerShopp;
}

public void setPlaystoreUrl(String playstoreUrl) {
this.playstoreUrl = playstoreUrl;
}

/**
 * Replaces the list outright. Passing null makes getProcess return null.
 */
public void setProcess(List<Process> process) {
this.process = process;
}

public void setRandomColor(int randomColor) {
this.randomColor = randomColor;
}

/**
 * Replaces the list outright, as setProcess does, so null is stored as given.
 */
public void setShopDetail(List<Object> shopDetail) {
this.shopDetail = shopDetail;
}

public void setTargetUrl(String targetUrl) {
this.targetUrl = targetUrl;
}

public void setTotalNumDowloads(int totalNumDowloads) {
this.totalNumDowloads = totalNumDowloads;
}

public void setV(int v) {
this.V = v;
}

}

/*
 * Holds one coupon entry as Gson reads it from JSON: each annotated field takes the value of the
 * key named in its @SerializedName, and the getters and setters read and write those fields with
 * no checks or conversion. All mapped values are kept as Strings except the numeric "__v" key, so
 * dates, flags and identifiers stay in whatever text form the JSON carried. The randomColor field
 * has no JSON mapping and is filled in by callers through its setter.
 */
package com.renvaro.model.coupons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponListing {

    /**
     * Bound to the "_id" key and reached through getId and setId.
     */
    @SerializedName("_id")
    @Expose
    private String Id;

    /**
     * Bound to the "__v" key and reached through getV and setV rather than accessors named after
     * the field; it stays 0 when the key is absent.
     */
    @SerializedName("__v")
    @Expose
    private long version;

    /**
     * Kept as raw text with no date parsing, so sorting or comparing by this value needs parsing
     * first; the same holds for couponExpiry.
     */
    @SerializedName("added")
    @Expose
    private String added;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    @SerializedName("coupon_description")
    @Expose
    private String couponDescription;
    @SerializedName("coupon_expiry")
    @Expose
    private String couponExpiry;
    @SerializedName("coupon_title")
    @Expose
    private String couponTitle;
    @SerializedName("coupon_type")
    @Expose
    private String couponType;
    @SerializedName("coupon_url")
    @Expose
    private String couponUrl;
    /**
     * Held as text, not as a boolean, so callers compare string values rather than testing a flag;
     * featured is handled the same way.
     */
    @SerializedName("exclusive")
    @Expose
    private String exclusive;
    @SerializedName("featured")
    @Expose
    private String featured;
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * The offer and promo IDs are plain strings with no lookup or validation in this class.
     */
    @SerializedName("offer_id")
    @Expose
    private String offerId;
    @SerializedName("offer_name")
    @Expose
    private String offerName;
    @SerializedName("promo_id")
    @Expose
    private String promoId;
    @SerializedName("ref_id")
    @Expose
    private String refId;

    private int randomColor;

    public String getAdded() {
        return added;
    }

    public String getCategory() {
        return category;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public String getCouponExpiry() {
        return couponExpiry;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public String getExclusive() {
        return exclusive;
    }

    public String getFeatured() {
        return featured;
    }

    public String getId() {
        return Id;
    }

    public String getLink() {
        return link;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getPromoId() {
        return promoId;
    }

    public int getRandomColor() {
        return randomColor;
    }

    public String getRefId() {
        return refId;
    }

    public long getV() {
        return version;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public void setCouponExpiry(String couponExpiry) {
        this.couponExpiry = couponExpiry;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public void setExclusive(String exclusive) {
        this.exclusive = exclusive;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    public void setRandomColor(int randomColor) {
        this.randomColor = randomColor;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setV(long v) {
        this.version = v;
    }

}

package com.renvaro.rest;

import com.google.gson.JsonObject;
import com.renvaro.model.VerifyUser;
import com.renvaro.model.backroundservice.CallbackResponse;
import com.renvaro.model.coupons.CouponResponse;
import com.renvaro.model.notification.NotificationHistoryResponse;
import com.renvaro.model.offerdetail.OfferDetailResponse;
import com.renvaro.model.offerlist.OfferListResponseModel;
import com.renvaro.model.shoppingdetail.ShoppingDetailResponse;
import com.renvaro.model.shoppinglist.Shopping;
import com.renvaro.model.transaction.TransactionResponse;
import com.renvaro.model.wallet.WalletResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend calls. Account calls send one AES-encrypted JSON string (AESUtils) as the form field
 * "data" and answer {"key": "encrypted JSON"}; the list calls are plain queries, where a null
 * argument is left out.
 */
public interface MyWebservice {

    @FormUrlEncoded
    @POST("check_app_version")
    Call<JsonObject> sendCheckVersion(@Field("data") String data);

    @FormUrlEncoded
    @POST("login")
    Call<JsonObject> putLogin(@Field("data") String data);

    @FormUrlEncoded
    @POST("register")
    Call<JsonObject> putSignUp(@Field("data") String data);

    @FormUrlEncoded
    @POST("forget_password")
    Call<JsonObject> forgotPassword(@Field("data") String data);

    @FormUrlEncoded
    @POST("verify_otp")
    Call<JsonObject> verifyOTP(@Field("data") String data);

    @FormUrlEncoded
    @POST("reset_password")
    Call<JsonObject> resetPassword(@Field("data") String data);

    @FormUrlEncoded
    @POST("resend_otp")
    Call<JsonObject> resendOtp(@Field("data") String data);

    @FormUrlEncoded
    @POST("verify_user")
    Call<VerifyUser> verifyUser(@Field("data") String data);

    @FormUrlEncoded
    @POST("user_profile")
    Call<JsonObject> userProfileCall(@Field("data") String data);

    @FormUrlEncoded
    @POST("get_url")
    Call<JsonObject> getFinalUrl(@Field("data") String data);

    @FormUrlEncoded
    @POST("get_url")
    Call<JsonObject> getShareUrl(@Field("data") String data);

    @FormUrlEncoded
    @POST("send_packages")
    Call<JsonObject> sendAllPackages(@Field("data") String data);

    @FormUrlEncoded
    @POST("referral")
    Call<JsonObject> sendTransactionId(@Field("data") String data);

    @GET("offer_detail")
    Call<OfferDetailResponse> getOfferDetail(@Query("campaign_id") String offerId, @Query("user_id") String userId,
                                             @Query("is_referrer") String referredFlag, @Query("parent_id") String parentId);

    @GET("shopping_detail")
    Call<ShoppingDetailResponse> getShoppingDetail(@Query("campaign_id") String shoppingId, @Query("user_id") String userId,
                                                   @Query("is_referrer") String flag);

    @GET("coupons")
    Call<CouponResponse> getCouponList(@Query("user_id") String userId, @Query("search") String search,
                                       @Query("offer_coupons") String offerCoupons, @Query("limit") String limit,
                                       @Query("page") String page);

    @GET("offers")
    Call<OfferListResponseModel> getOfferList(@Query("action") String action, @Query("page") String page,
                                              @Query("limit") String limit, @Query("latitude") String latitude,
                                              @Query("longitude") String longitude, @Query("user_id") String userId,
                                              @Query("connection_type") String connectionType,
                                              @Query("search") String search, @Query("carrier") String carrier);

    @GET("shopping")
    Call<Shopping> getShoppingList(@Query("list_type") String listType, @Query("page") String page,
                                   @Query("limit") String limit, @Query("user_id") String userId,
                                   @Query("search") String search, @Query("latitude") String latitude,
                                   @Query("longitude") String longitude, @Query("carrier") String carrier);

    @GET("transactions")
    Call<TransactionResponse> getTrasactions(@Query("user_id") String userId, @Query("search") String search);

    @GET("wallet")
    Call<WalletResponse> getWalletList(@Query("user_id") String userId);

    @GET("notifications")
    Call<NotificationHistoryResponse> getNotificationHistory(@Query("user_id") String userId,
                                                              @Query("type") String period);

    @GET("campaign_action")
    Call<CallbackResponse> getCampaignActions(@Query("id") String transactionId, @Query("action") String action);
}

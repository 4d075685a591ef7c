package com.renvaro.rest;

import com.renvaro.constants.ApplicationConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one MyWebservice on the server that ApplicationConstants.BASE_URL names, again when
 * that setting changes.
 */
public class RestClient {

    private static MyWebservice myWebservice;
    private static String baseUrl;

    public static synchronized MyWebservice getMyWebservice() {
        if (myWebservice == null || !ApplicationConstants.BASE_URL.equals(baseUrl)) {
            baseUrl = ApplicationConstants.BASE_URL;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(ApplicationConstants.HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(ApplicationConstants.HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(ApplicationConstants.HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                    .build();
            myWebservice = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(MyWebservice.class);
        }
        return myWebservice;
    }
}

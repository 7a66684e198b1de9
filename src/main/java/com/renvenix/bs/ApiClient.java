/*
 * Builds one shared Retrofit on AppConstant.APP_URL with a Gson converter the first time getClient
 * is called; every later call returns that same object.
 */
package com.renvenix.bs;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit on the app's URL, with Gson reading the replies.
 */
public class ApiClient {
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(AppConstant.APP_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

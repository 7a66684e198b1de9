/*
 * Holds the calling Activity and a public listener through which a list of ShopList entries can be
 * handed back.
 */
package com.renvenix.bs;

import android.app.Activity;

import java.util.List;

public class LoginApi {
    private Activity activity;
    String responseOut = "";

    public interface LoginApiListener {
        void sendShopLists(List<ShopList> shopLists);
    }

    public LoginApiListener listener;

    public LoginApi(Activity activity) {
        this.activity = activity;
    }

}

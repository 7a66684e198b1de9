/*
 * Returns true only when the system reports an active network that is connected; with no active
 * network, getActiveNetworkInfo gives null and the method returns false.
 */
package com.renvenix.bs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the system's ConnectivityManager whether a network is active and connected.
 */
public class NetworkUtil {
    public static boolean getConnectivityStatusBoolean(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}

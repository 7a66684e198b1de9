/*
 * Broadcast receiver that asks NetworkUtil for the current connectivity status on every broadcast
 * delivered to it.
 */
package com.renvenix.bs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {

        NetworkUtil.getConnectivityStatusBoolean(context);
    }
}

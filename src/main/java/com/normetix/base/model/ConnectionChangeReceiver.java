/*
 * Broadcast receiver that reads the active network each time it is called and posts the result on
 * the default RxBus, so subscribers learn of connectivity changes without registering receivers of
 * their own.
 */
package com.normetix.base.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.normetix.common.RxBus;

/**
 * Posts a NetworkEvent under "network_state_change" on every connectivity change: state 1 when a
 * network is connected, 0 when none is.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network, so state 0 is posted.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // The network's type name, such as WIFI or MOBILE, is sent as the event message.
            RxBus.getDefault().post("network_state_change", new NetworkEvent(1, info.getTypeName()));
        } else {
            RxBus.getDefault().post("network_state_change", new NetworkEvent(0, "网络连接已断开"));
        }
    }
}

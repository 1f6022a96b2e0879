package com.normetix.common.utils.share;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.normetix.base.application.NormetixApp;

/**
 * The SDK does not share by itself: it asks the host app through a local broadcast, which the
 * host's share receiver turns into the platform share.
 */
public class ShareUtil {
    public static final String ACTION_SHARE = "normetix_action_share";

    public static void share(ShareModel shareModel) {
        Intent intent = new Intent(ACTION_SHARE);
        intent.putExtra("data", shareModel);
        LocalBroadcastManager.getInstance(NormetixApp.getAppComponent().getApplication()).sendBroadcast(intent);
    }
}

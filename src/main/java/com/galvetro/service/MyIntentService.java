/*
 * Logs the intent it was started with and stops that start request at once. START_NOT_STICKY keeps
 * the system from restarting it after it is killed, and binding is refused by returning null.
 */
package com.galvetro.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galvetro.util.LogUtil;

/**
 * 个推消息接收服务（PushManager.registerPushIntentService 所登记的服务）：记录收到的推送意图后结束。
 */
public class MyIntentService extends Service {

    private static final String TAG = "MyIntentService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "push intent: " + intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Stops each start request as soon as it arrives, asks not to be restarted after the system kills
 * it, and refuses binding.
 */
package com.galvetro.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务（PushManager.initialize 所登记的服务）。推送 SDK 未接入时它不连接任何推送通道，
 * 被启动后即结束。
 */
public class MyPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

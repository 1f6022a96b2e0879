/*
 * Reports the last saved coordinates once per start request when a user is logged in, then stops
 * itself. It reads LOCATIONX and LOCATIONY from shared preferences, and it sends nothing if the
 * user id or either coordinate is empty.
 */
package com.galvetro.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.galvetro.constants.CommonMethod;
import com.galvetro.util.AppUtil;
import com.galvetro.util.sharepreference.UserSharedUtil;

/**
 * 定时上报位置（由 AlarmReceiver 启动）：已登录且有保存的坐标时，把最近一次的 LOCATIONX/LOCATIONY
 * 通过 mobile/updateProXY 上报，然后结束。
 */
public class UpdateXYService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String x = UserSharedUtil.getString(this, "LOCATIONX", "");
        String y = UserSharedUtil.getString(this, "LOCATIONY", "");
        if (!TextUtils.isEmpty(CommonMethod.getUserId()) && !TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)) {
            AppUtil.sendLocation(x, y);
        }
        // Passing startId means the service stops only if no newer start request has arrived since
        // this one. START_NOT_STICKY keeps the system from restarting it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

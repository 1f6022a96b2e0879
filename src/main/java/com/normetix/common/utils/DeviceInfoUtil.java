/*
 * Makes one UUID per install and shares it through a static field, so every instance returns the
 * same value once any instance has been constructed. The first constructor call reads a saved id
 * from private preferences. If none is saved, it derives one from ANDROID_ID or, failing that,
 * picks a random one, and then saves it.
 */
package com.normetix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id for this install: derived from ANDROID_ID when there is one, otherwise random, and
 * kept in preferences so it does not change between runs.
 */
public class DeviceInfoUtil {
    private static final String PREFS_FILE = "normetix_device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static UUID uuid;

    public DeviceInfoUtil(Context context) {
        // Double-checked: the check without the lock skips locking once the id is known, and the
        // check inside the lock stops two threads that both saw null from computing it twice.
        if (uuid != null) {
            return;
        }
        synchronized (DeviceInfoUtil.class) {
            if (uuid != null) {
                return;
            }
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String id = prefs.getString(PREFS_DEVICE_ID, null);
            if (id != null) {
                uuid = UUID.fromString(id);
                return;
            }
            @SuppressLint("HardwareIds")
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // An empty ANDROID_ID and one fixed value are both treated as missing and get a random
            // id instead.
            if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
                // Name-based, so the same ANDROID_ID always maps to the same UUID.
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
            } else {
                uuid = UUID.randomUUID();
            }
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}

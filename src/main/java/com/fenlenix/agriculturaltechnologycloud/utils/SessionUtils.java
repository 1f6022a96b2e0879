package com.fenlenix.agriculturaltechnologycloud.utils;

import android.content.Context;

/**
 * Session check for screens opened from the module: closes the caller unless MainContentActivity
 * has set the session token (see SessionTokenUtil).
 */
public final class SessionUtils {

    private SessionUtils() {
    }

    public static void finishIfNoSession(Context context) {
        SessionTokenUtil.finishIfNoSession(context);
    }
}

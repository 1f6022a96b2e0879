package com.galvetro.alive.util;

/**
 * Stand-in for the Tencent live SDK's IM message manager: only the callback type the app uses.
 */
public class IMMessageMgr {

    public interface Callback {
        void onSuccess(Object... args);

        void onError(int errCode, String errMsg);
    }
}

package com.galvetro.alive.util;

import android.content.Context;

import com.galvetro.constants.CommonMethod;
import com.galvetro.util.LogUtil;

/**
 * Stand-in for the Tencent live SDK's live room manager. There is no IM/live service behind it:
 * initRoom records who asked and reports a failure through the callback, as an unavailable
 * service would.
 */
public class TCLiveRoomMgr {

    private static TCLiveRoomMgr liveRoom;

    public static synchronized TCLiveRoomMgr getLiveRoom(Context context) {
        if (liveRoom == null) {
            liveRoom = new TCLiveRoomMgr();
        }
        return liveRoom;
    }

    public void initRoom(IMMessageMgr.Callback callback) {
        LogUtil.i("TCLiveRoomMgr", "initRoom for user " + CommonMethod.getUserId());
        callback.onError(-1, "live room service not available");
    }
}

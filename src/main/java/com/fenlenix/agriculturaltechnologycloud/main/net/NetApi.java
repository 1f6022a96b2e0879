package com.fenlenix.agriculturaltechnologycloud.main.net;

import android.content.Context;

import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Network calls of the "my log" screens.
 */
public final class NetApi {

    private NetApi() {
    }

    /**
     * 删除服务记录
     * @param context 上下文对象
     * @param id 服务记录Id
     * @param accountId 当前登录的accountId
     * @param callback 回调
     */
    public static void deleteLog(Context context, String id, String accountId, StringCallback callback) {
        ApiService.deleteRecord(context, id, accountId, callback);
    }
}

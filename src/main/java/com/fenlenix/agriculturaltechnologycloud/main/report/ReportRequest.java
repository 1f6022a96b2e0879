package com.fenlenix.agriculturaltechnologycloud.main.report;

import android.content.Context;

import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Sends a content record (the content id, the account and the source table, e.g. base_agri_info)
 * to the apistore backend.
 */
public final class ReportRequest {

    private ReportRequest() {
    }

    public static void report(Context context, int sourceId, String accountId, String sourceTable,
                              StringCallback callback) {
        ApiService.addCollection(context, sourceId, accountId, sourceTable, callback);
    }
}

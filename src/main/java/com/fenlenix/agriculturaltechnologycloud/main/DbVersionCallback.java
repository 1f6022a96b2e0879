/*
 * Handles the config reply requested in ATH.init and decides whether to download a new region
 * database. The reply is parsed into DbInfoBean and its md5 compared with ATH.getFileMd5 of the
 * local file; on a mismatch the url is fetched with DbDownloadCallback, which replaces the file.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.content.Context;
import android.text.TextUtils;

import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

final class DbVersionCallback extends StringCallback {
    final Context context;

    DbVersionCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onResponse(String data, int id) {
        Logger.t("MainContentActivity").e(data);
        if (!TextUtils.isEmpty(data)) {
            DbInfoBean dbBean = JsonUtil.fromJson(data, DbInfoBean.class);

            File file = new File(ATH.dbDir + ATH.dbName);
            // Nothing is downloaded when the local file does not exist, or when the parsed reply
            // or the local MD5 is null.
            if (file.exists()) {
                String md5 = ATH.getFileMd5(file);
                if (dbBean != null && md5 != null) {
                    // String.equals is case-sensitive and getFileMd5 yields lowercase hex, so a
                    // server value in uppercase counts as different and triggers a download.
                    if (md5.equals(dbBean.getMd5())) {
                        Logger.t("MainContentActivity").e("onResponse: db一样，不用下载");
                    } else {
                        Logger.t("MainContentActivity").e("onResponse: db不一样，用下载");
                        OkHttpUtils
                                .get()
                                .url(dbBean.getUrl())
                                .build()
                                .execute(new DbDownloadCallback("" + context.getExternalFilesDir(null), "xzqh1.db", context));
                    }
                } else {
                    Logger.t("MainContentActivity").e("dbBean!=null&&fileMd5!=null   false");
                }
            }
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Logger.t("MainContentActivity").e(e.toString());
    }
}

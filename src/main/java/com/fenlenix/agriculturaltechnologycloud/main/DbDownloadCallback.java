/*
 * Receives the region database downloaded by DbVersionCallback and swaps it in for the local copy
 * at ATH.dbDir + ATH.dbName. The download lands in the app's external files directory as xzqh1.db;
 * onResponse copies it to a .tmp file beside the local database, deletes the old file and renames
 * the temp file into place. It relies on ATH.init having already set dbDir and dbName.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.content.Context;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;

final class DbDownloadCallback extends FileCallBack {
    DbDownloadCallback(String destFileDir, String destFileName, Context context) {
        super(destFileDir, destFileName);
        this.context = context;
    }

    final Context context;

    @Override
    public final void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        // progress is a fraction, so 0.5 is logged as 50.
        Log.e("info: ", "inProgress" + (int) (100 * progress));
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Log.e("info: ", "onError :" + e.getMessage());
    }

    @Override
    public final void onResponse(File file, int id) {
        Log.e("info: ", "onResponse :" + file.getAbsolutePath());
        // Same location DbVersionCallback chose as the download target.
        String path = context.getExternalFilesDir(null) + "/xzqh1.db";
        File dbFile = new File(ATH.dbDir + ATH.dbName);
        File tmpFile = new File(ATH.dbDir + ATH.dbName + ".tmp");
        if (dbFile.exists()) {
            File dbDirectory = new File(ATH.dbDir);
            if (!dbDirectory.exists()) {
                dbDirectory.mkdir();
            }
        }
        Logger.t("MainContentActivity").e("原文件是否存在" + dbFile.exists());
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                inputStream = new FileInputStream(path);
                // Copying into a temp file first leaves the existing database untouched if the
                // copy fails partway.
                outputStream = new FileOutputStream(tmpFile);
                byte[] buff = new byte[1024];
                int length = 0;
                while ((length = inputStream.read(buff)) > 0) {
                    outputStream.write(buff, 0, length);
                }
                outputStream.flush();
            } finally {
                //关闭流
                try {
                    // The nested finally still closes the input when closing the output throws.
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
            if (dbFile.exists()) {
                dbFile.delete();
            }
            if (!tmpFile.renameTo(dbFile)) {
                throw new IOException("rename failed: " + tmpFile.getAbsolutePath());
            }
            Logger.t("MainContentActivity").e("updateDB: 替换成功");
        } catch (Exception e) {
            // Any failure in the copy or rename removes the temp file, so a later attempt starts
            // fresh.
            tmpFile.delete();
            e.printStackTrace();
            Logger.t("MainContentActivity").e("updateDB: 失败" + e);
        }
    }
}

/*
 * Copies the bundled asset xzqh1.db into the app's databases directory, so later code can open it
 * as a local SQLite file. The copy runs only when the target file is absent, and a failed copy
 * deletes the partial file so the next call tries again.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拷贝assets目录下的xzqh1.db文件到data/data/package_name/databases/xzqh1.db
 *
 */
public final class AssetDbCopier {
    /**
     * 拷贝数据库
     * @param context 上下文对象
     */
    @SuppressLint("SdCardPath")
    public static void copyDatabaseFromAssets(Context context) {
        String databasePath = context.getDatabasePath("xzqh1.db").getParent() + "/";
        String dbfile = databasePath + "xzqh1.db";

        // This check makes the copy one-time: once the file exists, a changed asset is not copied
        // over it.
        if(!new File(dbfile).exists()) {
            File dir = new File(databasePath);
            if (!dir.exists()){
                // mkdir creates only this last directory level; if the directory is still missing,
                // opening the output stream below throws and the catch handles it.
                dir.mkdir();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                inputStream = context.getAssets().open("xzqh1.db");
                outputStream = new FileOutputStream(dbfile);
                byte[] buffer = new byte[1024];

                int len;
                // read returns -1 at end of stream, which ends the loop, and each pass writes only
                // the len bytes actually read.
                while ((len = inputStream.read(buffer)) > 0)
                    outputStream.write(buffer, 0, len);

                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Deleting the partial file keeps the existence check above from treating a broken
                // copy as complete.
                new File(dbfile).delete();
            } finally {
                // These closes cover the case where the try left early; a second close on an
                // already closed stream is caught and ignored.
                try { if (outputStream != null) outputStream.close(); } catch (Exception ignored) { }
                try { if (inputStream != null) inputStream.close(); } catch (Exception ignored) { }
            }
        }
    }
}

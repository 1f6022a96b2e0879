/*
 * Sets up the app's shared HTTP client, logging and local region database, then asks the server
 * whether that database is current. init builds an OkHttp client that trusts the bundled
 * https.cer, installs a logger adapter, copies the database out of assets, records its MD5 as the
 * session token and requests the config, whose reply DbVersionCallback handles. dbDir and dbName
 * are set here and read by DbVersionCallback and DbDownloadCallback, so init must run before those
 * callbacks fire.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.content.Context;

import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.utils.AssetDbCopier;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.https.HttpsUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ATH {
    /**
     * Database directory with a trailing slash, so dbDir + dbName is the full path; null until
     * init runs with a non-null context.
     */
    public static String dbDir;
    public static String dbName;

    public static void setAccountId(Context context, String accountId) {
        PreferenceUtils.putString(context, "accountId", accountId);
    }

    /**
     * Streams the file in 1024-byte chunks through MD5 and returns 32 lowercase hex characters, or
     * null when the path is not a regular file or any open, read or digest step throws.
     */
    static String getFileMd5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return toHexString(digest.digest());
    }

    /**
     * Each byte is masked to 0..255 and written as two hex digits, e.g. 0x0A gives "a", padded to
     * "0a", and -1 gives 255, "ff"; a null or empty array gives null.
     */
    private static String toHexString(byte[] md5) {
        StringBuilder builder = new StringBuilder("");
        if (md5 == null || md5.length <= 0) {
            return null;
        }
        for (int i = 0; i < md5.length; i++) {
            int temp = 0xFF & md5[i];// 无符号化处理
            String text = Integer.toHexString(temp);// 转成16进制的string
            if (text.length() < 2) {// 不足两位则首位补0
                builder.append(0);// 补0
            }
            builder.append(text);// 加入该字节16进制的字符串
        }
        return builder.toString();
    }

    public static void init(Context context) {
        try {
            String filename = "https.cer";
            InputStream ins = context.getAssets().open(filename); // 得到证书的输入流
            // The asset stream becomes the trust source for the socket factory and trust manager
            // given to the client; connect and read timeouts are 10000 ms, i.e. 10 seconds, and an
            // IOException skips this client setup.
            HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(new InputStream[]{ins}, null, "fenlenix");
            //请求的超时时间
            OkHttpUtils.initClient(new OkHttpClient.Builder()
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .addInterceptor(new LoggerInterceptor("TAG"))
                    .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                    .build());
        } catch (IOException e) {
            e.printStackTrace();
        }

        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(1)         // （可选）要显示的方法行数
                .methodOffset(0)        // （可选）设置调用堆栈的函数偏移值
                .tag("nongjiyun")   // （可选）每个日志的全局标记
                .build();

        //设置不显示LOGGER
        Logger.addLogAdapter(new FilteredLogAdapter(formatStrategy));
        if (context != null) {
            // The copy must come before the MD5 is taken, and the session token is set before the
            // config request compares versions.
            AssetDbCopier.copyDatabaseFromAssets(context);
            dbDir = context.getDatabasePath("xzqh1.db").getParent() + "/";
            dbName = "xzqh1.db";
            File file = new File(dbDir + dbName);
            SessionTokenUtil.updateSessionToken(context, getFileMd5(file));
            ApiService.getConfig(context, new DbVersionCallback(context));
        }
    }
}

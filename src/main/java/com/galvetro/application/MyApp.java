/*
 * Sets up the process-wide services once in onCreate and exposes them through accessors. instance
 * is assigned before anything else, so getContext and getInstance work for all code that runs
 * after onCreate; before that, getContext throws. The Volley queue is built on first request. The
 * normetix business object is built here once and then handed out by getNormetixBiz.
 */
package com.galvetro.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.fenlenix.agriculturaltechnologycloud.main.ATH;
import com.galvetro.constants.CommonVaule;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.mob.MobSDK;
import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.ServerConfigBuilder;
import com.normetix.business.NormetixBiz;
import com.zhy.http.okhttp.OkHttpUtils;

import org.litepal.LitePal;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 应用入口：初始化数据库、网络、分享、农技SDK（normetix）和农技云（fenlenix）模块。
 */
public class MyApp extends Application {
    /**
     * The same id, key and app code feed both the server config and the business initializer
     * below, so a change must apply to both.
     */
    private static final String NORMETIX_APP_ID = "YOUR_NORMETIX_APP_ID";
    private static final String NORMETIX_SECRET_KEY = "YOUR_NORMETIX_SECRET_KEY";
    private static final int NORMETIX_STORE_ID = 21;
    private static final String NORMETIX_APP_CODE = "XNY";

    private static MyApp instance;
    private RequestQueue queue;
    private NormetixBiz normetixBiz;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so every later step, and anything it starts, can already reach
        // getContext.
        instance = this;
        LitePal.initialize(this);
        // Connect and read timeouts are each 10 seconds for the shared OkHttp client.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build());
        MobSDK.init(this);
        // 服务地址可由系统属性 server.url 指定（测试环境），否则使用代码中的地址
        String serverUrl = System.getProperty("server.url");
        // System.getProperty returns null when server.url is unset, and the server host is then
        // left as it is.
        if (serverUrl != null) {
            ServerUrlUtil.serverHostIPFormat = serverUrl;
            // 农保姆公开课的视频地址（偏好 videoHostUrl，默认是代码中的固定地址）也指向该服务的上传目录
            getSharedPreferences("config", MODE_PRIVATE).edit()
                    .putString("videoHostUrl", java.net.URI.create(serverUrl).resolve("/NJ_Upload/").toString()).apply();
        }
        new ServerConfigBuilder(this)
                .setAppId(NORMETIX_APP_ID)
                .setSecretKey(NORMETIX_SECRET_KEY)
                .setStoreID(NORMETIX_STORE_ID)
                .setAppCode(NORMETIX_APP_CODE)
                .build();
        normetixBiz = NormetixBiz.init(this)
                .setAppID(NORMETIX_APP_ID)
                .setAppCode(NORMETIX_APP_CODE)
                .setSecretKey(NORMETIX_SECRET_KEY)
                .setLogEnable(false)
                .initialize();
        ATH.init(this);
        // 指纹登录需要系统的指纹接口（Android 6.0 起）
        UserSharedUtil.putBoolean(this, CommonVaule.HAS_FINGERPRINT_API, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * Built on the first call and reused for every later request.
     */
    public RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        return queue;
    }

    public NormetixBiz getNormetixBiz() {
        return normetixBiz;
    }
}

// Stand-in for okhttputils (com.zhy:okhttputils): logs each request and its response to logcat.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        MediaType type = response.body() == null ? null : response.body().contentType();
        String body = "";
        if (type != null && ("text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("xml") || type.subtype().contains("html"))) {
            // okhttputils logs the body only when built with showResponse set; this stub always
            // logs text bodies, up to 64 KiB.
            body = response.peekBody(64 * 1024).string();
        }
        Log.d(tag, "<-- " + response.code() + " " + request.url() + " " + body);
        return response;
    }
}

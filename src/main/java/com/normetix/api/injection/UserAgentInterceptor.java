/*
 * Rewrites each outgoing request with the configured User-Agent header and passes the copy down
 * the chain.
 */
package com.normetix.api.injection;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request with the given User-Agent, replacing OkHttp's default one.
 */
public class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // newBuilder copies the request, so the original given by the chain is left unchanged and
        // only the copy is sent.
        Request request = chain.request().newBuilder()
                .removeHeader("User-Agent")
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(request);
    }
}

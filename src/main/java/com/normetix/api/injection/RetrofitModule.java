/*
 * Dagger module supplying one shared OkHttpClient and one Retrofit built on it; Dagger passes the
 * client into provideRetrofit. Requests through that Retrofit get the logging, the composed
 * User-Agent string and the 15-second connect and read timeouts set here.
 */
package com.normetix.api.injection;

import android.app.Application;
import android.os.Build;
import android.webkit.WebSettings;

import com.normetix.api.ServerUrlUtil;
import com.normetix.common.utils.VersionInfoUtil;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@dagger.Module
public class RetrofitModule {
    final int TIME_OUT_SECONDS = 15;

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Application application) {
        // Logs at error priority through Timber; the BODY level set below includes full request
        // and response bodies.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Timber.e(message);
            }
        });

        String userAgent = "";
        // getDefaultUserAgent needs API 17; if it throws or the device is older, the http.agent
        // system property is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(application);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        // OkHttp rejects non-ASCII header values, so such characters in the brand are replaced
        // before it joins the string.
        String brand = Util.toHumanReadableAscii(android.os.Build.BRAND);

        userAgent += " " + application.getPackageName() + "/" + VersionInfoUtil.getVersionName(application) + " " + brand + " " + Build.MODEL;

        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // As a network interceptor it runs for each request actually sent, retries and redirects
        // included.
        return new okhttp3.OkHttpClient.Builder().addInterceptor(logging).addNetworkInterceptor(new UserAgentInterceptor(userAgent)).retryOnConnectionFailure(true).connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS).readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS).build();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(Application application, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(ServerUrlUtil.serverHostIPFormat).client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
    }
}

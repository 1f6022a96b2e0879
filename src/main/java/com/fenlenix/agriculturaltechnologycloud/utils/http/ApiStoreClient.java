package com.fenlenix.agriculturaltechnologycloud.utils.http;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * HTTP client of the apistore backend used by ApiService. Paths are relative to BASE_URL; requests
 * run on the OkHttpUtils client and the callback is called on the main thread. Null parameter values
 * are not sent.
 */
public final class ApiStoreClient {

    /** 农技云接口根地址 */
    public static final String BASE_URL = "http://api.agri-cloud.example/";

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private ApiStoreClient() {
    }

    /** "apistore/x.shtml" and "/apistore/x.shtml" both resolve under BASE_URL. */
    static String fullUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return BASE_URL + path;
    }

    /** GET with the parameters in the query string; the request is tagged with the context. */
    public static void getWithParams(Context context, String path, Map<String, String> params, StringCallback callback) {
        OkHttpRequestBuilder<?> builder = OkHttpUtils.get().url(fullUrl(path)).tag(context);
        putParams(builder, params);
        builder.build().execute(callback);
    }

    /** Url-encoded form POST; the request is tagged with the context. */
    public static void postWithParams(Context context, String path, Map<String, String> params, StringCallback callback) {
        OkHttpRequestBuilder<?> builder = OkHttpUtils.post().url(fullUrl(path)).tag(context);
        putParams(builder, params);
        builder.build().execute(callback);
    }

    /** Multipart POST: every file goes under the same form field fileKey. */
    public static void postFileWithParams(String path, Map<String, String> params, String fileKey,
                                          Map<String, File> files, StringCallback callback) {
        new RequestCall(new MultipartBuilder(fullUrl(path), params, fileKey, files)).execute(callback);
    }

    /** Multipart POST of an authenticated upload: every file goes under fileKey. */
    public static void postFileWithOAuth(String path, Map<String, String> params, String fileKey,
                                         Map<String, File> files, StringCallback callback) {
        postFileWithParams(path, params, fileKey, files, callback);
    }

    /** Multipart POST of an authenticated upload: each file goes under its own map key. */
    public static void postFilesWithOAuth(String path, Map<String, String> params, Map<String, File> files,
                                          StringCallback callback) {
        postFileWithParams(path, params, null, files, callback);
    }

    /** Cancels the pending requests that were made with this context. */
    public static void cancelRequests(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }

    private static void putParams(OkHttpRequestBuilder<?> builder, Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                builder.addParams(e.getKey(), e.getValue());
            }
        }
    }

    /** Builds a multipart/form-data request of the text fields and the files. */
    private static final class MultipartBuilder extends OkHttpRequestBuilder<MultipartBuilder> {
        private final String fileKey;
        private final Map<String, File> files;

        MultipartBuilder(String url, Map<String, String> params, String fileKey, Map<String, File> files) {
            url(url);
            putParams(this, params);
            this.fileKey = fileKey;
            this.files = files;
        }

        @Override
        protected Request createRequest() {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            int parts = 0;
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue());
                parts++;
            }
            if (files != null) {
                for (Map.Entry<String, File> e : files.entrySet()) {
                    File file = e.getValue();
                    if (file == null || !file.isFile()) {
                        continue;
                    }
                    String name = fileKey != null ? fileKey : e.getKey();
                    body.addFormDataPart(name, file.getName(), RequestBody.create(OCTET_STREAM, file));
                    parts++;
                }
            }
            // A form with no field at all is not valid multipart, so send one empty field then.
            if (parts == 0) {
                body.addFormDataPart("", "");
            }
            return new Request.Builder().url(url).tag(tag).post(body.build()).build();
        }
    }
}

/*
 * Uploads one local file to an OSS bucket with temporary credentials that a Builder collects and
 * checks. build rejects a missing access key, secret, token, host, bucket or file name, and the
 * upload joins the optional path and the file name into the object key.
 * asyncUploadObjectFromLocalFile creates a new OSS client on each call, attaches an optional
 * server callback and forwards progress, success and failure to the listener, adding the object's
 * public URL on success. The upload does not change the instance's settings, so the same instance
 * can upload again under the same key.
 */
package com.normetix.common.utils.AliYun;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.normetix.base.application.NormetixApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads one local file to Aliyun OSS with the temporary (STS) credentials the gateway issued.
 */
public class AliYunOssUtil {
    private String accessKey;
    private String accessSecret;
    private String securityToken;
    private String expiration;
    private String bucket;
    private String host;
    private String path;
    private String fileName;
    private String callbackUrl;
    private String callbackBody;
    private String bucketUrl;

    private AliYunOssUtil() {
    }

    public interface UploadFileListener {
        /**
         * filePath is the public URL of the stored object, objectKey its key in the bucket.
         */
        void onSuccess(PutObjectRequest request, PutObjectResult result, String filePath, String objectKey);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);

        void onProgress(PutObjectRequest request, long currentSize, long totalSize);
    }

    public void asyncUploadObjectFromLocalFile(String localFilePath, final UploadFileListener listener) {
        // The key is computed once and captured, so the success callback reports the same key that
        // was uploaded.
        final String objectKey = objectKey();
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, localFilePath);
        // The callback parameters are attached only when a URL is set, and callbackBody is added
        // only together with that URL.
        if (!TextUtils.isEmpty(callbackUrl)) {
            Map<String, String> callbackParam = new HashMap<>();
            callbackParam.put("callbackUrl", callbackUrl);
            if (!TextUtils.isEmpty(callbackBody)) {
                callbackParam.put("callbackBody", callbackBody);
            }
            request.setCallbackParam(callbackParam);
        }
        // The listener may be null; each callback checks it before use.
        request.setProgressCallback((req, currentSize, totalSize) -> {
            if (listener != null) {
                listener.onProgress(req, currentSize, totalSize);
            }
        });
        // Uses the application from the app component, so the caller does not pass a context.
        OSS oss = new OSSClient(NormetixApp.getAppComponent().getApplication(), endpoint(),
                new OSSStsTokenCredentialProvider(accessKey, accessSecret, securityToken));
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                if (listener != null) {
                    // The URL is built from the settings, not read from the result.
                    listener.onSuccess(req, result, objectUrl(objectKey), objectKey);
                }
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                if (listener != null) {
                    listener.onFailure(req, clientException, serviceException);
                }
            }
        });
    }

    private String objectKey() {
        // A null path means the bucket root. For example, path "img" and file "a.jpg" give
        // "img/a.jpg", path "img/" gives the same key, and an empty path gives "a.jpg".
        String dir = path == null ? "" : path;
        if (!dir.isEmpty() && !dir.endsWith("/")) {
            dir += "/";
        }
        return dir + fileName;
    }

    private String endpoint() {
        return host.startsWith("http://") || host.startsWith("https://") ? host : "https://" + host;
    }

    private String objectUrl(String objectKey) {
        String base;
        if (!TextUtils.isEmpty(bucketUrl)) {
            base = bucketUrl;
        } else {
            String h = host.replaceFirst("^https?://", "");
            base = "https://" + bucket + "." + h;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + "/" + objectKey;
    }

    public static class Builder {
        /**
         * Each Builder fills one instance. Calling build twice returns the same object, and
         * setters called after build change that object.
         */
        private final AliYunOssUtil util = new AliYunOssUtil();

        public Builder setAccessKey(String accessKey) {
            util.accessKey = accessKey;
            return this;
        }

        public Builder setAccessSecret(String accessSecret) {
            util.accessSecret = accessSecret;
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            util.securityToken = securityToken;
            return this;
        }

        public Builder setExpiration(String expiration) {
            util.expiration = expiration;
            return this;
        }

        public Builder setBucket(String bucket) {
            util.bucket = bucket;
            return this;
        }

        public Builder setHost(String host) {
            util.host = host;
            return this;
        }

        public Builder setPath(String path) {
            util.path = path;
            return this;
        }

        public Builder setFileName(String fileName) {
            util.fileName = fileName;
            return this;
        }

        public Builder setCallbackUrl(String callbackUrl) {
            util.callbackUrl = callbackUrl;
            return this;
        }

        public Builder setCallbackBody(String callbackBody) {
            util.callbackBody = callbackBody;
            return this;
        }

        public Builder setBucketUrl(String bucketUrl) {
            util.bucketUrl = bucketUrl;
            return this;
        }

        /**
         * The access key, secret, token, host, bucket and file name are all required.
         */
        public AliYunOssUtil build() {
            // The checks run only in build, so no util is obtained without these fields;
            // expiration, path, bucketUrl and the callback settings stay optional.
            if (TextUtils.isEmpty(util.accessKey) || TextUtils.isEmpty(util.accessSecret)
                    || TextUtils.isEmpty(util.securityToken)) {
                throw new IllegalStateException("OSS credentials required.");
            }
            if (TextUtils.isEmpty(util.host) || TextUtils.isEmpty(util.bucket) || TextUtils.isEmpty(util.fileName)) {
                throw new IllegalStateException("OSS host, bucket and file name required.");
            }
            return util;
        }
    }
}

/*
 * Read-only holder for the upload answer. The fields are private with getters only, so outside
 * code can read the credentials, target location, expiry and callback data but cannot change them.
 */
package com.normetix.business.cloudservice.model.respModel;

/**
 * Answer of gallery.upload.token.get. The fields come flat, not wrapped in content.
 */
public class UploadParamsResponseModel {
    /**
     * No field has an initializer, so any value missing from the answer reads as null.
     * UploadParamsViewModel differs here, since its fields start as empty strings.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String host;
    private String callbackUrl;
    private String callbackBody;
    private String dir;
    private String fileName;
    private String bucketName;
    private String expiration;
    private String bucketUrl;

    /**
     * Every getter returns the stored reference unchanged, with no defaulting of null.
     */
    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getHost() {
        return host;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getCallbackBody() {
        return callbackBody;
    }

    public String getDir() {
        return dir;
    }

    public String getFileName() {
        return fileName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getBucketUrl() {
        return bucketUrl;
    }
}

package com.normetix.business.cloudservice.model;

/**
 * Everything an OSS upload needs, as issued by the server for one file.
 */
public class UploadParamsViewModel {
    public String accessKey = "";
    public String accessSecret = "";
    public String securityToken = "";
    public String host = "";
    public String bucket = "";
    public String bucketUrl = "";
    public String path = "";
    public String fileName = "";
    public String expiration = "";
    public String callbackUrl = "";
    public String callbackBody = "";
}

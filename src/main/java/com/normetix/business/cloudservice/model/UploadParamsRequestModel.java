package com.normetix.business.cloudservice.model;

/**
 * Query of gallery.upload.token.get. Every value is sent as text.
 */
public class UploadParamsRequestModel {
    public String appCode = "";
    public String userId = "";
    public String mediaName = "";
    public String mediaType = "";
    public String mediaTag = "";
    public String contentType = "";
    public String publicStatus = "PUBLIC";
    public String expire = "";
    public String ipAddress = "";
}

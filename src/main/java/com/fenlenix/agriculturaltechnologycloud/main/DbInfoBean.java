/*
 * Config reply fields, the database download url and its expected MD5, filled by
 * JsonUtil.fromJson.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

public class DbInfoBean {

    private String url;
    private String md5;

    public final String getUrl() {
        return url;
    }

    public final String getMd5() {
        return md5;
    }
}

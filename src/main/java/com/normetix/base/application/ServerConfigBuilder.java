/*
 * Gathers app credentials and store settings through chained setters, then build() checks the
 * required ones and publishes every field into static state on ServerUrlUtil. Nothing is shared
 * until build() succeeds, so the setters can be called in any order.
 */
package com.normetix.base.application;

import android.content.Context;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.model.LocationModel;
import com.normetix.common.utils.StringUtil;

public class ServerConfigBuilder {
    private Context context;
    private String appID;
    private String appCode;
    private String secretKey;
    private int storeID;
    private String emClientKey = "YOUR_EM_APP_KEY";
    private LocationModel defaultLocation;
    private String baseUrl;
    private String umengKey;

    public ServerConfigBuilder(Context context) {
        this.context = context;
    }

    public ServerConfigBuilder setAppId(String appID) {
        this.appID = appID;
        return this;
    }

    public ServerConfigBuilder setSecretKey(String secretKey) {
        this.secretKey = secretKey;
        return this;
    }

    public ServerConfigBuilder setStoreID(int storeID) {
        this.storeID = storeID;
        return this;
    }

    public ServerConfigBuilder setAppCode(String appCode) {
        this.appCode = appCode;
        return this;
    }

    /**
     * Checks run in the order appID, secretKey, storeID. The first failure throws
     * IllegalStateException before any ServerUrlUtil field is written. appCode is not checked and
     * may pass through as null.
     */
    public void build() {
        if (StringUtil.isNullOrEmpty(appID)) {
            throw new IllegalStateException("APP_ID required.");
        }

        if (StringUtil.isNullOrEmpty(secretKey)) {
            throw new IllegalStateException("SECRET_KEY required.");
        }

        // storeID starts at 0, so leaving it unset fails here; zero is rejected as well as
        // negatives.
        if (storeID <= 0) {
            throw new IllegalStateException("STORE_ID required and cannot be less than 0");
        }

        // These writes are static and global, so a later build() overwrites an earlier one.
        ServerUrlUtil.setBaseConfig(appID, appCode, secretKey, storeID);
        ServerUrlUtil.emClientKey = emClientKey;
        ServerUrlUtil.defaultLocation = defaultLocation;
        ServerUrlUtil.baseUrl = baseUrl;
        ServerUrlUtil.umengKey = umengKey;
    }
}

/*
 * Maps the stored app code to one of three lowercase project-type constants.
 */
package com.normetix.base.model;

import com.normetix.api.ServerUrlUtil;

/**
 * 根据 APP_CODE 获取App的项目类型：ngonline、wny 或 xny，无匹配时为空字符串
 */
public class AppTypeModel {

    public static String TYPE_NGONLINE = "ngonline";
    public static String TYPE_WNY = "wny";
    public static String TYPE_XNY = "xny";

    public static String getAppType() {
        String appType = "";
        String appCode = ServerUrlUtil.APP_CODE;
        // APP_CODE must be non-null here. Matching is exact and case-sensitive, so "NGONLINE"
        // falls through to the empty string.
        if (appCode.equals("XNY")) {
            appType = TYPE_XNY;
        } else if (appCode.equals("Ngonline")) {
            appType = TYPE_NGONLINE;
        } else if (appCode.equals("WNY")) {
            appType = TYPE_WNY;
        }
        return appType;
    }
}

/*
 * Constants for user credit events: string event codes and integer content types, plus source-only
 * annotations that mark parameters meant to take them.
 */
package com.normetix.business.cloudservice.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IUserCreditEnum {

    /**
     * 评论
     */
    String EVENT_CODE_REVIEW = "REVIEW";

    /**
     * 签到
     */
    String EVENT_CODE_CHECK_IN = "CHECK_IN";

    /**
     * 内容分享
     */
    String EVENT_CODE_SHARE = "SHARE";

    /**
     * 点击
     */
    String EVENT_CODE_CLICK = "CLICK";

    int INFO_TYPE_THREAD = 180;

    int INFO_TYPE_VIDEO_THREAD = 182;

    int INFO_TYPE_COURSE = 261;
    int INFO_TYPE_LESSON = 262;

    /**
     * Both annotations are bare markers with no value list, so nothing checks that an argument is
     * one of these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EventCode {}

    @Retention(RetentionPolicy.SOURCE)
    @interface InfoType {}
}

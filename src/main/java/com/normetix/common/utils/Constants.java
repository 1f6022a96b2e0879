/*
 * Groups shared constant values by topic in nested types: message categories, notification IDs,
 * jump modes, config type codes and string keys for user extension data.
 */
package com.normetix.common.utils;

public interface Constants {
    /**
     * 指导员消息推送类别
     */
    public interface PestType {
        public static final int WETHER = 1;
        public static final int PESTIS = 2;
    }

    /**
     * As a class inside an interface it is implicitly public and static, and BASE_NOTIFY stays
     * private to it.
     */
    class NotificationIds {
        /**
         * IDs are offsets from 4096, giving 4097, 4098 and 4099; new IDs on the same base stay
         * distinct from these.
         */
        private static final int BASE_NOTIFY = 1024 * 4;
        public static final int URL_NOTIFY = BASE_NOTIFY + 1;
        public static final int ZZFA_NOTIFY = BASE_NOTIFY + 2;
        public static final int CHTX_NOTIFY = BASE_NOTIFY + 3;
    }

    public interface JumpRule {
        //网页
        public static final int URL = 1;
        //原生
        public static final int NATIVE = 2;
    }

    /**
     * These codes are strings, unlike the int codes in the other groups.
     */
    public interface AppConfigType {
        /**
         * 生产类型
         */
        public final static String GROWER_SCOPE = "1";
        /**
         * 种植方式
         */
        public final static String PLANTING_METHOD = "2";
        /**
         * 栽培类型
         */
        public final static String APPLICABLE_SEASO = "3";
        /**
         * 笔记类型
         */
        public final static String NOTE_TYPE = "4";
    }

    public interface UserExtendInfoCode {
        public static final String KEY_USER_EXPERT_ID = "expertUserID";
        public static final String KEY_USER_GROUP_ID = "userGroupID";
        public static final String KEY_IS_GROUP_LEADER = "isGroupLeader";
        public static final String KEY_HAVE_GUIDE_EXPERT = "haveGuideExpert";

        //极目直播账号
        public static final String NJTG_USERID = "njtgUserAccount";

        //个人简介
        public static final String INTRODUCTION = "introduction";

        //极目直播环信账号
        public static final String NJTG_HUANXIN_ACCOUNT = "njtgHuanxinAccount";


    }
}

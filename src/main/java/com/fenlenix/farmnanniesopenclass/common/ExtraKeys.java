/*
 * Holds the string keys for account id, study message info, video host URL and role in one place.
 */
package com.fenlenix.farmnanniesopenclass.common;

/**
 * 字段Key.
 */
public final class ExtraKeys {
    public static String accountIdKey = "accountId";
    public static String studyMessageInfoKey = "StudyMessageInfo";
    public static String videoHostUrlKey = "videoHostUrl";
    public static String roleKey = "role";
}

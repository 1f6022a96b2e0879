/*
 * Persists the user profile in ACache under a single key as encrypted text, then decrypts it and
 * parses it back with Gson on read.
 */
package com.normetix.base.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.normetix.common.utils.ACache;
import com.normetix.common.utils.GsonFactory;
import com.normetix.common.utils.SecurityUtil;
import com.normetix.common.utils.StringUtil;

public class UserInfoManager {

    /**
     * 获取用户信息数据
     */
    public static UserInfoModel getUserInfoFromCache(Context context) {
        ACache cache = ACache.get(context);
        // This key must match the one written in cacheUserInfo, or saved profiles are never found.
        String jsonString = cache.getAsString("key_user_info_cache");
        if ( !TextUtils.isEmpty(jsonString) ) {
            String decodeString = SecurityUtil.decryptData(jsonString);
            Gson gson = GsonFactory.newGson();
            return gson.fromJson(decodeString, UserInfoModel.class);
        } else {
            // An empty cache yields a fresh model with userId 0 rather than null.
            return UserInfoModel.newInstance();
        }
    }

    /***
     * 保存用户信息数据
     */
    public static void cacheUserInfo(Context context, UserInfoModel userInfoModel) {
        String jsonString = StringUtil.toString(userInfoModel);
        ACache cache = ACache.get(context);
        cache.put("key_user_info_cache", SecurityUtil.encryptData(jsonString));
    }

    public static void clearUserInfo(Context context, UserInfoModel userInfoModel) {
        // Clearing before caching stores the reset state, so later cache reads no longer return
        // the old profile.
        userInfoModel.clearUserInfo();
        cacheUserInfo(context, userInfoModel);
    }

}

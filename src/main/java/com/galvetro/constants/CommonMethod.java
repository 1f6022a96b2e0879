/*
 * Static getters and setters over the app's shared-preference store, reached through the
 * application context so any screen can read the signed-in user's profile, location and agreement
 * state without holding a context. Each getter passes UserSharedUtil a key and a default value.
 * This class writes only the selected city and the agreement keys. The agreement flag is tied to a
 * date: setHasReadAgreement records today's date when set to true, and getHasReadAgreement honours
 * the flag only while that stored date still equals today.
 */
package com.galvetro.constants;

import android.text.TextUtils;

import com.galvetro.application.MyApp;
import com.galvetro.util.DateUtils;
import com.galvetro.util.sharepreference.UserSharedUtil;

public class CommonMethod {
    /**
     * The city picked on the home page, kept in the prefs (these values until one is picked).
     * getCity_id is the picked city, while getCityId reads the user's stored "city" key, so the
     * two can differ.
     */
    public static String city_name = "济南市";
    /**
     * The two static fields serve only as defaults for getCity_name and getCity_id; the setters
     * write preferences and never assign these fields, so reading a field directly gives the
     * default rather than the picked city.
     */
    public static String city_id = "1480";

    public static String getCity_name() {
        return UserSharedUtil.getString(MyApp.getContext(), "city_name", city_name);
    }

    /**
     * The parameter shadows the static field, so only the "city_name" preference changes and the
     * field keeps its default.
     */
    public static void setCity_name(String city_name) {
        UserSharedUtil.putString(MyApp.getContext(), "city_name", city_name);
    }

    public static String getCity_id() {
        return UserSharedUtil.getString(MyApp.getContext(), "city_id", city_id);
    }

    public static void setCity_id(String city_id) {
        UserSharedUtil.putString(MyApp.getContext(), "city_id", city_id);
    }

    //     获取用户名
    public static String getUserName() {
        // Reads the "name" key, which is separate from the "username" key read by getAccount, so
        // the two can hold different values.
        return UserSharedUtil.getString(MyApp.getContext(), "name", "");
    }

    //    获取用户id
    public static String getUserId() {
        return UserSharedUtil.getString(MyApp.getContext(), "userId", "");
    }

    //获取账号
    public static String getAccount() {
        return UserSharedUtil.getString(MyApp.getContext(), "username", "");
    }

    //获取账号表id id
    public static String getAccountId() {
        return UserSharedUtil.getString(MyApp.getContext(), "accountId", "");
    }

    //获取地址
    public static String getAddress() {
        return UserSharedUtil.getString(MyApp.getContext(), "address", "山东省");
    }

    //获取角色id
    public static String getRoleId() {
        return UserSharedUtil.getString(MyApp.getContext(), "roleId", "");
    }

    //获取行业id
    public static String getIndustryId() {
        return UserSharedUtil.getString(MyApp.getContext(), "industry", "");
    }

    //获取行业名称
    public static String getIndustryName() {
        return UserSharedUtil.getString(MyApp.getContext(), "industryName", "");
    }

    //获取电话号码
    public static String getPhoneNum() {
        return UserSharedUtil.getString(MyApp.getContext(), "phone", "");
    }

    //获取省id
    public static String getProvinceId() {
        // Unlike getCityId and getDistrictId, which fall back to an empty string, the province
        // falls back to CommonVaule.APP_PROVINCE_ID.
        return UserSharedUtil.getString(MyApp.getContext(), "province", CommonVaule.APP_PROVINCE_ID);
    }

    //获取市id
    public static String getCityId() {
        // Reads the "city" key, not the "city_id" key behind getCity_id, and yields an empty
        // string when unset.
        return UserSharedUtil.getString(MyApp.getContext(), "city", "");
    }

    //获取区id
    public static String getDistrictId() {
        return UserSharedUtil.getString(MyApp.getContext(), "district", "");
    }

    //获取省
    public static String getProvinceName() {
        return UserSharedUtil.getString(MyApp.getContext(), "provinceName", "山东省");
    }

    //获取市
    public static String getCityName() {
        return UserSharedUtil.getString(MyApp.getContext(), "cityName", "");
    }

    //获取区
    public static String getDistrictName() {
        return UserSharedUtil.getString(MyApp.getContext(), "districtName", "");
    }

    //获取密码
    public static String getUserPsd() {
        return UserSharedUtil.getString(MyApp.getContext(), "user_psd", "");
    }

    //获取头像
    public static String getHeadImg() {
        return UserSharedUtil.getString(MyApp.getContext(), "head_img", "");
    }

    //获取身份
    public static String getIdentification() {
        // The key names are crossed relative to the method names: the name is stored under
        // "identificationName" and the id under "identification".
        return UserSharedUtil.getString(MyApp.getContext(), "identificationName", "");
    }

    //获取身份id
    public static String getIdentificationId() {
        return UserSharedUtil.getString(MyApp.getContext(), "identification", "");
    }

    //获取教育水平
    public static String getEducation() {
        return UserSharedUtil.getString(MyApp.getContext(), "education", "");
    }

    //获取教育水平id
    public static String getEducationId() {
        return UserSharedUtil.getString(MyApp.getContext(), "educationId", "");
    }

    //获取职称
    public static String getTitle() {
        return UserSharedUtil.getString(MyApp.getContext(), "title", "");
    }

    //获取职称id
    public static String getTitleId() {
        return UserSharedUtil.getString(MyApp.getContext(), "titleId", "");
    }

    //获取 创新团队id
    public static String getInnovationTeamId() {
        return UserSharedUtil.getString(MyApp.getContext(), "innovationTeamID", "");
    }

    //获取clientId
    public static String getClientId() {
        return UserSharedUtil.getString(MyApp.getContext(), "clientId", "00000000");
    }

    //获取userSig
    public static String getUserSig() {
        return UserSharedUtil.getString(MyApp.getContext(), "userSig", "");
    }

    //获取用户等级
    public static String getUserLevelId() {
        // The default is "0" rather than empty, so a missing level still parses with
        // Integer.parseInt.
        return UserSharedUtil.getString(MyApp.getContext(), "level", "0");
    }

    //获取用户角色名称
    public static String getIdentifyNameById(String id) {
        String identifyName = "";
        switch (id) {
            case "3808":
                identifyName = "普通农户";
                break;
            case "3801":
                identifyName = "科教管理人员";
                break;
            case "3802":
                identifyName = "农口行政人员";
                break;
            case "3803":
                identifyName = "农技推广人员";
                break;
            case "3804":
                identifyName = "科研院校人员";
                break;
            case "3805":
                identifyName = "农业企业";
                break;
            case "3806":
                identifyName = "农民合作社";
                break;
            case "3807":
                identifyName = "家庭农场";
                break;
            case "39":
                identifyName = "其他";
                break;
        }
        return identifyName;
    }

    //获取直播显示状态
    public static boolean getAliveShowState() {
        return UserSharedUtil.getBoolean(MyApp.getContext(), "isAlive", false);
    }

    /**
     * The stored flag counts only on the day it was set. For example, after
     * setHasReadAgreement(true) on day D, "agreementDate" holds D, so this returns true that day;
     * on the next day today no longer equals D and this returns false, even though "agreement" is
     * still true.
     */
    public static boolean getHasReadAgreement() {
        String today = DateUtils.getTodayDate();
        String hasReadAgreementDate = getHasReadAgreementDate();
        // TextUtils.equals accepts null on either side. Both the stored date and today come from
        // DateUtils.getTodayDate, so their formats match.
        if (TextUtils.equals(today, hasReadAgreementDate)) {
            return UserSharedUtil.getBoolean(MyApp.getContext(), "agreement", false);
        } else {
            return false;
        }
    }

    /**
     * The date is written before the flag and only when hasRead is true; passing false keeps the
     * old date, but the stored false alone already makes the getter return false.
     */
    public static void setHasReadAgreement(boolean hasRead) {
        if (hasRead){
            setHasReadAgreementDate(DateUtils.getTodayDate());
        }
        UserSharedUtil.putBoolean(MyApp.getContext(), "agreement", hasRead);
    }

    public static String getHasReadAgreementDate() {
        return UserSharedUtil.getString(MyApp.getContext(), "agreementDate", "");
    }

    /**
     * Public, so the date can be changed without the flag; getHasReadAgreement still needs both
     * the matching date and a true flag.
     */
    public static void setHasReadAgreementDate(String date) {
        UserSharedUtil.putString(MyApp.getContext(), "agreementDate", date);
    }
}

/*
 * Models a user profile and offers one lazily created process-wide instance through shared().
 * isGuest ties the model to the encrypted cache in UserInfoManager: a model with no positive
 * userId reloads itself from that cache via copyValue before answering. clearUserInfo resets the
 * identity fields. The parcel methods carry a fixed subset of fields in one order.
 */
package com.normetix.base.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.normetix.base.application.NormetixApp;

import java.io.Serializable;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserInfoModel implements Parcelable, Serializable {

    /**
     * volatile lets the double-checked locking in shared() publish a fully built instance to other
     * threads.
     */
    private static volatile UserInfoModel sharedInstance;

    /**
     * 获取全局唯一实例
     */
    public static UserInfoModel shared() {
        // The first check skips locking once the instance exists. The second check, under the
        // class lock, keeps two racing threads from each creating an instance.
        if (UserInfoModel.sharedInstance == null) {
            synchronized (UserInfoModel.class) {
                if (UserInfoModel.sharedInstance == null) {
                    sharedInstance = newInstance();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * Defaults to -1 and is carried only through the parcel; clearUserInfo and copyValue leave it
     * untouched.
     */
    private int authType = -1;
    private int userId;
    private String loginPhone;
    private String password;
    private String openId;
    private String wxOpenId;//微信登录的openId
    private String userName;
    private String nickName;
    private String avatarUrl;
    private LocationModel location;
    private LocationModel industryLocation;
    private String address;
    private String zipCode;
    private int gender;
    private String birthday;
    private String email;
    private String userPhone;//联系方式
    private int identityType;//证件类型
    private String identityNumber;//证件号码

    /**
     * Starts non-null, but copyValue replaces it with the source's map. Both models then share one
     * map, so clearing either clears both.
     */
    private HashMap<String, String> extendInfoMap = new HashMap<>();

    @Inject
    public UserInfoModel() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }


    public String getPassword() {
        return password;
    }

    public String getOpenId() {
        return openId;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Has a side effect: when userId is 0 or below, it overwrites this object's fields from the
     * cached profile and then answers from the refreshed userId. For example, a fresh model with
     * userId 0 and a cache holding userId 42 copies that profile and returns false, while an empty
     * cache leaves userId 0 and returns true. The application component must be available.
     */
    public Boolean isGuest() {
        if( this.userId <= 0 ){
            UserInfoModel userInfoModel = UserInfoManager.getUserInfoFromCache(NormetixApp.getAppComponent().getApplication());

            copyValue(userInfoModel);
        }
        return this.userId <= 0;
    }

    /**
     * Lazily creates and keeps an empty location so callers never get null. getIndustryLocation
     * has no such default and may return null.
     */
    public LocationModel getLocation() {
        if (location == null) {
            location = new LocationModel();
        }
        return location;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public LocationModel getIndustryLocation() {
        return industryLocation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Deprecated
    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public HashMap<String, String> getExtendInfo() {
        return extendInfoMap;
    }

    /**
     * These six fields are not reset by clearUserInfo, not copied by copyValue and not written to
     * the parcel. They keep their values through a clear but are lost in a parcel round trip.
     */
    private boolean isProFarmer = false;
    private boolean hasSetUserInterest = false;
    private int classId = 0;
    private int yunClassId = 0;
    private String userClassName = "";
    private String adminUserLevel = "";

    public void setProFarmer(boolean proFarmer) {
        isProFarmer = proFarmer;
    }

    public void setHasSetUserInterest(boolean hasSetUserInterest) {
        this.hasSetUserInterest = hasSetUserInterest;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getYunClassId() {
        return yunClassId;
    }

    public void setYunClassId(int yunClassId) {
        this.yunClassId = yunClassId;
    }

    public void setUserClassName(String userClassName) {
        this.userClassName = userClassName;
    }

    /**
     * 清除参数，恢复默认值
     */
    public void clearUserInfo(){
        this.userId = 0;
        this.nickName = "";
        this.loginPhone = "";
        this.password = "";
        this.avatarUrl = "";
        this.openId = "";
        this.wxOpenId = "";
        this.industryLocation = null;
        this.address = "";
        this.zipCode = "";
        this.userPhone = "";
        this.identityNumber = "";
        this.identityType = 0;
        this.extendInfoMap.clear();
    }

    public static UserInfoModel newInstance() {
        return new UserInfoModel();
    }

    /**
     * 内容复制
     */
    public void copyValue(UserInfoModel userInfoModel) {
        this.userId = userInfoModel.getUserId();
        this.nickName = userInfoModel.getNickName();
        this.loginPhone = userInfoModel.getLoginPhone();
        if (!TextUtils.isEmpty(userInfoModel.getPassword())) {
            this.password = userInfoModel.getPassword();
        }
        this.location = userInfoModel.getLocation();
        this.avatarUrl = userInfoModel.getAvatarUrl();
        this.openId = userInfoModel.getOpenId();
        this.wxOpenId = userInfoModel.getWxOpenId();
        this.industryLocation = userInfoModel.getIndustryLocation();
        this.address = userInfoModel.getAddress();
        this.zipCode = userInfoModel.getZipCode();
        this.userPhone = userInfoModel.getUserPhone();
        this.identityNumber = userInfoModel.getIdentityNumber();
        this.identityType = userInfoModel.getIdentityType();
        this.extendInfoMap = userInfoModel.getExtendInfo();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel format and must match the constructor below exactly;
        // a new field has to be written and read at the same position.
        dest.writeInt(this.authType);
        dest.writeInt(this.userId);
        dest.writeString(this.loginPhone);
        dest.writeString(this.password);
        dest.writeString(this.openId);
        dest.writeString(this.wxOpenId);
        dest.writeString(this.userName);
        dest.writeString(this.nickName);
        dest.writeString(this.avatarUrl);
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.industryLocation, flags);
        dest.writeString(this.address);
        dest.writeString(this.zipCode);
        dest.writeInt(this.gender);
        dest.writeString(this.birthday);
        dest.writeString(this.email);
        dest.writeString(this.userPhone);
        dest.writeInt(this.identityType);
        dest.writeString(this.identityNumber);
        dest.writeSerializable(this.extendInfoMap);
    }

    protected UserInfoModel(Parcel in) {
        this.authType = in.readInt();
        this.userId = in.readInt();
        this.loginPhone = in.readString();
        this.password = in.readString();
        this.openId = in.readString();
        this.wxOpenId = in.readString();
        this.userName = in.readString();
        this.nickName = in.readString();
        this.avatarUrl = in.readString();
        this.location = in.readParcelable(LocationModel.class.getClassLoader());
        this.industryLocation = in.readParcelable(LocationModel.class.getClassLoader());
        this.address = in.readString();
        this.zipCode = in.readString();
        this.gender = in.readInt();
        this.birthday = in.readString();
        this.email = in.readString();
        this.userPhone = in.readString();
        this.identityType = in.readInt();
        this.identityNumber = in.readString();
        // readSerializable returns Object, hence the unchecked cast back to the map type that
        // writeToParcel wrote.
        this.extendInfoMap = (HashMap<String, String>) in.readSerializable();
    }

    public static final Parcelable.Creator<UserInfoModel> CREATOR = new Parcelable.Creator<UserInfoModel>() {
        @Override
        public UserInfoModel createFromParcel(Parcel source) {
            return new UserInfoModel(source);
        }

        @Override
        public UserInfoModel[] newArray(int size) {
            return new UserInfoModel[size];
        }
    };
}

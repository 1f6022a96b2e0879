/*
 * Carries a user's profile from the server inside content. It holds ids, names, contact details,
 * location split into country, province, city and region, gender, birthday, avatar and identity
 * fields. Only getters exist and nothing here assigns the fields, so callers get read-only values
 * that may be null or zero.
 */
package com.normetix.business.user.model.response;

import com.normetix.base.model.BaseRespModel;

/**
 * Answer of buffalo.user.by.register: the user's profile.
 */
public class UserInfoQueryVer2ResponseModel extends BaseRespModel {
    /**
     * Not assigned by any code here, so getContent can return null and callers should check it
     * before calling the content getters.
     */
    private UserInfoQueryVer2Content content;

    public UserInfoQueryVer2Content getContent() {
        return content;
    }

    public static class UserInfoQueryVer2Content {
        private int userId;
        private String userMobile;
        private String userName;
        private String userNickName;
        private String country;
        private String province;
        private String city;
        private String region;
        /**
         * Kept as a plain int code; this class gives its values no meaning.
         */
        private int userGender;
        /**
         * The birthday is kept as text, not a date type, so callers parse it themselves.
         */
        private String userBirthday;
        private String userAvatar;
        private String userEmail;
        private String address;
        private String zipCode;
        private String userPhone;
        /**
         * An int code stored next to identityNumber, which is kept as text so leading zeros and
         * letters survive.
         */
        private int identityType;
        private String identityNumber;

        public int getUserId() {
            return userId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public int getUserGender() {
            return userGender;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public String getAddress() {
            return address;
        }

        public String getZipCode() {
            return zipCode;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public int getIdentityType() {
            return identityType;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }
    }
}

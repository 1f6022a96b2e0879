/*
 * Carries the signed-in user's profile as twenty-five String fields behind read-only getters.
 * These cover ids, region fields, industry, identification, education and title values each paired
 * with a name field, level, contact and picture data, and the status fields. Nothing here parses
 * or validates a value. Any field that was never filled reads as null, so a caller checks
 * resultStr before relying on the rest.
 */
package com.galvetro.bean;

/** Flat reply of mobile/loginValidation; resultStr "1" means logged in. */
public class LoginEntity {

    /**
     * resultStr is compared as text; null or any other value is not the success value noted above.
     */
    private String resultStr;
    private String userId;
    private String roleId;
    private String addr;
    private String province;
    private String city;
    private String district;
    /**
     * cityname and districtname pair with city and district, but province has no matching name
     * field in this class.
     */
    private String cityname;
    private String districtname;
    private String industry;
    private String industryName;
    private String identification;
    private String identificationname;
    private String education;
    private String educationname;
    private String title;
    private String titlename;
    private String level;
    private String name;
    private String phone;
    private String headImgUrl;
    private String innovationTeamID;
    private String usersig;
    /**
     * ACCOUNTID keeps its upper-case spelling among camel-case fields, and getACCOUNTID() follows
     * it.
     */
    private String ACCOUNTID;
    /**
     * status is a separate field from resultStr, and nothing in this class ties the two together.
     */
    private String status;

    public String getResultStr() {
        return resultStr;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getAddr() {
        return addr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityname() {
        return cityname;
    }

    public String getDistrictname() {
        return districtname;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIdentification() {
        return identification;
    }

    public String getIdentificationname() {
        return identificationname;
    }

    public String getEducation() {
        return education;
    }

    public String getEducationname() {
        return educationname;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlename() {
        return titlename;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getInnovationTeamID() {
        return innovationTeamID;
    }

    public String getUsersig() {
        return usersig;
    }

    public String getACCOUNTID() {
        return ACCOUNTID;
    }

    public String getStatus() {
        return status;
    }
}

/*
 * Holds one user's application form as a mutable bean: identity and declare state, business
 * details, job-skill details, and display names next to many of the codes. It is Parcelable so it
 * can be passed between Android components. writeToParcel flattens the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. Every
 * field has a plain getter and setter, and no method checks or links values, so keeping codes,
 * names and counts consistent is up to callers.
 */
package com.normetix.business.profarmer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyBaseInfoViewModel implements Parcelable {

    /**
     * oprateType and the other String fields are written with writeString, which accepts null, so
     * any of them comes back as null after unparcelling if it was null when written.
     */
    private String oprateType;
    /**
     * int fields such as declareType, declareId and userId are 0 when never set, and that 0 is
     * written to and read from the Parcel like any other value.
     */
    private int declareType;
    private int declareId;
    private int userId;
    private String userName;
    private int userGender;
    private String identityNumber;
    private String userMobile;
    /**
     * declareStatus and declareStatusName each have their own setter and neither is derived from
     * the other, so a caller that changes one must set the other itself.
     */
    private String declareStatus;
    private String declareStatusName;
    /**
     * isBaseInfoFinished is an int, not a boolean, and is parcelled with writeInt/readInt;
     * changing its type means changing both parcel methods.
     */
    private int isBaseInfoFinished;

    // 创业经营状况
    private String industryTypeId;
    private String industryInfoId;
    private String industryProvince;
    private String industryCity;
    private String industryRegion;
    /**
     * industryScale is a plain int; nothing here bounds it, so zero or negative values pass
     * through the parcel unchanged.
     */
    private int industryScale;
    private String industryUnit;
    /**
     * This field and managerServiceTarget, companyType and companyTypeName start as empty strings
     * only under the no-arg constructor; the Parcel constructor replaces them with whatever was
     * written, which may be null.
     */
    private String managerJobLocation = "";
    private String managerServiceTarget = "";

    private String personCategory;
    private int isAgriculturalServiceOrganizer;
    private String education;
    private String companyType = "";
    private String companyTypeName = "";
    private String personCategoryName;

    // 岗位技能
    private String jobTypeId;
    private String jobId;
    private String jobProvince;
    private String jobCity;
    private String jobRegion;
    private int experience;
    /**
     * approveStatus is an int kept apart from the String declareStatus; both are parcelled, and no
     * code here links them.
     */
    private int approveStatus;
    /**
     * Setters are independent: setting industryTypeId, for example, leaves industryTypeName as it
     * was, so a caller that changes a code must also set its matching name.
     */
    private String educationName;
    private String industryTypeName;
    private String industryName;
    private String jobTypeName;
    private String jobName;
    /**
     * Stored apart from managerServiceTarget; setManagerServiceTarget does not recount it, so both
     * must be set together to stay in step.
     */
    private int managerServiceTargetCount;

    /**
     * Leaves every int at 0 and every String at null, except the four initialised to empty
     * strings, ready to be filled through the setters.
     */
    public ApplyBaseInfoViewModel() {
    }


    public String getOprateType() {
        return this.oprateType;
    }

    public void setOprateType(String oprateType) {
        this.oprateType = oprateType;
    }

    public int getDeclareType() {
        return this.declareType;
    }

    public void setDeclareType(int declareType) {
        this.declareType = declareType;
    }

    public int getDeclareId() {
        return this.declareId;
    }

    public void setDeclareId(int declareId) {
        this.declareId = declareId;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserGender() {
        return this.userGender;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public String getIdentityNumber() {
        return this.identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getUserMobile() {
        return this.userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getDeclareStatus() {
        return this.declareStatus;
    }

    public void setDeclareStatus(String declareStatus) {
        this.declareStatus = declareStatus;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getDeclareStatusName() {
        return declareStatusName;
    }

    public void setDeclareStatusName(String declareStatusName) {
        this.declareStatusName = declareStatusName;
    }

    public int getIsBaseInfoFinished() {
        return isBaseInfoFinished;
    }

    public void setIsBaseInfoFinished(int isBaseInfoFinished) {
        this.isBaseInfoFinished = isBaseInfoFinished;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public void setIndustryTypeId(String industryTypeId) {
        this.industryTypeId = industryTypeId;
    }

    public String getIndustryInfoId() {
        return industryInfoId;
    }

    public void setIndustryInfoId(String industryInfoId) {
        this.industryInfoId = industryInfoId;
    }

    public String getIndustryProvince() {
        return industryProvince;
    }

    public void setIndustryProvince(String industryProvince) {
        this.industryProvince = industryProvince;
    }

    public String getIndustryCity() {
        return industryCity;
    }

    public void setIndustryCity(String industryCity) {
        this.industryCity = industryCity;
    }

    public String getIndustryRegion() {
        return industryRegion;
    }

    public void setIndustryRegion(String industryRegion) {
        this.industryRegion = industryRegion;
    }

    public int getIndustryScale() {
        return industryScale;
    }

    public void setIndustryScale(int industryScale) {
        this.industryScale = industryScale;
    }

    public String getIndustryUnit() {
        return industryUnit;
    }

    public void setIndustryUnit(String industryUnit) {
        this.industryUnit = industryUnit;
    }

    public String getPersonCategory() {
        return personCategory;
    }

    public void setPersonCategory(String personCategory) {
        this.personCategory = personCategory;
    }

    public int getIsAgriculturalServiceOrganizer() {
        return isAgriculturalServiceOrganizer;
    }

    public void setIsAgriculturalServiceOrganizer(int isAgriculturalServiceOrganizer) {
        this.isAgriculturalServiceOrganizer = isAgriculturalServiceOrganizer;
    }

    public String getJobTypeId() {
        return jobTypeId;
    }

    public void setJobTypeId(String jobTypeId) {
        this.jobTypeId = jobTypeId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobProvince() {
        return jobProvince;
    }

    public void setJobProvince(String jobProvince) {
        this.jobProvince = jobProvince;
    }

    public String getJobCity() {
        return jobCity;
    }

    public void setJobCity(String jobCity) {
        this.jobCity = jobCity;
    }

    public String getJobRegion() {
        return jobRegion;
    }

    public void setJobRegion(String jobRegion) {
        this.jobRegion = jobRegion;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getIndustryTypeName() {
        return industryTypeName;
    }

    public void setIndustryTypeName(String industryTypeName) {
        this.industryTypeName = industryTypeName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getCompanyTypeName() {
        return companyTypeName;
    }

    public void setCompanyTypeName(String companyTypeName) {
        this.companyTypeName = companyTypeName;
    }

    public String getPersonCategoryName() {
        return personCategoryName;
    }

    public void setPersonCategoryName(String personCategoryName) {
        this.personCategoryName = personCategoryName;
    }

    public String getManagerJobLocation() {
        return managerJobLocation;
    }

    public void setManagerJobLocation(String managerJobLocation) {
        this.managerJobLocation = managerJobLocation;
    }

    public String getManagerServiceTarget() {
        return managerServiceTarget;
    }

    public void setManagerServiceTarget(String managerServiceTarget) {
        this.managerServiceTarget = managerServiceTarget;
    }

    public int getManagerServiceTargetCount() {
        return managerServiceTargetCount;
    }

    public void setManagerServiceTargetCount(int managerServiceTargetCount) {
        this.managerServiceTargetCount = managerServiceTargetCount;
    }

    /**
     * Reads must follow writeToParcel exactly, in both order and type. A Parcel stores no field
     * names, so one swapped or missing read silently shifts every value after it. declareStatus,
     * declareStatusName, isBaseInfoFinished and industryInfoId are written and read like the rest,
     * so they keep their values after a round trip.
     */
    protected ApplyBaseInfoViewModel(Parcel in) {
        oprateType = in.readString();
        declareType = in.readInt();
        declareId = in.readInt();
        userId = in.readInt();
        userName = in.readString();
        userGender = in.readInt();
        identityNumber = in.readString();
        userMobile = in.readString();
        declareStatus = in.readString();
        declareStatusName = in.readString();
        isBaseInfoFinished = in.readInt();

        // The parcel order groups fields differently from their declarations: education and
        // educationName come straight after the declare fields here and in writeToParcel, so check
        // reads against writeToParcel, not against the field list.
        education = in.readString();
        educationName = in.readString();

        industryTypeId = in.readString();
        industryInfoId = in.readString();
        industryProvince = in.readString();
        industryCity = in.readString();
        industryRegion = in.readString();
        industryScale = in.readInt();
        industryUnit = in.readString();

        personCategory = in.readString();
        personCategoryName = in.readString();


        // jobId is not read with the other job fields here but near the end, at the same position
        // as writeString(jobId) in writeToParcel.
        jobTypeId = in.readString();
        jobProvince = in.readString();
        jobCity = in.readString();
        jobRegion = in.readString();
        experience = in.readInt();

        companyType = in.readString();
        companyTypeName = in.readString();
        isAgriculturalServiceOrganizer = in.readInt();
        approveStatus = in.readInt();

        industryTypeName = in.readString();
        industryName = in.readString();
        jobTypeName = in.readString();
        jobName = in.readString();

        jobId = in.readString();

        // The manager fields come last in both methods; a new field appended at the end of both
        // keeps every earlier position unchanged.
        managerJobLocation = in.readString();
        managerServiceTarget = in.readString();
        managerServiceTargetCount = in.readInt();
    }

    /**
     * flags is ignored because every field is a String or int written directly; the write order
     * below is the sequence the Parcel constructor must read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(oprateType);
        dest.writeInt(declareType);
        dest.writeInt(declareId);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeInt(userGender);
        dest.writeString(identityNumber);
        dest.writeString(userMobile);
        dest.writeString(declareStatus);
        dest.writeString(declareStatusName);
        dest.writeInt(isBaseInfoFinished);

        dest.writeString(education);
        dest.writeString(educationName);

        dest.writeString(industryTypeId);
        dest.writeString(industryInfoId);
        dest.writeString(industryProvince);
        dest.writeString(industryCity);
        dest.writeString(industryRegion);
        dest.writeInt(industryScale);
        dest.writeString(industryUnit);

        dest.writeString(personCategory);
        dest.writeString(personCategoryName);

        dest.writeString(jobTypeId);
        dest.writeString(jobProvince);
        dest.writeString(jobCity);
        dest.writeString(jobRegion);
        dest.writeInt(experience);
        dest.writeString(companyType);
        dest.writeString(companyTypeName);
        dest.writeInt(isAgriculturalServiceOrganizer);
        dest.writeInt(approveStatus);
        dest.writeString(industryTypeName);
        dest.writeString(industryName);
        dest.writeString(jobTypeName);
        dest.writeString(jobName);

        dest.writeString(jobId);

        dest.writeString(managerJobLocation);
        dest.writeString(managerServiceTarget);
        dest.writeInt(managerServiceTargetCount);
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content that
     * Parcelable's contents flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcel code finds this field by the name CREATOR to rebuild instances, so it must
     * keep that name and stay public static final.
     */
    public static final Creator<ApplyBaseInfoViewModel> CREATOR = new Creator<ApplyBaseInfoViewModel>() {
        @Override
        public ApplyBaseInfoViewModel createFromParcel(Parcel in) {
            return new ApplyBaseInfoViewModel(in);
        }

        @Override
        public ApplyBaseInfoViewModel[] newArray(int size) {
            return new ApplyBaseInfoViewModel[size];
        }
    };
}

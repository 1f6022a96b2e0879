/*
 * Holds one classroom's detail as a mutable bean with a getter and setter pair per field. No
 * accessor validates or derives anything, so whatever a caller stores is returned unchanged. Unset
 * int and long fields read as 0, and unset String and List fields read as null. Several yes/no
 * style values are plain ints with no named constants, so their meaning lies with the code that
 * fills and reads them.
 */
package com.normetix.business.course.model;

import java.util.List;

public class ClassDetailInfoModel {
    private int classroomId;
    private String classroomName;
    /**
     * Source of the classroom, kept as an unnamed int code.
     */
    private int classroomFrom;
    /**
     * subscribable, isJoined and isEnrolled are ints, so an unset value reads as 0, the same as an
     * explicit 0.
     */
    private int subscribable;
    private String publicStatus;
    /**
     * status (int) and classroomStatus (String) are separate fields, so updating one does not
     * change the other.
     */
    private int status;
    private String province;
    private String city;
    private String region;
    private String classroomCover;
    private String classroomIntroduction; 
    private int categoryId;
    private String classroomStatus;
    /**
     * Stays null until set, so callers must check for null before iterating.
     */
    private List<Integer> classroomTag;
    /**
     * trainingType and trainingTypeDesc are set independently, so nothing keeps the description
     * matching the code.
     */
    private int trainingType;
    private String trainingTypeDesc;
    /**
     * Start and end are stored as long values, and no check ensures the end is not before the
     * start.
     */
    private long classroomStartTime;
    private long classroomEndTime;
    private int studentNum;
    private int courseNum;
    private int isJoined;
    private int isEnrolled;
    /**
     * Stored as a String, while classroomId and categoryId are ints.
     */
    private String declareId;

    public int getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public int getClassroomFrom() {
        return classroomFrom;
    }

    public void setClassroomFrom(int classroomFrom) {
        this.classroomFrom = classroomFrom;
    }

    public int getSubscribable() {
        return subscribable;
    }

    public void setSubscribable(int subscribable) {
        this.subscribable = subscribable;
    }

    public String getPublicStatus() {
        return publicStatus;
    }

    public void setPublicStatus(String publicStatus) {
        this.publicStatus = publicStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getClassroomCover() {
        return classroomCover;
    }

    public void setClassroomCover(String classroomCover) {
        this.classroomCover = classroomCover;
    }

    public String getClassroomIntroduction() {
        return classroomIntroduction;
    }

    public void setClassroomIntroduction(String classroomIntroduction) {
        this.classroomIntroduction = classroomIntroduction;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getClassroomStatus() {
        return classroomStatus;
    }

    public void setClassroomStatus(String classroomStatus) {
        this.classroomStatus = classroomStatus;
    }

    public List<Integer> getClassroomTag() {
        return classroomTag;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible through
     * getClassroomTag.
     */
    public void setClassroomTag(List<Integer> classroomTag) {
        this.classroomTag = classroomTag;
    }

    public int getTrainingType() {
        return trainingType;
    }

    public void setTrainingType(int trainingType) {
        this.trainingType = trainingType;
    }

    public String getTrainingTypeDesc() {
        return trainingTypeDesc;
    }

    public void setTrainingTypeDesc(String trainingTypeDesc) {
        this.trainingTypeDesc = trainingTypeDesc;
    }

    public long getClassroomStartTime() {
        return classroomStartTime;
    }

    public void setClassroomStartTime(long classroomStartTime) {
        this.classroomStartTime = classroomStartTime;
    }

    public long getClassroomEndTime() {
        return classroomEndTime;
    }

    public void setClassroomEndTime(long classroomEndTime) {
        this.classroomEndTime = classroomEndTime;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getIsJoined() {
        return isJoined;
    }

    public void setIsJoined(int isJoined) {
        this.isJoined = isJoined;
    }

    public int getIsEnrolled() {
        return isEnrolled;
    }

    public void setIsEnrolled(int isEnrolled) {
        this.isEnrolled = isEnrolled;
    }

    public String getDeclareId() {
        return declareId;
    }

    public void setDeclareId(String declareId) {
        this.declareId = declareId;
    }
}

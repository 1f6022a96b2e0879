/*
 * Holds one page of the public course list as parsed by Gson: a status code and a list of course
 * entries. AgriculturalCollegeActivity reads only getData() and appends the entries to its
 * adapter; it never checks the status. Fields typed Object accept whatever JSON value arrives.
 * With Gson, a number becomes a Double, a string a String, an object a map, and null stays null.
 * Callers must therefore check the runtime type before using those values.
 */
package com.fenlenix.farmnanniesopenclass.bean;

import java.util.List;

public class PublicCouseBean {

    /**
     * An empty or missing data list is treated as an empty page, whatever status holds.
     */
    private int status;
    /**
     * This is null when the JSON has no data key; the activity checks for both null and an empty
     * list.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One course entry. Gson fills it by matching each JSON key to the field of the exact same
     * name, so renaming a field stops that key from being read.
     */
    public static class DataBean {

        /**
         * An Object field left unset by the JSON stays null, and any value that is present is
         * stored as the generic type Gson picks for it.
         */
        private Object accountId;
        private Object code;
        /**
         * A primitive int field keeps 0 when its key is missing or null in the JSON, so a 0 here
         * cannot be told apart from an absent value.
         */
        private int coursewareId;
        private String createtime;
        private int createuserid;
        private int cropid;
        private int id;
        private String imageUrl;
        private Object isExam;
        private int isNew;
        private Object isPass;
        private Object isStudy;
        /**
         * A boolean field defaults to false when its key is absent.
         */
        private boolean isdefaultshow;
        private boolean isenabled;
        private int parentid;
        private Object passScore;
        private Object score;
        /**
         * A sortnum value that is not read as a number makes Gson throw, and fromJson3 then
         * returns null for the whole page, not just this entry.
         */
        private int sortnum;
        private Object studyNum;
        private String title;
        private Object totalScore;
        private int typeid;

        public Object getAccountId() {
            return accountId;
        }

        public void setAccountId(Object accountId) {
            this.accountId = accountId;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public int getCoursewareId() {
            return coursewareId;
        }

        public void setCoursewareId(int coursewareId) {
            this.coursewareId = coursewareId;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getCreateuserid() {
            return createuserid;
        }

        public void setCreateuserid(int createuserid) {
            this.createuserid = createuserid;
        }

        public int getCropid() {
            return cropid;
        }

        public void setCropid(int cropid) {
            this.cropid = cropid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getIsExam() {
            return isExam;
        }

        public void setIsExam(Object isExam) {
            this.isExam = isExam;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public Object getIsPass() {
            return isPass;
        }

        public void setIsPass(Object isPass) {
            this.isPass = isPass;
        }

        public Object getIsStudy() {
            return isStudy;
        }

        public void setIsStudy(Object isStudy) {
            this.isStudy = isStudy;
        }

        public boolean isIsdefaultshow() {
            return isdefaultshow;
        }

        public void setIsdefaultshow(boolean isdefaultshow) {
            this.isdefaultshow = isdefaultshow;
        }

        public boolean isIsenabled() {
            return isenabled;
        }

        public void setIsenabled(boolean isenabled) {
            this.isenabled = isenabled;
        }

        public int getParentid() {
            return parentid;
        }

        public void setParentid(int parentid) {
            this.parentid = parentid;
        }

        public Object getPassScore() {
            return passScore;
        }

        public void setPassScore(Object passScore) {
            this.passScore = passScore;
        }

        public Object getScore() {
            return score;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public int getSortnum() {
            return sortnum;
        }

        public void setSortnum(int sortnum) {
            this.sortnum = sortnum;
        }

        public Object getStudyNum() {
            return studyNum;
        }

        public void setStudyNum(Object studyNum) {
            this.studyNum = studyNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(Object totalScore) {
            this.totalScore = totalScore;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }
    }
}

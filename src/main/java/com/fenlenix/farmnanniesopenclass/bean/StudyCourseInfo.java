/*
 * Models a reply with a message string and a list of records, each holding counts, flags and ids
 * for one course item, in the same field-per-key form that Gson maps. Every record field is an int
 * or a String, unlike the Object fields in PublicCouseBean. Absent numeric keys therefore read as
 * 0, and a value that cannot be read as a number makes Gson throw. JsonUtils.fromJson3 turns that
 * failure into a null result for the whole reply.
 */
package com.fenlenix.farmnanniesopenclass.bean;

import java.util.List;

public class StudyCourseInfo {

    private String mess;
    /**
     * This is null when the JSON has no list key, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public String getMess() {
        return mess;
    }

    public void setMess(String mess) {
        this.mess = mess;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record. Gson matches each JSON key to the field of the same name, so these names must
     * stay as they are for parsing to work.
     */
    public static class ListBean {

        private int accountId;
        private int allNum;
        private int coursewareId;
        private int examNum;
        private int id;
        /**
         * An int here, so a JSON null or a missing key both give 0.
         */
        private int isExam;
        /**
         * Like isExam, a missing value gives 0.
         */
        private int isStudy;
        private int leanNum;
        private int parentid;
        private String title;
        private int typeid;

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public int getCoursewareId() {
            return coursewareId;
        }

        public void setCoursewareId(int coursewareId) {
            this.coursewareId = coursewareId;
        }

        public int getExamNum() {
            return examNum;
        }

        public void setExamNum(int examNum) {
            this.examNum = examNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsExam() {
            return isExam;
        }

        public void setIsExam(int isExam) {
            this.isExam = isExam;
        }

        public int getIsStudy() {
            return isStudy;
        }

        public void setIsStudy(int isStudy) {
            this.isStudy = isStudy;
        }

        public int getLeanNum() {
            return leanNum;
        }

        public void setLeanNum(int leanNum) {
            this.leanNum = leanNum;
        }

        public int getParentid() {
            return parentid;
        }

        public void setParentid(int parentid) {
            this.parentid = parentid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }
    }
}

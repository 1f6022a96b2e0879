/*
 * Holds the child replies under one reply as plain fields read and written through getters and
 * setters. Unlike NewReplyBean.ResultBean, a ResultBean here is not Parcelable and carries no
 * picture or praise data.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

import java.util.List;

/**
 * Reply of replyDetail.shtml: the child replies of one reply are in result.
 */
public class ReplyResponse {

    /**
     * Null until set, so callers must check before use.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One child reply; replyAccountId/replyAccountName name the user it answers (0/null if none).
     */
    public static class ResultBean {

        /**
         * Identifier of this child reply. accountid and accountName describe its author, not the
         * user it answers.
         */
        private int id;
        private int accountid;
        private String accountName;
        private String content;
        private String address;
        private String phonename;
        private String roleName;
        private String time;
        /**
         * A primitive int, so it reads 0 whenever no value was set.
         */
        private int replyAccountId;
        private String replyAccountName;
        private boolean isdelete;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAccountid() {
            return accountid;
        }

        public void setAccountid(int accountid) {
            this.accountid = accountid;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhonename() {
            return phonename;
        }

        public void setPhonename(String phonename) {
            this.phonename = phonename;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getReplyAccountId() {
            return replyAccountId;
        }

        public void setReplyAccountId(int replyAccountId) {
            this.replyAccountId = replyAccountId;
        }

        public String getReplyAccountName() {
            return replyAccountName;
        }

        public void setReplyAccountName(String replyAccountName) {
            this.replyAccountName = replyAccountName;
        }

        /**
         * isIsdelete and isdelete both return the same field, so either getter gives the same
         * answer.
         */
        public boolean isIsdelete() {
            return isdelete;
        }

        public boolean isdelete() {
            return isdelete;
        }

        public void setIsdelete(boolean isdelete) {
            this.isdelete = isdelete;
        }

    }
}

/*
 * Models a page of questions as a result list of ResultBean entries. Each entry carries author
 * data, address text, content, post time, a role id, product names, pictures and a reply count.
 * All types here only hold state behind getters and setters, with no logic. Fields absent on input
 * keep Java defaults: null for objects and lists, and 0 for the ints.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

import java.util.List;

/**
 * A page of questions (result), as questionList.shtml sends it.
 */
public class ATQuestionList {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One question: author, address JSON, text, time, pictures and counts.
     */
    public static class ResultBean {

        private int id;
        private String accountName;
        private String accountPic;
        /**
         * Kept as a raw string and not parsed into an address object here.
         */
        private String address;
        private String content;
        private String posttime;
        /**
         * The role is a String here, unlike the int roletype in NJHomeMineListBean and
         * NewQuestionBean.
         */
        private String roleid;
        private List<String> products;
        /**
         * Null until set, so callers must check before indexing into it.
         */
        private List<Pic> pics;
        /**
         * A stored count only, which nothing here keeps in step with any list of replies.
         */
        private int replyCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountPic() {
            return accountPic;
        }

        public void setAccountPic(String accountPic) {
            this.accountPic = accountPic;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPosttime() {
            return posttime;
        }

        public void setPosttime(String posttime) {
            this.posttime = posttime;
        }

        public String getRoleid() {
            return roleid;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

        public List<String> getProducts() {
            return products;
        }

        public void setProducts(List<String> products) {
            this.products = products;
        }

        public List<Pic> getPics() {
            return pics;
        }

        public void setPics(List<Pic> pics) {
            this.pics = pics;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

    }

    /**
     * One picture of a question; path is its url.
     */
    public static class Pic {

        /**
         * The field is public and also has getPath and setPath, so it can be changed directly
         * without the setter.
         */
        public String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

    }
}

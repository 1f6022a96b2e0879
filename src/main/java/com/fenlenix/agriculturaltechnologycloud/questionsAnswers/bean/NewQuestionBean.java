/*
 * Models the details reply: question holds one QuestionBean. It carries the question and author
 * ids, author name and picture, address text, content, post time, phone name, role, products,
 * pictures, counts, a completion flag and an accepted-answer id. All members are plain state
 * behind getters and setters with no logic. Fields never set keep Java defaults: null for strings
 * and lists, and 0 for ints.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

import java.util.List;

/**
 * Reply of sdnjh_question/Details.shtml: the question is in question.
 */
public class NewQuestionBean {

    /**
     * Null until set, so callers must check it before reading its fields.
     */
    private QuestionBean question;

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    /**
     * One question with its author, address JSON, pictures and counts; iscompleted 1 = closed, acceptid = accepted answer (0 = none).
     */
    public static class QuestionBean {

        /**
         * The question's own id, kept apart from the author's accountid below.
         */
        private int id;
        /**
         * The author's numeric id. Comparing it with the current user's id is left to callers.
         */
        private int accountid;
        private String accountName;
        private String accountPic;
        private String address;
        private String content;
        private String posttime;
        private String phonename;
        private int roletype;
        private List<String> products;
        /**
         * Unlike NJHomeMineListBean, there is only one picture list here, with no small-size copy.
         */
        private List<PicsBean> pics;
        /**
         * Stored counts only: nothing here updates them when likes, reads or replies change.
         */
        private int likeCount;
        private int readcount;
        private int replyCount;
        /**
         * Both default to 0 when never set, so an unset bean reads as open with no accepted
         * answer.
         */
        private int iscompleted;
        private int acceptid;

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

        public String getPhonename() {
            return phonename;
        }

        public void setPhonename(String phonename) {
            this.phonename = phonename;
        }

        public int getRoletype() {
            return roletype;
        }

        public void setRoletype(int roletype) {
            this.roletype = roletype;
        }

        public List<String> getProducts() {
            return products;
        }

        public void setProducts(List<String> products) {
            this.products = products;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getReadcount() {
            return readcount;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getIscompleted() {
            return iscompleted;
        }

        public void setIscompleted(int iscompleted) {
            this.iscompleted = iscompleted;
        }

        public int getAcceptid() {
            return acceptid;
        }

        public void setAcceptid(int acceptid) {
            this.acceptid = acceptid;
        }

        /**
         * One picture of the question; path is its url.
         */
        public static class PicsBean {

            /**
             * This PicsBean is a separate type from NJHomeMineListBean.ResultBean.PicsBean. A list
             * of these can't be handed to NJGridImageClickListener, which casts each item to that
             * other type.
             */
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

        }
    }
}

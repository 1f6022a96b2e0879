/*
 * Models the question-list reply: result holds ResultBean entries with author data, address text,
 * content, post time, full and small picture lists, product names, a role, counts, like, delete
 * and show flags, and a countdown. Everything is plain state behind getters and setters, with no
 * checks or derived values. NJGridImageClickListener reads PicsBean items from such a list and
 * copies each path in order, so the gallery opens at the tapped index.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

import java.util.List;

/**
 * Reply of questionList.shtml: the questions are in result.
 */
public class NJHomeMineListBean {

    /**
     * Null until set, so callers must guard before iterating over it.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One question of the list.
     */
    public static class ResultBean {

        private int id;
        private String accountName;
        private String accountPic;
        private String address;
        private String content;
        private String posttime;
        private String phonename;
        /**
         * The full-size and small picture lists are separate. Nothing here keeps them the same
         * length or order, so an index into one matches the other only if the source keeps them
         * aligned.
         */
        private List<PicsBean> pics;
        private List<PicsBean> pics_small;
        private List<String> products;
        private int roletype;
        private int likeCount;
        /**
         * queslikecount and likeCount are two distinct stored counts, and no method derives one
         * from the other.
         */
        private int queslikecount;
        private int readcount;
        private int replyCount;
        /**
         * Each of these three flags is read through two getters that return the same field. So
         * setIsLike, setIsdelete or setIsshow changes both readings at once.
         */
        private boolean isLike;
        private boolean isdelete;
        /**
         * Stored as a long with no unit given in this type, and it stays 0 when never set.
         */
        private long countdown;
        private boolean isshow;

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

        public String getPhonename() {
            return phonename;
        }

        public void setPhonename(String phonename) {
            this.phonename = phonename;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        public List<PicsBean> getPics_small() {
            return pics_small;
        }

        public void setPics_small(List<PicsBean> pics_small) {
            this.pics_small = pics_small;
        }

        public List<String> getProducts() {
            return products;
        }

        public void setProducts(List<String> products) {
            this.products = products;
        }

        public int getRoletype() {
            return roletype;
        }

        public void setRoletype(int roletype) {
            this.roletype = roletype;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getQueslikecount() {
            return queslikecount;
        }

        public void setQueslikecount(int queslikecount) {
            this.queslikecount = queslikecount;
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

        /**
         * Returns the same field as isLike() below.
         */
        public boolean isIsLike() {
            return isLike;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        /**
         * Returns the same field as isdelete() below.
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

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        /**
         * Returns the same field as isshow() below.
         */
        public boolean isIsshow() {
            return isshow;
        }

        public boolean isshow() {
            return isshow;
        }

        public void setIsshow(boolean isshow) {
            this.isshow = isshow;
        }

        /**
         * One picture of a question; path is its url.
         */
        public static class PicsBean {

            /**
             * Used as the image url. NJGridImageClickListener passes it to the gallery unchanged,
             * so a null path reaches the gallery as null.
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

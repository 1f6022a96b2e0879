/*
 * Holds the parsed farm report list. result is the list of reports, and each ResultBean is a plain
 * record of strings and numbers with a getter and setter per field and no checks or conversions.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.bean;

import java.util.List;

/**
 * Reply of sdnjh_agri/list1.shtml: the farm reports are in result.
 */
public class NewNongQingBean {

    /**
     * Null until setResult is called; until then getResult returns null, not an empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One farm report; pics is a comma separated list of picture paths.
     */
    public static class ResultBean {

        /**
         * Primitive fields default to 0 when never set, so an unset id reads as 0.
         */
        private int id;
        private String title;
        private String content;
        private String address;
        /**
         * A long, so values beyond the int range, such as 3000000000, fit without overflow.
         */
        private long createtime;
        private String nickname;
        private String photo;
        /**
         * Kept as one unsplit string; splitting it is left to whoever reads it.
         */
        private String pics;
        private String role;
        private String type;
        /**
         * String fields stay null when never set, and each setter stores the given reference
         * without any check.
         */
        private String videofile;
        private String videoimgpath;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVideofile() {
            return videofile;
        }

        public void setVideofile(String videofile) {
            this.videofile = videofile;
        }

        public String getVideoimgpath() {
            return videoimgpath;
        }

        public void setVideoimgpath(String videoimgpath) {
            this.videoimgpath = videoimgpath;
        }

    }
}

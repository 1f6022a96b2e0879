/*
 * Holds the parsed list of service logs: the outer data list carries DataBean entries, each with
 * author, place, type, dates, media paths, counters and nested PraiseListBean and ReplyListBean
 * lists. Every class is a plain holder: no method checks, copies or derives a value, so a field
 * never set stays at its Java default of null, 0 or false.
 */
package com.fenlenix.agriculturaltechnologycloud.log.bean;

import java.util.List;

/**
 * Reply of alllist.shtml / myLogList.shtml: the service logs are in data.
 */
public class ATServiceContent {

    /**
     * Null until set; getData hands back the stored list itself, so changes by a caller are seen
     * by every other holder of this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One service log with its media, likes and replies; pics and pics_small are comma separated paths.
     */
    public static class DataBean {

        /**
         * UpdateConfirmDeleteListener passes this id to UpdateLogAdapter.deleteLog when a log is
         * deleted.
         */
        private int id;
        /**
         * title and content are free text; no length or emptiness rule is enforced here.
         */
        private String title;
        private String content;
        private String accountName;
        private String photo;
        private String roleName;
        /**
         * Numeric role code stored beside the readable roleName; nothing here maps one to the
         * other, so both must be set to stay in step.
         */
        private int roleType;
        /**
         * serviceArea and serviceplace are separate strings with no link between them here.
         */
        private String serviceArea;
        private String serviceplace;
        private String typeName;
        /**
         * createtime and fmtDate are both plain strings; neither is parsed or formatted from the
         * other in this class.
         */
        private String createtime;
        private String fmtDate;
        /**
         * Stored unsplit; a reader splits on commas itself, e.g. "a.jpg,b.jpg" gives two paths.
         * pics_small is held independently, so its entry count is not checked against pics.
         */
        private String pics;
        private String pics_small;
        /**
         * The video paths are independent of isVideo; setting a path does not change that flag.
         */
        private String videofile;
        private String videoimgpath;
        private String audiofile;
        /**
         * audiofile and audiolen are separate from isAudio; setting them leaves that flag
         * unchanged.
         */
        private int audiolen;
        private int visitcount;
        /**
         * pointpraise is a stored count, not the size of praiseList, so the two can differ if only
         * one is updated.
         */
        private int pointpraise;
        /**
         * The praise flag is independent of pointpraise; setPraise changes only the flag, so a
         * caller toggling it must adjust the count too.
         */
        private boolean praise;
        private boolean isAudio;
        private boolean isVideo;
        /**
         * Null unless set; getPraiseList and getReplyList return the stored lists, not copies.
         */
        private List<PraiseListBean> praiseList;
        private List<ReplyListBean> replyList;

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

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public String getServiceplace() {
            return serviceplace;
        }

        public void setServiceplace(String serviceplace) {
            this.serviceplace = serviceplace;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getFmtDate() {
            return fmtDate;
        }

        public void setFmtDate(String fmtDate) {
            this.fmtDate = fmtDate;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public String getPics_small() {
            return pics_small;
        }

        public void setPics_small(String pics_small) {
            this.pics_small = pics_small;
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

        public String getAudiofile() {
            return audiofile;
        }

        public void setAudiofile(String audiofile) {
            this.audiofile = audiofile;
        }

        public int getAudiolen() {
            return audiolen;
        }

        public void setAudiolen(int audiolen) {
            this.audiolen = audiolen;
        }

        public int getVisitcount() {
            return visitcount;
        }

        public void setVisitcount(int visitcount) {
            this.visitcount = visitcount;
        }

        public int getPointpraise() {
            return pointpraise;
        }

        public void setPointpraise(int pointpraise) {
            this.pointpraise = pointpraise;
        }

        public boolean isPraise() {
            return praise;
        }

        public void setPraise(boolean praise) {
            this.praise = praise;
        }

        /**
         * isIsAudio and isAudio read the same field, so both names always agree; setIsAudio is its
         * only setter.
         */
        public boolean isIsAudio() {
            return isAudio;
        }

        public boolean isAudio() {
            return isAudio;
        }

        public void setIsAudio(boolean isAudio) {
            this.isAudio = isAudio;
        }

        /**
         * Same pairing as for audio: isIsVideo and isVideo both return isVideo.
         */
        public boolean isIsVideo() {
            return isVideo;
        }

        public boolean isVideo() {
            return isVideo;
        }

        public void setIsVideo(boolean isVideo) {
            this.isVideo = isVideo;
        }

        public List<PraiseListBean> getPraiseList() {
            return praiseList;
        }

        public void setPraiseList(List<PraiseListBean> praiseList) {
            this.praiseList = praiseList;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

    }

    /**
     * One like of a log.
     */
    public static class PraiseListBean {

        /**
         * accountId identifies who liked; accountName is stored beside it with no check that the
         * two match.
         */
        private int accountId;
        private String accountName;

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

    }

    /**
     * One reply to a log; toaccountname is the user it answers, if any.
     */
    public static class ReplyListBean {

        private String accountname;
        private String toaccountname;
        private String content;

        public String getAccountname() {
            return accountname;
        }

        public void setAccountname(String accountname) {
            this.accountname = accountname;
        }

        public String getToaccountname() {
            return toaccountname;
        }

        public void setToaccountname(String toaccountname) {
            this.toaccountname = toaccountname;
        }

        /**
         * content holds the reply text as received; no trimming or escaping happens here.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
}

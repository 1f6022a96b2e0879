/*
 * Response wrapping the full detail of one thread: text, media, counters, author, column and topic
 * data. The outer class only exposes getContent. The nested ArticleDetailModel is a plain bean
 * whose setters store arguments as given and whose getters return them unchanged. It reuses the
 * list item type for the linked thread and the topic list's content type for subject info, so
 * changes to those types change this payload too.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class CommunityArticleDetailResponseModel extends BaseRespModel {
    /**
     * The outer class offers only getContent, and no method here assigns content, so it reads null
     * unless it is filled from outside this class.
     */
    private ArticleDetailModel content;

    public ArticleDetailModel getContent() {
        return content;
    }

    /**
     * The field set mirrors CommunityArticleListContent for shared thread data. It omits company
     * name, audit status and message, creation time, page views, location and tag, so code copying
     * between the two must handle those separately.
     */
    public static class ArticleDetailModel {
        /**
         * Video title, URL and cover image are separate from threadTitle and threadCoverImg, so a
         * video thread can carry two titles and two covers that are never reconciled here.
         */
        private String videoTitle;
        private String videoUrl;
        private String videoImage;
        /**
         * Thread ids, including relevantThreadId, are strings, while userId and sourceId are ints,
         * so comparing ids across them needs a conversion.
         */
        private String threadId;
        private int threadType;
        private String threadTitle;
        private int threadMode;
        private int userId;
        /**
         * relevantThreadId and relevantThread are stored apart and never checked against each
         * other, so the id may be set while the linked model is null.
         */
        private String relevantThreadId;
        private String threadAuthor;
        private String threadUrl;

        /**
         * publishTime is kept as a long and returned as stored; it reads 0 when never set.
         */
        private long publishTime;
        private String sourceFrom;
        private int sourceId;
        private String publicStatus;
        private String ipAddress;
        private String threadContent;
        private String threadCoverImg;
        /**
         * status and the three quantity counters are primitive ints, so a missing value reads 0
         * and cannot be told apart from a real zero.
         */
        private int status;
        private int forwardQuantity;
        private int commentQuantity;
        private int likeQuantity;
        private String userNickName;
        /**
         * setUserCertificateList keeps the caller's list object and the getter returns that same
         * object, so changes on either side show on the other.
         */
        private List<Integer> userCertificateList;
        /**
         * Uses the list item type, so a linked thread arrives in list form; this class has a
         * getter but no setter for it.
         */
        private CommunityArticleListResponseModel.CommunityArticleListContent relevantThread;

        /**
         * columnId defaults to 0 and the column name and cover to null when no column data is set.
         */
        private int columnId;
        private String columnName;
        private String columnCover;
        private int columnThreadCount;
        /**
         * ranking is an int defaulting to 0, so an unset ranking reads the same as a ranking of 0.
         */
        private int ranking;
        /**
         * threadImgList is held by reference like userCertificateList, and a null list and an
         * empty list stay distinct.
         */
        private List<String> threadImgList;
        /**
         * Topic data reuses the topic list's content model, so that model's shape defines this
         * field.
         */
        private SNSTopicListResponseModel.SNSTopicContentModel subjectInfo;

        public String getThreadId() {
            return threadId;
        }

        public void setThreadId(String threadId) {
            this.threadId = threadId;
        }

        public int getThreadType() {
            return threadType;
        }

        public void setThreadType(int threadType) {
            this.threadType = threadType;
        }

        public String getThreadTitle() {
            return threadTitle;
        }

        public void setThreadTitle(String threadTitle) {
            this.threadTitle = threadTitle;
        }

        public int getThreadMode() {
            return threadMode;
        }

        public void setThreadMode(int threadMode) {
            this.threadMode = threadMode;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getRelevantThreadId() {
            return relevantThreadId;
        }

        public void setRelevantThreadId(String relevantThreadId) {
            this.relevantThreadId = relevantThreadId;
        }

        public String getThreadAuthor() {
            return threadAuthor;
        }

        public void setThreadAuthor(String threadAuthor) {
            this.threadAuthor = threadAuthor;
        }

        public String getThreadUrl() {
            return threadUrl;
        }

        public void setThreadUrl(String threadUrl) {
            this.threadUrl = threadUrl;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public String getSourceFrom() {
            return sourceFrom;
        }

        public void setSourceFrom(String sourceFrom) {
            this.sourceFrom = sourceFrom;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getPublicStatus() {
            return publicStatus;
        }

        public void setPublicStatus(String publicStatus) {
            this.publicStatus = publicStatus;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public String getThreadContent() {
            return threadContent;
        }

        public void setThreadContent(String threadContent) {
            this.threadContent = threadContent;
        }

        public String getThreadCoverImg() {
            return threadCoverImg;
        }

        public void setThreadCoverImg(String threadCoverImg) {
            this.threadCoverImg = threadCoverImg;
        }

        public int getForwardQuantity() {
            return forwardQuantity;
        }

        public void setForwardQuantity(int forwardQuantity) {
            this.forwardQuantity = forwardQuantity;
        }

        public int getCommentQuantity() {
            return commentQuantity;
        }

        public void setCommentQuantity(int commentQuantity) {
            this.commentQuantity = commentQuantity;
        }

        public int getLikeQuantity() {
            return likeQuantity;
        }

        public void setLikeQuantity(int likeQuantity) {
            this.likeQuantity = likeQuantity;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public List<Integer> getUserCertificateList() {
            return userCertificateList;
        }

        public void setUserCertificateList(List<Integer> userCertificateList) {
            this.userCertificateList = userCertificateList;
        }

        /**
         * Returns the linked thread or null, so callers reading its fields check for null first.
         */
        public CommunityArticleListResponseModel.CommunityArticleListContent getRelevantThread() {
            return relevantThread;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public void setVideoImage(String videoImage) {
            this.videoImage = videoImage;
        }

        public int getColumnId() {
            return columnId;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getColumnCover() {
            return columnCover;
        }

        public void setColumnCover(String columnCover) {
            this.columnCover = columnCover;
        }

        public int getColumnThreadCount() {
            return columnThreadCount;
        }

        public void setColumnThreadCount(int columnThreadCount) {
            this.columnThreadCount = columnThreadCount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public List<String> getThreadImgList() {
            return threadImgList;
        }

        public void setThreadImgList(List<String> threadImgList) {
            this.threadImgList = threadImgList;
        }

        /**
         * Returns null when no topic was attached.
         */
        public SNSTopicListResponseModel.SNSTopicContentModel getSubjectInfo() {
            return subjectInfo;
        }

        public void setSubjectInfo(SNSTopicListResponseModel.SNSTopicContentModel subjectInfo) {
            this.subjectInfo = subjectInfo;
        }
    }
}

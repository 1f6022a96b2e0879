/*
 * Response holding a list of thread entries, each a CommunityArticleListContent bean. Each entry
 * mirrors the detail model and adds company name, audit status and message, creation time, page
 * views, province, city and region, and a tag. Entries can nest: relevantThread has the same type,
 * so one entry may carry another, which may carry another, with depth bounded only by the data.
 * Accessors store and return values as given with no checks, so list fields are shared with
 * callers by reference.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class CommunityArticleListResponseModel extends BaseRespModel {
    /**
     * content is null until setContent runs; a null list and an empty list both reach callers
     * unchanged.
     */
    private List<CommunityArticleListContent> content;

    public List<CommunityArticleListContent> getContent() {
        return content;
    }

    public void setContent(List<CommunityArticleListContent> content) {
        this.content = content;
    }

    /**
     * This is a static nested bean, so it is created without an outer response. The detail model's
     * relevantThread and DynamicListResponseModel's threadInfo both use this type.
     */
    public static class CommunityArticleListContent {
        /**
         * Video fields sit beside threadTitle and threadCoverImg, and nothing here keeps the two
         * sets in step.
         */
        private String videoTitle;
        private String videoUrl;
        private String videoImage;
        /**
         * Ids follow the detail model: threadId and relevantThreadId are strings, while userId and
         * sourceId are ints.
         */
        private String threadId;
        private int threadType;
        private String threadTitle;
        private int threadMode;
        private int userId;
        private String relevantThreadId;
        private String threadAuthor;
        private String threadUrl;
        /**
         * publishTime and createTime are separate longs, each 0 when unset, so one may be filled
         * without the other.
         */
        private long publishTime;
        private String sourceFrom;
        private int sourceId;
        private String publicStatus;
        private String ipAddress;
        private String threadContent;
        private String threadCoverImg;
        /**
         * status, the counters, ranking and totalPageView are primitive ints, so absent values
         * read 0.
         */
        private int status;
        private int forwardQuantity;
        private int commentQuantity;
        private int likeQuantity;
        private String userNickName;
        /**
         * The certificate and image lists are stored and returned by reference, not copied.
         */
        private List<Integer> userCertificateList;
        /**
         * This field is self-typed, so entries nest: an entry can hold a linked entry that holds
         * another. Code walking the chain stops at the first null.
         */
        private CommunityArticleListContent relevantThread;

        private int columnId;
        private String columnName;
        private String columnCover;
        private int columnThreadCount;
        /**
         * userCompanyName exists here but not in the detail model, so copying from detail to list
         * leaves it null.
         */
        private String userCompanyName;
        private int ranking;
        /**
         * auditStatus and auditMessage are free strings with no fixed set of values enforced here,
         * and both are null until set.
         */
        private String auditStatus;
        private String auditMessage;
        private long createTime;
        private List<String> threadImgList;
        private SNSTopicListResponseModel.SNSTopicContentModel subjectInfo;
        /**
         * The page view total is an int, and setTotalPageView stores the value without bounds
         * checks.
         */
        private int totalPageView;
        /**
         * Location is held as three independent strings that are null when unset; the request
         * model also carries provinceName, cityName and regionName.
         */
        private String province;
        private String city;
        private String region;
        /**
         * tag is the only field with a non-null starting value, so a fresh entry reports "society"
         * until setTag replaces it; setTag(null) clears it.
         */
        private String tag = "society";

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Returns the nested entry or null. The returned object is the stored one, so edits to it
         * change this entry's view.
         */
        public CommunityArticleListContent getRelevantThread() {
            return relevantThread;
        }

        /**
         * Accepts any instance, including null to drop the link.
         */
        public void setRelevantThread(CommunityArticleListContent relevantThread) {
            this.relevantThread = relevantThread;
        }

        public String getThreadCoverImg() {
            return threadCoverImg;
        }

        public void setThreadCoverImg(String threadCoverImg) {
            this.threadCoverImg = threadCoverImg;
        }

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

        /**
         * Sets only the id; relevantThread is not updated to match.
         */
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

        /**
         * Returns the stored list itself, so adding to it changes this entry.
         */
        public List<Integer> getUserCertificateList() {
            return userCertificateList;
        }

        public void setUserCertificateList(List<Integer> userCertificateList) {
            this.userCertificateList = userCertificateList;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        /**
         * Returns null unless the value was set, as no default is given.
         */
        public String getUserCompanyName() {
            return userCompanyName;
        }

        public void setUserCompanyName(String userCompanyName) {
            this.userCompanyName = userCompanyName;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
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

        /**
         * Returns the audit status as stored; an empty string and null stay distinct.
         */
        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditMessage() {
            return auditMessage;
        }

        public void setAuditMessage(String auditMessage) {
            this.auditMessage = auditMessage;
        }

        /**
         * Returns 0 when createTime was never set; the value is not derived from publishTime.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        /**
         * Returns 0 for an entry whose page view total was never set.
         */
        public int getTotalPageView() {
            return totalPageView;
        }

        public void setTotalPageView(int totalPageView) {
            this.totalPageView = totalPageView;
        }
    }
}

/*
 * Response model for a list of recommendations whose payload is topic data. Each
 * RecommendInfoContent entry wraps one RecommendTopicInfo in its payload field. Both nested
 * classes are static holders with getters and setters, and the outer class adds only the content
 * list to BaseRespModel. Nothing here validates, orders or converts values, so the sort field is
 * carried as given and not applied here.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class RecommendTopicInfoListResponseModel extends BaseRespModel {

    /**
     * Returned and replaced as the same list instance; null when no list was set.
     */
    private List<RecommendInfoContent> content;

    public List<RecommendInfoContent> getContent() {
        return content;
    }

    public void setContent(List<RecommendInfoContent> content) {
        this.content = content;
    }

    /**
     * Same name and fields as the entry class in RecommendCompanyListResponseModel, but a separate
     * type, so the two are not interchangeable; only the payload type differs.
     */
    public static class RecommendInfoContent {

        private String appCode;
        private String city;
        /**
         * Typed as this file's RecommendTopicInfo; null unless setPayload was called.
         */
        private RecommendTopicInfo payload;
        private String province;
        private String recommendContent;
        /**
         * recommendId and sort are primitive ints and read 0 when unset.
         */
        private int recommendId;
        private String recommendImage;
        private String recommendType;
        private String region;
        private int sort;

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public RecommendTopicInfo getPayload() {
            return payload;
        }

        public void setPayload(RecommendTopicInfo payload) {
            this.payload = payload;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRecommendContent() {
            return recommendContent;
        }

        public void setRecommendContent(String recommendContent) {
            this.recommendContent = recommendContent;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public String getRecommendImage() {
            return recommendImage;
        }

        public void setRecommendImage(String recommendImage) {
            this.recommendImage = recommendImage;
        }

        public String getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(String recommendType) {
            this.recommendType = recommendType;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * Topic summary carried as a recommendation payload; being a static nested class, it is built
     * without an outer response.
     */
    public static class RecommendTopicInfo {

        private int topicId;
        private String topicTitle;
        private String topicStatus;
        /**
         * Held as a long and returned unchanged; the class applies no unit or time zone to it.
         */
        private long publishTime;

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public String getTopicStatus() {
            return topicStatus;
        }

        public void setTopicStatus(String topicStatus) {
            this.topicStatus = topicStatus;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }
    }
}

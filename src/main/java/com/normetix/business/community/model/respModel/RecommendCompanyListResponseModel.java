/*
 * Response model for a list of recommendations whose entries each carry a community user item as
 * payload. The outer class adds only the content list to BaseRespModel. The nested
 * RecommendInfoContent holds each entry's fields through plain getters and setters and does no
 * checking or conversion of its own.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class RecommendCompanyListResponseModel extends BaseRespModel {

    /**
     * Null until setContent is called; getContent returns the stored list itself, so callers read
     * and change the same instance.
     */
    private List<RecommendInfoContent> content;

    public List<RecommendInfoContent> getContent() {
        return content;
    }

    public void setContent(List<RecommendInfoContent> content) {
        this.content = content;
    }

    /**
     * Static nested, so it can be created without an outer response instance. Its fields match the
     * entry class in RecommendTopicInfoListResponseModel except for the payload type.
     */
    public static class RecommendInfoContent {

        private String appCode;
        private String city;
        /**
         * The only field that differs from the topic list's entry; it holds a
         * CommunityUserItemModel and stays null unless set.
         */
        private CommunityUserItemModel payload;
        private String province;
        private String recommendContent;
        /**
         * recommendId and sort are primitive ints, so they read 0 when never set rather than null.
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

        public CommunityUserItemModel getPayload() {
            return payload;
        }

        public void setPayload(CommunityUserItemModel payload) {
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
}

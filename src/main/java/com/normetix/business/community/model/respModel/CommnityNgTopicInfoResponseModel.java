/*
 * Response wrapper whose content is a list of entries, each pairing an infoType string with a
 * payload parsed as thread list content.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Top entries of bison.topInfo.list read as threads.
 */
public class CommnityNgTopicInfoResponseModel extends BaseRespModel {
    /**
     * Null until set, since it has no initializer.
     */
    private List<TopInfoModel> content;

    public List<TopInfoModel> getContent() {
        return content;
    }

    public static class TopInfoModel {
        private String infoType;
        /**
         * Typed as thread content whatever infoType says.
         */
        private CommunityArticleListResponseModel.CommunityArticleListContent payload;

        public String getInfoType() {
            return infoType;
        }

        public CommunityArticleListResponseModel.CommunityArticleListContent getPayload() {
            return payload;
        }
    }
}

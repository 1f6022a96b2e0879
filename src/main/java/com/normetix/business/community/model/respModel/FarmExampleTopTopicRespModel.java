package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Top entries of bison.topInfo.list read as topics. Only entries whose infoType is "SUBJECT"
 * carry a topic payload.
 */
public class FarmExampleTopTopicRespModel extends BaseRespModel {
    private List<TopInfoModel> content;

    public List<TopInfoModel> getContent() {
        return content;
    }

    public static class TopInfoModel {
        private String infoType;
        private SNSTopicListResponseModel.SNSTopicContentModel payload;

        public String getInfoType() {
            return infoType;
        }

        public SNSTopicListResponseModel.SNSTopicContentModel getPayload() {
            return payload;
        }
    }
}

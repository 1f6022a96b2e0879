/*
 * Wraps a single topic item in a response, reusing the content type nested in
 * SNSTopicListResponseModel instead of declaring its own.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

public class SNSTopicInfoResponseModel extends BaseRespModel {

    private SNSTopicListResponseModel.SNSTopicContentModel content;

    public SNSTopicListResponseModel.SNSTopicContentModel getContent() {
        return content;
    }

    public void setContent(SNSTopicListResponseModel.SNSTopicContentModel content) {
        this.content = content;
    }

}

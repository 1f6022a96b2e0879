/*
 * Response carrying one page of comments together with the total record count, so a caller can
 * tell how many records exist beyond the ones returned.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class CommentListIncludeTotalCountRespModel extends BaseRespModel {
    public Comment content;

    public Comment getContent() {
        return content;
    }

    public void setContent(Comment content) {
        this.content = content;
    }

    /**
     * totalRecordNumber is held apart from recordList and is not derived from its size, so it can
     * differ from the number of records loaded. Both fields are public as well as exposed through
     * accessors.
     */
    public static class Comment {
        public int totalRecordNumber;
        public List<CommunityArticleCommentResponseModel.CommentModel> recordList;

        public int getTotalRecordNumber() {
            return totalRecordNumber;
        }

        public void setTotalRecordNumber(int totalRecordNumber) {
            this.totalRecordNumber = totalRecordNumber;
        }

        public List<CommunityArticleCommentResponseModel.CommentModel> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<CommunityArticleCommentResponseModel.CommentModel> recordList) {
            this.recordList = recordList;
        }
    }
}

/*
 * Response holding a feed list in which each entry pairs a thread list item with a CommentModel
 * from CommunityArticleCommentResponseModel. Entries are plain beans whose setters store the given
 * references and whose getters return them.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class DynamicListResponseModel extends BaseRespModel{
    private List<DynamicContentModel> content;

    public List<DynamicContentModel> getContent() {
        return content;
    }

    public void setContent(List<DynamicContentModel> content) {
        this.content = content;
    }

    /**
     * threadInfo and postInfo are independent and each may be null, since nothing here requires
     * either to be set, so readers check both.
     */
    public static class DynamicContentModel{
        private CommunityArticleListResponseModel.CommunityArticleListContent threadInfo;
        private CommunityArticleCommentResponseModel.CommentModel postInfo;

        public CommunityArticleListResponseModel.CommunityArticleListContent getThreadInfo() {
            return threadInfo;
        }

        public void setThreadInfo(CommunityArticleListResponseModel.CommunityArticleListContent threadInfo) {
            this.threadInfo = threadInfo;
        }

        public CommunityArticleCommentResponseModel.CommentModel getPostInfo() {
            return postInfo;
        }

        public void setPostInfo(CommunityArticleCommentResponseModel.CommentModel postInfo) {
            this.postInfo = postInfo;
        }
    }
}

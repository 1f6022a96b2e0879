/*
 * Response wrapper whose content lists comments. Each CommentModel is a read-only record that
 * nests further CommentModels, both as its replies and as the single comment it refers to.
 * Comments therefore form a tree through replyPostList, plus one back reference through
 * relevantPost.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments (posts) of a thread.
 */
public class CommunityArticleCommentResponseModel extends BaseRespModel {
    /**
     * Has no initializer, so it is null rather than empty when not filled.
     */
    private List<CommentModel> content;

    public List<CommentModel> getContent() {
        return content;
    }

    /**
     * One comment. replyPostList holds its replies and relevantPost the comment it answers.
     */
    public static class CommentModel {
        private String postId;
        private String threadId;
        private int postType;
        private int userId;
        private String userNickName;
        /**
         * Unlike the image and reply lists, this list has no default and can be null.
         */
        private List<Integer> userCertificateList;
        private String postContent;
        private long createTime;
        private int likeQuantity;
        private int status;
        private String masterReplyId;
        private String replyId;
        /**
         * A separate count; nothing here ties it to the size of replyPostList.
         */
        private int replyCount;
        /**
         * Starts empty, so a comment without images yields an empty list.
         */
        private List<String> postImgList = new ArrayList<>();
        // Left empty when the server sends no replies, so the nested conversion has a list to walk.
        private List<CommentModel> replyPostList = new ArrayList<>();
        /**
         * Null when no related comment is set.
         */
        private CommentModel relevantPost;

        public String getPostId() {
            return postId;
        }

        public String getThreadId() {
            return threadId;
        }

        public int getPostType() {
            return postType;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public List<Integer> getUserCertificateList() {
            return userCertificateList;
        }

        public String getPostContent() {
            return postContent;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getLikeQuantity() {
            return likeQuantity;
        }

        public int getStatus() {
            return status;
        }

        public String getMasterReplyId() {
            return masterReplyId;
        }

        public String getReplyId() {
            return replyId;
        }

        public int getReplyCount() {
            return replyCount;
        }

        /**
         * These getters hand out the stored lists themselves, so a caller's changes show up in
         * this comment.
         */
        public List<String> getPostImgList() {
            return postImgList;
        }

        public List<CommentModel> getReplyPostList() {
            return replyPostList;
        }

        public CommentModel getRelevantPost() {
            return relevantPost;
        }
    }
}

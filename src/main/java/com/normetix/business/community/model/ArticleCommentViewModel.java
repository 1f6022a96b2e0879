/*
 * Holds one comment row for a multi-type list adapter: author, text, counts, images and the
 * replies shown under it. getItemType returns the mutable itemType field, which starts at 1, so
 * the adapter picks the layout from whatever the producer sets there.
 */
package com.normetix.business.community.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentViewModel implements MultiItemEntity {
    public CommunityUserViewModel userViewModel;
    public String publicTime = "";
    public String commentContent = "";
    public String commentId = "";
    public String articleId = "";
    public int itemType = 1;
    public int postion;
    public int praise = 0;
    public int comment = 0;
    public int transpond = 0;
    public int likeCount;
    public boolean isLike;
    public boolean hideBottomOperation = false;
    public List<String> nineImageList = new ArrayList<>();
    public String masterReplyId = "";
    public String replyId = "";
    public int replyCount = 0;
    /**
     * replyPostList and relevantPost reuse this same type, so replies nest as a tree of rows of
     * the same kind.
     */
    public List<ArticleCommentViewModel> replyPostList = new ArrayList<>();
    public List<ArticleCommentViewModel> relevantPost = new ArrayList<>();
    public boolean isAuthor;
    public boolean relevantPostIsDelete = false;
    public boolean commentStatus = true;
    @Override
    public int getItemType() {
        return itemType;
    }
}

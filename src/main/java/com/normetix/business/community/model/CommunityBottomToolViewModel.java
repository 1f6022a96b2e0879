/*
 * Holds the state of the like, comment, share and favorite bar under a thread, plus the article
 * and reply-target details its actions pass on. String fields without an initial value start null.
 */
package com.normetix.business.community.model;

public class CommunityBottomToolViewModel {
    public int shareCount = 0; // 分享个数
    public int commentCount = 0; //评论个数
    public boolean isLike;
    public int likeCount = 0; //点赞数
    public boolean isCollect = false; //是否收藏
    public int threadType = 0;
    public String threadPlace;
    public Boolean threadExist = true;
    public String articleId; //文章id
    public int replyUserId = 0; //回复人id
    public String replyUserName = ""; //回复人昵称
    public String relevantArticleId; //关联id
    public String articleTitle; //文章标题
    public int articleUserId; //文章对应用户id
    public int userType;
    public String imgUrl; //文章配图
    public String articleUserNickName; //文章用户名
    public String articleInfo; //文章内容
}

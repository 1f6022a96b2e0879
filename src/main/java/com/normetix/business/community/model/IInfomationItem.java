/*
 * Extends the adapter library's MultiItemEntity with the item type numbers 1 through 20 that info
 * and feed rows return from getItemType, so one adapter can choose a layout per row.
 * CommunityArticleRecyclerViewModel returns 5, 14, 15, 17 or 18 from this set.
 */
package com.normetix.business.community.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface IInfomationItem extends MultiItemEntity{
    public static final int INFO_TYPE_NEWS_NORMAL = 1; //有或者无图片
    public static final int INFO_TYPE_NEWS_MULTIPLE_IMAGE = 2; //有多张图片
    public static final int INFO_TYPE_NEWS_VIDEO_NORMAL = 3; //有视频小图
    public static final int INFO_TYPE_NEWS_VIDEO_LARGE = 4;//有视频大图
    public static final int INFO_TYPE_COMMUNITY_POST = 5;//用户文章item
    public static final int INFO_TYPE_NOTIFICATION = 6;//消息列表的新item
    public static final int INFO_TYPE_RECOMMEND_EXPERT = 7; //推荐专家
    public static final int INFO_TYPE_RECOMMEND_EDIT = 8; //推荐文章
    public static final int INFO_TYPE_RECOMMEND_EDIT_TOPIC = 9; //推荐文章
    public static final int INFO_TYPE_RANDOM_TOPIC = 10; // 话题推荐
    public static final int INFO_TYPE_HEADER_VIEW = 11; // 文章列表头部
    public static final int INFO_TYPE_DIVIDER_6DP = 12; //分割线
    public static final int INFO_TYPE_RECOMMEND_ARTICLE_TOPIC = 13; //为你推荐话题
    public static final int INFO_TYPE_THREAD_SINGLE_PIC = 14; //帖子单个图片
    public static final int INFO_TYPE_THREAD_MULTI_PIC = 15; //帖子多图片
    public static final int INFO_TYPE_TOPIC = 16; //话题样式
    public static final int INFO_TYPE_THREAD_VIDEO = 17; //帖子视频
    /**
     * Returned when isNewArticleType is set, ahead of every other check in
     * CommunityArticleRecyclerViewModel.getItemType.
     */
    public static final int INFO_TYPE_THREAD_FARM_EXAMPLE = 18; //帖子农场样板
    public static final int INFO_TYPE_NG_TOPIC_SECTION_HEADER = 19; //热门，最新等头部
    public static final int INFO_TYPE_NG_TOPIC_FOOTER = 20; //多图下方tag
}

/*
 * Holds one thread row for feed and news lists and decides which row layout it uses. getItemType
 * checks flags in order: isNewArticleType, then isAnswerType, then the app type or isNewItem. Only
 * that last branch looks at the video and picture fields. The getters derive display values from
 * the public fields without changing them.
 */
package com.normetix.business.community.model;

import android.text.TextUtils;

import com.normetix.base.model.AppTypeModel;
import com.normetix.business.community.tool.ArticleItemTool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommunityArticleRecyclerViewModel implements IInfomationItem, INewsItem {
    public int userID = 0;
    public String userAvatarUrl = "";
    public String userName = "";
    public int userType = 0;
    public boolean hasSubscribed = false;
    public String publishTime = "";
    public String title = "";
    public String pictureUrl = "";
    public String content = "";
    public int shareCount = 0;
    public int commentCount = 0;
    public int likeCount = 0;
    public Boolean hasClickedLike = false;
    public String articleId = "";
    public CommunityArticleRecyclerViewModel relevantArticle = null;
    public Boolean isVisible = true;   //用来标识item是否可见
    public int postMode = ICommunity.POST_MODE_ORIGINAL;

    public String relevantArticleId = "";
    public Boolean deletable = false;
    public String source = "";
    public int threadType = 0;
    public Boolean showDivider = true;
    public Boolean showTopDivider = false;
    public Boolean showTopDivider8dp = false;

    public int threadStatus = 1;// 0-删除；1-有效帖子；
    public String videoTitle = "";
    public String videoUrl = "";
    public String videoImage = "";
    /**
     * ranking is private, so reads go through getRanking, which returns ArticleItemTool's
     * formatted string rather than the int.
     */
    private int ranking = 0; //排名
    public Boolean isTop = false;
    public int videoPlayeStatus = PLAY_STATUS_PAUSE;
    public Boolean isVideo = false;
    public int shareType = 0;

    //新资讯item
    public Boolean isNewItem = false;
    public boolean isVideoPlaying = false;
    public String infoType = "";
    public Boolean isShowUserSubscribeBtn = true;

    //地区
    public String province = "";
    public String city = "";
    public String region = "";

    //审核状态
    public String auditStatus = "";
    public String auditMessage = "";

    public String createTime = "";

    public List<String> threadImgList = new ArrayList<>();

    public SNSTopicItemViewModel topicInfo = new SNSTopicItemViewModel();

    public boolean isNewArticleType = false;

    public boolean isAnswerType = false;

    /**
     * Play state codes for videoPlayeStatus: 1 playing, 0 paused, and 0 is the default.
     */
    public static int PLAY_STATUS_PLAY = 1, PLAY_STATUS_PAUSE = 0;
    public int columnThreadCount;
    public String columnName;
    public String columnCover;
    public int columnId;
    public void setRanking(int ranking) {
        this.ranking = ranking;
    }
    public String getRanking() {
        return ArticleItemTool.getDefault().numberDisplayInUI(ranking);
    }
    public Boolean getVideo() {
        // A thread counts as video in three cases. Either threadType is POST_TYPE_VIDEO (51), or
        // threadType is POST_TYPE_LONG (11) with a non-empty videoUrl, or source is EDU with
        // postMode POST_MODE_REPRINT (22). source is dereferenced here, so it must not be null.
        if (threadType == ICommunity.POST_TYPE_VIDEO
                || (threadType == ICommunity.POST_TYPE_LONG && !TextUtils.isEmpty(videoUrl))
                || (source.equals("EDU") && postMode == ICommunity.POST_MODE_REPRINT)) {
            return true;
        }
        return false;
    }

    /**
     * Joins the non-empty parts with no separator: province A, empty city and region C give AC,
     * and all empty gives an empty string.
     */
    public String getLocation() {
        String locationString = "";
        if (!TextUtils.isEmpty(province)) {
            locationString = province;
        }
        if (!TextUtils.isEmpty(city)) {
            locationString += city;
        }
        if (!TextUtils.isEmpty(region)) {
            locationString += region;
        }

        return locationString;
    }

    @Override
    public long getCreateTime() {
        long timeStamp = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(this.publishTime);
            timeStamp = date.getTime();
        } catch (ParseException e) {
            // unparsable date: keep 0
        }
        return timeStamp;
    }


    @Override
    public int getItemType() {
        if (isNewArticleType)
            return INFO_TYPE_THREAD_FARM_EXAMPLE;

        if (isAnswerType)
            return INFO_TYPE_COMMUNITY_POST;

        // AppTypeModel.getAppType() is dereferenced first, so it must not be null. In this branch
        // a video wins; otherwise an empty pictureUrl selects the multi-picture layout (15) and a
        // set one the single-picture layout (14). Example: both earlier flags false, isNewItem
        // true, threadType 11, empty videoUrl, source empty and pictureUrl set, so getVideo is
        // false and the result is 14.
        if (AppTypeModel.getAppType().equals(AppTypeModel.TYPE_NGONLINE) || isNewItem) {
            if (getVideo()) {
                return INFO_TYPE_THREAD_VIDEO;
            } else {
                if (TextUtils.isEmpty(pictureUrl)) {
                    return INFO_TYPE_THREAD_MULTI_PIC;
                } else {
                    return INFO_TYPE_THREAD_SINGLE_PIC;
                }
            }
        } else {
            return INFO_TYPE_COMMUNITY_POST;
        }
    }

    @Override
    public int getNewsItemType() {
        // Fixed news-list type 2 for every thread row, independent of getItemType.
        return 2;
    }

}

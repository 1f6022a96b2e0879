/*
 * Carries what a thread detail screen shows: the article, its author, topic, bottom toolbar
 * counts, comment list and special column data. It always reports item type 6 to the
 * recommend-course list and formats its publish date on read.
 */
package com.normetix.business.community.model;

import com.normetix.business.course.model.viewmodel.IRecommendCourse;
import com.normetix.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailViewModel implements IRecommendCourse {

    public Boolean isValid = true;
    public String articleID;
    public CommunityBottomToolViewModel communityViewModel;
    public String articleTitle;
    public String articleContent;
    public String articlePublishDate;

    public String videoTitle = "";
    public String videoUrl = "";
    public String videoImage = "";

    public boolean status = true;
    public boolean isAuthor; //用来判断当前用户是否为文章作者
    public String threadCoverImg = "";
    public int ranking = 0; //排名
    public SNSTopicItemViewModel topicInfo = new SNSTopicItemViewModel();
    public CommunityUserViewModel userViewModel;
    public int commentQuantity = 0; //评论数
    public int commentTotalCount = 0; //评论数
    public CommunityArticleRecyclerViewModel relevantArticle;
    public List<ArticleCommentViewModel> commentViewModels;
    public int threadType;
    public List<String> threadImgList = new ArrayList<>();
    public int columnThreadCount;
    public String columnName;
    public String columnCover;
    public int columnId;
    public boolean isConcern; //是否关注
    @Override
    public int getItemType() {
        return 6;
    }

    /**
     * articlePublishDate must hold a numeric timestamp string. Long.parseLong throws
     * NumberFormatException on null, empty or non-digit text such as an already formatted date,
     * and the parsed value is handed to DateUtil for display.
     */
    public String getArticlePublishDate() {
        return DateUtil.getArticleCreateTime(Long.parseLong(articlePublishDate));
    }
}

/*
 * Holds one topic (subject) row. getItemType returns topicType, so the hot, mine or recommend
 * value (0, 1, 2) doubles as the adapter layout, defaulting to recommend. The second constructor
 * copies a response entry and precomputes display strings.
 */
package com.normetix.business.community.model;

import android.support.annotation.IdRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.normetix.business.community.model.respModel.SNSTopicListResponseModel;
import com.normetix.business.community.tool.ArticleItemTool;

public class SNSTopicItemViewModel implements MultiItemEntity{
    public int subjectId = 0;
    public String subjectName = "";
    public String iconUrl = "";
    @IdRes
    public int iconID = 0;
    public String subjectDesc = "";
    public int favoriteCount = 0;
    public int ranking = 0;
    public int newThreadCount = 0;
    @ICommunity.SNSTopicType
    public int topicType = ICommunity.TOPIC_TYPE_RECOMMEND;
    //处理计数格式
    public String favoriteCountInUI = "";
    //处理排名格式
    public String rankingInUI = "";
    public Boolean hasSubscribed = false; //已关注
    public SNSTopicItemViewModel() {
    }

    /**
     * The argument must be non-null. rankingInUI and favoriteCountInUI are formatted once here
     * through ArticleItemTool, so later changes to ranking or favoriteCount do not update them.
     * topicType keeps its default and iconID stays 0.
     */
    public SNSTopicItemViewModel(SNSTopicListResponseModel.SNSTopicContentModel snsTopicContentModel) {
        this.subjectId = snsTopicContentModel.getSubjectId();
        this.subjectName = snsTopicContentModel.getSubjectName();
        this.iconUrl = snsTopicContentModel.getIcon();
        this.subjectDesc = snsTopicContentModel.getSubjectDesc();
        this.favoriteCount = snsTopicContentModel.getFavoriteCount();
        this.ranking = snsTopicContentModel.getRanking();
        this.newThreadCount = snsTopicContentModel.getNewThreadCount();
        this.rankingInUI = ArticleItemTool.getDefault().numberDisplayInUI(snsTopicContentModel.getRanking());
        this.favoriteCountInUI = ArticleItemTool.getDefault().numberDisplayInUI(snsTopicContentModel.getFavoriteCount());
    }

    @Override
    public int getItemType() {
        return topicType;
    }

}

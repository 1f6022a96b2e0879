/*
 * Response wrapper holding a list of topic records. The list can be read or replaced as a whole,
 * while each SNSTopicContentModel only exposes getters.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * List of topics (subjects), as answered by sns.subject.list and sns.user.favorite.subject.list.
 */
public class SNSTopicListResponseModel extends BaseRespModel {
    /**
     * Null unless filled or set, as it has no initializer.
     */
    private List<SNSTopicContentModel> content;

    public List<SNSTopicContentModel> getContent() {
        return content;
    }

    /**
     * Replaces the reference outright; the list passed in becomes the stored one.
     */
    public void setContent(List<SNSTopicContentModel> content) {
        this.content = content;
    }

    public static class SNSTopicContentModel {
        private int subjectId;
        private String subjectName;
        private String subjectDesc;
        private String icon;
        /**
         * The counters and the ranking read 0 when unset.
         */
        private int favoriteCount;
        private int newThreadCount;
        private int ranking;
        /**
         * 0 hides the topic from lists.
         */
        private int isDisplay = 1;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectDesc() {
            return subjectDesc;
        }

        public String getIcon() {
            return icon;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public int getNewThreadCount() {
            return newThreadCount;
        }

        public int getRanking() {
            return ranking;
        }

        public int getIsDisplay() {
            return isDisplay;
        }
    }
}

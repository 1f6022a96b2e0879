package com.normetix.business.user.model.response;

import com.normetix.base.model.BaseRespModel;

/**
 * Answer of expert.expertInfo.view. content is read directly by the interactors.
 */
public class ExpertInfoRespModel extends BaseRespModel {
    public ExpertInfoContent content;

    public static class ExpertInfoContent {
        public int expertId;
        public int groupId;
        public int isGroupLeader;
    }
}

package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * One status per asked subject id, in the asked order: 1 subscribed, 0 not.
 */
public class UserFavoriteSubjectStatusRespModel extends BaseRespModel {
    private List<Integer> content;

    public List<Integer> getContent() {
        return content;
    }
}

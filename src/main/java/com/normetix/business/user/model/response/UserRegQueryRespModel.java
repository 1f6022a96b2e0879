package com.normetix.business.user.model.response;

import com.normetix.base.model.BaseRespModel;

/**
 * Answer of user2.reg.query: status 1 when the user has agreed.
 */
public class UserRegQueryRespModel extends BaseRespModel {
    private UserRegContent content;

    public UserRegContent getContent() {
        return content;
    }

    public static class UserRegContent {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}

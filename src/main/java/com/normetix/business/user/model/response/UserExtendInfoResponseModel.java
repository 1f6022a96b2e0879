/*
 * Wraps one extended user value from the server, given as user id, data code and data value and
 * reached through getContent. This code only reads the fields and never sets them, so content and
 * its strings may be null.
 */
package com.normetix.business.user.model.response;

import com.normetix.base.model.BaseRespModel;

/**
 * Answer of user2.data.query.
 */
public class UserExtendInfoResponseModel extends BaseRespModel {
    private UserExtendInfoContent content;

    public UserExtendInfoContent getContent() {
        return content;
    }

    public static class UserExtendInfoContent {
        private int userId;
        private String dataCode;
        private String dataValue;

        public int getUserId() {
            return userId;
        }

        public String getDataCode() {
            return dataCode;
        }

        public String getDataValue() {
            return dataValue;
        }
    }
}

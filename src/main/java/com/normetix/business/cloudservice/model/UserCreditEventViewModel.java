/*
 * Immutable credit event made up of an event code, a content type and a content id. It can only be
 * built through Builder, which enforces the required fields.
 */
package com.normetix.business.cloudservice.model;

import android.text.TextUtils;

public class UserCreditEventViewModel {
    private String eventCode = "";
    private int infoType = 0;
    private String infoId = "";

    private UserCreditEventViewModel(String eventCode, int infoType, String infoId) {
        this.eventCode = eventCode;
        this.infoId = infoId;
        this.infoType = infoType;
    }

    public String getEventCode() {
        return eventCode;
    }

    public int getInfoType() {
        return infoType;
    }

    public String getInfoId() {
        return infoId;
    }

    public static class Builder {
        private String eventCode = "";
        private int infoType = 0;
        private String infoId = "";

        public Builder setEventCode(@IUserCreditEnum.EventCode String eventCode) {
            this.eventCode = eventCode;
            return this;
        }

        /**
         * Not checked in build; stays 0 if never set.
         */
        public Builder setInfoType(@IUserCreditEnum.InfoType int infoType) {
            this.infoType = infoType;
            return this;
        }

        public Builder setInfoId(String infoId) {
            this.infoId = infoId;
            return this;
        }

        public UserCreditEventViewModel build() {
            // Rejects a null or empty event code.
            if (TextUtils.isEmpty(this.eventCode)) {
                throw new IllegalStateException("eventCode required.");
            }
            // Every event except CHECK_IN needs an infoId. For example, SHARE with an empty id
            // throws, while CHECK_IN with no id builds.
            if (!this.eventCode.equals(IUserCreditEnum.EVENT_CODE_CHECK_IN) && TextUtils.isEmpty(this.infoId)) {
                throw new IllegalStateException("infoId required.");
            }
            return new UserCreditEventViewModel(this.eventCode, this.infoType, this.infoId);
        }
    }
}

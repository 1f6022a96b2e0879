/*
 * Response shape for the server's message texts: a list of entries, each tying an app code, a
 * numeric message code and number, and a language to a text. ServiceMessageTool keys its lookup
 * map by messageCode and keeps only messageContent from each entry.
 */
package com.normetix.business.cloudservice.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class ErrorMessageResponseModel extends BaseRespModel{
    /**
     * Only a getter is declared for this list; ServiceMessagePresenter reads it and passes nothing
     * on when it is null.
     */
    private List<ErrorMessageModel> content;

    public List<ErrorMessageModel> getContent() {
        return content;
    }

    public static class ErrorMessageModel{

        private String appCode;
        private int messageCode;
        private int messageNumber;
        private String language;
        private String messageContent;

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public int getMessageCode() {
            return messageCode;
        }

        public void setMessageCode(int messageCode) {
            this.messageCode = messageCode;
        }

        public int getMessageNumber() {
            return messageNumber;
        }

        public void setMessageNumber(int messageNumber) {
            this.messageNumber = messageNumber;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }
    }
}

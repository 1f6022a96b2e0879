/*
 * Two-level wrapper: getContent gives a ThreadAddContent, whose getThreadId gives the id string.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

/**
 * Answer of sns.thread.add: the id of the new thread.
 */
public class ThreadAddResponseModel extends BaseRespModel {
    /**
     * Has no initializer, so getContent can return null.
     */
    private ThreadAddContent content;

    public ThreadAddContent getContent() {
        return content;
    }

    public static class ThreadAddContent {
        private String threadId;

        public String getThreadId() {
            return threadId;
        }
    }
}

/*
 * Response wrapper around a list of subject id and name pairs, exposed through read-only getters.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Subjects a user is an expert of.
 */
public class CommunitySubjectResponseModel extends BaseRespModel {
    /**
     * Null when unset, as it has no initializer.
     */
    private List<CommunitySubjectModel> content;

    public List<CommunitySubjectModel> getContent() {
        return content;
    }

    public static class CommunitySubjectModel {
        /**
         * Zero when the id is not set.
         */
        private int subjectId;
        private String subjectName;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}

/*
 * Maps a recommendation reply where each entry wraps a shared course entry in payload beside its
 * publish time; callers unwrap payload to reach the course.
 */
package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Reply of bison.recommendInfo.list for courses: content[]{payload, publishTime}.
 */
public class NewRecommendCourseInfoRespModel extends BaseRespModel {
    private List<RecommendCourse> content;

    public List<RecommendCourse> getContent() {
        return content;
    }

    public static class RecommendCourse {
        private NewCourseCategoryRespModel.CourseInfo payload;
        /**
         * Stored as a long; it is 0 when the key is missing.
         */
        private long publishTime;

        public NewCourseCategoryRespModel.CourseInfo getPayload() {
            return payload;
        }

        public long getPublishTime() {
            return publishTime;
        }
    }
}

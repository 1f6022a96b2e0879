/*
 * Wraps one page of a course list reply; content reuses the course entry type of
 * NewCourseCategoryRespModel and is null if absent.
 */
package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Reply of edu.course.list: one page of courses.
 */
public class NewCourseListRespModel extends BaseRespModel {
    private List<NewCourseCategoryRespModel.CourseInfo> content;

    public List<NewCourseCategoryRespModel.CourseInfo> getContent() {
        return content;
    }
}

package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Reply of edu.examination.count: one count per course id sent.
 */
public class CourseExamCountRespModel extends BaseRespModel {
    private List<Integer> content;

    public List<Integer> getContent() {
        return content;
    }
}

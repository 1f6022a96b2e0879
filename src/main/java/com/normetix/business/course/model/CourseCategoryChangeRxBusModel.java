package com.normetix.business.course.model;

import java.util.List;

/**
 * Posted on "course_course_category_change" after the user saved the interest categories.
 */
public class CourseCategoryChangeRxBusModel {
    public List<String> selectedCagegoryIds;
}

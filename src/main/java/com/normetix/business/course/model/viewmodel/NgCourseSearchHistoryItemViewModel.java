package com.normetix.business.course.model.viewmodel;

/**
 * A past search keyword.
 */
public class NgCourseSearchHistoryItemViewModel {
    public String key = "";
}

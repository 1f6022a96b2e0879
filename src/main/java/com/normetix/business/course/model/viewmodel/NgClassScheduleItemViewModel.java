package com.normetix.business.course.model.viewmodel;

/**
 * One row of a training class schedule.
 */
public class NgClassScheduleItemViewModel {
    public String time = "";
    public String content = "";
    public String teacherName = "";
}

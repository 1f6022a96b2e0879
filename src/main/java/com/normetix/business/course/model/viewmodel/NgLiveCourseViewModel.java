package com.normetix.business.course.model.viewmodel;

/**
 * What the live lesson screen shows; handed over by the course home through the router.
 * startTime and endTime are epoch milliseconds.
 */
public class NgLiveCourseViewModel {
    public String courseId = "";
    public String lessonName = "";
    public String teacherName = "";
    public String mediaUri = "";
    public String mediaBackgroundImage = "";
    public long startTime = 0;
    public long endTime = 0;
    public String liveCourseTime = "";
    public int liveStatus = 0;
}

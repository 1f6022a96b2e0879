package com.normetix.business.statistical.model;

/**
 * One watch-time record to upload (course.app.time.record). Times are epoch timestamps as text.
 */
public class AppTimeRecordPostModel {
    public String userId = "";
    public String passort_id = "";
    public String activities = "";
    public String version = "";
    public String deviceid = "";
    public String clientIp = "";
    public String startTime = "";
    public String endTime = "";
    public String courseId = "";
    public String lessonId = "";
}

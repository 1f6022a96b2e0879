/*
 * Holds one lesson, which may contain nested lessions, with media, timing and per-user flags.
 * lessonStatus and liveOpenTimeLeft parse startTime and endTime as whole seconds and compare them
 * with the current time in seconds.
 */
package com.normetix.business.course.model.viewmodel;

import android.text.TextUtils;

import java.util.Date;
import java.util.List;

public class CourseLessonViewModel{

    public boolean isSelected = false;
    public String id;
    public String title;
    public String mediaUri = "";
    public String afterPlayUrl;
    public String length;
    public int type;
    public boolean isReserved;
    public String startTime;
    public String endTime;
    public String liveclassid;
    public String authLiveUrl;
    public int position = 0;
    public boolean isRead = false;
    public boolean isCollected = false;
    public boolean isLocked = false;
    public List<CourseLessonViewModel> lessions;
    public String smallPicture = "";
    public String favoriteId = "";
    public String courseId = "";

    public String itemType;

    public int typeValue(){
        return type;
    }

    /**
     * Returns UNKNOWNED if either time is empty. Otherwise it returns FINISHED after end, ONSHOW
     * from start to end inclusive, 15MIN within the 900 seconds before start, and NOTOPEN before
     * that. With start 10000, now 9200 gives 15MIN and now 9000 gives NOTOPEN.
     */
    public int lessonStatus() {
        if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            return ICourseEnumValue.COURSE_LESSON_STATUS_UNKNOWNED;
        }
        Long start = Long.parseLong(startTime);
        Long end = Long.parseLong(endTime);
        Long now  = new Date().getTime()/1000;
        Long check15min = 15 * 60L;

        if (now > end) {
            return ICourseEnumValue.COURSE_LESSON_STATUS_FINISHED;
        } else if (now >= start && now <= end ) {
            return ICourseEnumValue.COURSE_LESSON_STATUS_ONSHOW;
        } else if (now < start) {
            if(now >= start - check15min){
                return ICourseEnumValue.COURSE_LESSON_STATUS_15MIN;
            }else{
                return ICourseEnumValue.COURSE_LESSON_STATUS_NOTOPEN;
            }
        }else{
            return ICourseEnumValue.COURSE_LESSON_STATUS_FINISHED;
        }
    }

    /**
     * Returns start minus now in seconds, cast to int; for example, start 10000 and now 9400 give
     * 600. The result goes negative after start, and -1 is returned when startTime is empty.
     */
    public int liveOpenTimeLeft(){
        if(TextUtils.isEmpty(startTime)){
            return -1;
        }else{
            Long start = Long.parseLong(startTime);
            Long now  = new Date().getTime()/1000;
            return (int) (start - now);
        }
    }
}

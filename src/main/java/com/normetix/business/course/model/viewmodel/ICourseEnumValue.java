/*
 * Groups course constants by kind, each group headed by an empty source-retention annotation. The
 * annotations hold no values and are dropped at compile time, so nothing links a field or
 * parameter to its group beyond the naming. The groups cover statistics operations, operate
 * actions, media types, user roles, lesson statuses, course types, review statuses and search
 * modes.
 */
package com.normetix.business.course.model.viewmodel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICourseEnumValue {
	@Retention(RetentionPolicy.SOURCE)
	public @interface CourseStatisticsOperation {
	}
	public static final String COURSE_STATISTICS_CLICK = "click";
	public static final String COURSE_STATISTICS_COMMENT = "comment";
	public static final String COURSE_STATISTICS_FAVORITE = "favorite";
	public static final String COURSE_STATISTICS_LEARN = "learn";
	public static final String COURSE_STATISTICS_SHARE = "share";
	
	
	@Retention(RetentionPolicy.SOURCE)
	public @interface CourseOperateAction {
	}
	/**
	 * Operate actions run from -1 for undefined up to 8, each value distinct.
	 */
	public static final int COURSE_OPERATE_UNDEFINED = -1;
	public static final int COURSE_OPERATE_JOIN = 0;
	public static final int COURSE_OPERATE_TEACHER_START_LIVE = 1;
	public static final int COURSE_OPERATE_STUDENT_START_LIVE = 2;
	public static final int COURSE_OPERATE_RESERVE_LIVE = 3;
	public static final int COURSE_OPERATE_LIVE_NOT_OPEN = 4;
	public static final int COURSE_OPERATE_EVALUTION = 5;
	public static final int COURSE_OPERATE_PLAY_RECORD = 6;
	public static final int COURSE_OPERATE_LIVE_ON = 7;
	public static final int COURSE_OPERATE_LIVE_RECORD = 8;
	
	
	
	@Retention(RetentionPolicy.SOURCE)
	public @interface CourseMediaType {
	}
	/**
	 * UNKNOWN is 6, placed after the known media types 1 to 5, unlike the -1 used for undefined
	 * and unknown values in other groups here.
	 */
	public static final int COURSE_MEDIA_TYPE_UNKNOWN = 6;
	public static final int COURSE_MEDIA_TYPE_WEB = 1; //网页
	public static final int COURSE_MEDIA_TYPE_SLIDE = 2; //课件
	public static final int COURSE_MEDIA_TYPE_VIDEO = 3; //视频
	public static final int COURSE_MEDIA_TYPE_UNIT = 4; //单元
	public static final int COURSE_MEDIA_TYPE_LIVE = 5; //直播
	
	
	@Retention(RetentionPolicy.SOURCE)
	public @interface CourseUserRole {
	}
	public static final int COURSE_USER_ROLE_STUDENT = 1;
	public static final int COURSE_USER_ROLE_TEACHER = 2;
	public static final int COURSE_USER_ROLE_GUEST = 3;
	
	
	@Retention(RetentionPolicy.SOURCE)
	public @interface CourseLessonStatus {
	}
	/**
	 * These are the values CourseLessonViewModel.lessonStatus returns. They rise as the lesson
	 * progresses, from not open through the last 15 minutes and live to finished, with -1 when
	 * either time is missing.
	 */
	public static final int COURSE_LESSON_STATUS_UNKNOWNED = -1;
	public static final int COURSE_LESSON_STATUS_NOTOPEN = 0;
	public static final int COURSE_LESSON_STATUS_15MIN = 1;
	public static final int COURSE_LESSON_STATUS_ONSHOW = 2;
	public static final int COURSE_LESSON_STATUS_FINISHED = 3;
	
	@Retention(RetentionPolicy.SOURCE)
	public @interface CourseType {
	}
	/**
	 * COURSE_TYPE_NORMAL equals the default courseType of 1 in CategoryCourseRequestModel and
	 * CourseDetailInfoViewModel.
	 */
	public static final int COURSE_TYPE_NORMAL = 1;
	public static final int COURSE_TYPE_LIVE = 2;
	
	@Retention(RetentionPolicy.SOURCE)
	public @interface CourseStatus {
	}
	/**
	 * Review states are plain uppercase strings rather than ints.
	 */
	public static final String COURSE_APPROVED = "APPROVED";
	public static final String COURSE_REJECTED = "REJECTED";
	public static final String COURSE_WAIT_APPROVE = "WAIT_APPROVE";
	
	@Retention(RetentionPolicy.SOURCE)
	public @interface SearchMode{}
	/**
	 * Search modes are numbered 0 to 6, each distinct.
	 */
	public static final int SEARCH_MODE_CATEGORY = 0;
	public static final int SEARCH_MODE_KEYWORD = 1;
	public static final int SEARCH_MODE_USER_LEARNED = 2;
	public static final int SEARCH_MODE_USER_COLLECTED = 3;
	public static final int SERACH_MODE_USER_FAVORITE = 4;
	public static final int SEARCH_MODE_READ_HISTORY = 5;
	public static final int SEARCH_MODE_THREAD = 6;
	
}

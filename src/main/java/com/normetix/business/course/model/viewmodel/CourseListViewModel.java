/*
 * Holds one course as an IRecommendCourse entry, with display strings, live timing, live status,
 * review status and a teacher list that starts empty.
 */
package com.normetix.business.course.model.viewmodel;

import java.util.ArrayList;
import java.util.List;

public class CourseListViewModel implements IRecommendCourse {
	public int courseId = 0;
	public String courseImgUrl = "";
	public String courseName = "";
	public String courseStudentNum = "";
	public String credit = "";
	public String type = "";
	public String courseSubtitle = "";
	public String video_hit = "";
	public String liveCourseTime = "";  //直播时间
	public long startTime = 0;
	public long endTime = 0;
	public int liveCourseStatus = 0;    //直播状态
	public String mediaUri = "";
	public String createTime = "";
	public String rejectReason = "";
	public String courseStatus = "";

	public List<CourseTeacherViewModel> teachers = new ArrayList<>();

	/**
	 * Always reports item type 1, whatever the field values are.
	 */
	@Override
	public int getItemType() {
		return 1;
	}

	/**
	 * Field-only teacher holder with the same fields as the one nested in
	 * CourseDetailInfoViewModel, but a separate type.
	 */
	public static class CourseTeacherViewModel{
		public String fromId;
		public String about;
		public String smallAvatar;
		public String mediumAvatar;
		public String largeAvatar;
		public String nickname;
		public String title;
	}

}

/*
 * Holds a course's evaluation summary (total and overall rating) with a list of entries, each
 * carrying its own integer rating, author details, lesson name and open flag.
 */
package com.normetix.business.course.model.viewmodel;

import java.util.List;

public class CourseEvalutionViewModel {
	public int total = 0;
	public float rating; // 总评分
	public List<CourseEvalutionInfo> evalutionInfoList;

    public static class CourseEvalutionInfo {
		public String id = "";
		public String content = "";
		public String nickname = "";
		public int rating; // 当前评分
		public String avatar = "";
		public String createTime = "";
		public String lessonName = "";
        public boolean open;

	}
}

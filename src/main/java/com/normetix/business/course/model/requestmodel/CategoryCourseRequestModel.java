/*
 * Public-field request body for category and course list queries; every field has a default, so
 * none is null unless a caller sets it so, and callers fill only the filters they need.
 */
package com.normetix.business.course.model.requestmodel;

import com.normetix.api.ServerUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryCourseRequestModel {
	public int pageNum = 0;
	public int pageSize = 0;
	public String appCode = ServerUrlUtil.APP_CODE;
	public int classroomId = 0;
	public String classroomName = "";
	public int classroomFrom = 0;
	public int subscribable = 0;
	public List<String> publicStatus = new ArrayList<>();
	public String classroomStatus = "";
	public String province = "";
	public String city = "";
	public String region = "";

	public int categoryId = 0;
	public int studentId = 0;
	/**
	 * courseType and status default to 1, unlike the other int fields, which start at 0.
	 */
	public int courseType = 1;
	public List<String> courseStatus = new ArrayList<>();
	public int status = 1;
	public String searchWord = "";
	public List<String> openStatus = new ArrayList<>();
	public int userId = 0;
}

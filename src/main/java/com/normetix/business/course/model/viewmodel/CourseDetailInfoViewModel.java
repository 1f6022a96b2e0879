/*
 * Holds the full detail of one course for display: text, timing, price, role and status fields,
 * plus nested lists of teachers, members, reviews, related courses, lessons and schedule items.
 * Every field is public and set directly by callers. Only isFree and getCourseAttribute derive a
 * value, from price and from courseAttribute. The three nested classes are field-only holders for
 * people shown with the course.
 */
package com.normetix.business.course.model.viewmodel;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailInfoViewModel {
    public int id;
    public String title;
    public String subtitle;
    public String about;
    public String categoryName;
    public String categoryFirstName = "";
    public String hitNum;
    public long startTime;
    public long endTime;
    public String moreComment;
    public String studentNum;
    public String moreStudent;
    public String moreCourse;
    public String type;
    public String smallPicture;
    public String mediumPicture;
    public String largePicture;
    public List<CourseTeacherViewModel> teachers;
    public List<CouseMemberViewModel> member;
    public List<CourseListViewModel> courses;
    public List<CourseReviewViewModel> reviews;
    public boolean userFavorited;
    public String lessonNum;
    public String video_heat;
    public String mediaUri;
    public String huanxinChatroomId;
    public int liveCourseStatus;
    public int courseId;
    public int institutionId = 0;
    public String institutionName = "";
    public String price;
    public String originPrice;
    public int courseType = 1;
    public String classId = "";
    public String courseAttribute = "";
    public boolean isRecommended = false;
    public String liveCourseTime;
    public int status = 0;
    public int userRole;
    public String courseStatus = "";
    public String mobileSiteUrl;
    public int joinClassMode = 0;
    public boolean isReserved;
    public String declareId = "";
    public boolean isNew = false;
    public String classStatus = "";
    public String rejectReason = "";
    public String majorName = "";
    public String organizationName = "";
    public String trainingYear = "";
    public String trainingType = "";
    public String evaluateTitle;
    public String evaluateStatus = "";
    public String expertDetail;
    /**
     * These three lists start empty, while teachers, member, courses, reviews, teacherIds and
     * trainingClassItem start null until assigned.
     */
    public List<CourseLessonViewModel> lessons = new ArrayList<>();
    public List<Integer> courseIdList = new ArrayList<>();
    public List<NgCourseCategoryItemViewModel> yunClassCourseLessons = new ArrayList<>();
    public List<String> teacherIds;

    public List<NgClassScheduleItemViewModel> trainingClassItem;

    /**
     * Returns true when price is null, empty, or parses to zero or less. For example, "0" or ""
     * gives true and "9.9" gives false. price must be empty or numeric, because Double.parseDouble
     * throws NumberFormatException on other text.
     */
    public Boolean isFree() {

        if (!TextUtils.isEmpty(price) && Double.parseDouble(price) > 0) {
            return false;
        } else
            return true;

    }

    /**
     * Maps exactly "PUBLIC" to 开放 and any other value, including the empty default, to 私有.
     * courseAttribute must not be null, since equals is called on it.
     */
    public String getCourseAttribute(){
        if(courseAttribute.equals("PUBLIC")){
            return "开放";
        }else
            return "私有";
    }

    public static class CouseMemberViewModel {
        public String smallAvatar;
        public String mediumAvatar;
        public String largeAvatar;
        public String nickname;
    }

    public static class CourseTeacherViewModel {
        public String fromId;
        public String about;
        public String smallAvatar;
        public String mediumAvatar;
        public String largeAvatar;
        public String nickname;
        public String title;
    }


    public static class CourseReviewViewModel {
        public String smallAvatar;
        public String mediumAvatar;
        public String largeAvatar;
        public String nickname;
        public String content;
    }

}

/*
 * Reply holder for category trees: content lists CourseCategory entries, each with its courses as
 * CourseInfo and its children in two forms. All data is read through getters and filled
 * reflectively, so omitted keys stay null or zero. getLiveStatus is the only getter with logic: it
 * maps a missing status to an empty string. Every other string and list getter passes null
 * through.
 */
package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Reply of edu.category.list and edu.course.recommended.list: content[] of categories, each with
 * its courses and child categories. CourseInfo and TeacherInfo are shared by the other course
 * replies.
 */
public class NewCourseCategoryRespModel extends BaseRespModel {
    private List<CourseCategory> content;

    public List<CourseCategory> getContent() {
        return content;
    }

    /**
     * One category, holding courses and child categories side by side.
     */
    public static class CourseCategory {
        private int categoryId;
        private String categoryName;
        private List<CourseInfo> courseInfoList;
        /**
         * Children that carry a favorite flag. childCategoryInfoList below holds the same id and
         * name pair without the flag, and a reply may fill either list, both or neither.
         */
        private List<ChildResponse> childCategoryList;
        private List<ChildCategoryInfo> childCategoryInfoList;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<CourseInfo> getCourseInfoList() {
            return courseInfoList;
        }

        public List<ChildResponse> getChildCategoryList() {
            return childCategoryList;
        }

        public List<ChildCategoryInfo> getChildCategoryInfoList() {
            return childCategoryInfoList;
        }
    }

    /**
     * isFavorite is an int, not a boolean, so callers must compare it as a number.
     */
    public static class ChildResponse {
        private int categoryId;
        private String categoryName;
        private int isFavorite;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getIsFavorite() {
            return isFavorite;
        }
    }

    /**
     * Bare id and name pair with no favorite flag.
     */
    public static class ChildCategoryInfo {
        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * A single shape holds both recorded-course data (cover, play count, ranking) and live data
     * (status, start and end times, pull address).
     */
    public static class CourseInfo {
        private int courseId;
        private String courseName;
        private String courseCover;
        private String courseIntroduction;
        private int courseType;
        private String courseStatus;
        private long createTime;
        private int playCount;
        private int ranking;
        private String processMessage;
        private String liveStatus;
        /**
         * Start and end are raw longs with no unit conversion, so comparing them with a clock
         * needs the server's unit.
         */
        private long liveStartTime;
        private long liveEndTime;
        private String livePullUrl;
        /**
         * Null when the reply lists no teachers.
         */
        private List<TeacherInfo> teacherList;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public String getCourseIntroduction() {
            return courseIntroduction;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getRanking() {
            return ranking;
        }

        public String getProcessMessage() {
            return processMessage;
        }

        /**
         * Never null, so callers can compare it with equals.
         */
        public String getLiveStatus() {
            return liveStatus == null ? "" : liveStatus;
        }

        public long getLiveStartTime() {
            return liveStartTime;
        }

        public long getLiveEndTime() {
            return liveEndTime;
        }

        public String getLivePullUrl() {
            return livePullUrl;
        }

        public List<TeacherInfo> getTeacherList() {
            return teacherList;
        }
    }

    /**
     * Teacher entry with four read-only fields. teacherImage is kept as the string sent, and
     * nothing is loaded here.
     */
    public static class TeacherInfo {
        private int userId;
        private String userName;
        private String teacherTitle;
        private String teacherImage;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getTeacherTitle() {
            return teacherTitle;
        }

        public String getTeacherImage() {
            return teacherImage;
        }
    }
}

/*
 * Holds the reply to a single-course query. The base reply fields come from BaseRespModel, and
 * content carries one course's details together with its teachers, reusing the teacher type of
 * NewCourseCategoryRespModel. Every field is private and has only a getter, so values can only
 * arrive through reflection, such as a JSON mapper. Any key missing from the reply leaves 0 in the
 * int fields and null in the others.
 */
package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Reply of edu.course.query.
 */
public class NewCourseDetailInfoRespModel extends BaseRespModel {
    /**
     * Null when the reply has no content object, so callers must check it before reading any
     * course field.
     */
    private CourseDetail content;

    public CourseDetail getContent() {
        return content;
    }

    public static class CourseDetail {
        private int courseId;
        private String courseName;
        private String courseIntroduction;
        private String categoryFirstName;
        private String categorySecondName;
        private int playCount;
        private String courseCover;
        private int institutionId;
        private String institutionName;
        /**
         * courseType and status are kept as raw numbers, and openStatus and courseStatus as raw
         * text; nothing here maps them to meanings.
         */
        private int courseType;
        private String openStatus;
        private int status;
        private String courseStatus;
        /**
         * Null when the reply carries no teacher list; its element type is shared with the
         * category reply, so a change there changes this list too.
         */
        private List<NewCourseCategoryRespModel.TeacherInfo> teacherList;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseIntroduction() {
            return courseIntroduction;
        }

        public String getCategoryFirstName() {
            return categoryFirstName;
        }

        public String getCategorySecondName() {
            return categorySecondName;
        }

        public int getPlayCount() {
            return playCount;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public int getInstitutionId() {
            return institutionId;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public int getStatus() {
            return status;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public List<NewCourseCategoryRespModel.TeacherInfo> getTeacherList() {
            return teacherList;
        }
    }
}

/*
 * Reply holder whose content lists CourseModel entries; each course names its category pair and
 * institution and holds a LessonModel list. Fields are private, with getters and no setters, so
 * they are filled only by reflective deserialization. Keys the reply omits leave strings and lists
 * null and ints zero.
 */
package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Reply of edu.lesson.list: content[] of courses, each with its lessons.
 */
public class CourseLessonRespModel extends BaseRespModel {
    private List<CourseModel> content;

    public List<CourseModel> getContent() {
        return content;
    }

    /**
     * Course row. courseType and isRecommended stay raw ints and openStatus stays a raw string;
     * nothing here maps them to named values.
     */
    public static class CourseModel {
        private int courseId;
        private String courseName;
        private int courseType;
        private int isRecommended;
        private String openStatus;
        private String categoryFirstName;
        private String categorySecondName;
        private int institutionId;
        private String institutionName;
        /**
         * Null when absent. Each lesson carries its own favorite state through LessonModel.
         */
        private List<LessonModel> lessonList;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCourseType() {
            return courseType;
        }

        public int getIsRecommended() {
            return isRecommended;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public String getCategoryFirstName() {
            return categoryFirstName;
        }

        public String getCategorySecondName() {
            return categorySecondName;
        }

        public int getInstitutionId() {
            return institutionId;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public List<LessonModel> getLessonList() {
            return lessonList;
        }
    }
}

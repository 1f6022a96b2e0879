/*
 * Reply holder for a course test: content lists questions, and each question carries its answer
 * choices as CourseExamOptionModel entries. Every field is private with a getter and no setter or
 * constructor, so values can only arrive through reflective deserialization such as a JSON parser.
 * Keys missing from the reply leave references null and numbers zero.
 */
package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Reply of edu.examination.list: the questions of a course's after-class test.
 */
public class CourseExamDataRespModel extends BaseRespModel {
    private List<CourseExamContentModel> content;

    public List<CourseExamContentModel> getContent() {
        return content;
    }

    /**
     * One question. examType is a free string, and sequence is an int the class neither sorts by
     * nor validates.
     */
    public static class CourseExamContentModel {
        private int examId;
        private String title;
        private String content;
        private String examType;
        private int sequence;
        /**
         * Stays null unless the reply supplies it, so callers should check it before iterating.
         */
        private List<CourseExamOptionModel> optionList;

        public int getExamId() {
            return examId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getExamType() {
            return examType;
        }

        public int getSequence() {
            return sequence;
        }

        public List<CourseExamOptionModel> getOptionList() {
            return optionList;
        }
    }

    /**
     * One answer choice. It carries its own examId alongside optionId, and sequence is passed
     * through unsorted.
     */
    public static class CourseExamOptionModel {
        private int optionId;
        private int examId;
        private String content;
        private int sequence;

        public int getOptionId() {
            return optionId;
        }

        public int getExamId() {
            return examId;
        }

        public String getContent() {
            return content;
        }

        public int getSequence() {
            return sequence;
        }
    }
}

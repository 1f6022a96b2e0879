/*
 * Models the response to an exam submission. It carries a pass flag and, for each question, the
 * options the user chose next to the correct options. Its fields are private and have no setters
 * or constructors, so they are only filled from outside by reflection-based mapping. Until then
 * they read as null or 0.
 */
package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class CourseExamResultRespModel extends BaseRespModel {
    private ExamResultContent content;

    /**
     * Returns null if the response carried no content, so check it before calling getExamList or
     * getIsPass.
     */
    public ExamResultContent getContent() {
        return content;
    }

    public static class ExamResultContent{
        private List<ExamPageResultModel> examList;
        /**
         * The pass result is a plain int flag with no named constants here.
         */
        private int isPass;

        public List<ExamPageResultModel> getExamList() {
            return examList;
        }

        public int getIsPass() {
            return isPass;
        }
    }

    public static class ExamPageResultModel {
        private String content;
        private int examId;
        private String examType;
        private int fixedSchedule;
        private String title;
        /**
         * userOptionList and correctOptionList share the ExamOptionModel type, so a caller can
         * compare the user's answer with the key option by option, for example by optionId.
         */
        private List<ExamOptionModel> userOptionList;
        private List<ExamOptionModel> correctOptionList;

        public String getContent() {
            return content;
        }

        public int getExamId() {
            return examId;
        }

        public String getExamType() {
            return examType;
        }

        public int getFixedSchedule() {
            return fixedSchedule;
        }

        public String getTitle() {
            return title;
        }

        public List<ExamOptionModel> getUserOptionList() {
            return userOptionList;
        }

        public List<ExamOptionModel> getCorrectOptionList() {
            return correctOptionList;
        }
    }

    public static class ExamOptionModel {
        private String content;
        private int examId;
        /**
         * isAnswer is an int flag, separate from whether the option appears in correctOptionList.
         */
        private int isAnswer;
        private int optionId;
        private int sequence;

        public String getContent() {
            return content;
        }

        public int getExamId() {
            return examId;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        public int getOptionId() {
            return optionId;
        }

        public int getSequence() {
            return sequence;
        }
    }
}

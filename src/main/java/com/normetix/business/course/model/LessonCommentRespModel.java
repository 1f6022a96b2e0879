/*
 * Reply holder listing lesson comments under content, each with text, score, author and lesson
 * name. The fields are filled reflectively, and every getter returns its field unchanged.
 */
package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Reply of edu.lesson.comment.list.
 */
public class LessonCommentRespModel extends BaseRespModel {
    private List<LessonComment> content;

    public List<LessonComment> getContent() {
        return content;
    }

    public static class LessonComment {
        /**
         * The comment id is a string while userId is an int, so the two ids have different types.
         */
        private String commentId;
        private String comment;
        private int score;
        private int userId;
        private String userNickName;
        private String lessonName;
        /**
         * Kept as the raw long sent by the server; this class converts neither its unit nor its
         * time zone.
         */
        private long createTime;

        public String getCommentId() {
            return commentId;
        }

        public String getComment() {
            return comment;
        }

        public int getScore() {
            return score;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getLessonName() {
            return lessonName;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}

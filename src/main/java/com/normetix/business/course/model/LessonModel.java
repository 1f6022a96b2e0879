package com.normetix.business.course.model;

/**
 * One lesson of edu.lesson.list. favoriteId is empty when the user has not collected it.
 */
public class LessonModel {
    private int lessonId;
    private String lessonName;
    private int lessonType;
    private String lessonVideoUrl;
    private String favoriteId;

    public int getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public int getLessonType() {
        return lessonType;
    }

    public String getLessonVideoUrl() {
        return lessonVideoUrl;
    }

    public String getFavoriteId() {
        return favoriteId;
    }
}

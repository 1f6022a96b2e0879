package com.normetix.business.course.model.viewmodel;

/**
 * Posted on "ng_course_lesson_collection_operation": type "create" adds lessonId to the
 * favorites, "remove" removes favoriteId.
 */
public class NgLessonCollectEventModel {
    public int lessonId = 0;
    public String type = "";
    public String favoriteId = "";
}

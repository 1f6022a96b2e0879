/*
 * Holds one course as listed under a category, with its first and second category names,
 * institution, recommendation and exam flags, and a lesson list that starts empty rather than
 * null.
 */
package com.normetix.business.course.model.viewmodel;

import java.util.ArrayList;
import java.util.List;

public class NgCourseCategoryItemViewModel {
    public String courseType = "";
    public String courseDescription = "";
    public String courseImage = "";
    public int courseId = 0;
    public String categoryFirstName = "";
    public String openStatus = "";
    public int institutionId = 0;
    public String institutionName = "";
    public String categorySecondName = "";
    public boolean isRecommended = false;
    public boolean hasExam = false;

    public List<CourseLessonViewModel> lessons = new ArrayList<>();
}

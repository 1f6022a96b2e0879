/*
 * Pairs an initially empty list of IRecommendCourse entries with one live course detail, which is
 * null until set.
 */
package com.normetix.business.course.model.viewmodel;

import java.util.ArrayList;
import java.util.List;

public class NgCourseMainViewModel {
    public List<IRecommendCourse> courseSectionList = new ArrayList<>();
    public CourseDetailInfoViewModel liveCourseModel;

}

package com.normetix.business.course.model.viewmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled section of the course home list holding its own courses. sectionType is the row type.
 */
public class NgCourseSectionItemViewModel implements IRecommendCourse {
    public int sectionId = 0;
    public String sectionTitle = "";
    public int sectionType = 1;
    public boolean showCheckMoreButton = false;
    public List<CourseDetailInfoViewModel> courseList = new ArrayList<>();

    @Override
    public int getItemType() {
        return sectionType;
    }
}

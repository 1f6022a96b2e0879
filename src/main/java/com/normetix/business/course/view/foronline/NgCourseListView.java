/*
 * Presenter-to-screen callback contract for the course list: a BaseDataView over a list of course
 * models, with no methods of its own.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.base.view.BaseDataView;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;

import java.util.List;

public interface NgCourseListView extends BaseDataView<List<CourseDetailInfoViewModel>> {
}

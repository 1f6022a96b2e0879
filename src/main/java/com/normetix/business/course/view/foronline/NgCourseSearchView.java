/*
 * Search-screen contract: course result lists come in through the inherited data callbacks, and
 * stored keys come in through loadSearchHistory.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.base.view.BaseDataView;
import com.normetix.business.course.model.viewmodel.CourseListViewModel;
import com.normetix.business.course.model.viewmodel.NgCourseSearchHistoryItemViewModel;

import java.util.List;

public interface NgCourseSearchView extends BaseDataView<List<CourseListViewModel>> {

    void loadSearchHistory(List<NgCourseSearchHistoryItemViewModel> viewModels);
}

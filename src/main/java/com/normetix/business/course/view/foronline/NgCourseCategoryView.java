/*
 * Callbacks for the lesson category screen: lesson lists arrive through BaseDataView, plus a
 * favorite result code with its id and an operation error message.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.base.view.BaseDataView;
import com.normetix.business.course.model.viewmodel.CourseLessonViewModel;

import java.util.List;

public interface NgCourseCategoryView extends BaseDataView<List<CourseLessonViewModel>> {
    void courseLessonCollectionOperation(int type, String favoriteId);

    void operationFailed(String errorMessage);
}

package com.normetix.business.course.view;

import com.normetix.base.view.BaseView;

/**
 * Result of saving the user's interest categories.
 */
public interface NgCourseCategorySelectView extends BaseView {
    void userInterestUpdateSuccess();

    void userInterestUpdateFailed(String resultMsg);
}

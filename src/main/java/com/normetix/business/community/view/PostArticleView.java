package com.normetix.business.community.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.community.model.SpecialColumnViewModel;

/**
 * Callbacks of the post editor: the outcome of publishing and of loading the special column.
 */
public interface PostArticleView extends BaseView {
    void postSuccess(String feedId);

    void postFailed(String failMessage);

    void getSpecialColunmnSuccess(SpecialColumnViewModel specialColumnViewModel);

    void getSpecialColunmnFailure(String failMsg);
}

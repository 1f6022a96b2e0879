/*
 * Saves the category ids a user picked as their interests. The ids arrive as strings and are
 * converted to integers before the request is sent. The view is told whether the save succeeded,
 * with the server's or the exception's message on failure.
 */
package com.normetix.business.course.presenter;

import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.view.NgCourseCategorySelectView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class NgCourseCategorySelectPresenter extends BasePresenter<CourseInteractor, NgCourseCategorySelectView>{
    /**
     * buildCategoryIds runs before the request is made, so a conversion failure throws to the
     * caller instead of reaching userInterestUpdateFailed.
     */
    public void updateUserInterest(int userId, List<String> categoryIdList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("categoryIdList", buildCategoryIds(categoryIdList));
        interactor.saveFavoriteCategory(params).subscribe(new Consumer<SimpleViewModel>() {
            @Override
            public void accept(SimpleViewModel simpleViewModel) throws Exception {
                if (simpleViewModel.isSuccess) {
                    view.userInterestUpdateSuccess();
                } else {
                    view.userInterestUpdateFailed(simpleViewModel.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.userInterestUpdateFailed(throwable.getMessage());
            }
        });
    }

    /**
     * Integer.valueOf keeps the input order and throws NumberFormatException on any non-decimal
     * entry. For example, ["3","12"] becomes [3, 12]. An empty input gives an empty list, and a
     * null input throws.
     */
    private List<Integer> buildCategoryIds(List<String> categoryIdList){
        List<Integer> categoryIds = new ArrayList<>();
        for (String categoryId: categoryIdList) {
            categoryIds.add(Integer.valueOf(categoryId));
        }
        return categoryIds;
    }
}

/*
 * Presenter that asks the train-class interactor for a class's evaluation stages for a user and
 * hands them to the MultiEvaluationView, turning an empty list or an error into receiveDataError.
 */
package com.normetix.business.trainclass.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.trainclass.interactor.TrainClassInteractor;
import com.normetix.business.trainclass.model.viewmodel.MultiEvaluateItemViewModel;
import com.normetix.business.trainclass.view.MultiEvaluationView;
import com.normetix.common.utils.Utility;

import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class MultiEvaluationPresenter extends BasePresenter<TrainClassInteractor, MultiEvaluationView> {

    /**
     * Loads the stages of the class with the items the user scores; an empty answer is an error.
     */
    public void getMultiEvaluationList(int classId, int userId) {
        // No scheduler is set in this method, so both callbacks run on whatever thread the
        // interactor's stream emits on.
        interactor.getNGClassEvaluatePlanItems(classId, userId)
                .subscribe(new Consumer<List<MultiEvaluateItemViewModel>>() {
                    @Override
                    public void accept(List<MultiEvaluateItemViewModel> itemModelList) throws Exception {
                        // A list with no elements gets the fixed message instead of an empty page.
                        if (Utility.listHasElement(itemModelList)) {
                            view.receiveData(itemModelList);
                        } else {
                            view.receiveDataError("暂无评价内容");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is logged first, then the view gets the throwable's own
                        // message as the text to show.
                        Timber.e(throwable);
                        view.receiveDataError(throwable.getMessage());
                    }
                });
    }
}

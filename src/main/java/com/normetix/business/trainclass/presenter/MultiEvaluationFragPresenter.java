package com.normetix.business.trainclass.presenter;

import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.trainclass.interactor.TrainClassInteractor;
import com.normetix.business.trainclass.view.MultiEvaluationFragView;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Sends evaluation results and reports the outcome to the view. Callbacks run on the main thread
 * because the interactor observes there.
 */
public class MultiEvaluationFragPresenter extends BasePresenter<TrainClassInteractor, MultiEvaluationFragView> {

    public void submitEvaluation(int classId, int itemId, String evaluateItem1, String evaluateItem2, String evaluateItem3,
                                 String evaluateItem4, String evaluateItem5) {
        // Success always shows a fixed text. A non-success response shows the server's message
        // instead.
        interactor.commitClassEvaluateItems(classId, itemId, evaluateItem1, evaluateItem2, evaluateItem3, evaluateItem4, evaluateItem5)
                .subscribe(new Consumer<SimpleViewModel>() {
                    @Override
                    public void accept(SimpleViewModel simpleViewModel) throws Exception {
                        if (simpleViewModel.isSuccess) {
                            view.commitSuccess("评教成功");
                        } else {
                            view.commitFailed(simpleViewModel.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage may be null, so the view can receive a null failure text.
                        Timber.e(throwable.getMessage());
                        view.commitFailed(throwable.getMessage());
                    }
                });
    }

    public void submitPlanEvaluation(int classId, int itemId, int planId, String evaluateItem1, String evaluateItem2, String evaluateItem3,
                                 String evaluateItem4, String evaluateItem5, String evaluateId) {
        // evaluateId is sent as the sixth evaluation item. Arguments are passed on by position, so
        // itemId and planId reach the implementation as its planId and itemId parameters.
        interactor.commitClassPlanEvaluateItems(classId, itemId, planId, evaluateItem1, evaluateItem2, evaluateItem3, evaluateItem4, evaluateItem5, evaluateId)
                .subscribe(new Consumer<SimpleViewModel>() {
                    @Override
                    public void accept(SimpleViewModel simpleViewModel) throws Exception {
                        if (simpleViewModel.isSuccess) {
                            view.commitSuccess("评教成功");
                        } else {
                            view.commitFailed(simpleViewModel.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage may be null here as well.
                        Timber.e(throwable.getMessage());
                        view.commitFailed(throwable.getMessage());
                    }
                });
    }
}

/*
 * Submits evaluations from the multi-evaluation fragment and reports the outcome to its view. Both
 * methods forward their arguments unchanged to the interactor inherited from BasePresenter and
 * subscribe to the result. Success shows the fixed text "评教成功", and an unsuccessful reply shows
 * the server's message. An error is logged with Timber and its message is shown as a failure.
 */
package com.normetix.business.trainclass.presenter;

import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.trainclass.interactor.TrainClassInteractor;
import com.normetix.business.trainclass.view.MultiEvaluationFragView;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class MultiEvaluationFragPresenter extends BasePresenter<TrainClassInteractor, MultiEvaluationFragView> {

    /**
     * Class-level submission; infoIds, infoTypes, evaluateItems and scores are passed through as
     * strings with no parsing or checks here.
     */
    public void submitEvaluation(int userId, int classId, String deviceId, String infoIds, String infoTypes,
                                 String evaluateItems, String scores) {
        interactor.commitClassEvaluateItems(userId, classId, deviceId, infoIds, infoTypes, evaluateItems, scores)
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
                        Timber.e(throwable.getMessage());
                        // An error reaches the view through the same commitFailed path as a
                        // rejected reply, so the view cannot tell the two apart.
                        view.commitFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * Plan-level submission; it adds planId and itemIds and otherwise behaves like
     * submitEvaluation.
     */
    public void submitPlanEvaluation(int userId, int classId, int planId, String deviceId, String itemIds, String infoIds,
                                 String infoTypes, String evaluateItems, String scores) {
        interactor.commitClassPlanEvaluateItems(userId, classId, planId, deviceId, itemIds, infoIds, infoTypes, evaluateItems, scores)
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
                        Timber.e(throwable.getMessage());
                        view.commitFailed(throwable.getMessage());
                    }
                });
    }
}

/*
 * Presenter for the train-class tool view that checks whether the device may evaluate a class and
 * loads the class's evaluation status. It holds the interactor and view given to its constructor
 * and forwards each result. Successes go to judgeSuccess or loadNgClassDetailInfoSuccess, while
 * rejections and errors from both calls go to judgeFailure.
 */
package com.normetix.business.trainclass.presenter;

import com.normetix.business.trainclass.interactor.TrainClassInteractor;
import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;
import com.normetix.business.trainclass.tool.TrainClassToolView;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class TrainClassToolPresenter {
    private TrainClassInteractor interactor;
    private TrainClassToolView view;

    public TrainClassToolPresenter(TrainClassInteractor interactor, TrainClassToolView view) {
        this.interactor = interactor;
        this.view = view;
    }

    /**
     * On error the view receives throwable.toString(), which includes the exception class name,
     * whereas loadNGClassDetailInfo passes only getMessage() and also logs the error.
     */
    public void judgeEvaluate(int classId, String cliemtId){
        interactor.judgeEvaluate(classId,cliemtId)
                .subscribe(simpleViewModel -> {
                    if (simpleViewModel.isSuccess){
                        view.judgeSuccess();
                    }else{
                        view.judgeFailure(simpleViewModel.message);
                    }
                }, throwable -> {
                    view.judgeFailure(throwable.toString());
                });
    }
    public void loadNGClassDetailInfo(int classId) {
        // Passes the fixed type 3; a reply whose code is not 1 goes to judgeFailure with the view
        // model's message.
        interactor.getCeclareClassEvaluateStatus(classId,3)
                .subscribe(new Consumer<NGClassDetailViewModel>() {
                    @Override
                    public void accept(NGClassDetailViewModel viewModel) throws Exception {
                        if (!viewModel.isSuccess) {
                            view.judgeFailure(viewModel.message);
                        } else {
                            view.loadNgClassDetailInfoSuccess(viewModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        view.judgeFailure(throwable.getMessage());
                    }
                });
    }
}

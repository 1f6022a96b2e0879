/*
 * Loads and submits the detail step of the young farmer application for ProApplyDetailView. The
 * detail is fetched by declareId, the edited map is sent back with commitApplyDetailInfo, and each
 * outcome goes to a view callback.
 */
package com.normetix.business.profarmer.presenter;

import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.profarmer.interactor.ProFarmerInteractor;
import com.normetix.business.profarmer.model.ApplyDetailInfoViewModel;
import com.normetix.business.profarmer.view.ProApplyDetailView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import timber.log.Timber;

public class YoungFarmerApplyDetailNewPresenter extends BasePresenter<ProFarmerInteractor, ProApplyDetailView> {

    /**
     * declareId selects the application whose detail is loaded; unlike the base step, no user id
     * is sent.
     */
    public void loadApplyDetail(int declareId) {
        interactor.loadApplyDetail(declareId).subscribe(new Consumer<ApplyDetailInfoViewModel>() {
            @Override
            public void accept(ApplyDetailInfoViewModel viewModel) throws Exception {
                // The reply is passed unchanged to loadApplyDetailSuccess.
                view.loadApplyDetailSuccess(viewModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.operationFailed(throwable.getMessage());
            }
        });
    }

    public void commitApplyDetailInfo(HashMap<String, Object> applyDetailMap) {
        // Splits the outcome the same way as the base step: isSuccess goes to commitSuccess with
        // the server message, and anything else goes to operationFailed with that message.
        interactor.comfirmApplyDetailInfo(applyDetailMap).subscribe(new Consumer<SimpleViewModel>() {
            @Override
            public void accept(SimpleViewModel simpleViewModel) throws Exception {
                if (simpleViewModel.isSuccess) {
                    view.commitSuccess(simpleViewModel.message);
                } else {
                    view.operationFailed(simpleViewModel.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors from the request are logged, and their message, which may be null, is
                // passed to operationFailed.
                Timber.e(throwable);
                view.operationFailed(throwable.getMessage());
            }
        });
    }
}

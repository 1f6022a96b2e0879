/*
 * Loads and submits the base information of an application for a ProApplyView. Both calls go
 * through ProFarmerInteractor, and each outcome goes to one of the view's callbacks, with errors
 * logged and shown by their message.
 */
package com.normetix.business.profarmer.presenter;

import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.profarmer.interactor.ProFarmerInteractor;
import com.normetix.business.profarmer.model.ApplyBaseInfoViewModel;
import com.normetix.business.profarmer.view.ProApplyView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import timber.log.Timber;

public class StartUpAndPovertyApplyPresenter extends BasePresenter<ProFarmerInteractor, ProApplyView> {

    /**
     * Loads what the user filed before for this application type (an empty form if nothing).
     */
    public void loadUserApplyInfo(int declareType) {
        // The user id comes from userInfoModel in the base presenter, so a user must be set before
        // this call. In ProApplyFormActivity, loadApplyInfoSuccess merges the reply with the
        // selections already on the form.
        interactor.loadUserApplyInfo(userInfoModel.getUserId(), declareType).subscribe(new Consumer<ApplyBaseInfoViewModel>() {
            @Override
            public void accept(ApplyBaseInfoViewModel viewModel) throws Exception {
                view.loadApplyInfoSuccess(viewModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.operationFailed(throwable.getMessage());
            }
        });
    }

    public void commitApplyInfo(HashMap<String, Object> applyInfoMap) {
        // A reply can arrive yet report failure. Only isSuccess leads to commitSuccess, which in
        // ProApplyFormActivity closes the screen; otherwise the server message goes to
        // operationFailed.
        interactor.comfirmApplyInfo(applyInfoMap).subscribe(new Consumer<SimpleViewModel>() {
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
                // Request or parsing errors are logged with Timber, and their message, possibly
                // null, is shown the same way as a server refusal.
                Timber.e(throwable);
                view.operationFailed(throwable.getMessage());
            }
        });
    }
}

/*
 * Callback interface through which the train-class tool presenter reports the evaluation check's
 * outcome and delivers loaded class detail.
 */
package com.normetix.business.trainclass.tool;

import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;

/**
 * What TrainClassToolPresenter reports back.
 */
public interface TrainClassToolView {
    void judgeSuccess();

    void judgeFailure(String errorMessage);

    void loadNgClassDetailInfoSuccess(NGClassDetailViewModel viewModel);
}

package com.normetix.business.trainclass.tool;

import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;

/**
 * Result of a TrainClassTool request. Callers that only judge evaluation rights need not handle
 * the class detail.
 */
public interface TrainClassToolCallBack {
    void success();

    void failure(String message);

    default void loadNgClassDetailSuccess(NGClassDetailViewModel viewModel) {
    }
}

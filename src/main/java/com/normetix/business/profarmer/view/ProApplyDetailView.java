package com.normetix.business.profarmer.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.profarmer.model.ApplyDetailInfoViewModel;

/**
 * The second step of the young farmer application.
 */
public interface ProApplyDetailView extends BaseView {
    void loadApplyDetailSuccess(ApplyDetailInfoViewModel viewModel);

    void commitSuccess(String message);

    void operationFailed(String message);
}

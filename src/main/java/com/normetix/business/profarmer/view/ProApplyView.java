package com.normetix.business.profarmer.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.profarmer.model.ApplyBaseInfoViewModel;

/**
 * An application form: the saved base information, and the result of submitting it.
 */
public interface ProApplyView extends BaseView {
    void loadApplyInfoSuccess(ApplyBaseInfoViewModel viewModel);

    void commitSuccess(String message);

    void operationFailed(String message);
}

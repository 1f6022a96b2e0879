package com.normetix.business.trainclass.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.trainclass.model.viewmodel.MultiEvaluateItemViewModel;

import java.util.List;

/**
 * The evaluation screen: the class's stages to evaluate, or why they could not be loaded.
 */
public interface MultiEvaluationView extends BaseView {
    void receiveData(List<MultiEvaluateItemViewModel> itemModelList);

    void receiveDataError(String message);
}

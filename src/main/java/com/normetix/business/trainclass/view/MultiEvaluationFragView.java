package com.normetix.business.trainclass.view;

import com.normetix.base.view.BaseView;

/**
 * Outcome of submitting one stage's scores.
 */
public interface MultiEvaluationFragView extends BaseView {
    void commitSuccess(String message);

    void commitFailed(String message);
}

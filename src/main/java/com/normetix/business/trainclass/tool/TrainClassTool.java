/*
 * Lazily creates one shared object that runs train-class requests for screens that have no
 * presenter of their own. The object injects itself through a Dagger component, passes each
 * request to the presenter, and receives the presenter's results back as its view. Callers pass a
 * callback with each request. Only one callback is held at a time, and each new request replaces
 * it. A pending count decides when the callback is released, and each result method gets it
 * through takeListener and calls it only if one is still held.
 */
package com.normetix.business.trainclass.tool;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.trainclass.injection.DaggerTrainClassComponent;
import com.normetix.business.trainclass.injection.TrainClassModule;
import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;
import com.normetix.business.trainclass.presenter.TrainClassToolPresenter;

import javax.inject.Inject;

public class TrainClassTool implements TrainClassToolView {

    private static TrainClassTool tool;

    @Inject
    TrainClassToolPresenter presenter;

    @Inject
    UserInfoModel userInfoModel;

    private TrainClassToolCallBack listener;

    /**
     * Counts requests sent but not yet answered; the listener is kept while this stays above zero.
     */
    private int pending;

    public static TrainClassTool getDefault() {
        if (tool == null) {
            synchronized (TrainClassTool.class) {
                if (tool == null) {
                    tool = new TrainClassTool();
                }
            }
        }
        return tool;
    }

    private TrainClassTool() {
        // This runs in the private constructor, so injection happens once for the shared instance.
        // The BaseModule captures whichever activity is current at that moment, and
        // TrainClassModule receives this object as the presenter's view.
        DaggerTrainClassComponent.builder()
                .appComponent(NormetixApp.getAppComponent())
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), new BaseView() {
                    // Every method of this BaseView is empty and getBaseModule returns null, so
                    // toast and progress calls made on it show nothing.
                    @Override
                    public void showToast(CharSequence message) {

                    }

                    @Override
                    public void showLongToast(CharSequence message) {

                    }

                    @Override
                    public BaseModule getBaseModule() {
                        return null;
                    }

                    @Override
                    public void showProgressText(CharSequence message, boolean isCancelable) {

                    }

                    @Override
                    public void dismissProgressText() {

                    }

                    @Override
                    public void viewFinish() {

                    }
                }))
                .trainClassModule(new TrainClassModule(this))
                .build()
                .inject(this);
    }

    /**
     * 判断是否可以进行评价
     */
    public void judgeClassEvaluation(int classId, String deviceUuid, TrainClassToolCallBack listener) {
        this.listener = listener;
        pending++;
        presenter.judgeEvaluate(classId, deviceUuid);
    }

    /**
     * 获取班级详情
     * @param classId 班级Id
     */
    public void loadNGClassDetailInfo(int classId, TrainClassToolCallBack listener) {
        this.listener = listener;
        pending++;
        presenter.loadNGClassDetailInfo(classId);
    }

    /**
     * Returns the held listener and counts one response. With two requests pending, the first
     * response leaves pending at 1 and keeps the listener, and the second brings it to 0 and
     * clears it. An extra response then finds -1, resets it to 0 and gets the already cleared
     * null.
     */
    private TrainClassToolCallBack takeListener() {
        TrainClassToolCallBack current = listener;
        if (--pending <= 0) {
            pending = 0;
            listener = null;
        }
        return current;
    }

    @Override
    public void judgeSuccess() {
        TrainClassToolCallBack listener = takeListener();
        if(listener != null) {
            listener.success();
        }
    }

    @Override
    public void judgeFailure(String errorMessage) {
        TrainClassToolCallBack listener = takeListener();
        if(listener != null) {
            listener.failure(errorMessage);
        }
    }

    @Override
    public void loadNgClassDetailInfoSuccess(NGClassDetailViewModel viewModel) {
        TrainClassToolCallBack listener = takeListener();
        if (listener != null) {
            listener.loadNgClassDetailSuccess(viewModel);
        }
    }

}

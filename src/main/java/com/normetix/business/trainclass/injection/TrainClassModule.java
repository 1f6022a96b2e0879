/*
 * Supplies the train-class interactor and the presenters that the train-class component injects.
 * The interactor wraps the train-class service and is scoped, so one instance per component serves
 * all presenters. The tool presenter also gets the view passed to the one-argument constructor.
 * The two evaluation presenters are assembled through BasePresenter.Builder from view, context,
 * user info and interactor.
 */
package com.normetix.business.trainclass.injection;

import android.content.Context;

import com.normetix.api.service.TrainClassService;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.base.view.BaseView;
import com.normetix.business.trainclass.interactor.TrainClassInteractor;
import com.normetix.business.trainclass.interactor.TrainClassInteractorImpl;
import com.normetix.business.trainclass.presenter.MultiEvaluationFragPresenter;
import com.normetix.business.trainclass.presenter.MultiEvaluationPresenter;
import com.normetix.business.trainclass.presenter.TrainClassToolPresenter;
import com.normetix.business.trainclass.tool.TrainClassToolView;

import dagger.Provides;

@dagger.Module
public class TrainClassModule {
    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null and
     * is passed on as null.
     */
    private TrainClassToolView toolView;

    public TrainClassModule(TrainClassToolView toolView) {
        this.toolView = toolView;
    }

    public TrainClassModule() {
    }
    
    @ActivityScope
    @Provides
    TrainClassInteractor provideTrainClassInteractor(TrainClassService trainClassService){
        return new TrainClassInteractorImpl(trainClassService);
    }

	/**
	 * Unscoped, so each request yields a new presenter bound to toolView.
	 */
	@Provides
    TrainClassToolPresenter provideTrainClassToolPresenter(TrainClassInteractor interactor){
        return new TrainClassToolPresenter(interactor, this.toolView);
    }

    /**
     * build receives the target class, and its result is cast to that class.
     */
    @Provides
    MultiEvaluationPresenter provideMultiEvaluationPresenter(
            BaseView view, UserInfoModel globalUserInfo, Context context, TrainClassInteractor interactor){
        return (MultiEvaluationPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserInfo)
                .setInteractor(interactor)
                .build(MultiEvaluationPresenter.class);
    }

    /**
     * Differs from the provider above only in the class passed to build.
     */
    @Provides
    MultiEvaluationFragPresenter provideMultiEvaluationFragPresenter(
            BaseView view, UserInfoModel globalUserInfo, Context context, TrainClassInteractor interactor){
        return (MultiEvaluationFragPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserInfo)
                .setInteractor(interactor)
                .build(MultiEvaluationFragPresenter.class);
    }
}

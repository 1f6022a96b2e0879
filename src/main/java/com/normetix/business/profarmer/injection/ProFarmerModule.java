/*
 * Supplies the interactor and the presenters of the professional farmer feature to
 * ProFarmerComponent. The interactor is created once per component from the injected
 * ProFarmerService, and every presenter made by that component receives that same instance. The
 * four screen presenters are assembled through BasePresenter.Builder from the Context, BaseView
 * and UserInfoModel bound by the other modules. The tool presenter instead takes the view this
 * module was constructed with, so a module built without it hands out a tool presenter whose view
 * is null.
 */
package com.normetix.business.profarmer.injection;

import android.content.Context;

import com.normetix.api.service.ProFarmerService;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.base.view.BaseView;
import com.normetix.business.profarmer.interactor.ProFarmerInteractor;
import com.normetix.business.profarmer.interactor.ProFarmerInteractorImpl;
import com.normetix.business.profarmer.presenter.ProApplyPhoneListPresenter;
import com.normetix.business.profarmer.presenter.ProFarmerToolPresenter;
import com.normetix.business.profarmer.presenter.StartUpAndPovertyApplyPresenter;
import com.normetix.business.profarmer.presenter.YoungFarmerApplyDetailNewPresenter;
import com.normetix.business.profarmer.presenter.YoungFarmerApplyNewPresenter;
import com.normetix.business.profarmer.tool.ProFarmerToolView;

import dagger.Provides;

/**
 * Bindings of the professional farmer screens and of ProFarmerTool. toolView is only set by
 * ProFarmerTool; the screens use the no-argument constructor.
 */
@dagger.Module
public class ProFarmerModule {
    /**
     * Stays null when the no-argument constructor is used; provideProFarmerToolPresenter passes it
     * on as it is, without looking at it.
     */
    private ProFarmerToolView toolView;

    public ProFarmerModule(ProFarmerToolView toolView) {
        this.toolView = toolView;
    }

    public ProFarmerModule() {
    }

    /**
     * Scoped to the component: the first request creates the interactor, and later requests within
     * the same component instance reuse it instead of wrapping the service again.
     */
    @ActivityScope
    @Provides
    ProFarmerInteractor provideProFarmerInteractor(ProFarmerService service) {
        return new ProFarmerInteractorImpl(service);
    }

    /**
     * Not scoped, so each request builds a new presenter, pairing the shared interactor with
     * whatever toolView this module holds.
     */
    @Provides
    ProFarmerToolPresenter provideProFarmerToolPresenter(ProFarmerInteractor interactor) {
        return new ProFarmerToolPresenter(interactor, this.toolView);
    }

    /**
     * The builder collects the view, context, global user info and interactor, and build(Class)
     * creates the presenter of the class passed in. The cast takes it on trust that build returns
     * that class; any other type would throw ClassCastException here, when the dependency is
     * provided.
     */
    @Provides
    YoungFarmerApplyNewPresenter provideYoungFarmerApplyNewPresenter(Context context, BaseView view, UserInfoModel userInfoModel,
            ProFarmerInteractor interactor) {
        return (YoungFarmerApplyNewPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(interactor)
                .build(YoungFarmerApplyNewPresenter.class);
    }

    /**
     * Same builder chain as the young farmer apply presenter; only the class passed to build
     * differs.
     */
    @Provides
    YoungFarmerApplyDetailNewPresenter provideYoungFarmerApplyDetailNewPresenter(Context context, BaseView view, UserInfoModel userInfoModel,
            ProFarmerInteractor interactor) {
        return (YoungFarmerApplyDetailNewPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(interactor)
                .build(YoungFarmerApplyDetailNewPresenter.class);
    }

    /**
     * Same builder chain again, targeting StartUpAndPovertyApplyPresenter, so it receives the same
     * shared interactor as the other screens of this component.
     */
    @Provides
    StartUpAndPovertyApplyPresenter provideStartUpAndPovertyApplyPresenter(Context context, BaseView view, UserInfoModel userInfoModel,
            ProFarmerInteractor interactor) {
        return (StartUpAndPovertyApplyPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(interactor)
                .build(StartUpAndPovertyApplyPresenter.class);
    }

    /**
     * Same builder chain, targeting ProApplyPhoneListPresenter; the casts in these four methods
     * must be kept in step with the class handed to build.
     */
    @Provides
    ProApplyPhoneListPresenter provideProApplyPhoneListPresenter(Context context, BaseView view, UserInfoModel userInfoModel,
            ProFarmerInteractor interactor) {
        return (ProApplyPhoneListPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(interactor)
                .build(ProApplyPhoneListPresenter.class);
    }
}

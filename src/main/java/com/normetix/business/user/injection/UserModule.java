/*
 * Supplies the user feature's bindings. It provides one UserInteractor built on the UserService,
 * kept once per ActivityScope component. It also provides two presenter types, each assembled with
 * BasePresenter.Builder from the same context, view, user info and interactor.
 */
package com.normetix.business.user.injection;

import android.content.Context;

import com.normetix.api.service.UserService;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.base.view.BaseView;
import com.normetix.business.user.interactor.UserInteractor;
import com.normetix.business.user.interactor.UserInteractorImpl;
import com.normetix.business.user.presenter.DiscoveryMainPresenter;
import com.normetix.business.user.presenter.UserInfoToolPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {

    /**
     * ActivityScope makes the component keep a single interactor per component instance, not one
     * per request.
     */
    @ActivityScope
    @Provides
    UserInteractor provideUserInteractor(UserService userService) {
        return new UserInteractorImpl(userService);
    }

    @Provides
    UserInfoToolPresenter provideUserInfoToolPresenter(
            Context context, BaseView view,
            UserInfoModel userInfoModel, UserInteractor userInteractor) {
        // build receives the target class, and the result is cast to it. If the builder returned
        // any other type, the cast would throw ClassCastException.
        return (UserInfoToolPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(userInteractor)
                .build(UserInfoToolPresenter.class);
    }

    @Provides
    DiscoveryMainPresenter provideDiscoveryMainPresenter(
            Context context, BaseView view,
            UserInfoModel userInfoModel, UserInteractor userInteractor) {
        // Same inputs and builder steps as the tool presenter. Only the requested class differs.
        return (DiscoveryMainPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(userInteractor)
                .build(DiscoveryMainPresenter.class);
    }
}

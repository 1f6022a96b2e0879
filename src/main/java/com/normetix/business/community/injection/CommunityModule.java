/*
 * Supplies the bindings the community component needs: one shared interactor built from the two
 * API services, and a presenter for each community screen or widget. Most presenters go through
 * BasePresenter.Builder, which receives the context, the view, the global user model and that
 * interactor, then builds the requested presenter class. Two tool presenters instead take only the
 * interactor through their constructors. Context, BaseView, UserInfoModel, CommunityService and
 * UserService are not provided here, so they must come from the component's other modules or from
 * AppComponent, or Dagger rejects the graph when it builds.
 */
package com.normetix.business.community.injection;

import android.content.Context;

import com.normetix.api.service.CommunityService;
import com.normetix.api.service.UserService;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.interactor.CommunityInteractorImpl;
import com.normetix.business.community.presenter.ArticleDetailPresenter;
import com.normetix.business.community.presenter.ArticleItemToolPresenter;
import com.normetix.business.community.presenter.CommunityArticleListPresenter;
import com.normetix.business.community.presenter.CommunityBottomToolPresenter;
import com.normetix.business.community.presenter.CommunitySearchPresenter;
import com.normetix.business.community.presenter.CommunityUserInfoPresenter;
import com.normetix.business.community.presenter.CommunityUserInfoToolPresenter;
import com.normetix.business.community.presenter.CompanyVideoDetailBottomViewPresenter;
import com.normetix.business.community.presenter.FarmExampleAllTopicPresenter;
import com.normetix.business.community.presenter.FarmExampleMyTopicPresenter;
import com.normetix.business.community.presenter.FarmExamplePresenter;
import com.normetix.business.community.presenter.FarmExampleTopicDetailPresenter;
import com.normetix.business.community.presenter.FarmExampleUserSearchPresenter;
import com.normetix.business.community.presenter.PostArticlePresenter;
import com.normetix.business.community.presenter.SNSTopicArticleListPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Only the interactor carries a scope and every presenter method is unscoped. Dagger therefore
 * calls a presenter method again for each injection point, so each target gets its own presenter,
 * while all of them share one interactor per component instance.
 */
@Module
public class CommunityModule {
    /**
     * Scoped to the component: the first request builds the CommunityInteractorImpl and later
     * requests in the same component reuse it, so any state held in the interactor is seen by
     * every presenter of that component.
     */
    @ActivityScope
    @Provides
    CommunityInteractor provideCommunityInteractor(CommunityService communityService, UserService userService) {
        // Returning null is not allowed; the factory for this method checks the result and throws
        // NullPointerException instead.
        return new CommunityInteractorImpl(communityService, userService);
    }

    /**
     * Renaming this method changes the name of the factory class Dagger derives from it. The
     * presenter receives only the interactor, with no view or context attached.
     */
    @Provides
    CommunityUserInfoToolPresenter providerCommunityUserTransitPresenter(CommunityInteractor interactor) {
        return new CommunityUserInfoToolPresenter(interactor);
    }

    /**
     * Built directly from the shared interactor without the builder, so it receives no Context,
     * BaseView or user model from the graph.
     */
    @Provides
    ArticleItemToolPresenter providerArticleItemToolPresenter(CommunityInteractor interactor) {
        return new ArticleItemToolPresenter(interactor);
    }

    /**
     * All four parameters are resolved from the graph. The BaseView comes from that binding and
     * not from the target being injected, so the presenter is attached to whatever object that
     * binding yields.
     */
    @Provides
    FarmExamplePresenter provideFarmExamplePresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        // build is given the presenter class and its result is cast to that class. If the builder
        // returns an object of another type, the cast throws ClassCastException when this binding
        // is first requested, not at compile time.
        return (FarmExamplePresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(FarmExamplePresenter.class)
                ;
    }

    @Provides
    CommunityBottomToolPresenter providerCommunityBottomToolPresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        // Same builder chain as the farm example presenter; only the class passed to build and the
        // cast differ, and both must name the same type.
        return (CommunityBottomToolPresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(CommunityBottomToolPresenter.class)
                ;
    }

    @Provides
    FarmExampleAllTopicPresenter provideFarmExampleAllTopicPresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        return (FarmExampleAllTopicPresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(FarmExampleAllTopicPresenter.class)
                ;
    }

    @Provides
    FarmExampleTopicDetailPresenter provideFarmExampleTopicDetailPresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        return (FarmExampleTopicDetailPresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(FarmExampleTopicDetailPresenter.class)
                ;
    }

    @Provides
    FarmExampleMyTopicPresenter provideFarmExampleMyTopicPresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        return (FarmExampleMyTopicPresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(FarmExampleMyTopicPresenter.class)
                ;
    }

    @Provides
    CommunityArticleListPresenter provideCommunityArticleListPresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        // Example: if three targets injected through one component each request this presenter,
        // Dagger runs this method three times and returns three presenters. Yet
        // provideCommunityInteractor runs only once, and all three presenters hold the same
        // interactor.
        return (CommunityArticleListPresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(CommunityArticleListPresenter.class)
                ;
    }

    @Provides
    SNSTopicArticleListPresenter provideSNSTopicArticleListPresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        return (SNSTopicArticleListPresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(SNSTopicArticleListPresenter.class)
                ;
    }

    @Provides
    PostArticlePresenter providePostArticlePresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        // Unscoped like the others, so injecting the same target again, for example through a new
        // component after recreation, yields a fresh presenter rather than the earlier one.
        return (PostArticlePresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(PostArticlePresenter.class)
                ;
    }

    @Provides
    CommunityUserInfoPresenter provideCommunityUserInfoPresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        return (CommunityUserInfoPresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(CommunityUserInfoPresenter.class)
                ;
    }

    @Provides
    CommunitySearchPresenter provideCommunitySearchPresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        return (CommunitySearchPresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(CommunitySearchPresenter.class)
                ;
    }

    @Provides
    FarmExampleUserSearchPresenter provideFarmExampleUserSearchPresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        return (FarmExampleUserSearchPresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(FarmExampleUserSearchPresenter.class)
                ;
    }

    @Provides
    ArticleDetailPresenter provideArticleDetailPresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        // Adding another presenter means copying this method with the new class in both the return
        // type and build, and adding an inject method for its target in CommunityComponent so the
        // field gets filled.
        return (ArticleDetailPresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(ArticleDetailPresenter.class)
                ;
    }

    @Provides
    CompanyVideoDetailBottomViewPresenter provideCompanyVideoDetailBottomViewPresenter(
            Context context,
            BaseView baseView,
            UserInfoModel globalUserModel,
            CommunityInteractor communityInteractor
    ) {
        // Every builder-based method here takes the same four inputs, so a change to what the
        // builder needs means changing each of these methods.
        return (CompanyVideoDetailBottomViewPresenter) new BasePresenter.Builder()
                .attachView(baseView)
                .setCurrentContext(context)
                .setGlobalUserInfo(globalUserModel)
                .setInteractor(communityInteractor)
                .build(CompanyVideoDetailBottomViewPresenter.class)
                ;
    }
}

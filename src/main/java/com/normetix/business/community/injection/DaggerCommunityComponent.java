/*
 * Builds and holds the object graph for the community screens, then fills the injectable fields of
 * each screen, view or tool handed to it. A Builder gathers four inputs: a service module, a
 * community module, a base module and the app-level component. The constructor then wires every
 * provider once, in dependency order. Retrofit flows from the app component into two API services,
 * then into one shared interactor, and from there into a presenter provider per screen. Each
 * inject overload hands its argument to a members injector built from those providers, so the
 * Builder must be complete before any inject call.
 */
package com.normetix.business.community.injection;

import android.app.Application;
import android.content.Context;

import com.normetix.api.service.CommunityService;
import com.normetix.api.service.UserService;
import com.normetix.api.service.injection.ServiceModule;
import com.normetix.api.service.injection.ServiceModule_ProvideCommunityServiceFactory;
import com.normetix.api.service.injection.ServiceModule_ProvideUserServiceFactory;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.injection.BaseModule_ProvideBaseViewFactory;
import com.normetix.base.injection.BaseModule_ProvideCurrentContextFactory;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.interactor.CommunityInteractor;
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
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.tool.ArticleItemTool_MembersInjector;
import com.normetix.business.community.tool.CommunityUserInfoTool;
import com.normetix.business.community.tool.CommunityUserInfoTool_MembersInjector;
import com.normetix.business.community.view.CommunityAnswerListFragment;
import com.normetix.business.community.view.CommunityAnswerListFragment_MembersInjector;
import com.normetix.business.community.view.CommunityArticleListFragment;
import com.normetix.business.community.view.CommunityArticleListFragment_MembersInjector;
import com.normetix.business.community.view.CommunityBottomToolView;
import com.normetix.business.community.view.CommunityBottomToolView_MembersInjector;
import com.normetix.business.community.view.CommunitySearchActivity;
import com.normetix.business.community.view.CommunitySearchActivity_MembersInjector;
import com.normetix.business.community.view.CommunityUserInfoActivity;
import com.normetix.business.community.view.CommunityUserInfoActivity_MembersInjector;
import com.normetix.business.community.view.CompanyVideoDetailActivity;
import com.normetix.business.community.view.CompanyVideoDetailActivity_MembersInjector;
import com.normetix.business.community.view.CompanyVideoDetailBottomView;
import com.normetix.business.community.view.CompanyVideoDetailBottomView_MembersInjector;
import com.normetix.business.community.view.NgArticleDetailActivity;
import com.normetix.business.community.view.NgArticleDetailActivity_MembersInjector;
import com.normetix.business.community.view.PostArticleActivity;
import com.normetix.business.community.view.PostArticleActivity_MembersInjector;
import com.normetix.business.community.view.SNSTopicArticleListFragment;
import com.normetix.business.community.view.SNSTopicArticleListFragment_MembersInjector;
import com.normetix.business.community.view.farmexample.FarmExampleAllTopicActivity;
import com.normetix.business.community.view.farmexample.FarmExampleAllTopicActivity_MembersInjector;
import com.normetix.business.community.view.farmexample.FarmExampleFollowedUserSelectorActivity;
import com.normetix.business.community.view.farmexample.FarmExampleFollowedUserSelectorActivity_MembersInjector;
import com.normetix.business.community.view.farmexample.FarmExampleFragment;
import com.normetix.business.community.view.farmexample.FarmExampleFragment_MembersInjector;
import com.normetix.business.community.view.farmexample.FarmExampleMyTopicActivity;
import com.normetix.business.community.view.farmexample.FarmExampleMyTopicActivity_MembersInjector;
import com.normetix.business.community.view.farmexample.FarmExampleTopicDetailActivity;
import com.normetix.business.community.view.farmexample.FarmExampleTopicDetailActivity_MembersInjector;
import com.normetix.business.community.view.farmexample.FarmExampleTopicSelectorActivity;
import com.normetix.business.community.view.farmexample.FarmExampleTopicSelectorActivity_MembersInjector;
import com.normetix.business.community.view.farmexample.FarmExampleUserSearchActivity;
import com.normetix.business.community.view.farmexample.FarmExampleUserSearchActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements CommunityComponent by keeping one provider or members injector per binding, all set
 * once in initialize and never reassigned. Services, the interactor, the context and the base view
 * are cached for the life of this component. Presenters and app-component values are fetched anew
 * on every request.
 */
public final class DaggerCommunityComponent implements CommunityComponent {
  /**
   * Reads Retrofit from the app component on every get(); it is not cached here, but it only feeds
   * the two cached service providers, so each service asks for it at most once.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<CommunityService> provideCommunityServiceProvider;

  private Provider<UserService> provideUserServiceProvider;

  /**
   * Cached, so every presenter built by this component shares a single interactor and, through it,
   * the same two service instances.
   */
  private Provider<CommunityInteractor> provideCommunityInteractorProvider;

  /**
   * Feeds only the CommunityUserInfoTool injector. It is not cached, so each injected tool
   * receives its own presenter.
   */
  private Provider<CommunityUserInfoToolPresenter> providerCommunityUserTransitPresenterProvider;

  private MembersInjector<CommunityUserInfoTool> communityUserInfoToolMembersInjector;

  /**
   * Not cached: each injection calls the app component's getUserInfo again, so a target gets
   * whatever user model the app component returns at that moment.
   */
  private Provider<UserInfoModel> getUserInfoProvider;

  private Provider<ArticleItemToolPresenter> providerArticleItemToolPresenterProvider;

  private MembersInjector<ArticleItemTool> articleItemToolMembersInjector;

  /**
   * Context and base view both come from the caller-supplied base module and are cached, so every
   * presenter of this component receives the same two objects.
   */
  private Provider<Context> provideCurrentContextProvider;

  private Provider<BaseView> provideBaseViewProvider;

  private Provider<FarmExamplePresenter> provideFarmExamplePresenterProvider;

  private MembersInjector<FarmExampleFragment> farmExampleFragmentMembersInjector;

  private Provider<CommunityBottomToolPresenter> providerCommunityBottomToolPresenterProvider;

  private MembersInjector<CommunityBottomToolView> communityBottomToolViewMembersInjector;

  private Provider<FarmExampleAllTopicPresenter> provideFarmExampleAllTopicPresenterProvider;

  private MembersInjector<FarmExampleAllTopicActivity> farmExampleAllTopicActivityMembersInjector;

  private Provider<FarmExampleTopicDetailPresenter> provideFarmExampleTopicDetailPresenterProvider;

  private MembersInjector<FarmExampleTopicDetailActivity>
      farmExampleTopicDetailActivityMembersInjector;

  private Provider<CommunityArticleListPresenter> provideCommunityArticleListPresenterProvider;

  private MembersInjector<CommunityArticleListFragment> communityArticleListFragmentMembersInjector;

  private Provider<SNSTopicArticleListPresenter> provideSNSTopicArticleListPresenterProvider;

  private MembersInjector<SNSTopicArticleListFragment> sNSTopicArticleListFragmentMembersInjector;

  private Provider<FarmExampleUserSearchPresenter> provideFarmExampleUserSearchPresenterProvider;

  private MembersInjector<FarmExampleUserSearchActivity>
      farmExampleUserSearchActivityMembersInjector;

  private Provider<ArticleDetailPresenter> provideArticleDetailPresenterProvider;

  private MembersInjector<NgArticleDetailActivity> ngArticleDetailActivityMembersInjector;

  private Provider<CompanyVideoDetailBottomViewPresenter>
      provideCompanyVideoDetailBottomViewPresenterProvider;

  private MembersInjector<CompanyVideoDetailBottomView>
      companyVideoDetailBottomViewMembersInjector;

  private Provider<CommunityUserInfoPresenter> provideCommunityUserInfoPresenterProvider;

  /**
   * Used by one injector only, the one for CommunityUserInfoActivity.
   */
  private Provider<Application> getApplicationProvider;

  private MembersInjector<CommunityUserInfoActivity> communityUserInfoActivityMembersInjector;

  /**
   * Built from the article-list presenter provider, not from a provider of its own; see
   * initialize.
   */
  private MembersInjector<CommunityAnswerListFragment> communityAnswerListFragmentMembersInjector;

  private Provider<CommunitySearchPresenter> provideCommunitySearchPresenterProvider;

  private MembersInjector<CommunitySearchActivity> communitySearchActivityMembersInjector;

  private Provider<PostArticlePresenter> providePostArticlePresenterProvider;

  private MembersInjector<PostArticleActivity> postArticleActivityMembersInjector;

  private MembersInjector<FarmExampleFollowedUserSelectorActivity>
      farmExampleFollowedUserSelectorActivityMembersInjector;

  private Provider<FarmExampleMyTopicPresenter> provideFarmExampleMyTopicPresenterProvider;

  private MembersInjector<FarmExampleMyTopicActivity> farmExampleMyTopicActivityMembersInjector;

  private MembersInjector<FarmExampleTopicSelectorActivity>
      farmExampleTopicSelectorActivityMembersInjector;

  private MembersInjector<CompanyVideoDetailActivity> companyVideoDetailActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked that the
   * required inputs are present.
   */
  private DaggerCommunityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Fresh builder with no inputs; baseModule and appComponent must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires every binding in one pass, and the order of the assignments matters. Each create call
   * captures the provider objects as they are at that moment, so a provider must be assigned
   * before any line that passes it on. For example, moving the Retrofit factory below the two
   * service assignments would hand them a null provider, and they would fail only when first used.
   * The unchecked warning is suppressed on the whole method, so a new assignment gets no type
   * warning here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts the app component's Retrofit getter to a provider. checkNotNull turns a null return
    // into an exception carrying the given message at the time of the call.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          // Copies the app component out of the builder when the factory is made, so the factory
          // holds no reference to the builder itself.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes the factory: the first get() builds the service from Retrofit, and
    // every later get() returns that same instance, with locking so that concurrent first calls
    // still yield one object.
    this.provideCommunityServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCommunityServiceFactory.create(
                builder.serviceModule, getRetrofitProvider));

    this.provideUserServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUserServiceFactory.create(
                builder.serviceModule, getRetrofitProvider));

    // Cached in the same way, so exactly one interactor exists per component, built from the two
    // cached services. Removing the DoubleCheck wrapper would give each presenter its own
    // interactor.
    this.provideCommunityInteractorProvider =
        DoubleCheck.provider(
            CommunityModule_ProvideCommunityInteractorFactory.create(
                builder.communityModule, provideCommunityServiceProvider, provideUserServiceProvider));

    // Not wrapped in DoubleCheck, so every get() builds a new presenter around the shared
    // interactor.
    this.providerCommunityUserTransitPresenterProvider =
        CommunityModule_ProviderCommunityUserTransitPresenterFactory.create(
            builder.communityModule, provideCommunityInteractorProvider);

    this.communityUserInfoToolMembersInjector =
        CommunityUserInfoTool_MembersInjector.create(providerCommunityUserTransitPresenterProvider);

    // Same adapter pattern as the Retrofit factory. A null user model from the app component
    // throws at injection time rather than leaving a null field.
    this.getUserInfoProvider =
        new Factory<UserInfoModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserInfoModel get() {
            return Preconditions.checkNotNull(
                appComponent.getUserInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unscoped like the other presenter bindings; each ArticleItemTool injected gets a new
    // presenter.
    this.providerArticleItemToolPresenterProvider =
        CommunityModule_ProviderArticleItemToolPresenterFactory.create(
            builder.communityModule, provideCommunityInteractorProvider);

    this.articleItemToolMembersInjector =
        ArticleItemTool_MembersInjector.create(getUserInfoProvider, providerArticleItemToolPresenterProvider);

    // Both module bindings are cached here. Their values come from the base module the caller set,
    // so one component serves the context and view that module was built with.
    this.provideCurrentContextProvider =
        DoubleCheck.provider(BaseModule_ProvideCurrentContextFactory.create(builder.baseModule));

    this.provideBaseViewProvider =
        DoubleCheck.provider(BaseModule_ProvideBaseViewFactory.create(builder.baseModule));

    // Each screen presenter below is built from the same four dependencies: context, base view,
    // user info and interactor. None is cached, so two screens, or two injections of one screen,
    // never share a presenter.
    this.provideFarmExamplePresenterProvider =
        CommunityModule_ProvideFarmExamplePresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    // Sets the fragment's presenter and user info. Each call draws a new presenter and a fresh
    // user-info lookup.
    this.farmExampleFragmentMembersInjector =
        FarmExampleFragment_MembersInjector.create(provideFarmExamplePresenterProvider, getUserInfoProvider);

    this.providerCommunityBottomToolPresenterProvider =
        CommunityModule_ProviderCommunityBottomToolPresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    this.communityBottomToolViewMembersInjector =
        CommunityBottomToolView_MembersInjector.create(
            providerCommunityBottomToolPresenterProvider, getUserInfoProvider);

    this.provideFarmExampleAllTopicPresenterProvider =
        CommunityModule_ProvideFarmExampleAllTopicPresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    this.farmExampleAllTopicActivityMembersInjector =
        FarmExampleAllTopicActivity_MembersInjector.create(
            provideFarmExampleAllTopicPresenterProvider, getUserInfoProvider);

    this.provideFarmExampleTopicDetailPresenterProvider =
        CommunityModule_ProvideFarmExampleTopicDetailPresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    // Receives only a presenter. This injector has no user-info provider, unlike most of its
    // neighbours.
    this.farmExampleTopicDetailActivityMembersInjector =
        FarmExampleTopicDetailActivity_MembersInjector.create(
            provideFarmExampleTopicDetailPresenterProvider);

    this.provideCommunityArticleListPresenterProvider =
        CommunityModule_ProvideCommunityArticleListPresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    this.communityArticleListFragmentMembersInjector =
        CommunityArticleListFragment_MembersInjector.create(
            provideCommunityArticleListPresenterProvider, getUserInfoProvider);

    this.provideSNSTopicArticleListPresenterProvider =
        CommunityModule_ProvideSNSTopicArticleListPresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    // Presenter only, with no user-info provider, as with the topic-detail and user-search
    // injectors.
    this.sNSTopicArticleListFragmentMembersInjector =
        SNSTopicArticleListFragment_MembersInjector.create(
            provideSNSTopicArticleListPresenterProvider);

    this.provideFarmExampleUserSearchPresenterProvider =
        CommunityModule_ProvideFarmExampleUserSearchPresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    this.farmExampleUserSearchActivityMembersInjector =
        FarmExampleUserSearchActivity_MembersInjector.create(
            provideFarmExampleUserSearchPresenterProvider);

    this.provideArticleDetailPresenterProvider =
        CommunityModule_ProvideArticleDetailPresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    this.ngArticleDetailActivityMembersInjector =
        NgArticleDetailActivity_MembersInjector.create(
            provideArticleDetailPresenterProvider, getUserInfoProvider);

    this.provideCompanyVideoDetailBottomViewPresenterProvider =
        CommunityModule_ProvideCompanyVideoDetailBottomViewPresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    this.companyVideoDetailBottomViewMembersInjector =
        CompanyVideoDetailBottomView_MembersInjector.create(
            provideCompanyVideoDetailBottomViewPresenterProvider);

    // Consumed only by the CommunityUserInfoActivity injector, which also takes the Application
    // provider defined next.
    this.provideCommunityUserInfoPresenterProvider =
        CommunityModule_ProvideCommunityUserInfoPresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    // Third adapter over the app component, with the same null check. It has no caching of its
    // own, so each injection asks the app component again.
    this.getApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.communityUserInfoActivityMembersInjector =
        CommunityUserInfoActivity_MembersInjector.create(
            provideCommunityUserInfoPresenterProvider, getUserInfoProvider, getApplicationProvider);

    // Reuses the article-list presenter provider. Because that provider is unscoped, the
    // answer-list fragment still receives its own instance, not the one held by
    // CommunityArticleListFragment.
    this.communityAnswerListFragmentMembersInjector =
        CommunityAnswerListFragment_MembersInjector.create(
            provideCommunityArticleListPresenterProvider, getUserInfoProvider);

    this.provideCommunitySearchPresenterProvider =
        CommunityModule_ProvideCommunitySearchPresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    this.communitySearchActivityMembersInjector =
        CommunitySearchActivity_MembersInjector.create(
            provideCommunitySearchPresenterProvider, getUserInfoProvider);

    this.providePostArticlePresenterProvider =
        CommunityModule_ProvidePostArticlePresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    this.postArticleActivityMembersInjector =
        PostArticleActivity_MembersInjector.create(providePostArticlePresenterProvider, getUserInfoProvider);

    // Reuses the user-search presenter provider rather than one of its own, adding user info.
    this.farmExampleFollowedUserSelectorActivityMembersInjector =
        FarmExampleFollowedUserSelectorActivity_MembersInjector.create(
            provideFarmExampleUserSearchPresenterProvider, getUserInfoProvider);

    this.provideFarmExampleMyTopicPresenterProvider =
        CommunityModule_ProvideFarmExampleMyTopicPresenterFactory.create(
            builder.communityModule, provideCurrentContextProvider, provideBaseViewProvider,
            getUserInfoProvider, provideCommunityInteractorProvider);

    this.farmExampleMyTopicActivityMembersInjector =
        FarmExampleMyTopicActivity_MembersInjector.create(
            provideFarmExampleMyTopicPresenterProvider, getUserInfoProvider);

    // Shares the my-topic presenter provider with FarmExampleMyTopicActivity; each injection still
    // builds a distinct presenter.
    this.farmExampleTopicSelectorActivityMembersInjector =
        FarmExampleTopicSelectorActivity_MembersInjector.create(
            provideFarmExampleMyTopicPresenterProvider, getUserInfoProvider);

    // Backed by the article-detail presenter provider, the same one NgArticleDetailActivity uses.
    this.companyVideoDetailActivityMembersInjector =
        CompanyVideoDetailActivity_MembersInjector.create(
            provideArticleDetailPresenterProvider, getUserInfoProvider);
  }

  /**
   * Each inject overload passes its argument to the matching members injector, which fills that
   * object's injectable members from the providers. Injecting the same object twice replaces its
   * presenter with a newly built one.
   */
  @Override
  public void inject(CommunityUserInfoTool communityUserInfoTool) {
    communityUserInfoToolMembersInjector.injectMembers(communityUserInfoTool);
  }

  /**
   * Fills the tool with the current user model and a new item-tool presenter.
   */
  @Override
  public void inject(ArticleItemTool articleItemTool) {
    articleItemToolMembersInjector.injectMembers(articleItemTool);
  }

  /**
   * Values come from the providers when the call is made, so a null user model surfaces here as an
   * exception from the app-component adapter.
   */
  @Override
  public void inject(FarmExampleFragment farmExampleFragment) {
    farmExampleFragmentMembersInjector.injectMembers(farmExampleFragment);
  }

  @Override
  public void inject(CommunityBottomToolView communityBottomToolView) {
    communityBottomToolViewMembersInjector.injectMembers(communityBottomToolView);
  }

  @Override
  public void inject(FarmExampleAllTopicActivity farmExampleAllTopicActivity) {
    farmExampleAllTopicActivityMembersInjector.injectMembers(farmExampleAllTopicActivity);
  }

  @Override
  public void inject(FarmExampleTopicDetailActivity farmExampleTopicDetailActivity) {
    farmExampleTopicDetailActivityMembersInjector.injectMembers(farmExampleTopicDetailActivity);
  }

  @Override
  public void inject(CommunityArticleListFragment communityArticleListFragment) {
    communityArticleListFragmentMembersInjector.injectMembers(communityArticleListFragment);
  }

  @Override
  public void inject(SNSTopicArticleListFragment sNSTopicArticleListFragment) {
    sNSTopicArticleListFragmentMembersInjector.injectMembers(sNSTopicArticleListFragment);
  }

  @Override
  public void inject(FarmExampleUserSearchActivity farmExampleUserSearchActivity) {
    farmExampleUserSearchActivityMembersInjector.injectMembers(farmExampleUserSearchActivity);
  }

  @Override
  public void inject(NgArticleDetailActivity ngArticleDetailActivity) {
    ngArticleDetailActivityMembersInjector.injectMembers(ngArticleDetailActivity);
  }

  @Override
  public void inject(CompanyVideoDetailBottomView companyVideoDetailBottomView) {
    companyVideoDetailBottomViewMembersInjector.injectMembers(companyVideoDetailBottomView);
  }

  /**
   * This overload alone also pulls the Application from the app component.
   */
  @Override
  public void inject(CommunityUserInfoActivity communityUserInfoActivity) {
    communityUserInfoActivityMembersInjector.injectMembers(communityUserInfoActivity);
  }

  /**
   * Receives the same presenter type as CommunityArticleListFragment, built by the shared
   * provider.
   */
  @Override
  public void inject(CommunityAnswerListFragment communityAnswerListFragment) {
    communityAnswerListFragmentMembersInjector.injectMembers(communityAnswerListFragment);
  }

  @Override
  public void inject(CommunitySearchActivity communitySearchActivity) {
    communitySearchActivityMembersInjector.injectMembers(communitySearchActivity);
  }

  @Override
  public void inject(PostArticleActivity postArticleActivity) {
    postArticleActivityMembersInjector.injectMembers(postArticleActivity);
  }

  /**
   * Receives the user-search presenter type used by FarmExampleUserSearchActivity.
   */
  @Override
  public void inject(
      FarmExampleFollowedUserSelectorActivity farmExampleFollowedUserSelectorActivity) {
    farmExampleFollowedUserSelectorActivityMembersInjector.injectMembers(
        farmExampleFollowedUserSelectorActivity);
  }

  @Override
  public void inject(FarmExampleMyTopicActivity farmExampleMyTopicActivity) {
    farmExampleMyTopicActivityMembersInjector.injectMembers(farmExampleMyTopicActivity);
  }

  /**
   * Receives the my-topic presenter type, shared with FarmExampleMyTopicActivity's binding.
   */
  @Override
  public void inject(FarmExampleTopicSelectorActivity farmExampleTopicSelectorActivity) {
    farmExampleTopicSelectorActivityMembersInjector.injectMembers(farmExampleTopicSelectorActivity);
  }

  /**
   * Receives the article-detail presenter type, the same as NgArticleDetailActivity.
   */
  @Override
  public void inject(CompanyVideoDetailActivity companyVideoDetailActivity) {
    companyVideoDetailActivityMembersInjector.injectMembers(companyVideoDetailActivity);
  }

  /**
   * Collects the four inputs. The setters can be called in any order, and a later call replaces an
   * earlier value.
   */
  public static final class Builder {
    private ServiceModule serviceModule;

    private CommunityModule communityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The service and community modules fall back to fresh default instances, while the base
     * module and app component have no default and must be set. Calling build again on one builder
     * yields a separate component with its own caches but the same module objects.
     */
    public CommunityComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (communityModule == null) {
        this.communityModule = new CommunityModule();
      }
      // Triggers only when the setter was never called, since the setter itself rejects null.
      if (baseModule == null) {
        throw new IllegalStateException(BaseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityComponent(this);
    }

    /**
     * Rejects null at once with an exception, so a missing module is reported at the setter rather
     * than later in build.
     */
    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder communityModule(CommunityModule communityModule) {
      this.communityModule = Preconditions.checkNotNull(communityModule);
      return this;
    }

    /**
     * Required input. Its Retrofit, user model and Application are read lazily through the
     * adapters in initialize, not at build time.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

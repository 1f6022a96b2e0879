/*
 * Wires the course screens of an Android app to their presenters and shared services through
 * Dagger. A Builder collects a base module, a service module, a course module and a parent
 * AppComponent, and the constructor runs initialize once to build a graph of Provider objects. The
 * parent supplies Retrofit and user info, Retrofit feeds the course service, the service feeds one
 * interactor, and context, view, user info and interactor feed every presenter. Each inject method
 * hands a screen object to a MembersInjector that supplies it values from those providers. Objects
 * wrapped in DoubleCheck are cached per component instance, so two built components share none of
 * them.
 */
package com.normetix.business.course.injection;

import android.content.Context;

import com.normetix.api.service.CourseService;
import com.normetix.api.service.injection.ServiceModule;
import com.normetix.api.service.injection.ServiceModule_ProvideCourseServiceFactory;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.injection.BaseModule_ProvideBaseViewFactory;
import com.normetix.base.injection.BaseModule_ProvideCurrentContextFactory;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.presenter.CourseEvaluationPresenter;
import com.normetix.business.course.presenter.CourseEvalutionEditPresenter;
import com.normetix.business.course.presenter.CourseExamPagePresenter;
import com.normetix.business.course.presenter.NgCourseCategoryPresenter;
import com.normetix.business.course.presenter.NgCourseCategorySelectPresenter;
import com.normetix.business.course.presenter.NgCourseDetailPresenter;
import com.normetix.business.course.presenter.NgCourseListPresenter;
import com.normetix.business.course.presenter.NgCourseLivePresenter;
import com.normetix.business.course.presenter.NgCourseMainPresenter;
import com.normetix.business.course.presenter.NgCourseSearchPresenter;
import com.normetix.business.course.view.CourseExamPageActivity;
import com.normetix.business.course.view.CourseExamPageActivity_MembersInjector;
import com.normetix.business.course.view.NgCourseCategorySelectActivity;
import com.normetix.business.course.view.NgCourseCategorySelectActivity_MembersInjector;
import com.normetix.business.course.view.foronline.NgCourseCategoryFragment;
import com.normetix.business.course.view.foronline.NgCourseCategoryFragment_MembersInjector;
import com.normetix.business.course.view.foronline.NgCourseDetailActivity;
import com.normetix.business.course.view.foronline.NgCourseDetailActivity_MembersInjector;
import com.normetix.business.course.view.foronline.NgCourseEvaluateActivity;
import com.normetix.business.course.view.foronline.NgCourseEvaluateActivity_MembersInjector;
import com.normetix.business.course.view.foronline.NgCourseEvaluateFragment;
import com.normetix.business.course.view.foronline.NgCourseEvaluateFragment_MembersInjector;
import com.normetix.business.course.view.foronline.NgCourseInfoFragment;
import com.normetix.business.course.view.foronline.NgCourseListActivity;
import com.normetix.business.course.view.foronline.NgCourseListFragment;
import com.normetix.business.course.view.foronline.NgCourseListFragment_MembersInjector;
import com.normetix.business.course.view.foronline.NgCourseMainFragment;
import com.normetix.business.course.view.foronline.NgCourseMainFragment_MembersInjector;
import com.normetix.business.course.view.foronline.NgCourseSearchActivity;
import com.normetix.business.course.view.foronline.NgCourseSearchActivity_MembersInjector;
import com.normetix.business.course.view.foronline.NgCourseTeachersActivity;
import com.normetix.business.course.view.foronline.NgLiveCourseActivity;
import com.normetix.business.course.view.foronline.NgLiveCourseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements CourseComponent; instances come only from Builder.build because the constructor is
 * private, and every field is assigned once in initialize and not reassigned afterwards.
 */
public final class DaggerCourseComponent implements CourseComponent {
  /**
   * Wrapped in DoubleCheck, so the context is fetched from BaseModule on the first get and the
   * same object is returned for the life of this component.
   */
  private Provider<Context> provideCurrentContextProvider;

  private Provider<BaseView> provideBaseViewProvider;

  /**
   * Not cached: each get calls appComponent.getUserInfo again, so nothing is held here between
   * injections.
   */
  private Provider<UserInfoModel> getUserInfoProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<CourseService> provideCourseServiceProvider;

  /**
   * One interactor per component; every presenter provider below receives this same provider and
   * therefore the same interactor instance.
   */
  private Provider<CourseInteractor> provideCourseInteractorProvider;

  /**
   * Unscoped: each get goes back to the course module's provide method, so nothing is cached at
   * this level, while the context, view and interactor it passes in stay shared.
   */
  private Provider<NgCourseMainPresenter> provideNgCourseMainPresenterProvider;

  private MembersInjector<NgCourseMainFragment> ngCourseMainFragmentMembersInjector;

  private Provider<CourseEvaluationPresenter> provideCourseEvaluationPresenterProvider;

  private MembersInjector<NgCourseEvaluateFragment> ngCourseEvaluateFragmentMembersInjector;

  private Provider<NgCourseCategoryPresenter> provideNgCourseCategoryPresenterProvider;

  private MembersInjector<NgCourseCategoryFragment> ngCourseCategoryFragmentMembersInjector;

  private Provider<NgCourseSearchPresenter> provideNgCourseSearchPresenterProvider;

  private MembersInjector<NgCourseSearchActivity> ngCourseSearchActivityMembersInjector;

  private Provider<NgCourseDetailPresenter> provideNgCourseDetailPresenterProvider;

  private MembersInjector<NgCourseDetailActivity> ngCourseDetailActivityMembersInjector;

  private Provider<CourseEvalutionEditPresenter> provideCourseEvaluationEditPresenterProvider;

  private MembersInjector<NgCourseEvaluateActivity> ngCourseEvaluateActivityMembersInjector;

  private Provider<NgCourseLivePresenter> provideNgCourseLivePresenterProvider;

  private MembersInjector<NgLiveCourseActivity> ngLiveCourseActivityMembersInjector;

  private Provider<NgCourseCategorySelectPresenter> provideNgCourseCategorySelectPresenterProvider;

  private MembersInjector<NgCourseCategorySelectActivity> ngCourseCategorySelectActivityMembersInjector;

  private Provider<NgCourseListPresenter> provideNgCourseListPresenterProvider;

  private MembersInjector<NgCourseListFragment> ngCourseListFragmentMembersInjector;

  private Provider<CourseExamPagePresenter> provideCourseExamPagePresenterProvider;

  private MembersInjector<CourseExamPageActivity> courseExamPageActivityMembersInjector;

  /**
   * Only delegates; build has already rejected missing required inputs and defaulted the optional
   * modules before this runs.
   */
  private DaggerCourseComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set baseModule and appComponent on the returned builder before build; the service
   * and course modules may be left out.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order: each create call captures the provider objects passed
   * to it at that moment, so a provider must be assigned before any line that passes it on. Moving
   * the course service line below the interactor line, for example, would hand the interactor
   * factory a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Context and view both come from the required BaseModule and are cached after the first get,
    // like the service and interactor below.
    this.provideCurrentContextProvider =
        DoubleCheck.provider(
            BaseModule_ProvideCurrentContextFactory.create(builder.baseModule));
    this.provideBaseViewProvider =
        DoubleCheck.provider(BaseModule_ProvideBaseViewFactory.create(builder.baseModule));
    // Adapts the parent component's getUserInfo method to the Provider interface so factories in
    // this graph can depend on it.
    this.getUserInfoProvider =
        new Factory<UserInfoModel>() {
          // Read from the builder when this factory is created, so calling the builder's
          // appComponent setter later does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserInfoModel get() {
            // A null user info from the parent fails here with a NullPointerException carrying
            // this message instead of being injected.
            return Preconditions.checkNotNull(
                appComponent.getUserInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            // The course service provider below is cached, so this is normally reached once per
            // component, on the first request for the service.
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The service module builds the service from Retrofit on first use and it is then reused; the
    // next step wraps the interactor the same way, giving one service and one interactor per
    // component.
    this.provideCourseServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCourseServiceFactory.create(
                builder.serviceModule, getRetrofitProvider));
    this.provideCourseInteractorProvider =
        DoubleCheck.provider(
            CourseModule_ProvideCourseInteractorFactory.create(
                builder.courseModule, provideCourseServiceProvider));
    // Every presenter provider from here on takes the same four inputs in the same order: context,
    // view, user info, interactor.
    this.provideNgCourseMainPresenterProvider =
        CourseModule_ProvideNgCourseMainPresenterFactory.create(
            builder.courseModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideCourseInteractorProvider);
    // The main fragment's injector receives both the presenter provider and the user info
    // provider, so both values are supplied on each inject call.
    this.ngCourseMainFragmentMembersInjector =
        NgCourseMainFragment_MembersInjector.create(
            provideNgCourseMainPresenterProvider, getUserInfoProvider);
    this.provideCourseEvaluationPresenterProvider =
        CourseModule_ProvideCourseEvaluationPresenterFactory.create(
            builder.courseModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideCourseInteractorProvider);
    // Argument order here is user info first, unlike the other injectors; Java type checking ties
    // each argument to its parameter since the two providers have different types.
    this.ngCourseEvaluateFragmentMembersInjector =
        NgCourseEvaluateFragment_MembersInjector.create(
            getUserInfoProvider, provideCourseEvaluationPresenterProvider);
    this.provideNgCourseCategoryPresenterProvider =
        CourseModule_ProvideNgCourseCategoryPresenterFactory.create(
            builder.courseModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideCourseInteractorProvider);
    this.ngCourseCategoryFragmentMembersInjector =
        NgCourseCategoryFragment_MembersInjector.create(
            provideNgCourseCategoryPresenterProvider, getUserInfoProvider);
    // The search presenter follows the same pattern and serves only NgCourseSearchActivity.
    this.provideNgCourseSearchPresenterProvider =
        CourseModule_ProvideNgCourseSearchPresenterFactory.create(
            builder.courseModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideCourseInteractorProvider);
    this.ngCourseSearchActivityMembersInjector =
        NgCourseSearchActivity_MembersInjector.create(
            provideNgCourseSearchPresenterProvider, getUserInfoProvider);
    this.provideNgCourseDetailPresenterProvider =
        CourseModule_ProvideNgCourseDetailPresenterFactory.create(
            builder.courseModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideCourseInteractorProvider);
    this.ngCourseDetailActivityMembersInjector =
        NgCourseDetailActivity_MembersInjector.create(
            provideNgCourseDetailPresenterProvider, getUserInfoProvider);
    this.provideCourseEvaluationEditPresenterProvider =
        CourseModule_ProvideCourseEvaluationEditPresenterFactory.create(
            builder.courseModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideCourseInteractorProvider);
    // This injector receives only the edit presenter provider; no user info provider is passed to
    // it.
    this.ngCourseEvaluateActivityMembersInjector =
        NgCourseEvaluateActivity_MembersInjector.create(provideCourseEvaluationEditPresenterProvider);
    this.provideNgCourseLivePresenterProvider =
        CourseModule_ProvideNgCourseLivePresenterFactory.create(
            builder.courseModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideCourseInteractorProvider);
    // The live course activity gets its own presenter provider plus user info, matching the main
    // fragment's pattern.
    this.ngLiveCourseActivityMembersInjector =
        NgLiveCourseActivity_MembersInjector.create(
            provideNgCourseLivePresenterProvider, getUserInfoProvider);
    this.provideNgCourseCategorySelectPresenterProvider =
        CourseModule_ProvideNgCourseCategorySelectPresenterFactory.create(
            builder.courseModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideCourseInteractorProvider);
    this.ngCourseCategorySelectActivityMembersInjector =
        NgCourseCategorySelectActivity_MembersInjector.create(
            provideNgCourseCategorySelectPresenterProvider, getUserInfoProvider);
    this.provideNgCourseListPresenterProvider =
        CourseModule_ProvideNgCourseListPresenterFactory.create(
            builder.courseModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideCourseInteractorProvider);
    // Like the evaluate activity, the list fragment's injector is given only its presenter
    // provider.
    this.ngCourseListFragmentMembersInjector =
        NgCourseListFragment_MembersInjector.create(provideNgCourseListPresenterProvider);
    this.provideCourseExamPagePresenterProvider =
        CourseModule_ProvideCourseExamPagePresenterFactory.create(
            builder.courseModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideCourseInteractorProvider);
    // The last assignment; after it every field of this component is set and any inject method may
    // be called.
    this.courseExamPageActivityMembersInjector =
        CourseExamPageActivity_MembersInjector.create(
            provideCourseExamPagePresenterProvider, getUserInfoProvider);
  }

  /**
   * Each call asks the presenter provider again, so injecting the same fragment twice runs the
   * course module's provide method twice.
   */
  @Override
  public void inject(NgCourseMainFragment ngCourseMainFragment) {
    ngCourseMainFragmentMembersInjector.injectMembers(ngCourseMainFragment);
  }

  @Override
  public void inject(NgCourseInfoFragment ngCourseInfoFragment) {
    // Uses Dagger's no-op injector, which leaves the fragment unchanged, so this call has no
    // effect on it.
    MembersInjectors.<NgCourseInfoFragment>noOp().injectMembers(ngCourseInfoFragment);
  }

  @Override
  public void inject(NgCourseEvaluateFragment ngCourseEvaluateFragment) {
    ngCourseEvaluateFragmentMembersInjector.injectMembers(ngCourseEvaluateFragment);
  }

  @Override
  public void inject(NgCourseCategoryFragment ngCourseCategoryFragment) {
    ngCourseCategoryFragmentMembersInjector.injectMembers(ngCourseCategoryFragment);
  }

  @Override
  public void inject(NgCourseSearchActivity ngCourseSearchActivity) {
    ngCourseSearchActivityMembersInjector.injectMembers(ngCourseSearchActivity);
  }

  @Override
  public void inject(NgCourseDetailActivity ngCourseDetailActivity) {
    ngCourseDetailActivityMembersInjector.injectMembers(ngCourseDetailActivity);
  }

  @Override
  public void inject(NgCourseEvaluateActivity ngCourseEvaluateActivity) {
    ngCourseEvaluateActivityMembersInjector.injectMembers(ngCourseEvaluateActivity);
  }

  @Override
  public void inject(NgCourseTeachersActivity ngCourseTeachersActivity) {
    // No-op as well: the teachers activity receives nothing from this component.
    MembersInjectors.<NgCourseTeachersActivity>noOp().injectMembers(ngCourseTeachersActivity);
  }

  @Override
  public void inject(NgLiveCourseActivity ngLiveCourseActivity) {
    ngLiveCourseActivityMembersInjector.injectMembers(ngLiveCourseActivity);
  }

  /**
   * Delegates to the category select injector, which receives the category select presenter and
   * user info providers.
   */
  @Override
  public void inject(NgCourseCategorySelectActivity ngCourseLiveCategorysActivity) {
    ngCourseCategorySelectActivityMembersInjector.injectMembers(ngCourseLiveCategorysActivity);
  }

  @Override
  public void inject(NgCourseListActivity ngCourseListActivity) {
    // No-op: the list activity itself receives nothing, while its fragment type has a real
    // injector below.
    MembersInjectors.<NgCourseListActivity>noOp().injectMembers(ngCourseListActivity);
  }

  @Override
  public void inject(NgCourseListFragment ngCourseListFragment) {
    ngCourseListFragmentMembersInjector.injectMembers(ngCourseListFragment);
  }

  @Override
  public void inject(CourseExamPageActivity courseExamPageActivity) {
    // Supplies the exam page activity from the exam page presenter provider and the user info
    // provider.
    courseExamPageActivityMembersInjector.injectMembers(courseExamPageActivity);
  }

  /**
   * Collects the four inputs; BaseModule and AppComponent are required, while ServiceModule and
   * CourseModule are created with their no-argument constructors when left unset.
   */
  public static final class Builder {
    private BaseModule baseModule;

    private ServiceModule serviceModule;

    private CourseModule courseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks in a fixed order: builder().appComponent(app).build() fails naming BaseModule, and
     * builder().baseModule(m).build() defaults the two optional modules and then fails naming
     * AppComponent.
     */
    public CourseComponent build() {
      if (baseModule == null) {
        throw new IllegalStateException(BaseModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        // Defaults are stored back into the builder, so a second build on the same builder reuses
        // this ServiceModule instance while the new component still creates its own cached service
        // and interactor.
        this.serviceModule = new ServiceModule();
      }
      if (courseModule == null) {
        this.courseModule = new CourseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so a module cannot be cleared
     * once set, and returns the builder for chaining.
     */
    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder courseModule(CourseModule courseModule) {
      this.courseModule = Preconditions.checkNotNull(courseModule);
      return this;
    }

    /**
     * The parent component is kept only in the builder; initialize copies it into the two adapting
     * factories when build runs.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

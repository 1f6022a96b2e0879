/*
 * Builds the train-class object graph from the modules and application component held by its
 * Builder, then injects TrainClassTool, NewMultiEvaluateActivity and NewMultiEvaluateFragment.
 * initialize wires providers in dependency order: user info and Retrofit come from the application
 * component, Retrofit feeds the service, and the service feeds the interactor. The interactor,
 * together with the base view and context, then feeds the three presenters. Providers wrapped in
 * DoubleCheck cache their first value, so one component instance shares a single service,
 * interactor, base view and context, while presenters are created anew on each request.
 */
package com.normetix.business.trainclass.injection;

import android.content.Context;

import com.normetix.api.service.TrainClassService;
import com.normetix.api.service.injection.ServiceModule;
import com.normetix.api.service.injection.ServiceModule_ProvideTrainClassServiceFactory;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.injection.BaseModule_ProvideBaseViewFactory;
import com.normetix.base.injection.BaseModule_ProvideCurrentContextFactory;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.trainclass.interactor.TrainClassInteractor;
import com.normetix.business.trainclass.presenter.MultiEvaluationFragPresenter;
import com.normetix.business.trainclass.presenter.MultiEvaluationPresenter;
import com.normetix.business.trainclass.presenter.TrainClassToolPresenter;
import com.normetix.business.trainclass.tool.TrainClassTool;
import com.normetix.business.trainclass.tool.TrainClassTool_MembersInjector;
import com.normetix.business.trainclass.view.NewMultiEvaluateActivity;
import com.normetix.business.trainclass.view.NewMultiEvaluateActivity_MembersInjector;
import com.normetix.business.trainclass.view.NewMultiEvaluateFragment;
import com.normetix.business.trainclass.view.NewMultiEvaluateFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTrainClassComponent implements TrainClassComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<TrainClassService> provideTrainClassServiceProvider;

  private Provider<TrainClassInteractor> provideTrainClassInteractorProvider;

  private Provider<TrainClassToolPresenter> provideTrainClassToolPresenterProvider;

  private Provider<UserInfoModel> getUserInfoProvider;

  private MembersInjector<TrainClassTool> trainClassToolMembersInjector;

  private Provider<BaseView> provideBaseViewProvider;

  private Provider<Context> provideCurrentContextProvider;

  private Provider<MultiEvaluationPresenter> provideMultiEvaluationPresenterProvider;

  private MembersInjector<NewMultiEvaluateActivity> newMultiEvaluateActivityMembersInjector;

  private Provider<MultiEvaluationFragPresenter> provideMultiEvaluationFragPresenterProvider;

  private MembersInjector<NewMultiEvaluateFragment> newMultiEvaluateFragmentMembersInjector;

  private DaggerTrainClassComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only path to an instance; build checks that the required parts are present.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Asks the application component on every get, without caching; a null user info throws
    // NullPointerException with the message given.
    this.getUserInfoProvider =
        new Factory<UserInfoModel>() {
          // Captured while initialize runs, so later changes to the Builder do not reach this
          // provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserInfoModel get() {
            return Preconditions.checkNotNull(
                appComponent.getUserInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
        // One TrainClassService per component, built from Retrofit on first use.
        this.provideTrainClassServiceProvider =
                DoubleCheck.provider(
                        ServiceModule_ProvideTrainClassServiceFactory.create(
                                builder.serviceModule, getRetrofitProvider));

        // This single cached interactor is shared by every presenter below.
        this.provideTrainClassInteractorProvider =
                DoubleCheck.provider(
                        TrainClassModule_ProvideTrainClassInteractorFactory.create(
                                builder.trainClassModule, provideTrainClassServiceProvider));

        // Not cached, so each injection gets a new TrainClassToolPresenter.
        this.provideTrainClassToolPresenterProvider =
                TrainClassModule_ProvideTrainClassToolPresenterFactory.create(
                        builder.trainClassModule, provideTrainClassInteractorProvider);

        // TrainClassTool receives user info and a tool presenter.
        this.trainClassToolMembersInjector = TrainClassTool_MembersInjector.create(getUserInfoProvider, provideTrainClassToolPresenterProvider);

        // The view and the context both come from the BaseModule given to the Builder and are
        // cached after first use.
        this.provideBaseViewProvider =
                DoubleCheck.provider(BaseModule_ProvideBaseViewFactory.create(builder.baseModule));

        this.provideCurrentContextProvider =
                DoubleCheck.provider(BaseModule_ProvideCurrentContextFactory.create(builder.baseModule));

        // Each get builds a new activity presenter over the cached view, context and interactor
        // and the current user info.
        this.provideMultiEvaluationPresenterProvider =
                TrainClassModule_ProvideMultiEvaluationPresenterFactory.create(
                        builder.trainClassModule,
                        provideBaseViewProvider,
                        getUserInfoProvider,
                        provideCurrentContextProvider,
                        provideTrainClassInteractorProvider);

        this.newMultiEvaluateActivityMembersInjector =
                NewMultiEvaluateActivity_MembersInjector.create(
                        getUserInfoProvider, provideMultiEvaluationPresenterProvider);

        // Takes the same inputs as the activity presenter but yields the fragment presenter.
        this.provideMultiEvaluationFragPresenterProvider =
                TrainClassModule_ProvideMultiEvaluationFragPresenterFactory.create(
                        builder.trainClassModule,
                        provideBaseViewProvider,
                        getUserInfoProvider,
                        provideCurrentContextProvider,
                        provideTrainClassInteractorProvider);

        this.newMultiEvaluateFragmentMembersInjector =
                NewMultiEvaluateFragment_MembersInjector.create(
                        getUserInfoProvider, provideMultiEvaluationFragPresenterProvider);
  }

  /**
   * Each inject method only runs the matching members injector, so injecting the same object twice
   * assigns fresh unscoped values again.
   */
  @Override
  public void inject(TrainClassTool trainClassTool) {

    trainClassToolMembersInjector.injectMembers(trainClassTool);
  }

  @Override
  public void inject(NewMultiEvaluateActivity newMultiEvaluateActivity) {

    newMultiEvaluateActivityMembersInjector.injectMembers(newMultiEvaluateActivity);
  }

  @Override
  public void inject(NewMultiEvaluateFragment newMultiEvaluateFragment) {

    newMultiEvaluateFragmentMembersInjector.injectMembers(newMultiEvaluateFragment);
  }

  public static final class Builder {
    private ServiceModule serviceModule;

    private TrainClassModule trainClassModule;

    private AppComponent appComponent;

    private BaseModule baseModule;

    private Builder() {}

    /**
     * Optional modules get no-argument instances, and a TrainClassModule made this way has no tool
     * view. BaseModule and AppComponent must be set beforehand, or IllegalStateException is
     * thrown.
     */
    public TrainClassComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (trainClassModule == null) {
        this.trainClassModule = new TrainClassModule();
      }
      if (baseModule == null) {
        throw new IllegalStateException(BaseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTrainClassComponent(this);
    }

    /**
     * Every setter rejects null with NullPointerException and returns the Builder for chaining.
     */
    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder trainClassModule(TrainClassModule trainClassModule) {
      this.trainClassModule = Preconditions.checkNotNull(trainClassModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

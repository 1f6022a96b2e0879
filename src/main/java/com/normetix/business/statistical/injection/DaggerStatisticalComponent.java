/*
 * Assembles the statistical object graph and fills AppTimeRecodUtil's dependencies. User info and
 * Retrofit come from the app component. Retrofit feeds the statistical service, which feeds the
 * interactor, which feeds the presenter, and that chain ends in one members injector used by
 * inject. The Builder must have an app component; service and statistical modules are created by
 * default when absent.
 */
package com.normetix.business.statistical.injection;

import com.normetix.api.service.StatisticalService;
import com.normetix.api.service.injection.ServiceModule;
import com.normetix.api.service.injection.ServiceModule_ProvideStatisticalServiceFactory;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.statistical.interactor.StatisticalInteractor;
import com.normetix.business.statistical.presenter.AppTimeRecordPresenter;
import com.normetix.business.statistical.tool.AppTimeRecodUtil;
import com.normetix.business.statistical.tool.AppTimeRecodUtil_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerStatisticalComponent implements StatisticalComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UserInfoModel> getUserInfoProvider;

  private Provider<StatisticalService> provideStatisticalServiceProvider;

  private Provider<StatisticalInteractor> provideNewsInteractorProvider;

  private Provider<AppTimeRecordPresenter> provideTimeRecordPresenterProvider;

  private MembersInjector<AppTimeRecodUtil> appTimeRecodUtilMembersInjector;

  private DaggerStatisticalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get re-reads the user info from the app component instead of caching it, so a fresh
    // value is seen per injection; a null return fails fast with NullPointerException.
    this.getUserInfoProvider =
        new Factory<UserInfoModel>() {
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

    // DoubleCheck memoizes the first created service, so every consumer in this component shares
    // one instance built from the app's Retrofit.
    this.provideStatisticalServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideStatisticalServiceFactory.create(
                builder.serviceModule, getRetrofitProvider));

    // Also memoized, matching the module's scoped provider, so all presenters made here share one
    // interactor and thus one service.
    this.provideNewsInteractorProvider =
        DoubleCheck.provider(
            StatisticalModule_ProvideNewsInteractorFactory.create(
                builder.statisticalModule, provideStatisticalServiceProvider));

    // Not wrapped in DoubleCheck, so each get creates a new presenter, although all of them wrap
    // the same shared interactor.
    this.provideTimeRecordPresenterProvider =
        StatisticalModule_ProvideTimeRecordPresenterFactory.create(
            builder.statisticalModule, provideNewsInteractorProvider);

    // Must be built last because it captures the user info and presenter providers assigned above.
    this.appTimeRecodUtilMembersInjector =
        AppTimeRecodUtil_MembersInjector.create(
            getUserInfoProvider, provideTimeRecordPresenterProvider);
  }

  @Override
  public void inject(AppTimeRecodUtil util) {
    // Sets both injected fields on the given instance; a null argument raises NullPointerException
    // inside the injector.
    appTimeRecodUtilMembersInjector.injectMembers(util);
  }

  public static final class Builder {
    private StatisticalModule statisticalModule;

    private ServiceModule serviceModule;

    private AppComponent appComponent;

    private Builder() {}

    public StatisticalComponent build() {
      // Missing modules are defaulted, so callers usually set only the app component.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (statisticalModule == null) {
        this.statisticalModule = new StatisticalModule();
      }
      // The app component cannot be defaulted because user info and Retrofit come only from it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStatisticalComponent(this);
    }

    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder statisticalModule(StatisticalModule statisticalModule) {
      this.statisticalModule = Preconditions.checkNotNull(statisticalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Implements the component by wiring providers in initialize. Retrofit and user info come from the
 * AppComponent, ServiceModule builds the CloudService from Retrofit, and CloudServiceModule builds
 * the interactor from that service. Each presenter provider draws on the module and the interactor
 * provider, and each tool's members injector pulls from its presenter provider. Construction goes
 * through Builder, which needs a CloudServiceModule and an AppComponent and creates a default
 * ServiceModule when none is given. Providers are set up in dependency order because each factory
 * captures the providers passed to it when it is created.
 */
package com.normetix.business.cloudservice.injection;

import com.normetix.api.service.CloudService;
import com.normetix.api.service.injection.ServiceModule;
import com.normetix.api.service.injection.ServiceModule_ProvideCloudServiceFactory;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.presenter.CloudServicePresenter;
import com.normetix.business.cloudservice.presenter.ServiceMessagePresenter;
import com.normetix.business.cloudservice.presenter.UserCreditPresenter;
import com.normetix.business.cloudservice.tool.CloudServiceTool;
import com.normetix.business.cloudservice.tool.CloudServiceTool_MembersInjector;
import com.normetix.business.cloudservice.tool.ServiceMessageTool;
import com.normetix.business.cloudservice.tool.ServiceMessageTool_MembersInjector;
import com.normetix.business.cloudservice.tool.UserCreditTool;
import com.normetix.business.cloudservice.tool.UserCreditTool_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerCloudServiceComponent implements CloudServiceComponent {
  private Provider<CloudServicePresenter> provideCloudServicePresenterProvider;

  private Provider<CloudServiceInteracor> provideCloudServiceInteractorProvider;

  private Provider<CloudService> provideCloudServiceProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<CloudServiceTool> cloudServiceToolMembersInjector;

  private Provider<UserInfoModel> getUserInfoProvider;

  private Provider<ServiceMessagePresenter> provideServiceMessagePresenterProvider;

  private MembersInjector<ServiceMessageTool> serviceMessageToolMembersInjector;

  private Provider<UserCreditPresenter> provideUserCreditPresenterProvider;

  private MembersInjector<UserCreditTool> userCreditToolMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked the required parts.
   */
  private DaggerCloudServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Exposes AppComponent.getRetrofit as a Provider and throws if it returns null. The
    // AppComponent is read from the builder once, when this factory is created.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck caches the first result, so each component instance holds at most one
    // CloudService.
    this.provideCloudServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCloudServiceFactory.create(
                builder.serviceModule, getRetrofitProvider));
    // Also cached, so every presenter from this component shares one interactor.
    this.provideCloudServiceInteractorProvider =
        DoubleCheck.provider(
            CloudServiceModule_ProvideCloudServiceInteractorFactory.create(
                builder.cloudServiceModule, provideCloudServiceProvider));
    // Not wrapped in DoubleCheck: each get asks the module again and yields a fresh presenter that
    // uses the cached interactor.
    this.provideCloudServicePresenterProvider =
        CloudServiceModule_ProvideCloudServicePresenterFactory.create(
            builder.cloudServiceModule, provideCloudServiceInteractorProvider);
    // Same null-checked pass-through as Retrofit, for the user info model.
    this.getUserInfoProvider =
        new Factory<UserInfoModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserInfoModel get() {
            return Preconditions.checkNotNull(
                appComponent.getUserInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The CloudServiceTool injector is the only one that also takes the user info provider.
    this.cloudServiceToolMembersInjector =
        CloudServiceTool_MembersInjector.create(
            provideCloudServicePresenterProvider, getUserInfoProvider);
    this.provideServiceMessagePresenterProvider =
        CloudServiceModule_ProvideServiceMessagePresenterFactory.create(
            builder.cloudServiceModule, provideCloudServiceInteractorProvider);
    this.serviceMessageToolMembersInjector =
        ServiceMessageTool_MembersInjector.create(provideServiceMessagePresenterProvider);
    this.provideUserCreditPresenterProvider =
        CloudServiceModule_ProvideUserCreditPresenterFactory.create(
            builder.cloudServiceModule, provideCloudServiceInteractorProvider);
    this.userCreditToolMembersInjector =
        UserCreditTool_MembersInjector.create(provideUserCreditPresenterProvider);
  }

  /**
   * Each inject delegates to the matching members injector, which fills the tool's injected fields
   * from its providers.
   */
  @Override
  public void inject(CloudServiceTool obj) {
    cloudServiceToolMembersInjector.injectMembers(obj);
  }

  @Override
  public void inject(ServiceMessageTool obj) {
    serviceMessageToolMembersInjector.injectMembers(obj);
  }

  @Override
  public void inject(UserCreditTool obj) {
    userCreditToolMembersInjector.injectMembers(obj);
  }

  public static final class Builder {
    private ServiceModule serviceModule;

    private CloudServiceModule cloudServiceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when cloudServiceModule or appComponent was not set;
     * ServiceModule alone gets a no-arg default.
     */
    public CloudServiceComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (cloudServiceModule == null) {
        throw new IllegalStateException(CloudServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCloudServiceComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      // Rejects null but keeps nothing, since no binding needs a BaseModule instance.
      Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder cloudServiceModule(CloudServiceModule cloudServiceModule) {
      this.cloudServiceModule = Preconditions.checkNotNull(cloudServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the user feature's object graph. The Builder collects the modules and the AppComponent,
 * and initialize links providers in dependency order. The two inject methods pass those providers
 * to members injectors. Providers wrapped in DoubleCheck create their object once per component
 * and reuse it: the context, view, UserService and UserInteractor. Presenter providers build a new
 * presenter on every get. Retrofit and user info are fetched from the AppComponent on each request
 * and checked for null.
 */
package com.normetix.business.user.injection;

import android.content.Context;

import com.normetix.api.service.UserService;
import com.normetix.api.service.injection.ServiceModule;
import com.normetix.api.service.injection.ServiceModule_ProvideUserServiceFactory;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.injection.BaseModule_ProvideBaseViewFactory;
import com.normetix.base.injection.BaseModule_ProvideCurrentContextFactory;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.user.interactor.UserInteractor;
import com.normetix.business.user.presenter.DiscoveryMainPresenter;
import com.normetix.business.user.presenter.UserInfoToolPresenter;
import com.normetix.business.user.tool.UserInfoTool;
import com.normetix.business.user.tool.UserInfoTool_MembersInjector;
import com.normetix.business.user.view.ContactUsActivity;
import com.normetix.business.user.view.ContactUsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerUserComponent implements UserComponent {
  private MembersInjector<ContactUsActivity> contactUsActivityMembersInjector;

  private MembersInjector<UserInfoTool> userInfoToolMembersInjector;

  private Provider<BaseView> provideBaseViewProvider;

  private Provider<Context> provideCurrentContextProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<UserInfoModel> getUserInfoProvider;

  private Provider<UserInfoToolPresenter> provideUserInfoToolPresenterProvider;

  private Provider<DiscoveryMainPresenter> provideDiscoveryMainPresenterProvider;

  /**
   * Private, so instances come only from Builder.build after its required-module checks.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck calls the module on the first get and returns that same Context on every later
    // get from this component.
    this.provideCurrentContextProvider =
        DoubleCheck.provider(
            BaseModule_ProvideCurrentContextFactory.create(builder.baseModule));

    this.provideBaseViewProvider =
        DoubleCheck.provider(BaseModule_ProvideBaseViewFactory.create(builder.baseModule));

    // Not cached: each get asks the AppComponent again. A null result throws NullPointerException
    // with the given message.
    this.getUserInfoProvider =
        new Factory<UserInfoModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserInfoModel get() {
            return Preconditions.checkNotNull(
                appComponent.getUserInfo(),
                "Cannot return null from a non-@Nullable component method");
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

    // getRetrofitProvider must already be assigned here, because create takes the field's current
    // value. Moving this above that assignment would pass null.
    this.provideUserServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideUserServiceFactory.create(builder.serviceModule, getRetrofitProvider));

    // One interactor per component, so both presenters share it and, through it, the same
    // UserService.
    this.provideUserInteractorProvider =
        DoubleCheck.provider(UserModule_ProvideUserInteractorFactory.create(builder.userModule, provideUserServiceProvider));

    // Left unwrapped, so every injection builds its own UserInfoToolPresenter from the shared
    // context, view and interactor.
    this.provideUserInfoToolPresenterProvider =
        UserModule_ProvideUserInfoToolPresenterFactory.create(
            builder.userModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideUserInteractorProvider);

    // The UserInfoTool injector receives both a presenter and the user info, each pulled from its
    // provider at injection time.
    this.userInfoToolMembersInjector =
        UserInfoTool_MembersInjector.create(provideUserInfoToolPresenterProvider, getUserInfoProvider);


    this.provideDiscoveryMainPresenterProvider =
            UserModule_ProvideDiscoveryMainPresenterFactory.create(
                    builder.userModule,
                    provideCurrentContextProvider,
                    provideBaseViewProvider,
                    getUserInfoProvider,
                    provideUserInteractorProvider);

    // ContactUsActivity is given a DiscoveryMainPresenter, not a presenter of its own type.
    this.contactUsActivityMembersInjector =
            ContactUsActivity_MembersInjector.create(provideDiscoveryMainPresenterProvider);
  }

  /**
   * Fills the given object's injected fields. A new presenter is created on each call.
   */
  @Override
  public void inject(UserInfoTool userInfoTool) {
    userInfoToolMembersInjector.injectMembers(userInfoTool);
  }

  @Override
  public void inject(ContactUsActivity contactUsActivity) {
    contactUsActivityMembersInjector.injectMembers(contactUsActivity);
  }

  /**
   * baseModule and appComponent must be set before build. serviceModule and userModule get default
   * instances if left unset.
   */
  public static final class Builder {
    private BaseModule baseModule;

    private ServiceModule serviceModule;

    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {}

    public UserComponent build() {
      // For example, building with only appComponent set throws IllegalStateException naming
      // BaseModule.
      if (baseModule == null) {
        throw new IllegalStateException(BaseModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull and returns this for chaining. A second call
     * replaces the earlier module.
     */
    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

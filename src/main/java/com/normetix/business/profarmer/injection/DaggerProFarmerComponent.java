/*
 * Wires the professional farmer screens and ProFarmerTool to their presenters. Builder.build
 * requires a BaseModule and an AppComponent, creates a default ServiceModule and ProFarmerModule
 * if none was set, and initialize then builds one provider per dependency. Retrofit and user info
 * come from the AppComponent, the service and interactor are built once per component, and each
 * presenter is built anew for every injection. Each inject method passes its target to the
 * matching members injector, which sets the presenter and, for all targets but the phone list
 * screen, the user info.
 */
package com.normetix.business.profarmer.injection;

import android.content.Context;

import com.normetix.api.service.ProFarmerService;
import com.normetix.api.service.injection.ServiceModule;
import com.normetix.api.service.injection.ServiceModule_ProvideProFarmerServiceFactory;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.injection.BaseModule_ProvideBaseViewFactory;
import com.normetix.base.injection.BaseModule_ProvideCurrentContextFactory;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.profarmer.interactor.ProFarmerInteractor;
import com.normetix.business.profarmer.presenter.ProApplyPhoneListPresenter;
import com.normetix.business.profarmer.presenter.ProFarmerToolPresenter;
import com.normetix.business.profarmer.presenter.StartUpAndPovertyApplyPresenter;
import com.normetix.business.profarmer.presenter.YoungFarmerApplyDetailNewPresenter;
import com.normetix.business.profarmer.presenter.YoungFarmerApplyNewPresenter;
import com.normetix.business.profarmer.tool.ProFarmerTool;
import com.normetix.business.profarmer.tool.ProFarmerTool_MembersInjector;
import com.normetix.business.profarmer.view.ProApplyPhoneListActivity;
import com.normetix.business.profarmer.view.ProApplyPhoneListActivity_MembersInjector;
import com.normetix.business.profarmer.view.ProfessionApplyNewActivity;
import com.normetix.business.profarmer.view.ProfessionApplyNewActivity_MembersInjector;
import com.normetix.business.profarmer.view.StartUpAndPovertyFarmerApplyActivity;
import com.normetix.business.profarmer.view.StartUpAndPovertyFarmerApplyActivity_MembersInjector;
import com.normetix.business.profarmer.view.YoungFarmerApplyDetailNewActivity;
import com.normetix.business.profarmer.view.YoungFarmerApplyDetailNewActivity_MembersInjector;
import com.normetix.business.profarmer.view.YoungFarmerApplyNewActivity;
import com.normetix.business.profarmer.view.YoungFarmerApplyNewActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerProFarmerComponent implements ProFarmerComponent {
  /**
   * Asks appComponent.getUserInfo on every get instead of holding a value, so later injections see
   * whatever the AppComponent returns at that moment.
   */
  private Provider<UserInfoModel> getUserInfoProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<ProFarmerService> provideProFarmerServiceProvider;

  private Provider<ProFarmerInteractor> provideProFarmerInteractorProvider;

  private Provider<ProFarmerToolPresenter> provideProFarmerToolPresenterProvider;

  private MembersInjector<ProFarmerTool> proFarmerToolMembersInjector;

  private Provider<Context> provideCurrentContextProvider;

  private Provider<BaseView> provideBaseViewProvider;

  private Provider<YoungFarmerApplyNewPresenter> provideYoungFarmerApplyNewPresenterProvider;

  private MembersInjector<YoungFarmerApplyNewActivity> youngFarmerApplyNewActivityMembersInjector;

  private Provider<YoungFarmerApplyDetailNewPresenter> provideYoungFarmerApplyDetailNewPresenterProvider;

  private MembersInjector<YoungFarmerApplyDetailNewActivity> youngFarmerApplyDetailNewActivityMembersInjector;

  private Provider<StartUpAndPovertyApplyPresenter> provideStartUpAndPovertyApplyPresenterProvider;

  private MembersInjector<StartUpAndPovertyFarmerApplyActivity> startUpAndPovertyFarmerApplyActivityMembersInjector;

  private MembersInjector<ProfessionApplyNewActivity> professionApplyNewActivityMembersInjector;

  private Provider<ProApplyPhoneListPresenter> provideProApplyPhoneListPresenterProvider;

  private MembersInjector<ProApplyPhoneListActivity> proApplyPhoneListActivityMembersInjector;

  /**
   * initialize finishes before the component is returned, so every provider and injector field is
   * set before any inject call.
   */
  private DaggerProFarmerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created after the providers passed to it, since the factories
   * keep those references; moving a line above its dependency would pass in a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getUserInfoProvider =
        new Factory<UserInfoModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserInfoModel get() {
            // A null from the AppComponent throws NullPointerException when an injection asks for
            // user info, instead of storing null in the target.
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

    // DoubleCheck makes this provider create the ProFarmerService on the first get and return that
    // same instance afterward, so the Retrofit provider is asked for it at most once per
    // component.
    this.provideProFarmerServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideProFarmerServiceFactory.create(
                builder.serviceModule, getRetrofitProvider));

    // Also created once per component, so every presenter this component builds shares one
    // interactor and one service.
    this.provideProFarmerInteractorProvider =
        DoubleCheck.provider(
            ProFarmerModule_ProvideProFarmerInteractorFactory.create(
                builder.proFarmerModule, provideProFarmerServiceProvider));

    // Not wrapped in DoubleCheck, so each get creates a new ProFarmerToolPresenter and every
    // injected tool gets its own.
    this.provideProFarmerToolPresenterProvider =
        ProFarmerModule_ProvideProFarmerToolPresenterFactory.create(
            builder.proFarmerModule, provideProFarmerInteractorProvider);

    this.proFarmerToolMembersInjector =
        ProFarmerTool_MembersInjector.create(
            getUserInfoProvider, provideProFarmerToolPresenterProvider);

    // Context and BaseView are taken from the BaseModule on first use and then reused, so every
    // presenter of this component receives the same context and view.
    this.provideCurrentContextProvider =
        DoubleCheck.provider(BaseModule_ProvideCurrentContextFactory.create(builder.baseModule));

    this.provideBaseViewProvider =
        DoubleCheck.provider(BaseModule_ProvideBaseViewFactory.create(builder.baseModule));

    // A new presenter for each injection; this one provider serves both
    // YoungFarmerApplyNewActivity and ProfessionApplyNewActivity.
    this.provideYoungFarmerApplyNewPresenterProvider =
        ProFarmerModule_ProvideYoungFarmerApplyNewPresenterFactory.create(
            builder.proFarmerModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideProFarmerInteractorProvider);

    this.youngFarmerApplyNewActivityMembersInjector =
        YoungFarmerApplyNewActivity_MembersInjector.create(
            getUserInfoProvider, provideYoungFarmerApplyNewPresenterProvider);

    this.provideYoungFarmerApplyDetailNewPresenterProvider =
        ProFarmerModule_ProvideYoungFarmerApplyDetailNewPresenterFactory.create(
            builder.proFarmerModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideProFarmerInteractorProvider);

    // This injector takes the presenter provider first and the user info provider second, the
    // reverse of the order the other injectors use.
    this.youngFarmerApplyDetailNewActivityMembersInjector =
        YoungFarmerApplyDetailNewActivity_MembersInjector.create(
            provideYoungFarmerApplyDetailNewPresenterProvider, getUserInfoProvider);

    this.provideStartUpAndPovertyApplyPresenterProvider =
        ProFarmerModule_ProvideStartUpAndPovertyApplyPresenterFactory.create(
            builder.proFarmerModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideProFarmerInteractorProvider);

    this.startUpAndPovertyFarmerApplyActivityMembersInjector =
        StartUpAndPovertyFarmerApplyActivity_MembersInjector.create(
            getUserInfoProvider, provideStartUpAndPovertyApplyPresenterProvider);

    // Reuses the young farmer apply provider, so the profession apply screen receives its own new
    // YoungFarmerApplyNewPresenter.
    this.professionApplyNewActivityMembersInjector =
        ProfessionApplyNewActivity_MembersInjector.create(
            getUserInfoProvider, provideYoungFarmerApplyNewPresenterProvider);

    this.provideProApplyPhoneListPresenterProvider =
        ProFarmerModule_ProvideProApplyPhoneListPresenterFactory.create(
            builder.proFarmerModule,
            provideCurrentContextProvider,
            provideBaseViewProvider,
            getUserInfoProvider,
            provideProFarmerInteractorProvider);

    // This activity gets only its presenter; no user info provider is passed.
    this.proApplyPhoneListActivityMembersInjector =
        ProApplyPhoneListActivity_MembersInjector.create(provideProApplyPhoneListPresenterProvider);
  }

  /**
   * Each inject call runs the injector again on the given object, so injecting the same object
   * twice gives it fresh presenters but the same shared interactor.
   */
  @Override
  public void inject(ProFarmerTool proFarmerTool) {
    proFarmerToolMembersInjector.injectMembers(proFarmerTool);
  }

  @Override
  public void inject(YoungFarmerApplyNewActivity activity) {
    youngFarmerApplyNewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(YoungFarmerApplyDetailNewActivity activity) {
    youngFarmerApplyDetailNewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StartUpAndPovertyFarmerApplyActivity activity) {
    startUpAndPovertyFarmerApplyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfessionApplyNewActivity activity) {
    professionApplyNewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProApplyPhoneListActivity activity) {
    proApplyPhoneListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ServiceModule serviceModule;

    private ProFarmerModule proFarmerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * baseModule and appComponent have no defaults, and build throws IllegalStateException naming
     * the missing one; when both are missing, BaseModule is named because it is checked first.
     * serviceModule and proFarmerModule fall back to new instances.
     */
    public ProFarmerComponent build() {
      if (baseModule == null) {
        throw new IllegalStateException(BaseModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        // The default is written back into this builder, so a later build call reuses the same
        // module object.
        this.serviceModule = new ServiceModule();
      }
      if (proFarmerModule == null) {
        this.proFarmerModule = new ProFarmerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProFarmerComponent(this);
    }

    /**
     * Setters reject null at once with NullPointerException, so a null argument never gets
     * mistaken for a module left unset.
     */
    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder proFarmerModule(ProFarmerModule proFarmerModule) {
      this.proFarmerModule = Preconditions.checkNotNull(proFarmerModule);
      return this;
    }

    /**
     * The AppComponent has to come from the caller; it supplies the Retrofit instance and the user
     * info that this component reads on demand.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

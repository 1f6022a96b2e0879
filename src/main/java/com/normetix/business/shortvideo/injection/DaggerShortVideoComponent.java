/*
 * Dagger component implementation that builds its provider graph once, in the constructor, from
 * the modules and AppComponent held by its builder. Retrofit is pulled from AppComponent on each
 * request. The service and interactor providers are wrapped in DoubleCheck, so each is created
 * once per component and then reused. The presenter provider builds a new presenter on every
 * request. Injecting a CertifyInfoTool hands it that presenter through the members injector.
 */
package com.normetix.business.shortvideo.injection;

import com.normetix.business.shortvideo.view.PersonalCertifyActivity;

import com.normetix.api.service.ShortVideoService;
import com.normetix.api.service.injection.ServiceModule;
import com.normetix.api.service.injection.ServiceModule_ProvideShortVideoServiceFactory;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.shortvideo.interactor.ShortVideoInteractor;
import com.normetix.business.shortvideo.presenter.CertifyInfoToolPresenter;
import com.normetix.business.shortvideo.tool.CertifyInfoTool;
import com.normetix.business.shortvideo.tool.CertifyInfoTool_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerShortVideoComponent implements ShortVideoComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<CertifyInfoTool> certifyInfoToolMembersInjector;

  private Provider<ShortVideoService> provideShortVideoServiceProvider;

  private Provider<ShortVideoInteractor> provideShortVideoInteractorProvider;

  private Provider<CertifyInfoToolPresenter> provideCertifyToolPresenterProvider;

  private DaggerShortVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures the AppComponent when initialize runs, so changing the builder afterwards has no
    // effect; a null Retrofit from AppComponent throws here instead of flowing on.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The assignments run in dependency order: each factory receives a provider field set by an
    // earlier line, and moving one above its dependency would hand it null.
    this.provideShortVideoServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideShortVideoServiceFactory.create(
                builder.serviceModule, getRetrofitProvider));

    this.provideShortVideoInteractorProvider =
        DoubleCheck.provider(
            ShortVideoModule_ProvideShortVideoInteractorFactory.create(
                builder.shortVideoModule, provideShortVideoServiceProvider));

    // Not wrapped in DoubleCheck, so each injection gets a fresh presenter built over the one
    // shared interactor.
    this.provideCertifyToolPresenterProvider =
        ShortVideoModule_ProvideCertifyToolPresenterFactory.create(
            builder.shortVideoModule, provideShortVideoInteractorProvider);

    this.certifyInfoToolMembersInjector =
        CertifyInfoTool_MembersInjector.create(provideCertifyToolPresenterProvider);
  }

  @Override
  public void inject(CertifyInfoTool certifyInfoTool) {
    certifyInfoToolMembersInjector.injectMembers(certifyInfoTool);
  }

  @Override
  public void inject(PersonalCertifyActivity personalCertifyActivity) {
    // The activity has no injected members.
  }

  public static final class Builder {
    private ServiceModule serviceModule;

    private ShortVideoModule shortVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing modules fall back to their no-argument constructors, which for ShortVideoModule
     * leaves its view field null; only AppComponent has no default and must be set before
     * building.
     */
    public ShortVideoComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (shortVideoModule == null) {
        this.shortVideoModule = new ShortVideoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShortVideoComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder shortVideoModule(ShortVideoModule shortVideoModule) {
      this.shortVideoModule = Preconditions.checkNotNull(shortVideoModule);
      return this;
    }

    /**
     * A null argument to this or the other setters is rejected at once by the precondition check,
     * not at build time.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the app-level object graph from an AppModule and a RetrofitModule. The builder collects
 * the modules, initialize wires each module factory into a caching provider, and the three getters
 * read from those providers. The OkHttpClient is internal and is reached only through the Retrofit
 * provider. DoubleCheck defers each factory call until the first get(), so nothing is built before
 * a getter is used.
 */
package com.normetix.base.injection;

import android.app.Application;

import com.normetix.api.injection.RetrofitModule;
import com.normetix.api.injection.RetrofitModule_ProvideOkHttpClientFactory;
import com.normetix.api.injection.RetrofitModule_ProvideRetrofitFactory;
import com.normetix.base.model.UserInfoModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * App component: every binding is @Singleton, so each provider is wrapped in DoubleCheck and the
 * component hands out one Application, one user and one Retrofit for its lifetime.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<UserInfoModel> provideUserInfoProvider;

  /**
   * AppComponent does not expose this provider; it is held so that the Retrofit provider shares
   * one client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: create() keeps the provider reference it is given, so each provider must be
    // assigned before a later factory receives it. Swapping these steps would give the Retrofit
    // factory a null provider.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.provideUserInfoProvider =
        DoubleCheck.provider(AppModule_ProvideUserInfoFactory.create(builder.appModule));
    // The client is built from the Application, so the application provider has to be assigned
    // first.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideOkHttpClientFactory.create(
                builder.retrofitModule, provideApplicationProvider));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitFactory.create(
                builder.retrofitModule, provideApplicationProvider, provideOkHttpClientProvider));
  }

  @Override
  public Application getApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public UserInfoModel getUserInfo() {
    return provideUserInfoProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private RetrofitModule retrofitModule;

    private Builder() {}

    /**
     * AppModule has no default because it needs an Application, so build() fails at once without
     * it.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // When no RetrofitModule was set, one is built with its no-argument constructor.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null throws NullPointerException here, so a null module never reaches build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }
  }
}

/*
 * Produces the OkHttpClient on every get() call by passing the application from the provider to
 * the module. A null from the module becomes a NullPointerException with the message below instead
 * of being handed on.
 */
package com.normetix.api.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the OkHttpClient binding; the component caches it with DoubleCheck.
 */
public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;
  private final Provider<Application> applicationProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path used by the generated component; it is equivalent to the constructor.
   */
  public static Factory<OkHttpClient> create(RetrofitModule module,
      Provider<Application> applicationProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, applicationProvider);
  }
}

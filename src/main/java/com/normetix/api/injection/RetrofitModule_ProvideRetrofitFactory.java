/*
 * Dagger factory that builds a Retrofit by fetching the Application and OkHttpClient from their
 * providers and calling RetrofitModule.provideRetrofit. It keeps no instance itself: each get()
 * calls the module again, and a null result throws a NullPointerException carrying the given
 * message.
 */
package com.normetix.api.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(applicationProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry that does the same as the constructor but returns the result typed as the Factory
   * interface.
   */
  public static Factory<Retrofit> create(RetrofitModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, applicationProvider, okHttpClientProvider);
  }
}

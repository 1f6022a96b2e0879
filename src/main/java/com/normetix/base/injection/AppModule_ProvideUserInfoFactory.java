/*
 * Dagger factory for AppModule's user, the UserInfoModel.shared() instance; get() refuses null,
 * and DaggerAppComponent caches the result with DoubleCheck, so the module is asked once per
 * component.
 */
package com.normetix.base.injection;

import com.normetix.base.model.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserInfoFactory implements Factory<UserInfoModel> {
  private final AppModule module;

  public AppModule_ProvideUserInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserInfoModel get() {
    // A null user throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(
        module.provideUserInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoModel> create(AppModule module) {
    return new AppModule_ProvideUserInfoFactory(module);
  }

  /** Proxies {@link AppModule#provideUserInfo()}. */
  public static UserInfoModel proxyProvideUserInfo(AppModule instance) {
    // Calls the module directly, skipping get()'s null check.
    return instance.provideUserInfo();
  }
}

/*
 * Wraps UserModule.provideUserInteractor as a Factory. Each get reads the UserService provider and
 * builds an interactor through the module. DaggerUserComponent wraps this factory in DoubleCheck,
 * so that component creates only one interactor.
 */
package com.normetix.business.user.injection;

import com.normetix.api.service.UserService;
import com.normetix.business.user.interactor.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final UserModule module;

  private final Provider<UserService> serviceProvider;

  public UserModule_ProvideUserInteractorFactory(
      UserModule module, Provider<UserService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserInteractor get() {
    // A null interactor from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserInteractor(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInteractor> create(
      UserModule module, Provider<UserService> serviceProvider) {
    return new UserModule_ProvideUserInteractorFactory(module, serviceProvider);
  }

  /** Proxies {@link UserModule#provideUserInteractor(UserService)}. */
  public static UserInteractor proxyProvideUserInteractor(
      UserModule instance, UserService userService) {
    // Passes the given service straight to the module without a null check.
    return instance.provideUserInteractor(userService);
  }
}

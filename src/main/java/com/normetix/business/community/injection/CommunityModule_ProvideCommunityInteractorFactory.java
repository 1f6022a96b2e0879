/*
 * Wraps CommunityModule.provideCommunityInteractor as a Dagger Factory. It holds the module and
 * the two service providers, and each get call pulls the services from those providers, calls the
 * module method and rejects a null result.
 */
package com.normetix.business.community.injection;

import com.normetix.api.service.CommunityService;
import com.normetix.api.service.UserService;
import com.normetix.business.community.interactor.CommunityInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityModule_ProvideCommunityInteractorFactory implements Factory<CommunityInteractor> {
  private final CommunityModule module;

  private final Provider<CommunityService> serviceProvider;

  private final Provider<UserService> userServiceProvider;

  public CommunityModule_ProvideCommunityInteractorFactory(
      CommunityModule module,
      Provider<CommunityService> serviceProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public CommunityInteractor get() {
    return Preconditions.checkNotNull(
        module.provideCommunityInteractor(serviceProvider.get(), userServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunityInteractor> create(
      CommunityModule module,
      Provider<CommunityService> serviceProvider,
      Provider<UserService> userServiceProvider) {
    return new CommunityModule_ProvideCommunityInteractorFactory(
        module, serviceProvider, userServiceProvider);
  }

  /**
   * Calls the module method with services already in hand, skipping the providers and the null
   * check that get applies.
   */
  public static CommunityInteractor proxyProvideCommunityInteractor(
      CommunityModule instance, CommunityService communityService, UserService userService) {
    return instance.provideCommunityInteractor(communityService, userService);
  }
}

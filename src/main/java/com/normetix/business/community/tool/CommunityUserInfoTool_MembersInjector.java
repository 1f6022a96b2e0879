/*
 * Dagger members injector that sets CommunityUserInfoTool's presenter field from its provider.
 */
package com.normetix.business.community.tool;

import com.normetix.business.community.presenter.CommunityUserInfoToolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityUserInfoTool_MembersInjector
    implements MembersInjector<CommunityUserInfoTool> {
  private final Provider<CommunityUserInfoToolPresenter> presenterProvider;

  public CommunityUserInfoTool_MembersInjector(
      Provider<CommunityUserInfoToolPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommunityUserInfoTool> create(
      Provider<CommunityUserInfoToolPresenter> presenterProvider) {
    return new CommunityUserInfoTool_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityUserInfoTool instance) {
    // A null target fails at once instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider decides whether get returns a new or a shared presenter.
    instance.presenter = presenterProvider.get();
  }
}

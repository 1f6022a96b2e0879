/*
 * Fills the presenter and userInfoModel fields of a CloudServiceTool from two providers; it can
 * assign them directly because those fields are package-private and this class sits in the same
 * package.
 */
package com.normetix.business.cloudservice.tool;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.cloudservice.presenter.CloudServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudServiceTool_MembersInjector implements MembersInjector<CloudServiceTool> {
  private final Provider<CloudServicePresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public CloudServiceTool_MembersInjector(Provider<CloudServicePresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<CloudServiceTool> create(
      Provider<CloudServicePresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new CloudServiceTool_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(CloudServiceTool instance) {
    // A null target throws NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on the providers at that moment; whether the same or a fresh
    // object comes back depends on the provider.
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}

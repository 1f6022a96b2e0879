/*
 * Fills the presenter and user model fields of the activity from the two providers given at
 * construction. Each injectMembers call gets a value from each provider and writes it straight
 * into the package-visible fields, after rejecting a null activity with a NullPointerException.
 */
package com.normetix.business.community.view.farmexample;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.FarmExampleMyTopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FarmExampleMyTopicActivity_MembersInjector implements MembersInjector<FarmExampleMyTopicActivity> {
  private final Provider<FarmExampleMyTopicPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public FarmExampleMyTopicActivity_MembersInjector(
      Provider<FarmExampleMyTopicPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  /**
   * This factory does the same as the constructor and adds no caching.
   */
  public static MembersInjector<FarmExampleMyTopicActivity> create(
      Provider<FarmExampleMyTopicPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new FarmExampleMyTopicActivity_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(FarmExampleMyTopicActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called again on every injection, so whether instances are shared depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}

/*
 * Gives a FarmExampleAllTopicActivity its presenter and user info model. It takes one object from
 * each of two Providers and assigns it straight to the activity's fields. The static create method
 * only wraps the constructor, and the two providers are held for the injector's lifetime. Each
 * injectMembers call asks both providers again, so whether activities share these objects is
 * decided by the providers.
 */
package com.normetix.business.community.view.farmexample;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.FarmExampleAllTopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FarmExampleAllTopicActivity_MembersInjector implements MembersInjector<FarmExampleAllTopicActivity> {
  private final Provider<FarmExampleAllTopicPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public FarmExampleAllTopicActivity_MembersInjector(
      Provider<FarmExampleAllTopicPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<FarmExampleAllTopicActivity> create(
      Provider<FarmExampleAllTopicPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new FarmExampleAllTopicActivity_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(FarmExampleAllTopicActivity instance) {
    // A null activity fails here with an explicit message, before either provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are assigned directly, so the activity must declare them non-private in this
    // package; they hold whatever the providers return, including null.
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}

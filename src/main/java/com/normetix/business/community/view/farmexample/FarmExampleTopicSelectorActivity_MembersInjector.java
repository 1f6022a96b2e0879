/*
 * Dagger members injector that fills the topic selector's injected fields from providers.
 */
package com.normetix.business.community.view.farmexample;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.FarmExampleMyTopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FarmExampleTopicSelectorActivity_MembersInjector implements MembersInjector<FarmExampleTopicSelectorActivity> {
  private final Provider<FarmExampleMyTopicPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public FarmExampleTopicSelectorActivity_MembersInjector(
      Provider<FarmExampleMyTopicPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<FarmExampleTopicSelectorActivity> create(
      Provider<FarmExampleMyTopicPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new FarmExampleTopicSelectorActivity_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(FarmExampleTopicSelectorActivity instance) {
    // A null target fails fast, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass declares its own presenter field, hidden by the subclass one
    ((FarmExampleMyTopicActivity) instance).presenter = presenterProvider.get();
    // userInfoModel is not declared in the selector class itself, so it is an inherited field set
    // through the instance.
    instance.userInfoModel = userInfoModelProvider.get();
    // get() is called again here rather than reusing the value assigned above. The two presenter
    // fields hold one shared instance only if the provider returns the same object each time.
    instance.presenter = presenterProvider.get();
  }
}

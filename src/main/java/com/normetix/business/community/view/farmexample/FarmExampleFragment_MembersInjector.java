/*
 * Fills the two @Inject fields of FarmExampleFragment from providers handed in at construction.
 * Each provider is asked for a fresh value on every injectMembers call.
 */
package com.normetix.business.community.view.farmexample;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.FarmExamplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FarmExampleFragment_MembersInjector implements MembersInjector<FarmExampleFragment>{
  private final Provider<FarmExamplePresenter> presenterProvider;
  private final Provider<UserInfoModel> userInfoModelProvider;
  public FarmExampleFragment_MembersInjector(Provider<FarmExamplePresenter> presenterProvider, Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }
  public static MembersInjector<FarmExampleFragment> create(Provider<FarmExamplePresenter> presenterProvider, Provider<UserInfoModel> userInfoModelProvider) {
    return new FarmExampleFragment_MembersInjector(presenterProvider, userInfoModelProvider);
  }
  @Override
  public void injectMembers(FarmExampleFragment instance) {
    // A null fragment is rejected before any provider is called. The fields are package-private,
    // which lets this class in the same package assign them directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}

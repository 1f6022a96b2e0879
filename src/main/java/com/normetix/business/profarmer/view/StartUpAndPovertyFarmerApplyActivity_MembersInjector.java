/*
 * Dagger members injector that fills the two injected fields of
 * StartUpAndPovertyFarmerApplyActivity from providers passed to the constructor or to the static
 * create. The providers are kept, and each injectMembers call asks each provider for a value, so
 * whether the activity gets a shared or a fresh object depends on the provider, not on this class.
 */
package com.normetix.business.profarmer.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.profarmer.presenter.StartUpAndPovertyApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartUpAndPovertyFarmerApplyActivity_MembersInjector implements MembersInjector<StartUpAndPovertyFarmerApplyActivity> {
  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<StartUpAndPovertyApplyPresenter> youngFarmerApplyNewPresenterProvider;

  public StartUpAndPovertyFarmerApplyActivity_MembersInjector(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<StartUpAndPovertyApplyPresenter> youngFarmerApplyNewPresenterProvider) {
    this.userInfoModelProvider = userInfoModelProvider;
    this.youngFarmerApplyNewPresenterProvider = youngFarmerApplyNewPresenterProvider;
  }

  public static MembersInjector<StartUpAndPovertyFarmerApplyActivity> create(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<StartUpAndPovertyApplyPresenter> youngFarmerApplyNewPresenterProvider) {
    return new StartUpAndPovertyFarmerApplyActivity_MembersInjector(userInfoModelProvider, youngFarmerApplyNewPresenterProvider);
  }

  @Override
  public void injectMembers(StartUpAndPovertyFarmerApplyActivity instance) {
    // A null target fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInfoModel = userInfoModelProvider.get();
    instance.youngFarmerApplyNewPresenter = youngFarmerApplyNewPresenterProvider.get();
  }
}

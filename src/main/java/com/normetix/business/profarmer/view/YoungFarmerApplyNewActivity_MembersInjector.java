/*
 * Dagger members injector for YoungFarmerApplyNewActivity. It stores providers for UserInfoModel
 * and YoungFarmerApplyNewPresenter and writes one value from each into the matching activity
 * fields every time injectMembers runs. The constructor and the static create take the providers
 * in the same order, user model first.
 */
package com.normetix.business.profarmer.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.profarmer.presenter.YoungFarmerApplyNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YoungFarmerApplyNewActivity_MembersInjector implements MembersInjector<YoungFarmerApplyNewActivity> {
  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<YoungFarmerApplyNewPresenter> youngFarmerApplyNewPresenterProvider;

  public YoungFarmerApplyNewActivity_MembersInjector(Provider<UserInfoModel> userInfoModelProvider,
      Provider<YoungFarmerApplyNewPresenter> youngFarmerApplyNewPresenterProvider) {
    this.userInfoModelProvider = userInfoModelProvider;
    this.youngFarmerApplyNewPresenterProvider = youngFarmerApplyNewPresenterProvider;
  }

  public static MembersInjector<YoungFarmerApplyNewActivity> create(Provider<UserInfoModel> userInfoModelProvider,
      Provider<YoungFarmerApplyNewPresenter> youngFarmerApplyNewPresenterProvider) {
    return new YoungFarmerApplyNewActivity_MembersInjector(userInfoModelProvider, youngFarmerApplyNewPresenterProvider);
  }

  @Override
  public void injectMembers(YoungFarmerApplyNewActivity instance) {
    // A null activity is rejected with NullPointerException before either provider's get is
    // called, so no provider work happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInfoModel = userInfoModelProvider.get();
    instance.youngFarmerApplyNewPresenter = youngFarmerApplyNewPresenterProvider.get();
  }
}

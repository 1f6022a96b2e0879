/*
 * Dagger members injector for YoungFarmerApplyDetailNewActivity. It keeps a presenter provider and
 * a UserInfoModel provider, and on each injectMembers call writes one value from each into the
 * activity's presenter and userInfoModel fields. The static create is shorthand for the
 * constructor, with the same argument order.
 */
package com.normetix.business.profarmer.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.profarmer.presenter.YoungFarmerApplyDetailNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YoungFarmerApplyDetailNewActivity_MembersInjector implements MembersInjector<YoungFarmerApplyDetailNewActivity> {
  private final Provider<YoungFarmerApplyDetailNewPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public YoungFarmerApplyDetailNewActivity_MembersInjector(
      Provider<YoungFarmerApplyDetailNewPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<YoungFarmerApplyDetailNewActivity> create(
      Provider<YoungFarmerApplyDetailNewPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new YoungFarmerApplyDetailNewActivity_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(YoungFarmerApplyDetailNewActivity instance) {
    // When the target is null, nothing is written and no provider is called; a
    // NullPointerException is thrown instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}

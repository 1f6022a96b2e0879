/*
 * Dagger member injector that fills both of ProfessionApplyNewActivity's injected fields, the user
 * info and the presenter, each from its own Provider. It calls get() on each provider per
 * injection, so their scopes decide whether instances are shared across activities.
 */
package com.normetix.business.profarmer.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.profarmer.presenter.YoungFarmerApplyNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfessionApplyNewActivity_MembersInjector implements MembersInjector<ProfessionApplyNewActivity> {
  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<YoungFarmerApplyNewPresenter> presenterProvider;

  public ProfessionApplyNewActivity_MembersInjector(Provider<UserInfoModel> userInfoModelProvider,
      Provider<YoungFarmerApplyNewPresenter> presenterProvider) {
    this.userInfoModelProvider = userInfoModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfessionApplyNewActivity> create(Provider<UserInfoModel> userInfoModelProvider,
      Provider<YoungFarmerApplyNewPresenter> presenterProvider) {
    return new ProfessionApplyNewActivity_MembersInjector(userInfoModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfessionApplyNewActivity instance) {
    // Rejects a null target before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order; both are package-private, which this class can
    // reach because it shares the package.
    instance.userInfoModel = userInfoModelProvider.get();
    instance.presenter = presenterProvider.get();
  }
}

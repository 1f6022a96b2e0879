/*
 * Dagger members injector that sets ProFarmerTool's userInfoModel and presenter fields from two
 * providers held since construction. The fields are written directly, so they must not be private
 * in ProFarmerTool.
 */
package com.normetix.business.profarmer.tool;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.profarmer.presenter.ProFarmerToolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "cast"
})
public final class ProFarmerTool_MembersInjector implements MembersInjector<ProFarmerTool> {

  private final Provider<UserInfoModel> userInfoModelProvider;
  private final Provider<ProFarmerToolPresenter> presenterProvider;

  public ProFarmerTool_MembersInjector(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<ProFarmerToolPresenter> presenterProvider
      ) {
    this.userInfoModelProvider = userInfoModelProvider;
    this.presenterProvider = presenterProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<ProFarmerTool> create(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<ProFarmerToolPresenter> presenterProvider
      ) {
    return new ProFarmerTool_MembersInjector(userInfoModelProvider, presenterProvider);
  }

  
  @Override
  public void injectMembers(ProFarmerTool instance) {
    // A null target fails at once, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances share a value depends on each
    // provider's scope.
    instance.userInfoModel = userInfoModelProvider.get();
    instance.presenter = presenterProvider.get();
  }

}

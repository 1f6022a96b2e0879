/*
 * Fills the two injectable fields of a NewMultiEvaluateFragment from providers held since
 * construction. Callers get an injector through create or the constructor, then call injectMembers
 * for each fragment. Each call asks both providers again, so whether a fragment gets a shared or a
 * fresh object depends on how those providers were built.
 */
package com.normetix.business.trainclass.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.trainclass.presenter.MultiEvaluationFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMultiEvaluateFragment_MembersInjector
    implements MembersInjector<NewMultiEvaluateFragment> {
  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<MultiEvaluationFragPresenter> presenterProvider;

  public NewMultiEvaluateFragment_MembersInjector(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<MultiEvaluationFragPresenter> presenterProvider) {
    this.userInfoModelProvider = userInfoModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewMultiEvaluateFragment> create(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<MultiEvaluationFragPresenter> presenterProvider) {
    return new NewMultiEvaluateFragment_MembersInjector(userInfoModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewMultiEvaluateFragment instance) {
    // A null target fails here with a clear message, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInfoModel = userInfoModelProvider.get();
    instance.presenter = presenterProvider.get();
  }
}

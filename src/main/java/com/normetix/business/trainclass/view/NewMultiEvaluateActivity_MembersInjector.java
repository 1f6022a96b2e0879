/*
 * Fills the two @Inject fields of NewMultiEvaluateActivity from the providers given to create or
 * the constructor, so the activity has its user model and presenter before it uses them.
 */
package com.normetix.business.trainclass.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.trainclass.presenter.MultiEvaluationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMultiEvaluateActivity_MembersInjector
    implements MembersInjector<NewMultiEvaluateActivity> {
  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<MultiEvaluationPresenter> presenterProvider;

  public NewMultiEvaluateActivity_MembersInjector(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<MultiEvaluationPresenter> presenterProvider) {
    this.userInfoModelProvider = userInfoModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewMultiEvaluateActivity> create(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<MultiEvaluationPresenter> presenterProvider) {
    return new NewMultiEvaluateActivity_MembersInjector(userInfoModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewMultiEvaluateActivity instance) {
    // A null activity fails at once with NullPointerException, before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, and userInfoModel is set before presenter.
    // Whether a new activity gets fresh objects or shared ones depends on how the providers are
    // scoped.
    instance.userInfoModel = userInfoModelProvider.get();
    instance.presenter = presenterProvider.get();
  }
}

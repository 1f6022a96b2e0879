/*
 * Fills the two @Inject fields of TrainClassTool from the providers given to create or the
 * constructor, and the component calls it for each instance it injects.
 */
package com.normetix.business.trainclass.tool;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.trainclass.presenter.TrainClassToolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainClassTool_MembersInjector implements MembersInjector<TrainClassTool> {
  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<TrainClassToolPresenter> presenterProvider;

  public TrainClassTool_MembersInjector(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<TrainClassToolPresenter> presenterProvider) {
    this.userInfoModelProvider = userInfoModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrainClassTool> create(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<TrainClassToolPresenter> presenterProvider) {
    return new TrainClassTool_MembersInjector(userInfoModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TrainClassTool instance) {
    // A null instance fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, and userInfoModel is set before presenter.
    // Whether repeated injections share the same objects depends on how the providers are scoped.
    instance.userInfoModel = userInfoModelProvider.get();
    instance.presenter = presenterProvider.get();
  }
}

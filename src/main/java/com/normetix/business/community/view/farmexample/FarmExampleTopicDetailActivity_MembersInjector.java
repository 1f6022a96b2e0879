/*
 * Fills the activity's @Inject presenter field. create wraps a Provider, and injectMembers assigns
 * presenterProvider.get() to the field, failing fast with NullPointerException when the target is
 * null.
 */
package com.normetix.business.community.view.farmexample;

import com.normetix.business.community.presenter.FarmExampleTopicDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FarmExampleTopicDetailActivity_MembersInjector implements MembersInjector<FarmExampleTopicDetailActivity> {
  private final Provider<FarmExampleTopicDetailPresenter> presenterProvider;

  public FarmExampleTopicDetailActivity_MembersInjector(Provider<FarmExampleTopicDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FarmExampleTopicDetailActivity> create(Provider<FarmExampleTopicDetailPresenter> presenterProvider) {
      return new FarmExampleTopicDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FarmExampleTopicDetailActivity instance) {
    // The guard runs before get(), so a null target never requests a presenter instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

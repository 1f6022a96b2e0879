/*
 * Dagger members injector that fills the fragment's presenter field from a provider. create wraps
 * a provider in a new injector, and each injectMembers call asks that provider once and stores the
 * result.
 */
package com.normetix.business.community.view;

import com.normetix.business.community.presenter.SNSTopicArticleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for the fragment. It writes the presenter field directly, so that field cannot
 * be private.
 */
public final class SNSTopicArticleListFragment_MembersInjector implements MembersInjector<SNSTopicArticleListFragment> {
  private final Provider<SNSTopicArticleListPresenter> presenterProvider;

  public SNSTopicArticleListFragment_MembersInjector(Provider<SNSTopicArticleListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SNSTopicArticleListFragment> create(Provider<SNSTopicArticleListPresenter> presenterProvider) {
    return new SNSTopicArticleListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SNSTopicArticleListFragment instance) {
    // A null target is rejected before the provider is asked, so no presenter is built for a
    // missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The injector caches nothing: each call performs a fresh get().
    instance.presenter = presenterProvider.get();
  }

}

/*
 * Dagger member injector that fills the fragment's presenter and userInfoModel fields from two
 * providers. create simply wraps the constructor, and injectMembers rejects a null fragment, then
 * calls get on each provider and writes the results straight into the fields. This direct write
 * works because the fragment declares both fields without a modifier in the same package.
 */
package com.normetix.business.community.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.CommunityArticleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityArticleListFragment_MembersInjector implements MembersInjector<CommunityArticleListFragment> {
  private final Provider<CommunityArticleListPresenter> presenterProvider;
  private final Provider<UserInfoModel> userInfoModelProvider;

  public CommunityArticleListFragment_MembersInjector(Provider<CommunityArticleListPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<CommunityArticleListFragment> create(
      Provider<CommunityArticleListPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new CommunityArticleListFragment_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(CommunityArticleListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers anew, so what comes back depends on how each provider was
    // scoped.
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}

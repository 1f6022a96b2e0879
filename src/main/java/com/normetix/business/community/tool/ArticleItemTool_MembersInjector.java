/*
 * Dagger members injector that fills ArticleItemTool's user model and presenter fields from their
 * providers.
 */
package com.normetix.business.community.tool;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.ArticleItemToolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleItemTool_MembersInjector implements MembersInjector<ArticleItemTool> {
  /**
   * Each provider decides whether get returns a new or a shared object.
   */
  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<ArticleItemToolPresenter> presenterProvider;

  public ArticleItemTool_MembersInjector(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<ArticleItemToolPresenter> presenterProvider) {
    this.userInfoModelProvider = userInfoModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticleItemTool> create(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<ArticleItemToolPresenter> presenterProvider) {
    // Static factory that wraps the two providers.
    return new ArticleItemTool_MembersInjector(userInfoModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ArticleItemTool instance) {
    // A null target fails at once instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInfoModel = userInfoModelProvider.get();
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills the presenter field of a bottom bar view from a provider. create builds an injector around
 * the provider, and injectMembers fetches a presenter on each call and assigns it directly.
 */
package com.normetix.business.community.view;

import com.normetix.business.community.presenter.CompanyVideoDetailBottomViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyVideoDetailBottomView_MembersInjector implements MembersInjector<CompanyVideoDetailBottomView> {
  private final Provider<CompanyVideoDetailBottomViewPresenter> presenterProvider;

  public CompanyVideoDetailBottomView_MembersInjector(
      Provider<CompanyVideoDetailBottomViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanyVideoDetailBottomView> create(
      Provider<CompanyVideoDetailBottomViewPresenter> presenterProvider) {
    return new CompanyVideoDetailBottomView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompanyVideoDetailBottomView instance) {
    // A null view is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

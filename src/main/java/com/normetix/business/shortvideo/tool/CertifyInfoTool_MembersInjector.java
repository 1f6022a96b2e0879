/*
 * Injects a CertifyInfoTool by filling its package-visible presenter field from a supplied
 * provider, which a generated component would pass in through create.
 */
package com.normetix.business.shortvideo.tool;

import com.normetix.business.shortvideo.presenter.CertifyInfoToolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertifyInfoTool_MembersInjector implements MembersInjector<CertifyInfoTool> {
  private final Provider<CertifyInfoToolPresenter> presenterProvider;

  public CertifyInfoTool_MembersInjector(Provider<CertifyInfoToolPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertifyInfoTool> create(
      Provider<CertifyInfoToolPresenter> presenterProvider) {
    return new CertifyInfoTool_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CertifyInfoTool instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried afresh on each call, so whether repeated injections share a
    // presenter depends on how the supplied provider was built.
    instance.presenter = presenterProvider.get();
  }
}

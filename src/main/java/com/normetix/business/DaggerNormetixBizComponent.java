/*
 * Fills NormetixBiz's userInfo field from an AppComponent. The builder requires the app component,
 * initialize wraps its getUserInfo() in a provider, and inject passes each target to a members
 * injector built on that provider.
 */
package com.normetix.business;

import com.normetix.base.injection.AppComponent;
import com.normetix.base.model.UserInfoModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNormetixBizComponent implements NormetixBizComponent {
  private Provider<UserInfoModel> getUserInfoProvider;

  private MembersInjector<NormetixBiz> normetixBizMembersInjector;

  private DaggerNormetixBizComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This provider does not cache: each get() asks the app component again, and the app
    // component's singleton provider returns the same user each time. A null result throws
    // NullPointerException.
    this.getUserInfoProvider =
        new Factory<UserInfoModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserInfoModel get() {
            return Preconditions.checkNotNull(
                appComponent.getUserInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must run after the provider above is assigned, because create() keeps the reference it is
    // given.
    this.normetixBizMembersInjector = NormetixBiz_MembersInjector.create(getUserInfoProvider);
  }

  @Override
  public void inject(NormetixBiz normetixBiz) {
    normetixBizMembersInjector.injectMembers(normetixBiz);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public NormetixBizComponent build() {
      // The app component has no default, so build() fails without it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNormetixBizComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

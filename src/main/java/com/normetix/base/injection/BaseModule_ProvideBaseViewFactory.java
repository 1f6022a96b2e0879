/*
 * Hands BaseModule's view to Dagger and passes a null view through unchanged, because the binding
 * is @Nullable.
 */
package com.normetix.base.injection;

import android.support.annotation.Nullable;

import com.normetix.base.view.BaseView;

import dagger.internal.Factory;

/**
 * Dagger factory for the BaseView; components wrap it in DoubleCheck.
 */
public final class BaseModule_ProvideBaseViewFactory implements Factory<BaseView> {
  private final BaseModule module;

  public BaseModule_ProvideBaseViewFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public BaseView get() {
    // No null check, unlike the AppModule factories: a module built with a null view yields null
    // here.
    return module.provideBaseView();
  }

  public static Factory<BaseView> create(BaseModule module) {
    return new BaseModule_ProvideBaseViewFactory(module);
  }

  /** Proxies {@link BaseModule#provideBaseView()}. */
  public static BaseView proxyProvideBaseView(BaseModule instance) {
    // Gives the same value as get() without needing a factory instance.
    return instance.provideBaseView();
  }
}

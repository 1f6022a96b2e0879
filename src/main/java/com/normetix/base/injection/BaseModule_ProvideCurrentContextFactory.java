/*
 * Hands BaseModule's current Context to Dagger and passes a null context through unchanged,
 * because the binding is @Nullable.
 */
package com.normetix.base.injection;

import android.content.Context;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

/**
 * Dagger factory for the current Context; components wrap it in DoubleCheck.
 */
public final class BaseModule_ProvideCurrentContextFactory implements Factory<Context> {
  private final BaseModule module;

  public BaseModule_ProvideCurrentContextFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public Context get() {
    // No null check, so a module built before any activity existed returns null here.
    return module.provideCurrentContext();
  }

  public static Factory<Context> create(BaseModule module) {
    return new BaseModule_ProvideCurrentContextFactory(module);
  }

  /** Proxies {@link BaseModule#provideCurrentContext()}. */
  public static Context proxyProvideCurrentContext(BaseModule instance) {
    // Gives the same value as get() without needing a factory instance.
    return instance.provideCurrentContext();
  }
}

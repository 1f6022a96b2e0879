package com.normetix.base.injection;

import android.content.Context;
import android.support.annotation.Nullable;

import com.normetix.base.view.BaseView;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the current context and the view that presenters talk to. Both are @Nullable: tools
 * that live outside a screen build their components with no view, and before the first screen
 * there is no current activity.
 */
@Module
public class BaseModule {
    private final Context currentContext;
    private final BaseView baseView;

    public BaseModule(Context currentContext, BaseView baseView) {
        this.currentContext = currentContext;
        this.baseView = baseView;
    }

    @Provides
    @ActivityScope
    @Nullable
    Context provideCurrentContext() {
        return currentContext;
    }

    @Provides
    @ActivityScope
    @Nullable
    BaseView provideBaseView() {
        return baseView;
    }
}

/*
 * Activity-scoped component built on an AppComponent with a BaseModule; it injects a BaseActivity.
 */
package com.normetix.base.injection;

import com.normetix.base.view.BaseActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {BaseModule.class})
public interface BaseComponent {
    void inject(BaseActivity baseActivity);
}

package com.normetix.business;

import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;

import dagger.Component;

/**
 * Gives NormetixBiz the global user info of the app component.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface NormetixBizComponent {
    void inject(NormetixBiz normetixBiz);
}

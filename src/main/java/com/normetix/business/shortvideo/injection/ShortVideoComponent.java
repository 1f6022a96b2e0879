/*
 * Declares the graph that DaggerShortVideoComponent implements: a builder supplies an AppComponent
 * and the listed modules, and the two inject methods are the only ways to fill a target's fields.
 */
package com.normetix.business.shortvideo.injection;

import com.normetix.business.shortvideo.view.PersonalCertifyActivity;

import com.normetix.api.service.injection.ServiceModule;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.shortvideo.tool.CertifyInfoTool;

import dagger.Component;

/**
 * Activity-scoped. Retrofit comes from AppComponent. Injects CertifyInfoTool and PersonalCertifyActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ServiceModule.class, ShortVideoModule.class})
public interface ShortVideoComponent {

    void inject(CertifyInfoTool certifyInfoTool);

    // Accepts the activity, though the implementation injects nothing into it.
    void inject(PersonalCertifyActivity personalCertifyActivity);
}

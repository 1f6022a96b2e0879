/*
 * Declares the activity-scoped injector for the location feature, which takes Retrofit from
 * AppComponent, combines the LocationModule and ServiceModule bindings, and fills a LocationTool's
 * injected fields.
 */
package com.normetix.business.location.injection;

import com.normetix.api.service.injection.ServiceModule;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.business.location.tool.LocationTool;

import dagger.Component;

/**
 * Description: Dagger2 Injection
 */
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {
                LocationModule.class,
                ServiceModule.class,
        }
)

public interface LocationComponent {
    void inject(LocationTool locationTool);
}

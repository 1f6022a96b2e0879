/*
 * Component contract that injects AppTimeRecodUtil with objects from the app component and the
 * base, service and statistical modules, scoped to the activity scope.
 */
package com.normetix.business.statistical.injection;

import com.normetix.api.service.injection.ServiceModule;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.statistical.tool.AppTimeRecodUtil;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = {AppComponent.class},
  modules = {BaseModule.class, ServiceModule.class, StatisticalModule.class}
) public interface StatisticalComponent {
    // Only this target is supported; other classes cannot be injected through this component.
    void inject(AppTimeRecodUtil util);

}

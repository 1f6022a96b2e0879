/*
 * Activity-scoped Dagger component that depends on AppComponent and uses the BaseModule,
 * ServiceModule and CloudServiceModule bindings to fill the injected fields of three tool classes,
 * with one inject method for each tool type.
 */
package com.normetix.business.cloudservice.injection;

import com.normetix.api.service.injection.ServiceModule;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.cloudservice.tool.CloudServiceTool;
import com.normetix.business.cloudservice.tool.ServiceMessageTool;
import com.normetix.business.cloudservice.tool.UserCreditTool;

import dagger.Component;

/**
 * Bindings marked ActivityScope, such as the interactor, are cached once per component instance.
 */
@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {BaseModule.class, ServiceModule.class, CloudServiceModule.class})
public interface CloudServiceComponent {

    void inject(CloudServiceTool obj);

    void inject(ServiceMessageTool obj);

    void inject(UserCreditTool obj);
}

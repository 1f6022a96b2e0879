/*
 * Declares the ActivityScope user component. It builds on AppComponent and the base, service and
 * user modules, and it can inject exactly two targets, UserInfoTool and ContactUsActivity.
 */
package com.normetix.business.user.injection;

import com.normetix.api.service.injection.ServiceModule;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.user.tool.UserInfoTool;
import com.normetix.business.user.view.ContactUsActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {BaseModule.class, ServiceModule.class, UserModule.class}
)
public interface UserComponent {

    void inject(UserInfoTool userInfoTool);

    void inject(ContactUsActivity contactUsActivity);
}

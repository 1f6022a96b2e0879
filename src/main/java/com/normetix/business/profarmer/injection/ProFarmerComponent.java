/*
 * Declares the activity-scoped object graph for the professional farmer screens and ProFarmerTool.
 * The graph builds on AppComponent and on the bindings of BaseModule, ServiceModule and
 * ProFarmerModule. Each inject method fills the injectable fields of the object passed to it from
 * that graph.
 */
package com.normetix.business.profarmer.injection;

import com.normetix.api.service.injection.ServiceModule;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.profarmer.tool.ProFarmerTool;
import com.normetix.business.profarmer.view.ProApplyPhoneListActivity;
import com.normetix.business.profarmer.view.ProfessionApplyNewActivity;
import com.normetix.business.profarmer.view.StartUpAndPovertyFarmerApplyActivity;
import com.normetix.business.profarmer.view.YoungFarmerApplyDetailNewActivity;
import com.normetix.business.profarmer.view.YoungFarmerApplyNewActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ServiceModule.class, ProFarmerModule.class})
public interface ProFarmerComponent {
    void inject(ProFarmerTool proFarmerTool);
    void inject(YoungFarmerApplyNewActivity activity);
    void inject(YoungFarmerApplyDetailNewActivity activity);
    void inject(StartUpAndPovertyFarmerApplyActivity activity);
    void inject(ProfessionApplyNewActivity activity);
    void inject(ProApplyPhoneListActivity activity);
}

/*
 * Declares the train-class injection component. It depends on AppComponent for shared objects,
 * combines the base, service and train-class modules, and ties ActivityScope providers to one
 * component instance, which serves three inject targets.
 */
package com.normetix.business.trainclass.injection;

import com.normetix.api.service.injection.ServiceModule;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.trainclass.tool.TrainClassTool;
import com.normetix.business.trainclass.view.NewMultiEvaluateActivity;
import com.normetix.business.trainclass.view.NewMultiEvaluateFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ServiceModule.class, TrainClassModule.class})
public interface TrainClassComponent {
    void inject(TrainClassTool trainClassTool);
    void inject(NewMultiEvaluateActivity view);
    void inject(NewMultiEvaluateFragment view);
}

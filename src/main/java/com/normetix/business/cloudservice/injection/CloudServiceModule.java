/*
 * Supplies the cloud-service interactor and three presenters to the Dagger graph. Each presenter
 * is built around the shared interactor and the tool object passed to the constructor. At provide
 * time the tool is checked against the interface that presenter needs, so one module class can
 * serve whichever tool created it.
 */
package com.normetix.business.cloudservice.injection;

import com.normetix.api.service.CloudService;
import com.normetix.base.injection.ActivityScope;
import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.interactor.CloudServiceInteracorImpl;
import com.normetix.business.cloudservice.presenter.CloudServicePresenter;
import com.normetix.business.cloudservice.presenter.ServiceMessagePresenter;
import com.normetix.business.cloudservice.presenter.UserCreditPresenter;
import com.normetix.business.cloudservice.tool.ICloudServiceModule;
import com.normetix.business.cloudservice.tool.ICloudServiceTool;
import com.normetix.business.cloudservice.tool.IUserCreditTool;
import com.normetix.business.cloudservice.tool.ServiceMessageToolCallBack;

import dagger.Module;
import dagger.Provides;

@Module
public class CloudServiceModule {
    /**
     * The tool that built this module; each presenter provider casts it to the callback interface
     * that presenter expects.
     */
    private ICloudServiceModule cloudServiceModule;

    public CloudServiceModule(ICloudServiceModule cloudServiceModule) {
        this.cloudServiceModule = cloudServiceModule;
    }

    /**
     * Scoped, so within one component every presenter receives the same interactor instance.
     */
    @ActivityScope
    @Provides
    CloudServiceInteracor provideCloudServiceInteractor(CloudService cloudService) {
        return new CloudServiceInteracorImpl(cloudService);
    }

    @Provides
    UserCreditPresenter provideUserCreditPresenter(CloudServiceInteracor cloudServiceInteracor) {
        // A presenter exists only when the held tool implements IUserCreditTool; otherwise null is
        // provided.
        if (this.cloudServiceModule instanceof IUserCreditTool) {
            return new UserCreditPresenter(cloudServiceInteracor, (IUserCreditTool) this.cloudServiceModule);
        }
        return null;
    }

    @Provides
    ServiceMessagePresenter provideServiceMessagePresenter(CloudServiceInteracor cloudServiceInteracor) {
        // Same check for the service-message callback interface; any other tool yields null.
        if (this.cloudServiceModule instanceof ServiceMessageToolCallBack) {
            return new ServiceMessagePresenter(cloudServiceInteracor, (ServiceMessageToolCallBack) this.cloudServiceModule);
        }
        return null;
    }

    @Provides
    CloudServicePresenter provideCloudServicePresenter(CloudServiceInteracor cloudServiceInteracor) {
        // Same check for ICloudServiceTool; any other tool yields null.
        if (this.cloudServiceModule instanceof ICloudServiceTool) {
            return new CloudServicePresenter(cloudServiceInteracor, (ICloudServiceTool) this.cloudServiceModule);
        }
        return null;
    }
}

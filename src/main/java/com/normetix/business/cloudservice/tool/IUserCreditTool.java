package com.normetix.business.cloudservice.tool;

/**
 * Marks the tool that UserCreditPresenter reports to.
 */
public interface IUserCreditTool extends ICloudServiceModule {
}

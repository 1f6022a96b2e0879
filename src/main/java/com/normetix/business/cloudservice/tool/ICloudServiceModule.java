package com.normetix.business.cloudservice.tool;

/**
 * Common type of the tools that build a CloudServiceModule with themselves as the callback.
 */
public interface ICloudServiceModule {
}

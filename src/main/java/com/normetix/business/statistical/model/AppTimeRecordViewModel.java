package com.normetix.business.statistical.model;

/**
 * Outcome of one record upload; logType is the activities value that was reported.
 */
public class AppTimeRecordViewModel {
    public boolean isUploadSuccess = false;
    public String logType = "";
}

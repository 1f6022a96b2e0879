package com.normetix.base.model;

/**
 * Outcome of an action: success flag and the message to show on failure.
 */
public class SimpleViewModel {
    public boolean isSuccess;
    public String message;

    public SimpleViewModel() {
    }

    public SimpleViewModel(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }
}

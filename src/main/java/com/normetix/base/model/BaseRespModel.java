/*
 * Holds the status code and message that every gateway response carries; they are 0 and null until
 * set.
 */
package com.normetix.base.model;

/**
 * Gateway envelope {"code":1,"message":"...","content":...}; subclasses add content.
 */
public class BaseRespModel {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

/**
 * Reply of a delete request: status 200 means deleted, message explains.
 */
public class DeleteBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

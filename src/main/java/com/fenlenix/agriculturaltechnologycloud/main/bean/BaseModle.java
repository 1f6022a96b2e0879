/*
 * Plain mutable holder for a server reply: a Status with an integer code and a message, plus a
 * payload whose type T the caller picks.
 */
package com.fenlenix.agriculturaltechnologycloud.main.bean;

/**
 * Reply envelope {"status":{"code":1,"msg":"..."},"data":...}: code 1 means success, msg explains a
 * failure.
 */
public class BaseModle<T> {

    private Status status;
    /**
     * Stays null until setData is called, for example when a reply carries no data part.
     */
    private T data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public static class Status {

        /**
         * Defaults to 0 until set, so an envelope without a status code does not match the success
         * code 1.
         */
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}

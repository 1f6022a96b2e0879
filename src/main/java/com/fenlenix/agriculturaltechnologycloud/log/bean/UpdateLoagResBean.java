/*
 * Holds the parsed result of a log upload as four plain values with getters and setters and no
 * checks.
 */
package com.fenlenix.agriculturaltechnologycloud.log.bean;

/**
 * Reply of sdnjh_service/upload.shtml: status 200 = saved, score = new total, pre_score = total before.
 */
public class UpdateLoagResBean {

    private int status;
    private double score;
    /**
     * The change from this upload is score minus pre_score, e.g. 12.5 minus 10.0 gives 2.5;
     * doubles keep fractional points.
     */
    private double pre_score;
    /**
     * Null until set.
     */
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getPre_score() {
        return pre_score;
    }

    public void setPre_score(double pre_score) {
        this.pre_score = pre_score;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

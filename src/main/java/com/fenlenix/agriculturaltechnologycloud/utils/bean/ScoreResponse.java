/*
 * Holds the outcome of a request that changes the user's score: status, new and previous totals,
 * and a message. The fields are boxed Integers, so any value that was never set stays null rather
 * than 0.
 */
package com.fenlenix.agriculturaltechnologycloud.utils.bean;

/**
 * Reply of a write that earns points: status 200 = ok, score = new total, pre_score = total before.
 */
public class ScoreResponse {

    /**
     * Can be null, so compare it with equals or check for null before unboxing. Unboxing a null
     * Integer throws a NullPointerException.
     */
    private Integer status;
    private Integer score;
    /**
     * For example, pre_score 10 and score 15 mean the request earned 5 points.
     */
    private Integer pre_score;
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getPre_score() {
        return pre_score;
    }

    public void setPre_score(Integer pre_score) {
        this.pre_score = pre_score;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

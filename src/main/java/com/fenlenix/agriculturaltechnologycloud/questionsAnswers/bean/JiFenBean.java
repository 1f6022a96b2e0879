package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

/**
 * Reply of addQuestion: the status (200 when asked), the new total score, the score before, and the message.
 */
public class JiFenBean {

    private int status;
    private double score;
    private double pre_score;
    private String message;

    public int getStatus() {
        return status;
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

package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

/**
 * Receives the id of the report type picked in the report grid.
 */
public interface OnReportTypeSelectedListener {
    void onTypeSelected(int id);
}

/*
 * Reports a chosen type's position together with the adapter's mode.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

public interface OnTypeSelectedListener {
    void onTypeSelected(int position, int mode);
}

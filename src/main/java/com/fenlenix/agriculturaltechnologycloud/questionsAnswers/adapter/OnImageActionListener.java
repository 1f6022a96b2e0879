/*
 * Callbacks for tapping an image slot and deleting an image by index.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

public interface OnImageActionListener {
    void onImageClick(int position);

    void onImageDelete(int position);
}

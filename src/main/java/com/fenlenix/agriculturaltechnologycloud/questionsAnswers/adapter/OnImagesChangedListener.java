/*
 * Receives the current list of image paths after the set changes.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import java.util.ArrayList;

public interface OnImagesChangedListener {
    void onImagesChanged(ArrayList<String> paths);
}

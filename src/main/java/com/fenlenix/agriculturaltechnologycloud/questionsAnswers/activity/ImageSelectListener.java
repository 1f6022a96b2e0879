package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.OnImagesChangedListener;

import java.util.ArrayList;

/**
 * Toggles between the image list and the big add button; at most 6 images can be chosen.
 */
final class ImageSelectListener implements OnImagesChangedListener {
    final AskActivity activity;

    ImageSelectListener(AskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagesChanged(ArrayList<String> paths) {
        activity.imagePaths = paths;
        if (activity.imagePaths.size() > 0) {
            activity.ivAskBig.setVisibility(8);
            activity.recyclerView.setVisibility(0);
            // selectedCount holds the remaining image slots out of 6. For example, 2 chosen images
            // leave 4.
            activity.selectedCount = 6 - activity.imagePaths.size();
            return;
        }
        // 4 is INVISIBLE, so the list keeps its space. 8 is GONE.
        activity.recyclerView.setVisibility(4);
        activity.ivAskBig.setVisibility(0);
        activity.selectedCount = 6;
    }
}

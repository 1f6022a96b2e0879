package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;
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
            activity.ivAskBig.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            // selectedCount holds the remaining image slots out of 6. For example, 2 chosen images
            // leave 4.
            activity.selectedCount = 6 - activity.imagePaths.size();
            return;
        }
        // INVISIBLE rather than GONE, so the list keeps its space.
        activity.recyclerView.setVisibility(View.INVISIBLE);
        activity.ivAskBig.setVisibility(View.VISIBLE);
        activity.selectedCount = 6;
    }
}

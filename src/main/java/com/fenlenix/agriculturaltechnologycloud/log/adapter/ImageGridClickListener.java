/*
 * Opens the image gallery when a grid image is clicked. It turns each stored relative image path
 * into a full URL, keeping the list order, and starts the gallery at the clicked index. The list
 * and position are fixed when the listener is built, and the adapter's context supplies the
 * application context for the launch.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.utils.ImageGallery.ImageGalleryActivity;

import java.util.ArrayList;
import java.util.List;

final class ImageGridClickListener implements View.OnClickListener {

    final UpdateLOgGridImageAdapter adapter;

    final List imageList;
    final int position;

    ImageGridClickListener(UpdateLOgGridImageAdapter updateLOgGridImageAdapter,
                           List imageList, int position) {
        this.adapter = updateLOgGridImageAdapter;
        this.imageList = imageList;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        List urls = new ArrayList();
        // This empty typed array only tells toArray to return a String[], so the cast below holds.
        String[] strings = {};
        for (int i = 0; i < imageList.size(); i++) {
            // Each path is appended to the fixed media host prefix. Order is unchanged, so
            // position still indexes the clicked image.
            urls.add("http://media.example/" + imageList.get(i));
        }
        ImageGalleryActivity.launch(adapter.context.getApplicationContext(),
                (String[]) urls.toArray(strings), position);
    }
}

/*
 * Handles taps on an ImageAdapter's thumbnails. A tap one past the last path is the add slot: it
 * opens the photo picker, limited to currentMax more photos. Any other tap previews the paths from
 * that index. Deleting removes the path, recomputes how many more can be added, refreshes the
 * grid, and tells an AskActivity to update its photo area once the list is empty.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.AskActivity;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

final class ImageAdapterListener implements OnImageActionListener {
    final ImageAdapter imageAdapter;

    ImageAdapterListener(ImageAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
    }

    @Override
    public final void onImageClick(int position) {
        if (position == this.imageAdapter.paths.size()) {
            PhotoPicker.builder().setPhotoCount(this.imageAdapter.currentMax).setShowCamera(true).setShowGif(true).setPreviewEnabled(false).start(this.imageAdapter.activity, PhotoPicker.REQUEST_CODE);
            return;
        }
        PhotoPreview.builder().setPhotos(this.imageAdapter.paths).setCurrentItem(position).start(this.imageAdapter.activity);
    }

    @Override
    public final void onImageDelete(int position) {
        if (position < 0) {
            return;
        }
        this.imageAdapter.paths.remove(this.imageAdapter.paths.get(position));
        // The change listener is told only when showAddButton is false and a listener is set; for
        // example, with maxCount 9 and 3 paths left, currentMax below becomes 6.
        if (!(this.imageAdapter.showAddButton || this.imageAdapter.listener == null)) {
            this.imageAdapter.listener.onImagesChanged(this.imageAdapter.paths);
        }
        this.imageAdapter.currentMax = this.imageAdapter.maxCount - this.imageAdapter.paths.size();
        this.imageAdapter.notifyDataSetChanged();
        if (this.imageAdapter.paths.size() == 0 && ((this.imageAdapter.activity.getClass().getSimpleName().equals(AskActivity.class.getSimpleName())))) {
            ((AskActivity) this.imageAdapter.context).updatePhotoVisibility();
        }
    }
}

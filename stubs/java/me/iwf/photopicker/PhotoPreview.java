// Stand-in for PhotoPicker (me.iwf.photopicker.PhotoPreview): the builder shows the chosen photo of a
// list in the system image viewer (ACTION_VIEW, image/*).
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class PhotoPreview {

    private static final int REQUEST_CODE = 666;

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photoPaths) {
            this.photos = photoPaths;
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        /**
         * This opens only the chosen photo in the system image viewer. PhotoPicker's preview opens
         * its own activity that pages through the whole list.
         */
        public void start(Activity activity) {
            if (photos == null || currentItem < 0 || currentItem >= photos.size()) {
                return;
            }
            String path = photos.get(currentItem);
            Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}

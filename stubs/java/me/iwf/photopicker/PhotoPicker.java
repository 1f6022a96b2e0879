// Stand-in for PhotoPicker (me.iwf.photopicker.PhotoPicker): the builder opens the system image picker
// (ACTION_GET_CONTENT, image/*, several images when more than one may be chosen, with a camera
// choice when asked) for a result under the given request code.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class PhotoPicker {

    public static final int REQUEST_CODE = 233;

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;
        private boolean showCamera = true;
        private boolean showGif = false;

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        /** The system picker has no separate preview step, so this only keeps the builder chain. */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        private Intent buildIntent() {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            if (!showGif) {
                pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"});
            }
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, photoCount > 1);
            if (!showCamera) {
                return pick;
            }
            Intent chooser = Intent.createChooser(pick, null);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            return chooser;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(buildIntent(), requestCode);
        }
    }
}

/*
 * Offers a fluent request builder and a fragment with no view that carries the request out.
 * ImageChoice collects the options. start() wraps an ACTION_GET_CONTENT intent in a chooser, puts
 * it in the fields of a new RequestFragment together with the count limit and the callback, and
 * adds that fragment to the activity. The fragment launches the chooser when it is created and
 * removes itself when the result arrives. It then gathers the picked Uris or a camera thumbnail,
 * copies them on a background thread, and posts the file list back to the main thread.
 */
package com.normetix.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.normetix.album.api.widget.Widget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures through the system picker (optionally offering the camera) and hands them back
 * as local files copied into the app cache, so callers can read them by path.
 */
public final class Album {

    /**
     * Only a namespace for the static image() entry point.
     */
    private Album() {
    }

    public static ImageChoice image(Context context) {
        return new ImageChoice(context);
    }

    public static final class ImageChoice {
        private final Context context;
        private boolean multiple;
        private boolean camera;
        /**
         * Unlimited until selectCount is called; the limit applies only in multiple-choice mode.
         */
        private int selectCount = Integer.MAX_VALUE;
        private Widget widget;
        private Action<ArrayList<AlbumFile>> resultAction;

        private ImageChoice(Context context) {
            this.context = context;
        }

        public ImageChoice singleChoice() {
            multiple = false;
            return this;
        }

        public ImageChoice multipleChoice() {
            multiple = true;
            return this;
        }

        public ImageChoice camera(boolean camera) {
            this.camera = camera;
            return this;
        }

        /**
         * The system picker lays out its own grid.
         */
        public ImageChoice columnCount(int columnCount) {
            return this;
        }

        public ImageChoice selectCount(int selectCount) {
            // Zero or negative counts become 1.
            this.selectCount = Math.max(1, selectCount);
            return this;
        }

        public ImageChoice widget(Widget widget) {
            this.widget = widget;
            return this;
        }

        public ImageChoice onResult(Action<ArrayList<AlbumFile>> resultAction) {
            this.resultAction = resultAction;
            return this;
        }

        /**
         * Opens the picker. The result arrives only for a FragmentActivity context, which hosts
         * the request; a cancelled pick reports nothing.
         */
        public void start() {
            // A FragmentActivity is needed to host RequestFragment; any other context, or an
            // activity that is finishing, makes the call do nothing.
            if (!(context instanceof FragmentActivity) || ((Activity) context).isFinishing()) {
                return;
            }
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is requested only when more than one picture is allowed, so
            // multipleChoice with selectCount(1) behaves as a single pick. The exact limit is
            // enforced when the result is read.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple && selectCount > 1);
            // A null widget or an empty title falls back to the default chooser title.
            String title = widget == null || TextUtils.isEmpty(widget.getTitle()) ? "选择图片" : widget.getTitle();
            Intent chooser = Intent.createChooser(pick, title);
            if (camera) {
                // Without an output file the camera returns a small picture in the "data" extra.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            // The fields are set before the fragment is added, so its onCreate finds them filled
            // in.
            RequestFragment fragment = new RequestFragment();
            fragment.request = chooser;
            // Single choice caps the result at one picture even if the picker returns more.
            fragment.maxCount = multiple ? selectCount : 1;
            fragment.action = resultAction;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "normetix_album_" + System.nanoTime())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Public and static with the implicit no-argument constructor, so the system can recreate it.
     * Its fields are plain fields that are not written to any saved state, which is why a
     * recreated instance finds request null.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Marks this fragment's own launch, so results carrying other codes are ignored.
         */
        private static final int REQUEST_CODE = 0x4E41;
        Intent request;
        int maxCount;
        Action<ArrayList<AlbumFile>> action;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Recreated by the system without its request: nothing to deliver.
                remove();
                return;
            }
            // Runs from onCreate, so the chooser opens as soon as the fragment is created and its
            // result comes back to this fragment.
            startActivityForResult(request, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The callback and the application context are taken before remove() clears action.
            // Using the application context lets the copy thread run without holding the activity.
            final Action<ArrayList<AlbumFile>> callback = action;
            final Context appContext = getContext() == null ? null : getContext().getApplicationContext();
            remove();
            // A cancelled pick, an empty result or a detached fragment ends here with no callback.
            if (resultCode != Activity.RESULT_OK || data == null || callback == null || appContext == null) {
                return;
            }
            final List<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // A multi-pick arrives as ClipData and is cut off at maxCount. Example: with
                // maxCount 3 and five picked items, the first three are kept.
                for (int i = 0; i < clipData.getItemCount() && uris.size() < maxCount; i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // The thumbnail in the "data" extra is used only when no Uri came back, which is the
            // camera case described in start().
            final Bitmap photo = uris.isEmpty() && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap ? (Bitmap) data.getExtras().get("data") : null;
            // Copying may take a while, so it runs off the main thread; the result comes back on it.
            new Thread(() -> {
                ArrayList<AlbumFile> files = new ArrayList<>();
                File dir = new File(appContext.getCacheDir(), "album");
                dir.mkdirs();
                int index = 0;
                for (Uri uri : uris) {
                    // The time plus a running index keeps names distinct within one batch, even
                    // when copies finish in the same millisecond.
                    File file = new File(dir, System.currentTimeMillis() + "_" + (index++) + ".jpg");
                    // A failed copy is skipped, so the list can be shorter than the pick or even
                    // empty; the callback still runs.
                    if (copy(appContext, uri, file)) {
                        files.add(new AlbumFile(file.getAbsolutePath(), appContext.getContentResolver().getType(uri)));
                    }
                }
                if (photo != null) {
                    File file = new File(dir, System.currentTimeMillis() + "_camera.jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        if (photo.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                            files.add(new AlbumFile(file.getAbsolutePath(), "image/jpeg"));
                        }
                    } catch (IOException ignored) {
                        file.delete();
                    }
                }
                // The callback always runs on the main thread, whatever the outcome of the copies.
                new Handler(Looper.getMainLooper()).post(() -> callback.onAction(files));
            }).start();
        }

        /**
         * Streams the content in 8 KB chunks until read reports the end. Any IO or permission
         * failure deletes the partial target and returns false.
         */
        private static boolean copy(Context context, Uri uri, File target) {
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(target)) {
                if (in == null) {
                    return false;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return true;
            } catch (IOException | SecurityException e) {
                target.delete();
                return false;
            }
        }

        private void remove() {
            // Clearing action first means a later result on this instance finds no callback.
            // getFragmentManager returns null once the fragment is detached, and then nothing is
            // committed.
            action = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}

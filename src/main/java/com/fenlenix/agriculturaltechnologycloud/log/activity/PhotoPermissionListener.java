/*
 * Permission callback for picking photos. On grant, it switches the activity into image mode and
 * opens the photo picker; on denial, it shows a toast.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.main.ActionCallback;

import me.iwf.photopicker.PhotoPicker;

final class PhotoPermissionListener implements ActionCallback {
    final UpdateLogActivity activity;

    PhotoPermissionListener(UpdateLogActivity activity) { this.activity = activity; }

    @Override
    public final void onSuccess() {
        activity.linUpdateLogPicture.setVisibility(View.VISIBLE);
        // The flags mark only images for posting, and the pending upload list is emptied before
        // picking.
        activity.isImagePost = true;
        activity.isVoicePost = false;
        activity.isVideoPost = false;
        activity.uploadFiles.clear();
        // remainingPhotoSlots caps the picker, e.g. 2 slots allow two more photos; at 0, a limit
        // toast shows instead.
        if (activity.remainingPhotoSlots > 0) {
            PhotoPicker.builder().setPhotoCount(activity.remainingPhotoSlots).setShowCamera(true).setPreviewEnabled(false).start(activity, 233);
        } else {
            Toast.makeText(activity, "最多上传6张图片", Toast.LENGTH_SHORT).show();
        }
        // Voice and video are cleared whether or not the picker opened.
        activity.clearVoiceRecord();
        activity.clearVideo();
    }

    @Override
    public final void onFailure() {
        Toast.makeText(activity, "获取权限失败，正常功能受到影响", Toast.LENGTH_LONG).show();
    }
}

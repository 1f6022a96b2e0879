/*
 * Handles the dialog option that swaps photos for a video. It clears the current photos and video,
 * then opens the system video picker if storage reading is allowed, or asks for permissions if it
 * is not.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

final class ClearAndPickVideoListener implements View.OnClickListener {
    final SendFarmMessage_Activity activity;
    final Dialog dialog;

    ClearAndPickVideoListener(SendFarmMessage_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.hideVideo();
        SendFarmMessage_Activity.clearPhotos(activity);
        activity.photoFiles.clear();
        activity.photoAdapter.notifyDataSetChanged();
        dialog.dismiss();
        // Only read access is checked, but the request also asks for audio recording. The results
        // arrive in the activity's onRequestPermissionsResult with request code 1.
        int readPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    },
                    1
            );
            // The picker is not launched from this click when permission is still missing.
            return;
        }
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        // Request code 111 lets the activity's onActivityResult recognise the chosen video.
        activity.startActivityForResult(pickIntent, 111);
    }
}

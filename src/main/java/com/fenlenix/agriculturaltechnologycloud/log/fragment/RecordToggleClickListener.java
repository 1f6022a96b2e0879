package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

final class RecordToggleClickListener implements android.view.View.OnClickListener {
    final RecordAudioDialogFragment fragment;

    RecordToggleClickListener(RecordAudioDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view)
    {
        // Storage and audio permissions are both checked, and both are requested with
        // code 1. A click while either is denied only asks for permission and does not record.
        if(ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(fragment.getActivity(), new String[] {
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"
            }, 1);
        } else
        {
            // setRecording receives the value from before the flip; afterwards isCancelled
            // mirrors saveOnDismiss.
            fragment.setRecording(fragment.saveOnDismiss);
            fragment.saveOnDismiss = !fragment.saveOnDismiss;
            fragment.isCancelled = fragment.saveOnDismiss;
        }
    }
}

/*
 * Reacts to the end of the recording dialog. A saved recording is shown on the activity, while an
 * unsaved one has its audio file deleted.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.util.Log;

import com.fenlenix.agriculturaltechnologycloud.log.fragment.RecordAudioDialogFragment;
import com.fenlenix.agriculturaltechnologycloud.log.fragment.StateChangeListener;

final class RecordFinishedListener implements StateChangeListener {
    final RecordAudioDialogFragment fragment; final UpdateLogActivity activity;

    RecordFinishedListener(UpdateLogActivity activity, RecordAudioDialogFragment fragment) { this.activity = activity; this.fragment = fragment; }

    @Override
    public final void onStateChanged(boolean isSaved) {
        Log.e("111111", String.valueOf(isSaved));
        if (isSaved == true) {
            activity.showRecordedVoice();
        } else {
            activity.deleteFile(activity.audioPath);
        }
        // The dialog is dismissed in both cases, after the recording is shown or its file deleted.
        fragment.dismiss();
    }
}

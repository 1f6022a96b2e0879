/*
 * Reports the dialog's close to its recordListener, passing isCancelled, which the record toggle
 * sets to match saveOnDismiss after each start or stop.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.view.View;

final class RecordCloseClickListener implements android.view.View.OnClickListener {
    final RecordAudioDialogFragment fragment;

    RecordCloseClickListener(RecordAudioDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view)
    {
        fragment.recordListener.onStateChanged(fragment.isCancelled);
    }
}

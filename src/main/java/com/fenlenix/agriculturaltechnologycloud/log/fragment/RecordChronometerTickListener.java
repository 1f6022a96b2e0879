/*
 * Caps recordings at one minute. Once more than 60000 ms have passed since the chronometer's base,
 * a tick stops the chronometer and clicks recordFab in code, so the record button's own click
 * handler runs.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.os.SystemClock;
import android.widget.Chronometer;

final class RecordChronometerTickListener implements android.widget.Chronometer.OnChronometerTickListener {
    final RecordAudioDialogFragment fragment;

    RecordChronometerTickListener(RecordAudioDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void onChronometerTick(Chronometer chronometer)
    {
        if(SystemClock.elapsedRealtime() - chronometer.getBase() > 60000L)
        {
            chronometer.stop();
            fragment.recordFab.performClick();
        }
    }
}

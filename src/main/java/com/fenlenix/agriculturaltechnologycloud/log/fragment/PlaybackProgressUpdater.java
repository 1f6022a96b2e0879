/*
 * Runs one tick of the playback progress display: it copies the player's position in milliseconds
 * to the seek bar and the mm:ss label, then calls the fragment's updateProgress.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import java.util.concurrent.TimeUnit;

final class PlaybackProgressUpdater implements Runnable {
    final PlaybackDialogFragment fragment;

    PlaybackProgressUpdater(PlaybackDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void run()
    {
        // When the player is gone the tick does nothing, and the UI keeps its last values.
        if(fragment.player != null)
        {
            int positionMs = fragment.player.getCurrentPosition();
            fragment.seekBar.setProgress(positionMs);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(positionMs);
            // Seconds are what remains after whole minutes; for example, 125000 ms gives 2 minutes
            // and 125 − 120 = 5 seconds, shown as 02:05.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(positionMs) - TimeUnit.MINUTES.toSeconds(minutes);
            fragment.timeText.setText(String.format("%02d:%02d", new Object[] {
                Long.valueOf(minutes), Long.valueOf(seconds)
            }));
            fragment.updateProgress();
        }
    }
}

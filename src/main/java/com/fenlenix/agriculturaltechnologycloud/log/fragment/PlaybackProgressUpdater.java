package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import java.util.concurrent.TimeUnit;

/**
 * One progress tick copies the player position in milliseconds to the seek bar and the mm:ss
 * label, then calls updateProgress.
 */
final class PlaybackProgressUpdater implements Runnable {
    final PlaybackDialogFragment fragment;

    PlaybackProgressUpdater(PlaybackDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void run()
    {
        if(fragment.player != null)
        {
            int i = fragment.player.getCurrentPosition();
            // This setProgress is not user input, so the seek bar listener does not seek.
            fragment.seekBar.setProgress(i);
            long l = TimeUnit.MILLISECONDS.toMinutes(i);
            long l1 = TimeUnit.MILLISECONDS.toSeconds(i) - TimeUnit.MINUTES.toSeconds(l);
            fragment.timeText.setText(String.format("%02d:%02d", new Object[] {
                Long.valueOf(l), Long.valueOf(l1)
            }));
            fragment.updateProgress();
        }
    }
}

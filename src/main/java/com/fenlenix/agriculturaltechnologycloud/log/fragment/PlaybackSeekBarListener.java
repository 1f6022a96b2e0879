/*
 * Keeps the dialog's player and time label in step with the seek bar. A user drag seeks the player
 * and refreshes the label at once; with no player, it hands the position to seekWithoutPlayer.
 * Pressing the bar removes pending progressRunnable callbacks from the handler. Releasing it seeks
 * to the final position, relabels, and calls updateProgress.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.widget.SeekBar;

import java.util.concurrent.TimeUnit;

final class PlaybackSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PlaybackDialogFragment fragment;

    PlaybackSeekBarListener(PlaybackDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only user drags (fromUser true) seek, so setProgress calls from the progress updater never seek
     * the player.
     */
    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        if(fragment.player != null && fromUser)
        {
            fragment.player.seekTo(progress);
            fragment.handler.removeCallbacks(fragment.progressRunnable);
            // The label reads the player's position after seekTo, not the raw progress; for
            // example, 61500 ms shows 01:01.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(fragment.player.getCurrentPosition());
            long seconds = TimeUnit.MILLISECONDS.toSeconds(fragment.player.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(minutes);
            fragment.timeText.setText(String.format("%02d:%02d", new Object[] {
                Long.valueOf(minutes), Long.valueOf(seconds)
            }));
            fragment.updateProgress();
        } else
        if(fragment.player == null && fromUser)
        {
            fragment.seekWithoutPlayer(progress);
            fragment.updateProgress();
        }
    }

    public final void onStartTrackingTouch(SeekBar seekbar)
    {
        if(fragment.player != null)
            fragment.handler.removeCallbacks(fragment.progressRunnable);
    }

    public final void onStopTrackingTouch(SeekBar seekbar)
    {
        // With no player, release does nothing, since the drag already went through
        // seekWithoutPlayer.
        if(fragment.player != null)
        {
            fragment.handler.removeCallbacks(fragment.progressRunnable);
            // Release seeks again to the bar's final value, so the last position wins even if
            // onProgressChanged saw values in between.
            fragment.player.seekTo(seekbar.getProgress());
            long minutes = TimeUnit.MILLISECONDS.toMinutes(fragment.player.getCurrentPosition());
            long seconds = TimeUnit.MILLISECONDS.toSeconds(fragment.player.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(minutes);
            fragment.timeText.setText(String.format("%02d:%02d", new Object[] {
                Long.valueOf(minutes), Long.valueOf(seconds)
            }));
            fragment.updateProgress();
        }
    }
}

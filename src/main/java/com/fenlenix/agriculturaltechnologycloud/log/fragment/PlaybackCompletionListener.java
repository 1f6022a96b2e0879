/*
 * Tells the playback dialog that the MediaPlayer reached the end of the clip by calling its
 * onPlaybackFinished.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    final PlaybackDialogFragment fragment;

    PlaybackCompletionListener(PlaybackDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void onCompletion(MediaPlayer mediaplayer)
    {
        fragment.onPlaybackFinished();
    }
}

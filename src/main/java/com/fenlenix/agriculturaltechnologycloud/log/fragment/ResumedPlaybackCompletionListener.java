/*
 * Ends playback when a resumed play reaches the file's end; resumePlaying installs a new one each
 * time, and the fragment, not the passed player, decides what is stopped.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.media.MediaPlayer;

final class ResumedPlaybackCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    final PlaybackDialogFragment fragment;

    ResumedPlaybackCompletionListener(PlaybackDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void onCompletion(MediaPlayer mediaplayer)
    {
        // Behaves the same as PlaybackCompletionListener and forwards completion to
        // onPlaybackFinished.
        fragment.onPlaybackFinished();
    }
}

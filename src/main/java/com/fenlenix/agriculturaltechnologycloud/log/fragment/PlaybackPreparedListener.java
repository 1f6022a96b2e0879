/*
 * Starts fragment.player once MediaPlayer reports the source prepared. It calls start on the
 * fragment's field, not on the player passed in.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.media.MediaPlayer;

final class PlaybackPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    final PlaybackDialogFragment fragment;

    PlaybackPreparedListener(PlaybackDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPrepared(MediaPlayer mediaplayer)
    {
        fragment.player.start();
    }
}

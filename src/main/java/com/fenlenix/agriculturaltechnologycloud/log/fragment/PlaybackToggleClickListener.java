package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.view.View;

final class PlaybackToggleClickListener implements android.view.View.OnClickListener {
    final PlaybackDialogFragment fragment;

    PlaybackToggleClickListener(PlaybackDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view)
    {
        // togglePlayback receives the state from before the flip, so the order of these two lines
        // matters. A start that failed leaves no player, and so nothing playing.
        fragment.togglePlayback(fragment.isPlaying);
        fragment.isPlaying = !fragment.isPlaying && fragment.player != null;
    }
}

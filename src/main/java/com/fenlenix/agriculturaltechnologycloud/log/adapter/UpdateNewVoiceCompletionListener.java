/*
 * Runs when a clip started from a newly clicked row of UpdateLogAdapter ends. It restores
 * playingVoiceView to its idle drawable and clears it, so the next click finds nothing playing.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.media.MediaPlayer;

import com.fenlenix.agriculturaltechnologycloud.R;

final class UpdateNewVoiceCompletionListener implements MediaPlayer.OnCompletionListener{
    final UpdateVoiceClickListener parent;

    UpdateNewVoiceCompletionListener(UpdateVoiceClickListener updateVoiceClickListener) {
        this.parent = updateVoiceClickListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        parent.adapter.playingVoiceView.setBackgroundResource(R.drawable.yuyin04);
        parent.adapter.playingVoiceView = null;
    }
}

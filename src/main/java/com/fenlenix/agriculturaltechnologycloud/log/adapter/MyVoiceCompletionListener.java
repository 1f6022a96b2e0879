/*
 * Runs when a replayed clip of the same row ends. It restores the adapter's voice icon to its idle
 * drawable and clears voicePlayView, so the next click starts from a stopped state.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.media.MediaPlayer;

import com.fenlenix.agriculturaltechnologycloud.R;

final class MyVoiceCompletionListener implements MediaPlayer.OnCompletionListener{
    final MyVoiceClickListener parent;

    MyVoiceCompletionListener(MyVoiceClickListener myVoiceClickListener) {
        this.parent = myVoiceClickListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        parent.adapter.voicePlayView.setBackgroundResource(R.drawable.yuyin04);
        parent.adapter.voicePlayView = null;
    }
}

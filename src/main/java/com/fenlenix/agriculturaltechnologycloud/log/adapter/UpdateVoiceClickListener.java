/*
 * Plays or stops a row's voice clip in UpdateLogAdapter and keeps one clip at a time through
 * shared adapter fields. playingVoiceView holds the animated icon of the clip now playing, or null
 * when none is playing. playingId holds the id of the last started clip, and initialized is the
 * toggle flag. Each click first stops any clip that is playing, then decides whether to start this
 * row's clip. The completion listeners clear playingVoiceView when a clip ends on its own.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent.DataBean;
import com.fenlenix.agriculturaltechnologycloud.utils.AudioPlayer;

final class UpdateVoiceClickListener implements View.OnClickListener {

    final UpdateLogAdapter adapter;
    final DataBean bean;

    UpdateVoiceClickListener(UpdateLogAdapter updateLogAdapter, DataBean bean) {
        this.adapter = updateLogAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // This must be read before the reset below clears playingVoiceView, because the
        // repeat-click branch depends on it.
        boolean wasPlaying = adapter.playingVoiceView != null;
        if (wasPlaying) {
            adapter.playingVoiceView.setBackgroundResource(R.drawable.yuyin04);
            // The player is paused and released before any new play call, so clips never overlap.
            AudioPlayer.pause();
            AudioPlayer.release();
            adapter.playingVoiceView = null;
        }

        // Clicking the item that was last played again alternates between stopping and playing it
        if (adapter.playingId == bean.getId()) {
            // initialized flips on each repeat click: true plays the clip again, false leaves it
            // stopped after the reset above. A clip that already finished on its own plays again.
            if (adapter.initialized || !wasPlaying) {
                // The icon is looked up inside the clicked view. Its background becomes
                // voice_play, which the cast below requires to be an AnimationDrawable.
                adapter.playingVoiceView = v.findViewById(R.id.img_upload_log_voice_play);
                adapter.playingVoiceView.setBackgroundResource(R.drawable.voice_play);
                AnimationDrawable animationDrawable = (AnimationDrawable) adapter.playingVoiceView.getBackground();
                animationDrawable.start();

                Log.e("VOICE", "http://media.example//mobile/" + bean.getAudiofile());
                // UpdateVoiceCompletionListener resets the icon when this replay ends.
                AudioPlayer.play("http://media.example//mobile/" + bean.getAudiofile(),
                        new UpdateVoiceCompletionListener(UpdateVoiceClickListener.this));

                adapter.playingId = bean.getId();
                adapter.initialized = false;
            }else {
                adapter.initialized = true;
            }
        }else {
            // A different row always starts playing, since any earlier clip was stopped above.
            // UpdateNewVoiceCompletionListener resets the icon when the clip ends.
            adapter.playingVoiceView = v.findViewById(R.id.img_upload_log_voice_play);
            adapter.playingVoiceView.setBackgroundResource(R.drawable.voice_play);
            AnimationDrawable animationDrawable = (AnimationDrawable) adapter.playingVoiceView.getBackground();
            animationDrawable.start();

            Log.e("VOICE", "http://media.example//mobile/" + bean.getAudiofile());
            AudioPlayer.play("http://media.example//mobile/" + bean.getAudiofile(),
                    new UpdateNewVoiceCompletionListener(UpdateVoiceClickListener.this));

            adapter.playingId = bean.getId();
            adapter.initialized = false;
        }
    }
}

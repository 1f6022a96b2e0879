/*
 * Plays or stops a row's voice clip in MyUpdateLogAdapter and keeps one clip at a time through
 * shared adapter fields. voicePlayView holds the animated icon of the clip now playing, or null
 * when none is playing. playingId holds the id of the last started clip, and playEnabled is the
 * toggle flag. Each click first stops any clip that is playing, then decides whether to start this
 * row's clip. The completion listeners clear voicePlayView when a clip ends on its own.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent.DataBean;
import com.fenlenix.agriculturaltechnologycloud.utils.AudioPlayer;

final class MyVoiceClickListener implements View.OnClickListener{

    final DataBean bean;
    final MyUpdateLogAdapter adapter;

    MyVoiceClickListener(MyUpdateLogAdapter myUpdateLogAdapter, DataBean bean) {
        this.adapter = myUpdateLogAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // This must be read before the reset below clears voicePlayView. It tells a stopped or
        // finished clip apart from one that is playing.
        boolean wasPlaying = adapter.voicePlayView != null;
        if (wasPlaying) {
            adapter.voicePlayView.setBackgroundResource(R.drawable.yuyin04);
            // The player is paused and released before any new play call, so two clips never
            // overlap.
            AudioPlayer.pause();
            AudioPlayer.release();
            adapter.voicePlayView = null;
        }

        // Clicking the item that was last played again alternates between stopping and playing it
        if (adapter.playingId == bean.getId()) {
            // playEnabled flips on each repeat click: true plays the clip again, false leaves it
            // stopped after the reset above. A clip that already finished always plays again.
            if (adapter.playEnabled || !wasPlaying) {
                // The icon is looked up inside the clicked view. Its background becomes the
                // voice_play drawable, which the cast below requires to be an AnimationDrawable.
                adapter.voicePlayView = v.findViewById(R.id.img_upload_log_voice_play);
                adapter.voicePlayView.setBackgroundResource(R.drawable.voice_play);
                AnimationDrawable animationDrawable = (AnimationDrawable) adapter.voicePlayView.getBackground();
                animationDrawable.start();

                Log.e("VOICE", "http://media.example//mobile/" + bean.getAudiofile());
                // MyVoiceCompletionListener resets the icon when this replay ends.
                AudioPlayer.play("http://media.example//mobile/" + bean.getAudiofile(),
                        new MyVoiceCompletionListener(MyVoiceClickListener.this));

                adapter.playingId = bean.getId();
                adapter.playEnabled = false;
            } else {
                adapter.playEnabled = true;
            }
        }else {
            // A different row always starts playing. The earlier clip was already stopped above,
            // and MyNewVoiceCompletionListener resets this icon when the clip ends.
            adapter.voicePlayView = v.findViewById(R.id.img_upload_log_voice_play);
            adapter.voicePlayView.setBackgroundResource(R.drawable.voice_play);
            AnimationDrawable animationDrawable = (AnimationDrawable) adapter.voicePlayView.getBackground();
            animationDrawable.start();

            Log.e("VOICE", "http://media.example//mobile/" + bean.getAudiofile());
            AudioPlayer.play("http://media.example//mobile/" + bean.getAudiofile(),
                    new MyNewVoiceCompletionListener(MyVoiceClickListener.this));

            adapter.playingId = bean.getId();
            adapter.playEnabled = false;
        }
    }
}

/*
 * On a playback error, resets the shared AudioPlayer player to idle and returns false, which lets
 * MediaPlayer also call the completion listener.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.media.MediaPlayer;
import android.util.Log;

final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("ErrVoice", "111111111111111111111");
        AudioPlayer.mediaPlayer.reset();
        return false;
    }
}

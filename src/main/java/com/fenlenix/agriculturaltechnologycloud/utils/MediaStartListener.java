/*
 * Starts playback as soon as the MediaPlayer it is registered on reports that preparation is
 * complete.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.media.MediaPlayer;

/**
 * 准备完成后开始播放
 */
final class MediaStartListener implements MediaPlayer.OnPreparedListener {
    
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}

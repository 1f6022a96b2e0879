/*
 * Plays one audio file at a time through a single static MediaPlayer shared by all callers. play
 * creates the player lazily or resets the existing one, then sets the file and prepares it
 * asynchronously. release frees the player and clears the field, so the next play builds a fresh
 * player and attaches a new error listener.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * 播放音频相关的操作类
 */
public final class AudioPlayer {
    /**
     * Package-visible so that AudioErrorListener can reset this same instance when an error
     * occurs.
     */
    static MediaPlayer mediaPlayer;
    private static boolean wasPaused;

    /**
     * 播放音频
     * @param filePath 声音文件的路径
     * @param listener 监听
     */
    public static void play(String filePath, MediaPlayer.OnCompletionListener listener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new AudioErrorListener());
        } else {
            // Resetting returns a reused player to idle, which setDataSource requires, and stops
            // any file still playing.
            mediaPlayer.reset();
        }
        // Failures in these calls are only logged and never reach the caller, whose completion
        // listener may then never fire.
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(listener);
            mediaPlayer.setDataSource(filePath);
            // prepareAsync returns at once, and starting playback is left to the
            // MediaStartListener registered as the prepared listener.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaStartListener());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Log.e("ErrVoice", String.valueOf(e));
        } catch (SecurityException e) {
            e.printStackTrace();
            Log.e("ErrVoice", String.valueOf(e));
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e("ErrVoice", String.valueOf(e));
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("ErrVoice", String.valueOf(e));
        }
    }

    /**
     * 暂停播放
     */
    public static void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            wasPaused = true;
        }
    }

    /**
     * 释放资源
     */
    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 查询播放器是否是播放状态
     * @return boolean
     */
    public static boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        } else {
            return false;
        }
    }
}

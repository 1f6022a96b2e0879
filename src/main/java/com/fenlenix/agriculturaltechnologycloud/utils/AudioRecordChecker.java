/*
 * Tests whether the microphone can be used. It briefly opens an AudioRecord with the static
 * settings, tries to start it and reads back its recording state. The recorder is released before
 * returning in both outcomes.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 检查麦克风的可用性
 *
 */

public final class AudioRecordChecker {

    public static  int audioSource = MediaRecorder.AudioSource.MIC;
    public static  int sampleRate = 44100;    //所有android系统都支持
    public static  int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public static  int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public static  int bufferSize = 0;

    //检查麦克风是否可用
    public static boolean checkMicrophone() {
        //获取缓冲区字节大小
        bufferSize = 0;
        // Recomputed on each call from the current static fields, so changing sampleRate,
        // channelConfig or audioFormat beforehand changes what is probed.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        final AudioRecord mAudioRecord = new AudioRecord(audioSource, sampleRate   //被采样录音的数据源
                , channelConfig, audioFormat, bufferSize);
        try {
            mAudioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // A failed start is only logged above; this state check alone decides the result.
        if (mAudioRecord.getRecordingState() != mAudioRecord.RECORDSTATE_RECORDING)

        {
            mAudioRecord.release();
            return false;
        } else {
            mAudioRecord.stop();
            mAudioRecord.release();
            return true;
        }

    }
}

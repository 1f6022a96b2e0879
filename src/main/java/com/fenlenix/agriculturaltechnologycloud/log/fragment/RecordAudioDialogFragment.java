/*
 * Shows a dialog that cannot be cancelled, records microphone audio to a file in the app's
 * external files directory, and shows the elapsed time on a Chronometer. onCreateDialog clicks the
 * record button before returning the dialog. setRecording(true) configures and starts the
 * MediaRecorder, and setRecording(false) or dismiss stops it. finishRecording saves the file path
 * and duration in preferences under "audio_path" and "elpased", but only when stop succeeds.
 * setRecordListener must be called before recording stops, because setRecording(false) calls the
 * listener without a null check.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Toast;

import com.melnykov.fab.FloatingActionButton;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.util.TimerTask;

public class RecordAudioDialogFragment extends DialogFragment {
    private Chronometer timer;
    private int recordStatus = 0;
    /**
     * When true, dismiss keeps the recording through finishRecording; when false, it stops and
     * releases the recorder without saving.
     */
    boolean saveOnDismiss = true;
    boolean isCancelled = false;
    FloatingActionButton recordFab;
    private ImageView closeButton;
    StateChangeListener recordListener;
    private boolean hasPermission = true;
    long elapsedTime = 0;
    private String fileName = null;
    private String filePath = null;
    private MediaRecorder recorder = null;
    /**
     * Wall-clock start in ms; a start of 10000 and a stop at 25500 give a recordDuration of 15500.
     */
    private long recordStartTime = 0;
    private long recordDuration = 0;
    private TimerTask timerTask = null;

    public static RecordAudioDialogFragment newInstance() {
        RecordAudioDialogFragment recordAudioDialogFragment = new RecordAudioDialogFragment();

        // The arguments Bundle is empty.
        Bundle args = new Bundle();
        recordAudioDialogFragment.setArguments(args);
        return recordAudioDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The result of the super call is discarded; the builder below makes the dialog.
        super.onCreateDialog(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The parent is null because the dialog supplies the container.
        View dialogLayout = inflater.inflate(R.layout.fragment_record_audio, null);

        timer = dialogLayout.findViewById(R.id.record_audio_chronometer_time);
        recordFab = dialogLayout.findViewById(R.id.record_audio_fab_record);
        recordFab.setColorNormal(getResources().getColor(R.color.colorPrimary));
        closeButton = dialogLayout.findViewById(R.id.record_audio_iv_close);

        //设置Chronometer（秒表）的tick事件监听器
        timer.setOnChronometerTickListener(new RecordChronometerTickListener(this));

        recordFab.setColorNormal(getResources().getColor(R.color.colorPrimary));
        recordFab.setColorPressed(getResources().getColor(R.color.colorPrimaryDark));

        recordFab.setOnClickListener(new RecordToggleClickListener(this));

        closeButton.setOnClickListener(new RecordCloseClickListener(this));

        builder.setCancelable(false);//设置“有关button能不能取消对话框”
        builder.setView(dialogLayout);

        // This runs while the dialog is being built and before it is shown.
        recordFab.performClick();
        return builder.create();
    }

    void setRecording(boolean isRecording) {
        if (isRecording) {
            recordFab.setImageResource(R.drawable.ic_media_stop);
            Toast.makeText(getActivity(), "开始录音...", Toast.LENGTH_SHORT).show();

            File folder = new File(Environment.getExternalStorageDirectory() + "/SoundRecorder");
            //Environment.getExternalStorageDirectory()是系统默认的SDCard的根目录
            //后面的是用户自行设定的路径

            if (!folder.exists()) {
                folder.mkdir();
            }

            // Setting the base to the current time makes the chronometer count from 00:00.
            timer.setBase(SystemClock.elapsedRealtime());//time base: startTime
            timer.start();

            // Each recording uses the same path, so a new recording replaces the previous file.
            fileName = "voice.mp3";
            filePath = getActivity().getExternalFilesDir(null) + "/";
            filePath += fileName;

            File f = new File(filePath);

            recorder = new MediaRecorder();

            // MediaRecorder needs this order: source before format, format before encoder and
            // output file, and all of them before prepare().
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.setAudioChannels(1);

            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(192000);

            // The later call replaces the earlier rate, so on API 23 and above 11025 Hz applies
            // instead of 44100.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                recorder.setAudioSamplingRate(11025);
            }

            try {
                recorder.prepare();
                recorder.start();
                recordStartTime = System.currentTimeMillis();

            } catch (IOException e) {
                Log.e("RecordingService", "prepare() failed");
                recorder.release();
                recorder = null;
            }
        } else {
            recordFab.setImageResource(R.drawable.ic_mic_white_36dp);
            timer.stop();
            elapsedTime = 0;
            Toast.makeText(getActivity(), "录音结束...", Toast.LENGTH_SHORT).show();
            // recorder is null here when prepare() failed or a recording was already finished.
            if (recorder != null) {
                finishRecording();
            }
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            recordListener.onStateChanged(!isRecording);
        }
    }

    public final void setRecordListener(StateChangeListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Recording state is set only when request 1 comes back with the first two results both
        // granted.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                setRecording(saveOnDismiss);
            }
        }
    }

    @Override
    public void dismiss() {
        // With an active recorder, dismiss either saves the recording or throws it away, depending
        // on saveOnDismiss.
        if (recorder != null) {
            if (saveOnDismiss) {
                finishRecording();
            } else {
                try {
                    // stop() throws a RuntimeException when no valid audio was captured, for
                    // example right after start(); catching it lets release() still run.
                    recorder.stop();
                } catch (RuntimeException e) {
                    Log.e("RecordingService", "stop() failed");
                }
                recorder.release();
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                recorder = null;
            }
        }

        // timer stays null if the dialog was never created.
        if (timer != null) {
            timer.stop();
        }

        super.dismiss();
    }

    private void finishRecording() {
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e("RecordingService", "stop() failed");
            stopped = false;
        }
        // The duration is computed even when stop failed, but it is stored only when stopped is
        // true.
        recordDuration = System.currentTimeMillis() - recordStartTime;

        recorder.release();

        // A recording that could not be stopped has nothing to keep.
        if (stopped) {
            PreferenceUtils.putString(getActivity(), "audio_path", filePath);
            PreferenceUtils.putLong(getActivity(), "elpased", recordDuration);
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        // Setting it to null keeps dismiss and setRecording(false) from stopping the released
        // recorder again.
        recorder = null;
    }
}

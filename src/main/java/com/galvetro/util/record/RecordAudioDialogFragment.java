/*
 * Records microphone audio into an MPEG-4/AAC file under the app's external files "record" folder,
 * with a timer that ends the recording once it reaches 60 seconds. Recording starts while the
 * dialog is built if the permission is already granted, and otherwise after the permission result.
 * stopRecording is the single end point: a kept recording stores its path, name and duration in
 * preferences, and a discarded one has its file deleted. The discard flag decides which of the two
 * happens when dismiss() runs, while onDestroy discards anything still being recorded.
 */
package com.galvetro.util.record;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import com.galvetro.util.DateUtils;
import com.galvetro.util.LogUtil;
import com.galvetro.util.toast.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * 录音对话框：打开即开始录音（最长 60 秒），“停止”结束录音；录音结束时把文件路径、文件名、时长（毫秒）
 * 写入 SharedPreferences "sp_name_audio" 的 audio_path / audio_name / elpased。
 * “确定”交给 setOnOkListener 的监听（调用方 dismiss 时若仍在录音则先结束并保存），
 * “取消”交给 OnAudioCancelListener（之后 dismiss 丢弃正在录的内容）。
 */
public class RecordAudioDialogFragment extends DialogFragment {

    private static final String TAG = "RecordAudioDialog";
    /**
     * Request code that ties the permission result back to this dialog's microphone request.
     */
    private static final int REQUEST_RECORD = 1;
    /**
     * Upper limit for one recording in milliseconds, checked on each chronometer tick.
     */
    private static final long MAX_MILLIS = 60000L;

    public interface OnAudioCancelListener {
        void onCancel();
    }

    private OnAudioCancelListener cancelListener;
    private View.OnClickListener okListener;
    private MediaRecorder recorder;
    private Chronometer chronometer;
    private Button btnRecord;
    private String filePath;
    private String fileName;
    /**
     * Wall-clock start time; stopRecording subtracts it to get the stored duration.
     */
    private long startTime;
    /**
     * Set only by the cancel button; once true, the next dismiss() deletes the recording instead
     * of saving it.
     */
    private boolean discard = false;

    public static RecordAudioDialogFragment newInstance() {
        RecordAudioDialogFragment fragment = new RecordAudioDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setOnCancelListener(OnAudioCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setOnOkListener(View.OnClickListener listener) {
        this.okListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        int pad = (int) (context.getResources().getDisplayMetrics().density * 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        chronometer = new Chronometer(context);
        chronometer.setTextSize(28);
        // The chronometer ticks about once a second, so the limit takes effect at the first tick
        // at or after 60 s from its base. The recorder check makes ticks after a stop do nothing.
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer c) {
                if (recorder != null && SystemClock.elapsedRealtime() - c.getBase() >= MAX_MILLIS) {
                    stopRecording(true);
                }
            }
        });
        root.addView(chronometer);

        btnRecord = new Button(context);
        btnRecord.setText("停止录音");
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button stops a running recording and, once stopped and relabelled to
                // record again, starts a new one in a new file.
                if (recorder != null) {
                    stopRecording(true);
                } else {
                    startRecording();
                }
            }
        });
        root.addView(btnRecord);

        LinearLayout buttons = new LinearLayout(context);
        Button btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recording is marked for deletion before the listener runs, so a dismiss()
                // called from the listener stops and deletes instead of saving.
                discard = true;
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        Button btnOk = new Button(context);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button neither stops nor dismisses by itself; the recording is saved when
                // the listener dismisses the dialog.
                if (okListener != null) {
                    okListener.onClick(v);
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(btnCancel, lp);
        buttons.addView(btnOk, new LinearLayout.LayoutParams(lp));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Back presses and outside touches can't close the dialog, which keeps the close, and with
        // it the save-or-discard step in dismiss(), in the caller's listeners.
        setCancelable(false);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("录音").setView(root).create();

        // Recording starts here, before the dialog is returned, so it runs from the moment the
        // dialog appears; the chronometer and button it uses were created above.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        } else {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD);
        }
        return dialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is read because a single permission is requested. On denial no
        // recorder exists, so the next press of the record button calls startRecording again.
        if (requestCode == REQUEST_RECORD && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        } else if (requestCode == REQUEST_RECORD) {
            ToastUtil.showMessage(getActivity(), "未获得录音权限");
        }
    }

    private void startRecording() {
        File dir = new File(getActivity().getExternalFilesDir(null), "record");
        dir.mkdirs();
        // AddSayActivity sends a ".mp4" attachment as FileType 2, which the say's page plays as audio
        fileName = DateUtils.getCurrentTime_Today() + ".mp4";
        filePath = new File(dir, fileName).getAbsolutePath();
        // The setters run in the order MediaRecorder requires: audio source, then output format,
        // then encoder and output file, all before prepare().
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioChannels(1);
        recorder.setOutputFile(filePath);
        // If prepare or start throws, the recorder is released and nulled so no timer starts and
        // the next press retries from scratch.
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtil.e(TAG, "start recording failed: " + e.getMessage());
            recorder.release();
            recorder = null;
            ToastUtil.showMessage(getActivity(), "录音启动失败");
            return;
        }
        // Two clocks start together: wall time for the saved duration, and the elapsed-realtime
        // base for the on-screen chronometer and the 60-second check.
        startTime = System.currentTimeMillis();
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        btnRecord.setText("停止录音");
    }

    /** 结束录音；save 为 true 时保存录音信息，否则删除文件 */
    private void stopRecording(boolean save) {
        // Returning early when nothing is recording makes repeated calls from the tick, the
        // button, dismiss() and onDestroy harmless, and leaves an already saved file alone.
        if (recorder == null) {
            return;
        }
        // Duration is taken before stop(), for example a start at 1000 ms and a stop at 16500 ms
        // stores 15500.
        long elapsed = System.currentTimeMillis() - startTime;
        try {
            // MediaRecorder.stop() throws when no valid audio was captured, such as a stop right
            // after start; that file is then deleted rather than saved.
            recorder.stop();
        } catch (RuntimeException e) {
            LogUtil.e(TAG, "stop recording failed: " + e.getMessage());
            save = false;
        }
        recorder.release();
        recorder = null;
        chronometer.stop();
        btnRecord.setText("重新录音");
        if (save) {
            // commit() writes synchronously, so the entries are stored before stopRecording
            // returns, and each save overwrites the previous recording's entries.
            getActivity().getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE).edit()
                    .putString("audio_path", filePath)
                    .putString("audio_name", fileName)
                    .putLong("elpased", elapsed)
                    .commit();
        } else {
            new File(filePath).delete();
        }
    }

    @Override
    public void dismiss() {
        // Stopping before super.dismiss() means a recording still running when the caller closes
        // the dialog is saved, unless cancel has set discard.
        stopRecording(!discard);
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        // After a dismiss the recorder is already null, so this only deletes a recording that was
        // still running when the fragment was destroyed some other way.
        stopRecording(false);
        super.onDestroy();
    }
}

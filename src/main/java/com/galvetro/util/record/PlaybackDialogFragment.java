/*
 * Shows a dialog for one recording passed in through the fragment arguments. It displays the
 * recording's length as minutes and seconds and offers a single button that starts, pauses and
 * resumes playback. The MediaPlayer is created on the first press and kept in a field while
 * playing or paused. It is released on completion, on failure or when the fragment is destroyed,
 * after which the next press builds a new one.
 */
package com.galvetro.util.record;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvetro.util.LogUtil;
import com.galvetro.util.toast.ToastUtil;

import java.io.IOException;
import java.util.Locale;

/**
 * 录音播放对话框：显示时长，按钮播放/暂停 item 的录音文件
 */
public class PlaybackDialogFragment extends DialogFragment {

    private static final String ARG_ITEM = "recording_item";

    private MediaPlayer player;
    private Button btnPlay;

    /**
     * Passing the item through the arguments bundle lets onCreateDialog read it back even when the
     * framework recreates the fragment.
     */
    public static PlaybackDialogFragment newInstance(RecordingItem item) {
        PlaybackDialogFragment fragment = new PlaybackDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RecordingItem item = (RecordingItem) getArguments().getSerializable(ARG_ITEM);
        Context context = getActivity();
        int pad = (int) (context.getResources().getDisplayMetrics().density * 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        TextView tvLength = new TextView(context);
        // Length is in milliseconds and the integer division drops the remainder, so 75500 ms
        // becomes 75 s and is shown as "01:15".
        long seconds = item.getLength() / 1000;
        tvLength.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        tvLength.setTextSize(24);
        root.addView(tvLength);

        btnPlay = new Button(context);
        btnPlay.setText("播放");
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button covers three cases: while playing it pauses, with a paused player it
                // resumes from the same position, and with no player it creates one.
                if (player != null && player.isPlaying()) {
                    player.pause();
                    btnPlay.setText("播放");
                } else if (player != null) {
                    player.start();
                    btnPlay.setText("暂停");
                } else {
                    startPlaying(item.getFilePath());
                }
            }
        });
        root.addView(btnPlay);

        return new AlertDialog.Builder(context).setTitle("播放录音").setView(root)
                .setNegativeButton("关闭", null).create();
    }

    /**
     * prepare() is the blocking variant, so the file is opened on the calling thread before
     * start(). A bad path or unreadable file lands in the catch, which releases the half-built
     * player and nulls the field so the next press can try again.
     */
    private void startPlaying(String path) {
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException | RuntimeException e) {
            LogUtil.e("PlaybackDialogFragment", "play " + path + " failed: " + e.getMessage());
            ToastUtil.showMessage(getActivity(), "录音无法播放");
            player.release();
            player = null;
            return;
        }
        // At the end of the file the player is released rather than rewound, so the label returns
        // to play and the next press goes through startPlaying again.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releasePlayer();
            }
        });
        player.start();
        btnPlay.setText("暂停");
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (btnPlay != null) {
            btnPlay.setText("播放");
        }
    }

    /**
     * Releases any player still held, so playback stops together with the dialog.
     */
    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}

/*
 * Builds a small playback dialog in code and drives one MediaPlayer from it. A tap goes through
 * PlaybackToggleClickListener to togglePlayback, which creates and prepares the player on the
 * first play and afterwards only pauses or resumes it; a completion listener at the file's end, or
 * onPause, tears the player down in stopPlaying. While playing, updateProgress posts
 * progressRunnable on handler, and pause, resume and stop first remove any pending post.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.log.bean.RecordingItem;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Plays a recorded voice file: play/pause button, a seek bar in milliseconds and the mm:ss position
 * next to the total length.
 */
public class PlaybackDialogFragment extends DialogFragment {

    private static final String TAG = "PlaybackDialogFragment";
    /**
     * Bundle key: newInstance writes the item under it and onCreate reads it back.
     */
    private static final String ARG_ITEM = "recording_item";

    private RecordingItem item;
    /**
     * Null before the first play, after a failed prepare and after stopPlaying; togglePlayback
     * uses null to pick startPlaying over resumePlaying.
     */
    MediaPlayer player;
    boolean isPlaying = false;
    SeekBar seekBar;
    TextView timeText;
    private TextView lengthText;
    private ImageView playButton;
    /**
     * Bound to the looper of the thread that creates the fragment, so posted progress ticks run on
     * that thread.
     */
    final Handler handler = new Handler();
    final Runnable progressRunnable = new PlaybackProgressUpdater(this);

    public static PlaybackDialogFragment newInstance(RecordingItem item) {
        PlaybackDialogFragment fragment = new PlaybackDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (RecordingItem) getArguments().getSerializable(ARG_ITEM);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 16 dp converted to pixels for this screen, e.g. 32 px at a display density of 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        seekBar = new SeekBar(getActivity());
        // Starts with the stored length in milliseconds; startPlaying later swaps in the player's
        // own duration.
        seekBar.setMax(item.getLength());
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekBarListener(this));
        root.addView(seekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout times = new LinearLayout(getActivity());
        times.setOrientation(LinearLayout.HORIZONTAL);
        timeText = new TextView(getActivity());
        timeText.setText(format(0));
        lengthText = new TextView(getActivity());
        // e.g. a length of 75000 ms shows " / 01:15"; stopPlaying strips the " / " again to reuse
        // this text.
        lengthText.setText(" / " + format(item.getLength()));
        times.addView(timeText);
        times.addView(lengthText);
        root.addView(times);

        playButton = new ImageView(getActivity());
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(new PlaybackToggleClickListener(this));
        root.addView(playButton);

        return new AlertDialog.Builder(getActivity()).setView(root).create();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A playing or paused player is stopped and released here, so audio does not outlive the
        // visible dialog.
        if (player != null) {
            stopPlaying();
        }
    }

    /** playing is the state before the tap: true pauses, false starts or resumes. */
    void togglePlayback(boolean playing) {
        if (!playing) {
            if (player == null) {
                startPlaying();
            } else {
                resumePlaying();
            }
        } else {
            pausePlaying();
        }
    }

    private void startPlaying() {
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        player = new MediaPlayer();
        try {
            player.setDataSource(item.getFilePath());
            player.prepare();
            seekBar.setMax(player.getDuration());
            // Resumes from where the seek bar was moved before playing.
            player.seekTo(seekBar.getProgress());
            player.start();
        } catch (IOException e) {
            Log.e(TAG, "prepare() failed", e);
            ToastUtils.showShortToast(getActivity(), "录音无法播放");
            // Restores the play icon and drops the player, so the next tap goes through
            // startPlaying again.
            playButton.setImageResource(android.R.drawable.ic_media_play);
            player.release();
            player = null;
            return;
        }
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        updateProgress();
    }

    /** Moves the seek bar while nothing plays; playback then starts from there. */
    void seekWithoutPlayer(int progress) {
        timeText.setText(format(progress));
    }

    private void pausePlaying() {
        playButton.setImageResource(android.R.drawable.ic_media_play);
        handler.removeCallbacks(progressRunnable);
        player.pause();
    }

    private void resumePlaying() {
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        handler.removeCallbacks(progressRunnable);
        // Each resume installs a new completion listener; both kinds end in onPlaybackFinished.
        player.setOnCompletionListener(new ResumedPlaybackCompletionListener(this));
        player.start();
        updateProgress();
    }

    private void stopPlaying() {
        playButton.setImageResource(android.R.drawable.ic_media_play);
        handler.removeCallbacks(progressRunnable);
        // stop, reset, release, then null the field, so the next tap builds a new player.
        player.stop();
        player.reset();
        player.release();
        player = null;
        isPlaying = false;
        // Shows the full length as the position, e.g. " / 01:15" becomes "01:15", matching the bar
        // moved to its maximum below.
        timeText.setText(lengthText.getText().toString().replace(" / ", ""));
        seekBar.setProgress(seekBar.getMax());
    }

    /** Called when the file has played to its end. */
    void onPlaybackFinished() {
        stopPlaying();
    }

    /** Schedules the next progress tick. */
    void updateProgress() {
        // Ticks land about once a second, so the shown time advances in whole-second steps.
        handler.postDelayed(progressRunnable, 1000);
    }

    private static String format(long millis) {
        // e.g. 75000 ms: 1 minute, 75 minus 60 leaves 15 seconds, so "01:15". Minutes are not
        // wrapped at 59, so 3600000 ms gives "60:00".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes);
        return String.format("%02d:%02d", minutes, seconds);
    }
}

// Stand-in for JiaoZiVideoPlayer (cn.jzvd.JzvdStd): the standard player UI over Jzvd - cover image,
// loading spinner, title/back/battery bar (fullscreen), thin bottom progress line, replay text and a
// retry panel after errors; the controls hide 2.5 s after playback starts and a tap shows them again.
package cn.jzvd;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Follows the library's standard player only in part. The error panel is built in code here.
 * Clarity switching is never set up, and the library's seek, volume and brightness dialogs are
 * absent.
 */
public class JzvdStd extends Jzvd {

    private static final long DISMISS_CONTROL_DELAY = 2500;

    public ImageView thumbImageView;
    public ImageView backButton;
    public ImageView batteryLevel;
    public ImageView tinyBackImageView;
    public ProgressBar bottomProgressBar;
    public ProgressBar loadingProgressBar;
    public TextView titleTextView;
    public TextView videoCurrentTime;
    public TextView replayTextView;
    public TextView mRetryBtn;
    public LinearLayout batteryTimeLayout;
    public LinearLayout mRetryLayout;
    /** Clarity choice; only shown for sources with several URLs, which nothing here sets up. */
    public PopupWindow clarityPopWindow;

    private Runnable dismissControlViewTask;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = findViewById(R.id.thumb);
        backButton = findViewById(R.id.back);
        batteryLevel = findViewById(R.id.battery_level);
        tinyBackImageView = findViewById(R.id.back_tiny);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        loadingProgressBar = findViewById(R.id.loading);
        titleTextView = findViewById(R.id.title);
        videoCurrentTime = findViewById(R.id.video_current_time);
        replayTextView = findViewById(R.id.retry_text);
        batteryTimeLayout = findViewById(R.id.battery_time_layout);

        // Error panel: message and a retry button, centred.
        mRetryLayout = new LinearLayout(context);
        mRetryLayout.setOrientation(LinearLayout.VERTICAL);
        mRetryLayout.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText("视频加载失败");
        message.setTextColor(0xFFFFFFFF);
        mRetryLayout.addView(message);
        mRetryBtn = new TextView(context);
        mRetryBtn.setText("点击重试");
        mRetryBtn.setTextColor(0xFFFFFFFF);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mRetryBtn.setPadding(padding, padding, padding, padding);
        mRetryLayout.addView(mRetryBtn);
        mRetryLayout.setVisibility(GONE);
        addView(mRetryLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        tinyBackImageView.setVisibility(GONE);
        thumbImageView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        mRetryBtn.setOnClickListener(this);

        dismissControlViewTask = new Runnable() {
            @Override
            public void run() {
                dissmissControlView();
            }
        };
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        titleTextView.setText(jzDataSource.title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.thumb) {
            if (state == STATE_NORMAL) {
                clickStart();
            } else if (state == STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }
        } else if (id == R.id.surface_container) {
            onClickUiToggle();
        } else if (id == R.id.back) {
            backPress();
        } else if (v == mRetryBtn) {
            if (state != STATE_PREPARING) {
                startVideo();
            }
        }
    }

    private void onClickUiToggle() {
        if (bottomContainer.getVisibility() == VISIBLE) {
            cancelDismissControlViewTimer();
            dissmissControlView();
        } else if (state == STATE_PLAYING || state == STATE_PAUSE) {
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, GONE);
            if (state == STATE_PLAYING) {
                startDismissControlViewTimer();
            }
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        cancelDismissControlViewTimer();
        setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, GONE);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, GONE);
    }

    @Override
    public void onStatePreparingChangingUrl() {
        super.onStatePreparingChangingUrl();
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, GONE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, GONE);
        startDismissControlViewTimer();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        cancelDismissControlViewTimer();
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, GONE);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        cancelDismissControlViewTimer();
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        cancelDismissControlViewTimer();
        setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, GONE);
        bottomProgressBar.setProgress(100);
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        // Fields are assigned in init, which the Jzvd constructor runs before this class's own set-up.
        if (replayTextView != null) {
            replayTextView.setVisibility(state == STATE_AUTO_COMPLETE ? VISIBLE : INVISIBLE);
        }
    }

    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomPro);
        mRetryLayout.setVisibility(retryLayout);
    }

    /** Hides the controls (showing the thin progress line) while a video is running. */
    public void dissmissControlView() {
        if (state != STATE_NORMAL && state != STATE_ERROR && state != STATE_AUTO_COMPLETE) {
            post(new Runnable() {
                @Override
                public void run() {
                    bottomContainer.setVisibility(INVISIBLE);
                    topContainer.setVisibility(INVISIBLE);
                    startButton.setVisibility(INVISIBLE);
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                    if (screen != SCREEN_TINY) {
                        bottomProgressBar.setVisibility(VISIBLE);
                    }
                }
            });
        }
    }

    private void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        postDelayed(dismissControlViewTask, DISMISS_CONTROL_DELAY);
    }

    public void cancelDismissControlViewTimer() {
        removeCallbacks(dismissControlViewTask);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (progress != 0) {
            bottomProgressBar.setProgress(progress);
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        bottomProgressBar.setSecondaryProgress(bufferProgress);
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        backButton.setVisibility(GONE);
        batteryTimeLayout.setVisibility(GONE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        backButton.setVisibility(VISIBLE);
        batteryTimeLayout.setVisibility(VISIBLE);
        videoCurrentTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        // This stub reads the sticky battery broadcast once, on entering fullscreen, so the icon
        // keeps that level while fullscreen lasts. The library's player keeps a receiver
        // registered and updates the icon as the level changes.
        Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? 100 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 100) * 100
                / Math.max(1, battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
        batteryLevel.setBackgroundResource(level < 15 ? R.drawable.jc_battery_level_10
                : level < 40 ? R.drawable.jc_battery_level_30
                : level < 60 ? R.drawable.jc_battery_level_50
                : level < 80 ? R.drawable.jc_battery_level_70
                : level < 95 ? R.drawable.jc_battery_level_90 : R.drawable.jc_battery_level_100);
    }
}

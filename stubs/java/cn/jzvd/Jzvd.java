// Stand-in for JiaoZiVideoPlayer (cn.jzvd.Jzvd): a video view with a play/pause button, seek bar, times
// and a fullscreen button (the view is moved into the activity's window and the orientation set to
// FULLSCREEN_ORIENTATION). One player plays at a time (CURRENT_JZVD). In fullscreen, dragging across the
// picture seeks, up/down on the right half sets the volume and on the left half the brightness.
// Views come from the jiecao player's jc_layout_standard (same ids the subclasses look up) through cn.jzvd.R.
package cn.jzvd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class Jzvd extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnTouchListener, TextureView.SurfaceTextureListener {

    public static final String TAG = "JZVD";

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;
    public static final int SCREEN_TINY = 2;

    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARING_CHANGING_URL = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_AUTO_COMPLETE = 6;
    public static final int STATE_ERROR = 7;

    private static final int GESTURE_THRESHOLD = 80;
    private static final long AUTO_FULLSCREEN_INTERVAL = 2000;

    public static Jzvd CURRENT_JZVD;
    public static boolean WIFI_TIP_DIALOG_SHOWED = false;
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    private static long lastAutoFullscreenTime;

    public int state = STATE_IDLE;
    public int screen = -1;
    public JZDataSource jzDataSource;
    public JZMediaInterface mediaInterface;

    public ImageView startButton;
    public SeekBar progressBar;
    public ImageView fullscreenButton;
    public TextView currentTimeTextView;
    public TextView totalTimeTextView;
    public ViewGroup textureViewContainer;
    public ViewGroup topContainer;
    public ViewGroup bottomContainer;

    private JZTextureView textureView;
    private boolean prepared;
    private long seekToInAdvance;
    private boolean touchingProgressBar;
    private Handler handler;
    private Runnable progressTask;

    // fullscreen window bookkeeping
    private boolean fullscreenWindow;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalLayoutParams;
    private View placeholder;
    private int previousOrientation;
    private int previousSystemUi;

    // fullscreen gestures
    private float downX;
    private float downY;
    private boolean changePosition;
    private boolean changeVolume;
    private boolean changeBrightness;
    private long gestureDownPosition;
    private long seekTimePosition;
    private int gestureDownVolume;
    private float gestureDownBrightness;
    private Dialog progressDialog;
    private Dialog volumeDialog;
    private Dialog brightnessDialog;

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        handler = new Handler(Looper.getMainLooper());
        progressTask = new Runnable() {
            @Override
            public void run() {
                if (state == STATE_PLAYING || state == STATE_PAUSE) {
                    long position = getCurrentPositionWhenPlaying();
                    long duration = getDuration();
                    int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                    onProgress(progress, position, duration);
                    handler.postDelayed(this, 300);
                }
            }
        };
        View.inflate(context, R.layout.jc_layout_standard, this);
        startButton = findViewById(R.id.start);
        fullscreenButton = findViewById(R.id.fullscreen);
        progressBar = findViewById(R.id.bottom_seek_progress);
        currentTimeTextView = findViewById(R.id.current);
        totalTimeTextView = findViewById(R.id.total);
        bottomContainer = findViewById(R.id.layout_bottom);
        textureViewContainer = findViewById(R.id.surface_container);
        topContainer = findViewById(R.id.layout_top);

        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        bottomContainer.setOnClickListener(this);
        textureViewContainer.setOnClickListener(this);
        textureViewContainer.setOnTouchListener(this);
    }

    // ------------------------------------------------------------------ set up / start

    public void setUp(String url, String title, int screen) {
        setUp(new JZDataSource(url, title), screen);
    }

    public void setUp(JZDataSource jzDataSource, int screen) {
        boolean active = state == STATE_PREPARING || state == STATE_PREPARING_CHANGING_URL
                || state == STATE_PLAYING || state == STATE_PAUSE;
        if (active && this.jzDataSource != null && this.jzDataSource.containsTheUrl(jzDataSource.getCurrentUrl())) {
            // Same source already loaded here (e.g. a list row bound again): keep playing.
            return;
        }
        if (this == CURRENT_JZVD) {
            CURRENT_JZVD = null;
            reset();
        }
        this.jzDataSource = jzDataSource;
        this.screen = screen;
        onStateNormal();
        if (screen == SCREEN_FULLSCREEN) {
            setScreenFullscreen();
        } else {
            setScreenNormal();
        }
    }

    /** Plays another URL in this player; a playing one switches at once, an idle one waits for start. */
    public void changeUrl(String url, String title, long seekToInAdvance) {
        boolean active = state == STATE_PREPARING || state == STATE_PREPARING_CHANGING_URL
                || state == STATE_PLAYING || state == STATE_PAUSE;
        this.jzDataSource = new JZDataSource(url, title);
        this.seekToInAdvance = seekToInAdvance;
        if (!active || mediaInterface == null) {
            return;
        }
        prepared = false;
        onStatePreparingChangingUrl();
        mediaInterface.prepare();
    }

    public void startVideo() {
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            resetAllVideos();
        }
        if (mediaInterface != null) {
            mediaInterface.release();
        }
        CURRENT_JZVD = this;
        prepared = false;
        addTextureView();
        // This always builds a JZMediaSystem and never requests audio focus. The library creates
        // the engine from the player's chosen media-interface class by reflection, and its
        // startVideo also requests audio focus from AudioManager.
        mediaInterface = new JZMediaSystem(this);
        Activity activity = JZUtils.scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        onStatePreparing();
        mediaInterface.prepare();
    }

    private void addTextureView() {
        textureViewContainer.removeAllViews();
        textureView = new JZTextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.addView(textureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Start button: start, pause, resume or replay by state. */
    protected void clickStart() {
        Object url = jzDataSource == null ? null : jzDataSource.getCurrentUrl();
        if (url == null || TextUtils.isEmpty(url.toString())) {
            Toast.makeText(getContext(), R.string.no_url, Toast.LENGTH_SHORT).show();
            return;
        }
        switch (state) {
            case STATE_IDLE:
            case STATE_NORMAL:
                String s = url.toString();
                boolean local = s.startsWith("file") || s.startsWith("/") || s.startsWith("content");
                if (!local && !WIFI_TIP_DIALOG_SHOWED && !JZUtils.isWifiConnected(getContext())) {
                    showWifiDialog();
                } else {
                    startVideo();
                }
                break;
            case STATE_PLAYING:
                mediaInterface.pause();
                onStatePause();
                break;
            case STATE_PAUSE:
                if (mediaInterface == null || !prepared) {
                    startVideo();
                } else {
                    mediaInterface.start();
                    onStatePlaying();
                }
                break;
            case STATE_AUTO_COMPLETE:
            case STATE_ERROR:
                startVideo();
                break;
            default:
                break;
        }
    }

    private void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.tips_not_wifi)
                .setPositiveButton(R.string.tips_not_wifi_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        WIFI_TIP_DIALOG_SHOWED = true;
                        startVideo();
                    }
                })
                .setNegativeButton(R.string.tips_not_wifi_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (fullscreenWindow) {
                            gotoScreenNormal();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            clickStart();
        } else if (id == R.id.fullscreen) {
            if (state == STATE_AUTO_COMPLETE) {
                return;
            }
            if (fullscreenWindow) {
                gotoScreenNormal();
            } else {
                gotoScreenFullscreen();
            }
        }
    }

    // ------------------------------------------------------------------ media callbacks

    public void onPrepared() {
        prepared = true;
        onStatePrepared();
        if (!prepared || mediaInterface == null) {
            return;
        }
        mediaInterface.start();
        onStatePlaying();
    }

    public void onAutoCompletion() {
        dismissVolumeDialog();
        dismissProgressDialog();
        dismissBrightnessDialog();
        onStateAutoComplete();
        if (screen == SCREEN_FULLSCREEN || screen == SCREEN_TINY) {
            backPress();
        }
        mediaInterface.release();
        Activity activity = JZUtils.scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
    }

    public void onError(int what, int extra) {
        // Every error code from the engine moves the player to the error state and releases the
        // media. The library's onError skips this for a few specific what/extra codes and leaves
        // the state as it was.
        prepared = false;
        onStateError();
        if (mediaInterface != null) {
            mediaInterface.release();
        }
    }

    public void setBufferProgress(int bufferProgress) {
        progressBar.setSecondaryProgress(bufferProgress);
    }

    public void onVideoSizeChanged(int width, int height) {
        if (textureView != null) {
            textureView.setVideoSize(width, height);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mediaInterface != null) {
            mediaInterface.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The view left its window (e.g. moved to fullscreen); the new texture is handed over on return.
        if (mediaInterface != null) {
            mediaInterface.setSurface(null);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    // ------------------------------------------------------------------ states

    public void onStateNormal() {
        state = STATE_NORMAL;
        cancelProgressTimer();
        updateStartImage();
    }

    public void onStatePreparing() {
        state = STATE_PREPARING;
        resetProgressAndTime();
        updateStartImage();
    }

    public void onStatePreparingChangingUrl() {
        state = STATE_PREPARING_CHANGING_URL;
        cancelProgressTimer();
        updateStartImage();
    }

    /** Prepared: seeks to the position asked by changeUrl or saved for this URL; playing follows. */
    public void onStatePrepared() {
        long position = seekToInAdvance != 0 ? seekToInAdvance : JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
        seekToInAdvance = 0;
        if (position > 0 && mediaInterface != null) {
            mediaInterface.seekTo(position);
        }
    }

    public void onStatePlaying() {
        state = STATE_PLAYING;
        startProgressTimer();
        updateStartImage();
    }

    public void onStatePause() {
        state = STATE_PAUSE;
        startProgressTimer();
        updateStartImage();
    }

    public void onStateError() {
        state = STATE_ERROR;
        cancelProgressTimer();
        updateStartImage();
    }

    public void onStateAutoComplete() {
        state = STATE_AUTO_COMPLETE;
        cancelProgressTimer();
        progressBar.setProgress(100);
        currentTimeTextView.setText(totalTimeTextView.getText());
        updateStartImage();
    }

    protected void updateStartImage() {
        if (state == STATE_PLAYING) {
            startButton.setImageResource(R.drawable.jc_click_pause_selector);
        } else if (state == STATE_ERROR) {
            startButton.setImageResource(R.drawable.jc_click_error_selector);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setImageResource(R.drawable.jc_click_replay_selector);
        } else {
            startButton.setImageResource(R.drawable.jc_click_play_selector);
        }
    }

    /** Stops playback and releases the media; the saved position of a started video is kept. */
    public void reset() {
        if ((state == STATE_PLAYING || state == STATE_PAUSE) && jzDataSource != null) {
            JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), getCurrentPositionWhenPlaying());
        }
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateNormal();
        textureViewContainer.removeAllViews();
        textureView = null;
        prepared = false;
        if (mediaInterface != null) {
            mediaInterface.release();
        }
        Activity activity = JZUtils.scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    // ------------------------------------------------------------------ progress

    private void startProgressTimer() {
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void cancelProgressTimer() {
        handler.removeCallbacks(progressTask);
    }

    public void onProgress(int progress, long position, long duration) {
        if (!touchingProgressBar && progress != 0) {
            progressBar.setProgress(progress);
        }
        if (position != 0) {
            currentTimeTextView.setText(JZUtils.stringForTime(position));
        }
        totalTimeTextView.setText(JZUtils.stringForTime(duration));
    }

    public void resetProgressAndTime() {
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        currentTimeTextView.setText(JZUtils.stringForTime(0));
        totalTimeTextView.setText(JZUtils.stringForTime(0));
    }

    private long getCurrentPositionWhenPlaying() {
        if (mediaInterface == null || !prepared || (state != STATE_PLAYING && state != STATE_PAUSE)) {
            return 0;
        }
        try {
            return mediaInterface.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getDuration() {
        if (mediaInterface == null || !prepared) {
            return 0;
        }
        try {
            return mediaInterface.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            currentTimeTextView.setText(JZUtils.stringForTime(progress * getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        touchingProgressBar = true;
        cancelProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        touchingProgressBar = false;
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            mediaInterface.seekTo(seekBar.getProgress() * getDuration() / 100);
            startProgressTimer();
        }
    }

    // ------------------------------------------------------------------ fullscreen

    public void setScreenNormal() {
        screen = SCREEN_NORMAL;
        fullscreenButton.setImageResource(R.drawable.jc_enlarge);
    }

    public void setScreenFullscreen() {
        screen = SCREEN_FULLSCREEN;
        fullscreenButton.setImageResource(R.drawable.jc_shrink);
    }

    /** Moves this view into the activity's window, full size, and turns the screen. */
    public void gotoScreenFullscreen() {
        Activity activity = JZUtils.scanForActivity(getContext());
        if (activity == null || fullscreenWindow) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            normalParent = parent;
            normalIndex = parent.indexOfChild(this);
            normalLayoutParams = getLayoutParams();
            parent.removeView(this);
            // Keeps the place in the page so it does not jump.
            placeholder = new View(getContext());
            parent.addView(placeholder, normalIndex, normalLayoutParams);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenWindow = true;
        setScreenFullscreen();
        enterFullscreenWindow(activity);
    }

    /** Back from the fullscreen window to the page; a player opened by startFullscreenDirectly closes. */
    public void gotoScreenNormal() {
        Activity activity = JZUtils.scanForActivity(getContext());
        ViewGroup window = (ViewGroup) getParent();
        if (window != null) {
            window.removeView(this);
        }
        fullscreenWindow = false;
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
        if (normalParent != null) {
            normalParent.removeView(placeholder);
            normalParent.addView(this, normalIndex, normalLayoutParams);
            normalParent = null;
            placeholder = null;
            setScreenNormal();
        } else {
            if (CURRENT_JZVD == this) {
                CURRENT_JZVD = null;
            }
            reset();
        }
        if (activity != null) {
            leaveFullscreenWindow(activity);
        }
    }

    private void enterFullscreenWindow(Activity activity) {
        Window window = activity.getWindow();
        previousOrientation = activity.getRequestedOrientation();
        previousSystemUi = window.getDecorView().getSystemUiVisibility();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity.setRequestedOrientation(FULLSCREEN_ORIENTATION);
    }

    private void leaveFullscreenWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(previousSystemUi);
        activity.setRequestedOrientation(previousOrientation);
    }

    /** Turned sideways while playing: fullscreen towards that side. */
    public void autoFullscreen(float x) {
        if ((state == STATE_PLAYING || state == STATE_PAUSE) && !fullscreenWindow) {
            // This overwrites the static FULLSCREEN_ORIENTATION, so later fullscreen entries keep
            // the side chosen here. The library's autoFullscreen sets the activity's orientation
            // directly and leaves FULLSCREEN_ORIENTATION unchanged.
            FULLSCREEN_ORIENTATION = x > 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            gotoScreenFullscreen();
        }
    }

    /** Turned upright: leaves fullscreen, unless it was entered in the last 2 s. */
    public void autoQuitFullscreen() {
        if (System.currentTimeMillis() - lastAutoFullscreenTime > AUTO_FULLSCREEN_INTERVAL
                && fullscreenWindow && state == STATE_PLAYING) {
            lastAutoFullscreenTime = System.currentTimeMillis();
            gotoScreenNormal();
        }
    }

    // ------------------------------------------------------------------ statics

    /** Leaves the fullscreen window if the current player is in one; true if it was. */
    public static boolean backPress() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.fullscreenWindow) {
            CURRENT_JZVD.gotoScreenNormal();
            return true;
        }
        return false;
    }

    /** Stops the current player (leaving fullscreen first). */
    public static void resetAllVideos() {
        Jzvd current = CURRENT_JZVD;
        if (current == null) {
            return;
        }
        CURRENT_JZVD = null;
        if (current.fullscreenWindow) {
            current.gotoScreenNormal();
        }
        current.reset();
    }

    /** For leaving a page: pauses the current player if playing, stops it if it is not running. */
    public static void goOnPlayOnPause() {
        if (CURRENT_JZVD == null) {
            return;
        }
        int s = CURRENT_JZVD.state;
        if (s == STATE_AUTO_COMPLETE || s == STATE_NORMAL || s == STATE_PREPARING || s == STATE_ERROR) {
            resetAllVideos();
        } else if (s == STATE_PLAYING) {
            CURRENT_JZVD.onStatePause();
            CURRENT_JZVD.mediaInterface.pause();
        }
    }

    public static void clearSavedProgress(Context context, String url) {
        JZUtils.clearSavedProgress(context, url);
    }

    /** Opens a new player of the given Jzvd class over the whole window and plays the URL. */
    public static void startFullscreenDirectly(Context context, Class _class, String url, String title) {
        Activity activity = JZUtils.scanForActivity(context);
        if (activity == null) {
            return;
        }
        resetAllVideos();
        Jzvd jzvd;
        try {
            jzvd = (Jzvd) _class.getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(_class + " needs a (Context) constructor", e);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(jzvd,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        jzvd.fullscreenWindow = true;
        jzvd.setUp(url, title, SCREEN_FULLSCREEN);
        jzvd.enterFullscreenWindow(activity);
        jzvd.startVideo();
    }

    /** Accelerometer listener: a sideways tilt makes the current player go fullscreen. */
    public static class JZAutoFullscreenListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            if ((x < -12 || x > 12) && System.currentTimeMillis() - lastAutoFullscreenTime > AUTO_FULLSCREEN_INTERVAL) {
                if (CURRENT_JZVD != null) {
                    CURRENT_JZVD.autoFullscreen(x);
                }
                lastAutoFullscreenTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    // ------------------------------------------------------------------ gestures (fullscreen)

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() != R.id.surface_container) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                changePosition = false;
                changeVolume = false;
                changeBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - downX;
                float deltaY = y - downY;
                if (fullscreenWindow && !changePosition && !changeVolume && !changeBrightness
                        && (Math.abs(deltaX) > GESTURE_THRESHOLD || Math.abs(deltaY) > GESTURE_THRESHOLD)) {
                    startGesture(Math.abs(deltaX) >= GESTURE_THRESHOLD);
                }
                moveGesture(deltaX, deltaY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean gesture = changePosition || changeVolume || changeBrightness;
                touchingProgressBar = false;
                dismissProgressDialog();
                dismissVolumeDialog();
                dismissBrightnessDialog();
                if (changePosition && mediaInterface != null) {
                    mediaInterface.seekTo(seekTimePosition);
                    long duration = getDuration();
                    progressBar.setProgress((int) (seekTimePosition * 100 / (duration == 0 ? 1 : duration)));
                }
                changePosition = changeVolume = changeBrightness = false;
                if (state == STATE_PLAYING || state == STATE_PAUSE) {
                    startProgressTimer();
                }
                if (gesture) {
                    v.setPressed(false);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startGesture(boolean horizontal) {
        cancelProgressTimer();
        touchingProgressBar = true;
        if (horizontal) {
            if (state == STATE_PLAYING || state == STATE_PAUSE) {
                changePosition = true;
                gestureDownPosition = getCurrentPositionWhenPlaying();
            }
        } else if (downX < getWidth() * 0.5f) {
            changeBrightness = true;
            Activity activity = JZUtils.scanForActivity(getContext());
            float b = activity == null ? -1 : activity.getWindow().getAttributes().screenBrightness;
            // A window brightness below 0 means none is set, and this stub then starts from 0.5.
            // The library's gesture reads the system brightness setting in that case.
            gestureDownBrightness = b < 0 ? 0.5f : b;
        } else {
            changeVolume = true;
            gestureDownVolume = audioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    private void moveGesture(float deltaX, float deltaY) {
        if (changePosition) {
            long total = getDuration();
            seekTimePosition = Math.max(0, Math.min(total, gestureDownPosition + (long) (deltaX * total / Math.max(1, getWidth()))));
            showProgressDialog(deltaX, seekTimePosition, total);
        }
        if (changeVolume) {
            AudioManager am = audioManager();
            int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = Math.max(0, Math.min(max, gestureDownVolume + (int) (-deltaY * max * 3 / Math.max(1, getHeight()))));
            am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            showVolumeDialog(max == 0 ? 0 : volume * 100 / max);
        }
        if (changeBrightness) {
            Activity activity = JZUtils.scanForActivity(getContext());
            if (activity != null) {
                float b = Math.max(0.01f, Math.min(1f, gestureDownBrightness - deltaY * 3 / Math.max(1, getHeight())));
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.screenBrightness = b;
                activity.getWindow().setAttributes(lp);
                showBrightnessDialog((int) (b * 100));
            }
        }
    }

    private AudioManager audioManager() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private Dialog hintDialog(int layoutId) {
        Dialog dialog = new Dialog(getContext(), R.style.jc_style_dialog_progress);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    private void showProgressDialog(float deltaX, long seekTimePosition, long totalTime) {
        if (progressDialog == null) {
            progressDialog = hintDialog(R.layout.jc_dialog_progress);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        ((TextView) progressDialog.findViewById(R.id.tv_current)).setText(JZUtils.stringForTime(seekTimePosition));
        ((TextView) progressDialog.findViewById(R.id.tv_duration)).setText(" / " + JZUtils.stringForTime(totalTime));
        ((ProgressBar) progressDialog.findViewById(R.id.duration_progressbar))
                .setProgress(totalTime <= 0 ? 0 : (int) (seekTimePosition * 100 / totalTime));
        ((ImageView) progressDialog.findViewById(R.id.duration_image_tip))
                .setBackgroundResource(deltaX > 0 ? R.drawable.jc_forward_icon : R.drawable.jc_backward_icon);
    }

    private void showVolumeDialog(int volumePercent) {
        if (volumeDialog == null) {
            volumeDialog = hintDialog(R.layout.jc_dialog_volume);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        ((ImageView) volumeDialog.findViewById(R.id.volume_image_tip))
                .setBackgroundResource(volumePercent <= 0 ? R.drawable.jc_close_volume : R.drawable.jc_add_volume);
        ((TextView) volumeDialog.findViewById(R.id.tv_volume)).setText(volumePercent + "%");
        ((ProgressBar) volumeDialog.findViewById(R.id.volume_progressbar)).setProgress(volumePercent);
    }

    private void showBrightnessDialog(int brightnessPercent) {
        if (brightnessDialog == null) {
            brightnessDialog = hintDialog(R.layout.jc_dialog_brightness);
        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }
        ((TextView) brightnessDialog.findViewById(R.id.tv_brightness)).setText(brightnessPercent + "%");
        ((ProgressBar) brightnessDialog.findViewById(R.id.brightness_progressbar)).setProgress(brightnessPercent);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void dismissVolumeDialog() {
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
    }

    public void dismissBrightnessDialog() {
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
    }

    /** Texture sized to the video's aspect ratio inside its container. */
    private static class JZTextureView extends TextureView {
        private int videoWidth;
        private int videoHeight;

        JZTextureView(Context context) {
            super(context);
        }

        void setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }

        /**
         * This only fits the video's aspect ratio inside the container. For a 1920x1080 video in a
         * 1000x1000 box, the result is 1000x562. The library's JZTextureView also swaps sides for
         * a rotated video and follows Jzvd.VIDEO_IMAGE_DISPLAY_TYPE, and this stub does neither.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
                if ((long) videoWidth * height > (long) width * videoHeight) {
                    height = (int) ((long) width * videoHeight / videoWidth);
                } else {
                    width = (int) ((long) height * videoWidth / videoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}

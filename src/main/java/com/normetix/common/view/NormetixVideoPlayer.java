/*
 * Extends the JzvdStd player with a fullscreen-only share button, an app logo overlay, listener
 * callbacks for state and controller changes, and per-source handling. setUp and changeUrl hand
 * the library an HLS playlist URL for two CDN folders, while currentUrl keeps the address that was
 * given, which the portrait fullscreen path replays. onProgress ends sources under PEARVIDEOPREFIX
 * ten seconds before their end. The share dialog, hasNextVideo, shareLayoutAfterFinishVideo and
 * the orientation flags are static, so every instance shares them, and init copies listeners from
 * Jzvd.CURRENT_JZVD.
 */
package com.normetix.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.R;

import com.normetix.common.utils.FileUtil;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.viewModel.VideoViewModel;

import timber.log.Timber;

public class NormetixVideoPlayer extends JzvdStd {

    /**
     * Built hidden in init; setScreenFullscreen shows it and setScreenNormal hides it again.
     */
    public LinearLayout layoutShare;
    /**
     * Set from outside the class and shared by all instances.
     */
    public static LinearLayout shareLayoutAfterFinishVideo;
    public static boolean isOrientationChangedPlaying = false;
    public static boolean canSensorOrientation = true;
    public static int lockSensorOrientation= ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    /**
     * Read by onAutoCompletion: in fullscreen with a next video, the player neither backs out nor
     * releases its media.
     */
    public static Boolean hasNextVideo = false;
    private static final String PEARVIDEOPREFIX = "http://video.pearvideo.com";
    /**
     * Ten seconds in milliseconds, compared with duration minus position in onProgress.
     */
    private static final long PEARVIDEOADDURATION = 10 * 1000;
    /**
     * Holds the URL given to setUp or changeUrl before the HLS rewrite; the portrait branch of
     * onClick replays it in a new fullscreen player.
     */
    private String currentUrl = "";

    public NormetixVideoPlayer(Context context) {
        super(context);
    }

    public NormetixVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // A player built while a NormetixVideoPlayer is current takes over that player's listeners,
        // so the callbacks still fire after playback moves to the new instance.
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD instanceof NormetixVideoPlayer) {
            NormetixVideoPlayer normetixVideoPlayer = (NormetixVideoPlayer) Jzvd.CURRENT_JZVD;
            shareListener = normetixVideoPlayer.shareListener;
            playStateChangeListener = normetixVideoPlayer.playStateChangeListener;
            shareLayoutClickListener = normetixVideoPlayer.shareLayoutClickListener;
            liVideoAdTimeListener = normetixVideoPlayer.liVideoAdTimeListener;
        }

        // Must follow super.init, which provides the layout_top container that this method looks
        // up.
        buildShareLayout();
    }

    /**
     * Builds a 70 by 28 dp row at the top right of the top bar, 10 dp down and 50 dp from the
     * right edge, holding a 16 dp icon and a label.
     */
    private void buildShareLayout() {
        RelativeLayout layout_top = findViewById(R.id.layout_top);
        layoutShare = new LinearLayout(getContext());
        layoutShare.setOrientation(LinearLayout.HORIZONTAL);
        layoutShare.setGravity(Gravity.CENTER);
        layoutShare.setBackground(getContext().getResources().getDrawable(com.normetix.common.R.drawable.normetix_bg_border_16_white));
        layoutShare.setVisibility(GONE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ValueUtil.dp2px(getContext(), 70),
                ValueUtil.dp2px(getContext(), 28)
        );
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.topMargin = ValueUtil.dp2px(getContext(), 10);
        lp.rightMargin = ValueUtil.dp2px(getContext(), 50);
        layoutShare.setLayoutParams(lp);
        layout_top.addView(layoutShare);

        ImageView imgShare = new ImageView(getContext());
        imgShare.setImageResource(com.normetix.common.R.drawable.ic_share_white);
        imgShare.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams imgShareParams = new LinearLayout.LayoutParams(ValueUtil.dp2px(getContext(), 16), ValueUtil.dp2px(getContext(), 16));
        imgShare.setLayoutParams(imgShareParams);

        layoutShare.addView(imgShare);

        TextView txtTitle = new TextView(getContext());
        String title = "分享";
        txtTitle.setText(title);
        txtTitle.setTextColor(getContext().getResources().getColor(com.normetix.common.R.color.normetix_bg_content));
        txtTitle.setTextSize(16);
        layoutShare.addView(txtTitle);

        NormetixVideoPlayer normetixVideoPlayer = this;
        layoutShare.setOnClickListener(v -> {
            // This calls the static pause, which acts on Jzvd.CURRENT_JZVD and not necessarily on
            // this instance; the controls are then hidden and the listener told.
            pause();
            normetixVideoPlayer.dissmissControlView();
            if (shareLayoutClickListener != null) {
                shareLayoutClickListener.onLayoutClick();
            }
        });
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // Pear Video sources end with an ad; treat the last seconds as completion
        if (jzDataSource.getCurrentUrl().toString().startsWith(PEARVIDEOPREFIX)) {
            // Triggers once the remaining time is at most 10 s: with duration 95000 and position
            // 85000, 95000 - 85000 = 10000 meets the check.
            if (PEARVIDEOADDURATION >= duration - position) {
                // Only a playing video is switched to auto-complete; a fullscreen one is then
                // backed out of, and the listener is told last.
                if (state == STATE_PLAYING) {
                    onStateAutoComplete();
                }
                if (screen == SCREEN_FULLSCREEN) {
                    backPress();
                }
                if (liVideoAdTimeListener != null) {
                    liVideoAdTimeListener.onLiVideoAdTime();
                }
                // Returning skips super.onProgress, so the progress UI stops updating inside the
                // cut-off window.
                return;
            }
        }
        super.onProgress(progress, position, duration);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Clicks are ignored entirely while preparing.
        if (state == STATE_PREPARING) {
            return;
        }
        if ((viewId == R.id.start || viewId == R.id.thumb) && state != STATE_PLAYING && state != STATE_PAUSE) {
            // Start and thumb clicks that start the video play nothing until the video dimensions
            // arrive in this callback. While playing or paused they pause, resume or toggle the
            // controls below.
            FileUtil.getVideoInfoOnline(jzDataSource.getCurrentUrl().toString(), new FileUtil.NetworkRatioListener() {
                @Override
                public void onResourceReady(VideoViewModel videoViewModel) {
                    // Only strictly wider videos keep the library's click with a landscape
                    // fullscreen orientation. 1920x1080 goes here, while 720x1280 and even a
                    // square 720x720 take the portrait branch.
                    if (videoViewModel.width > videoViewModel.height) {
                        // FULLSCREEN_ORIENTATION is static on Jzvd, so this choice also applies to
                        // any other player's next fullscreen.
                        FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                        NormetixVideoPlayer.super.onClick(v);
                    } else {
                        // reset returns this inline player to its start state before a separate
                        // fullscreen player opens the same video.
                        reset();
                        FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                        // Uses the URL passed to the three-argument setUp or changeUrl before HLS
                        // mapping, or the data source's current URL.
                        Jzvd.startFullscreenDirectly(getContext(), NormetixVideoPlayer.class, currentUrl, "");
                    }
                }
            });

        } else {
            super.onClick(v);
            // After the fullscreen toggle, state is forced to STATE_PAUSE before the synthetic start
            // click, so that click is handled from STATE_PAUSE.
            if (viewId == R.id.fullscreen) {
                state = STATE_PAUSE;
                startButton.performClick();
            }
        }
    }

    /**
     * Each state hook lets the library update first and then notifies the listener, so the
     * listener sees the new state.
     */
    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
        if (playStateChangeListener != null) {
            playStateChangeListener.prepared();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();

        // A share row shown after an earlier video finished is hidden once playback starts again.
        if (shareLayoutAfterFinishVideo != null) {
            shareLayoutAfterFinishVideo.setVisibility(GONE);
        }

        if (playStateChangeListener != null) {
            playStateChangeListener.playing();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (playStateChangeListener != null) {
            playStateChangeListener.pause();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (playStateChangeListener != null) {
            playStateChangeListener.autoComplete();
        }

    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (playStateChangeListener != null) {
            playStateChangeListener.preparing();
        }

    }

    /**
     * Callbacks for a host screen; controllerVisibilityChanged receives INVISIBLE from
     * dissmissControlView, or the bottom container's visibility from setAllControlsVisiblity.
     */
    public interface OnPlayStateChangeListener {
        void prepared();

        void playing();

        void pause();

        void autoComplete();

        void playingError();

        void preparing();

        void controllerVisibilityChanged(int visibility);
    }

    /**
     * Copied by init from the current player when one exists.
     */
    private OnPlayStateChangeListener playStateChangeListener;

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        this.playStateChangeListener = listener;
    }

    @Override
    public void dissmissControlView() {
        // Controls stay as they are in the normal, error and auto-complete states.
        if (state != STATE_NORMAL
                && state != STATE_ERROR
                && state != STATE_AUTO_COMPLETE) {
            // Hiding happens only when the context is an Activity; the work is posted with
            // runOnUiThread so the views change on the UI thread, whatever thread calls this.
            if (getContext() != null && (getContext() instanceof Activity)) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bottomContainer.setVisibility(View.INVISIBLE);
                        topContainer.setVisibility(View.INVISIBLE);
                        startButton.setVisibility(View.INVISIBLE);
                        if (clarityPopWindow != null) {
                            clarityPopWindow.dismiss();
                        }
                        // In tiny mode the bottom progress bar keeps its current visibility.
                        if (screen != SCREEN_TINY) {
                            bottomProgressBar.setVisibility(View.VISIBLE);
                        }
                        if (playStateChangeListener != null) {
                            playStateChangeListener.controllerVisibilityChanged(View.INVISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * The bottom container's visibility stands for the controller's visibility in the listener
     * call.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        if (playStateChangeListener != null) {
            playStateChangeListener.controllerVisibilityChanged(bottomCon);
        }

    }

    @Override
    public void onAutoCompletion() {
        Runtime.getRuntime().gc();
        Log.i(TAG, "onAutoCompletion  [" + this.hashCode() + "] ");
        dismissVolumeDialog();
        dismissProgressDialog();
        dismissBrightnessDialog();
        onStateAutoComplete();

        // && binds tighter than ||: a fullscreen player without a next video, or any tiny player,
        // backs out, while fullscreen with a next video and normal screens stay.
        if (screen == SCREEN_FULLSCREEN && !hasNextVideo || screen == SCREEN_TINY) {
            backPress();
        }

        // Media is released in every case except fullscreen with a next video.
        if (!(screen == SCREEN_FULLSCREEN && hasNextVideo)) {
            mediaInterface.release();
        }
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Saved progress for the URL is reset to 0, so the next play starts from the beginning.
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
        cancelDismissControlViewTimer();
    }

    // Maps CDN mp4 addresses to their low-definition HLS playlist
    private String transToHLSUrl(String url) {
        // Other URLs come back unchanged. For .../gallery/a/clip.mp4 the last segment is clip.mp4,
        // so the result is .../gallery/a/m3u8_ld/clip.m3u8.
        String hls_url = url;
        if (url.endsWith(".mp4") &&
                (url.startsWith("http://media-cdn.example/gallery/") || url.startsWith("http://media-cdn.example/education/"))
        ) {
            String[] bits = url.split("/");
            String filename = bits[bits.length -1].replace(".mp4","");
            String path = url.replace(bits[bits.length -1],"");
            hls_url = path + "m3u8_ld/" + filename + ".m3u8";
        }

        return hls_url;
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(transToHLSUrl(url), title, screen);
        // Assigned after super.setUp so the address given here wins over any value set during that
        // call.
        currentUrl = url;
    }

    @Override
    public void changeUrl(String url, String title, long seekToInAdvance) {
        super.changeUrl(transToHLSUrl(url), title, seekToInAdvance);
        currentUrl = url;
        // The title view is updated here as well as passed to super.changeUrl.
        titleTextView.setText(title);
    }

    /**
     * Acts on whichever player is current. It returns early when that player has no media
     * interface or its JZMediaSystem has no MediaPlayer yet; otherwise it calls goOnPlayOnPause
     * and logs an IllegalStateException or NullPointerException instead of throwing. With no
     * current player, both checks pass.
     */
    public static void pause() {
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.mediaInterface == null) {
            return;
        }

        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.mediaInterface instanceof JZMediaSystem
                && ((JZMediaSystem) Jzvd.CURRENT_JZVD.mediaInterface).mediaPlayer == null) {
            return;
        }
        try {
            JzvdStd.goOnPlayOnPause();
        } catch (IllegalStateException e) {
            Timber.e(e);
        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }

    /**
     * Fired from onProgress when a PEARVIDEOPREFIX source reaches its last ten seconds.
     */
    public interface OnLiVideoAdTimeListener {
        void onLiVideoAdTime();
    }

    private OnLiVideoAdTimeListener liVideoAdTimeListener;

    public void setOnLiVideoAdTimeListener(OnLiVideoAdTimeListener listener) {
        this.liVideoAdTimeListener = listener;
    }

    /**
     * Receives the share type chosen in the share dialog.
     */
    public interface OnShareListener {
        void share(int shareType);
    }

    /**
     * Told when the top-bar share button is tapped, after playback is paused.
     */
    public interface OnShareLayoutClickListener {
        void onLayoutClick();
    }

    private OnShareListener shareListener;
    private OnShareLayoutClickListener shareLayoutClickListener;

    /**
     * Built by showShareDialog for the player that shows it, so shares go to that player's
     * listener. Static, so it is reachable from the static hideShareDialog.
     */
    private static NormetixShareDialog dialog;

    public void setOnShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }

    public void setOnShareLayoutClickListener(OnShareLayoutClickListener listener) {
        this.shareLayoutClickListener = listener;
    }

    /**
     * A new dialog is built on each showShareDialog call and replaces the static reference that
     * hideShareDialog dismisses.
     */
    private void initShareDialog() {
        dialog = new NormetixShareDialog(getContext(), com.normetix.common.R.style.NormetixShareDialog);
        dialog.setOnItemClckListener(new NormetixShareDialog.onItemClickListener() {
            @Override
            public void onDismiss() {
                // Closing the dialog dismisses it through the static reference.
                hideShareDialog();
            }

            @Override
            public void onShare(int shareType) {
                if (shareListener != null) {
                    shareListener.share(shareType);
                }
                // The dialog closes after every pick, with or without a listener.
                dialog.dismiss();
            }
        });
        // The dialog fills the whole window.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void showShareDialog(String title) {
        initShareDialog();
        // The title is prefixed with the same label the share button shows.
        dialog.setTxtTitle("分享 | " + title);
        dialog.show();
    }

    public static void hideShareDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private ImageView appLogoView;

    /**
     * Fullscreen gets a 78 dp logo 8 dp from the top and 22 dp from the left; normal gets 44 dp
     * with 4 and 10 dp margins. The screen-mode methods later swap in FrameLayout params of the
     * same sizes.
     */
    private void buildAppLogoView(Jzvd jzVideoPlayerStandard, Boolean isFullScreen) {
        appLogoView = new ImageView(getContext());
        int ivWidth = isFullScreen ? 78 : 44;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.dip2pixel(getContext(), ivWidth), UIUtil.dip2pixel(getContext(), ivWidth));
        params.topMargin = ValueUtil.dp2px(getContext(), isFullScreen ? 8 : 4);
        params.leftMargin = ValueUtil.dp2px(getContext(), isFullScreen ? 22 : 10);
        appLogoView.setLayoutParams(params);
        jzVideoPlayerStandard.addView(appLogoView);
        appLogoView.setImageDrawable(getResources().getDrawable(isFullScreen ? com.normetix.common.R.drawable.icon_app_video_player_full : com.normetix.common.R.drawable.icon_app_video_player));
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        currentUrl = jzDataSource.getCurrentUrl().toString();
        // A player set up again (a reused list row) drops the logo of its last video first.
        if (appLogoView != null) {
            removeView(appLogoView);
            appLogoView = null;
        }
        // Sources whose default URL starts with PEARVIDEOPREFIX get no logo.
        if (jzDataSource.urlsMap.get(jzDataSource.URL_KEY_DEFAULT).toString().startsWith(PEARVIDEOPREFIX)) {
            return;
        }
        // appLogoView is the one the screen-mode methods resize.
        buildAppLogoView(this, screen == SCREEN_FULLSCREEN);

    }

    @Override
    public void setScreenFullscreen() {
        // Fullscreen shows the share row and enlarges the logo to its fullscreen size and image.
        super.setScreenFullscreen();
        if (layoutShare != null) {
            layoutShare.setVisibility(VISIBLE);
        }

        if (appLogoView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(UIUtil.dip2pixel(getContext(), 78), UIUtil.dip2pixel(getContext(), 78));
            params.topMargin = ValueUtil.dp2px(getContext(), 8);
            params.leftMargin = ValueUtil.dp2px(getContext(), 22);
            appLogoView.setLayoutParams(params);
            appLogoView.setImageDrawable(getResources().getDrawable(com.normetix.common.R.drawable.icon_app_video_player_full));
        }
    }

    @Override
    public void setScreenNormal() {
        // Normal mode hides the share row and shrinks the logo back.
        super.setScreenNormal();
        if (layoutShare != null) {
            layoutShare.setVisibility(GONE);
        }

        if (appLogoView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(UIUtil.dip2pixel(getContext(), 44), UIUtil.dip2pixel(getContext(), 44));
            params.topMargin = ValueUtil.dp2px(getContext(), 4);
            params.leftMargin = ValueUtil.dp2px(getContext(), 10);
            appLogoView.setLayoutParams(params);
            appLogoView.setImageDrawable(getResources().getDrawable(com.normetix.common.R.drawable.icon_app_video_player));
        }
    }
}

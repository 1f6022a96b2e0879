/*
 * Builds the header of an online course detail screen: a FrameLayout that inflates a multimedia
 * layout holding a video player, a slide area, price and countdown labels, a live status row, a
 * class name and share controls. Callers switch between video and slides with playVideo and
 * playSlides, toggle the info labels, and register listeners. Player events from
 * NormetixVideoPlayer callbacks are relayed to a PlayerStateChangedListener, and share taps go
 * either to a CourseShareListener or onto RxBus under "company_video_share". The hosting Activity
 * must forward its resume, pause and destroy to activityResume, activityPause and activityDestroy
 * so the orientation sensor listener and the static player state are set up and released in order.
 */
package com.normetix.business.course.view.foronline;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.jzvd.Jzvd;

import com.normetix.business.course.view.CourseCarouselView;
import com.normetix.common.NormetixOrientationSensorListener;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ViewCourseMultimediaBinding;
import com.normetix.common.utils.ImageUtil;
import com.normetix.common.view.NormetixVideoPlayer;

import java.util.List;

public class NgCourseDetailHeaderView extends FrameLayout {
    /**
     * Binding to the inflated layout; every show and hide method below reads or writes its views.
     * It is assigned only in init.
     */
    ViewCourseMultimediaBinding binding;
    private CourseCarouselView carouselView;
    private PlayerStateChangedListener playerStateChangedListener;
    private CourseShareListener courseShareListener;

    /**
     * Orientation listener created in init; it is registered in activityResume and unregistered in
     * activityPause and activityDestroy.
     */
    private NormetixOrientationSensorListener sensorEventListener;
    private String courseId = "";
    /**
     * Set by playVideoAuto and the single-argument playVideo; activityDestroy resets all videos
     * only when this is true.
     */
    private boolean hasPlayedVideo = false;
    /**
     * Remembered so the end-of-video share row can hide its share targets when hideShareButton was
     * called before the video ended.
     */
    private boolean isHideShareButton = false;

    /**
     * Passed to the player's share dialog when the share layout is tapped; it stays empty until
     * setVideoTitle is called.
     */
    private String videoTitle = "";

    public NgCourseDetailHeaderView(Context context) {
        this(context, null);
    }

    public NgCourseDetailHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NgCourseDetailHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout becomes this FrameLayout's child and the binding's
        // views exist before any later step here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_course_multimedia, this, true);
        sensorEventListener = new NormetixOrientationSensorListener();

        // The video and slide areas both start hidden; playVideo shows the video area and hides
        // the slides, and playSlides does the reverse.
        binding.flayoutVideo.setVisibility(View.GONE);
        binding.flayoutSlide.setVisibility(View.GONE);
        binding.txtLeftTime.setVisibility(GONE);
        binding.videoPlayer.backButton.setVisibility(View.GONE);
        binding.videoPlayer.batteryTimeLayout.setVisibility(View.GONE);
        binding.flayoutLastPlayTime.setVisibility(View.GONE);
        binding.llayoutShare.setVisibility(View.VISIBLE);

        // The carousel fills the whole slide area.
        carouselView = new CourseCarouselView(getContext());
        binding.flayoutSlide.addView(carouselView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The context is cast to Activity, so this view must be created with an Activity context
        // or the back tap throws ClassCastException.
        binding.imgBack.setOnClickListener(v -> {
            ((Activity) getContext()).onBackPressed();
        });
        binding.imgBack.setVisibility(View.VISIBLE);

        // Null-checked because the share listener is optional and may be set after init.
        binding.llayoutShare.setOnClickListener(v -> {
            if (courseShareListener != null) {
                courseShareListener.onShare();
            }
        });
        // Player callbacks are wired once here. They read fields such as videoTitle,
        // isHideShareButton and playerStateChangedListener when they fire, so setters called later
        // still take effect.
        this.videoShareListener();
        this.videoShareLayoutListener();
        this.listenPlayStateChange();
        this.onVideoProgressChanged();
        // Both labels start hidden. txtLeftTime is already GONE at this point, so showPriceInfo
        // also hides the shared container.
        this.showPriceInfo(false, "");
        this.showCountDownInfo(false, "");
    }

    /**
     * Registers the accelerometer at normal rate; call it from the Activity's onResume and pair it
     * with activityPause.
     */
    public void activityResume(SensorManager sensorManager) {
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Pauses only when the global current Jzvd player is playing, so a paused or idle player is
     * left alone; sensor updates are then stopped.
     */
    public void activityPause(SensorManager sensorManager) {
        // state 3: currently playing
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == 3) {
            NormetixVideoPlayer.goOnPlayOnPause();
        }
        sensorManager.unregisterListener(sensorEventListener);
    }

    public void activityDestroy(SensorManager sensorManager, boolean isFinishing) {
        // Pairs with the registration in activityResume. activityPause also unregisters the
        // orientation listener, so it is not active while the Activity is paused.
        sensorManager.unregisterListener(sensorEventListener);
        // Reset happens only when the Activity is really finishing and a video was started here,
        // so a destroy during a configuration change keeps playback state.
        if (isFinishing && hasPlayedVideo) {
            NormetixVideoPlayer.resetAllVideos();
            // hasNextVideo is static on NormetixVideoPlayer, so it is cleared to stop the next screen
            // from inheriting it.
            NormetixVideoPlayer.hasNextVideo = false;
        }
    }

    /**
     * The same cover URL is drawn behind the header and as the player's thumbnail, so both match
     * before playback starts.
     */
    public void setBackgroundImage(String imageUrl) {
        ImageUtil.showCourseCoverImage(getContext(), binding.imgBackground, imageUrl);
        ImageUtil.showCourseCoverImage(getContext(), binding.videoPlayer.thumbImageView, imageUrl);
    }

    public void setCourseId(int courseId) {
        // Stored as text, e.g. 42 becomes "42".
        this.courseId = String.valueOf(courseId);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the other player controls do not
     * shift.
     */
    public void setFullScreenButtonEnabled(Boolean enabled) {
        binding.videoPlayer.fullscreenButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Toggles the fullscreen, start and progress controls together. The fullscreen part overlaps
     * setFullScreenButtonEnabled, so whichever call runs last wins.
     */
    public void setPlayerControllerEnabled(Boolean enabled) {
        binding.videoPlayer.fullscreenButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        binding.videoPlayer.startButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        binding.videoPlayer.progressBar.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * txtCoursePriceInfo and txtLeftTime share rlayoutPriceInfo, and hiding one hides the
     * container only if the other is not visible. For example, with a countdown shown,
     * showPriceInfo(false, "") hides just the price text and keeps the container.
     */
    public void showPriceInfo(Boolean show, String priceInfo) {
        if (show) {
            binding.txtCoursePriceInfo.setText(priceInfo);
            binding.txtCoursePriceInfo.setVisibility(View.VISIBLE);
            binding.rlayoutPriceInfo.setVisibility(View.VISIBLE);
        } else {
            binding.txtCoursePriceInfo.setVisibility(View.GONE);
            if (binding.txtLeftTime.getVisibility() != View.VISIBLE) {
                binding.rlayoutPriceInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirror of showPriceInfo: showing a countdown always reveals the container, and hiding it
     * keeps the container while the price text is visible.
     */
    public void showCountDownInfo(Boolean show, String countDownInfo) {
        if (show) {
            binding.txtLeftTime.setText(countDownInfo);
            binding.txtLeftTime.setVisibility(View.VISIBLE);
            binding.rlayoutPriceInfo.setVisibility(View.VISIBLE);
        } else {
            binding.txtLeftTime.setVisibility(View.GONE);
            if (binding.txtCoursePriceInfo.getVisibility() != View.VISIBLE) {
                binding.rlayoutPriceInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Always shows the live row. onLive picks the warning colour for the time text; otherwise it
     * uses the content background colour.
     */
    public void showLiveStatusInfo(String liveStatus, String liveTime, boolean onLive) {
        binding.llayoutLiveStatus.setVisibility(VISIBLE);
        binding.txtLiveStatus.setText(liveStatus);
        if (onLive) {
            binding.txtLiveTime.setTextColor(getResources().getColor(R.color.normetix_text_color_warning));
        } else {
            binding.txtLiveTime.setTextColor(getResources().getColor(R.color.normetix_bg_content));
        }
        binding.txtLiveTime.setText(liveTime);
    }

    public void hideLiveStatus() {
        binding.llayoutLiveStatus.setVisibility(GONE);
    }

    public void hideTopView() {
        binding.viewTop.setVisibility(GONE);
    }

    public void showClassName(String title) {
        binding.txtClassName.setVisibility(View.VISIBLE);
        binding.txtClassName.setText(title);

    }

    public void hideShareButton() {
        binding.llayoutShare.setVisibility(View.GONE);
        this.isHideShareButton = true;
    }

    public long getVideoDuration() {
        return binding.videoPlayer.getDuration();
    }

    /**
     * True only when a data source with a current URL exists and that URL's text differs from
     * videoUrl. The data source is null until the first setUp, so the first play returns false and
     * goes through setUp; a later call with a new URL returns true.
     */
    public Boolean isChangeVideoUrl(String videoUrl) {
        return ((binding.videoPlayer.jzDataSource != null)
                && (binding.videoPlayer.jzDataSource.getCurrentUrl() != null)
                && !binding.videoPlayer.jzDataSource.getCurrentUrl().toString().equals(videoUrl));
    }

    /**
     * Marks that a video was played, then uses the two-argument overload, which picks between
     * changeUrl and setUp.
     */
    public void playVideoAuto(String videoUrl, boolean isFullScreen) {
        this.hasPlayedVideo = true;
        this.playVideo(videoUrl, isFullScreen);
    }

    /**
     * Always passes true for isFullScreen, so playback starts as soon as the player is prepared.
     */
    public void playVideo(String videoUrl) {
        this.hasPlayedVideo = true;
        this.playVideo(videoUrl, true, isChangeVideoUrl(videoUrl));
    }

    /**
     * Does not set hasPlayedVideo, so a play started only through this overload is not reset by
     * activityDestroy.
     */
    public void playVideo(String videoUrl, Boolean isFullScreen) {
        this.playVideo(videoUrl, isFullScreen, isChangeVideoUrl(videoUrl));
    }

    /**
     * Here isFullScreen only decides whether playback is started by clicking the start button;
     * this method never switches the screen mode itself.
     */
    public void playVideo(String videoUrl, Boolean isFullScreen, Boolean isChangeUrl) {
        binding.flayoutVideo.setVisibility(View.VISIBLE);
        binding.flayoutSlide.setVisibility(View.GONE);
        // A negative screen value is clamped, e.g. -1 becomes 0, before it is passed to setUp.
        int screenType = (binding.videoPlayer.screen < 0) ? 0 : binding.videoPlayer.screen;
        if (isChangeUrl) {
            // changeUrl swaps the source on the already set-up player instead of rebuilding it
            // with setUp.
            binding.videoPlayer.changeUrl(videoUrl, "", 0);
            if (isFullScreen) {
                // reset the player state so the start button begins playback of the new url
                binding.videoPlayer.state = 0;
                binding.videoPlayer.startButton.performClick();
            }
        } else {
            // This path runs for the first play or when the URL is unchanged; setUp configures the
            // player in its current screen type.
            binding.videoPlayer.setUp(videoUrl, "", screenType);
            if (isFullScreen) {
                binding.videoPlayer.startButton.performClick();
            }
        }
    }

    /**
     * Same check as activityPause, but the sensor listener is left registered.
     */
    public void pauseVideo() {
        // state 3: currently playing
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == 3) {
            NormetixVideoPlayer.goOnPlayOnPause();
        }
    }

    /**
     * Only swaps visibility, showing the slide area and hiding the video area.
     */
    public void playSlides(List<String> imgUrlList) {
        binding.flayoutVideo.setVisibility(View.GONE);
        binding.flayoutSlide.setVisibility(View.VISIBLE);
    }

    /**
     * Share choices made inside the player are posted to RxBus with the share type as text, e.g.
     * type 2 becomes "2".
     */
    private void videoShareListener() {
        binding.videoPlayer.setOnShareListener(new NormetixVideoPlayer.OnShareListener() {
            @Override
            public void share(int shareType) {
                RxBus.getDefault().post("company_video_share", String.valueOf(shareType));
            }
        });
    }

    private void videoShareLayoutListener() {
        binding.videoPlayer.setOnShareLayoutClickListener(new NormetixVideoPlayer.OnShareLayoutClickListener() {
            @Override
            public void onLayoutClick() {
                binding.videoPlayer.showShareDialog(videoTitle);
            }
        });
    }

    /**
     * Installs the player's OnLiVideoAdTimeListener. When it fires, the saved progress for the
     * current URL is cleared, the start button and an after-video replay and share row appear, and
     * each share button is bound to post its own type code.
     */
    private void onVideoProgressChanged() {
        binding.videoPlayer.setOnLiVideoAdTimeListener(new NormetixVideoPlayer.OnLiVideoAdTimeListener() {
            @Override
            public void onLiVideoAdTime() {
                NormetixVideoPlayer.clearSavedProgress(getContext(), binding.videoPlayer.jzDataSource.getCurrentUrl().toString());
                binding.videoPlayer.startButton.setVisibility(View.VISIBLE);
                binding.llayoutShareAfterVideo.setVisibility(View.VISIBLE);
                // If hideShareButton was called, only the replay option stays visible in the row.
                if (isHideShareButton) {
                    binding.txtShareTo.setVisibility(View.GONE);
                    binding.llayoutWechat.setVisibility(View.GONE);
                    binding.llayoutQq.setVisibility(View.GONE);
                    binding.llayoutMoment.setVisibility(View.GONE);
                    binding.llayoutQzone.setVisibility(View.GONE);
                }

                // These click listeners are set again each time the callback fires;
                // setOnClickListener replaces the previous listener, so they do not stack.
                binding.llayoutReplay.setOnClickListener(v -> {
                    // Replay goes through the player's retry button, and the row is then hidden.
                    binding.videoPlayer.mRetryBtn.performClick();
                    binding.llayoutShareAfterVideo.setVisibility(View.GONE);
                });
                // The four buttons post codes 0, 2, 1 and 3 on the same channel and in the same
                // text form as the in-player share listener.
                binding.llayoutWechat.setOnClickListener(v -> {
                    RxBus.getDefault().post("company_video_share", String.valueOf(0));

                });
                binding.llayoutQq.setOnClickListener(v -> {
                    RxBus.getDefault().post("company_video_share", String.valueOf(2));

                });
                binding.llayoutMoment.setOnClickListener(v -> {
                    RxBus.getDefault().post("company_video_share", String.valueOf(1));

                });
                binding.llayoutQzone.setOnClickListener(v -> {
                    RxBus.getDefault().post("company_video_share", String.valueOf(3));

                });
            }
        });
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setImageBackVisibility(boolean visible) {
        binding.imgBack.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Relays player state to the optional PlayerStateChangedListener; each call is null-checked
     * because the listener may be unset.
     */
    private void listenPlayStateChange() {
        binding.videoPlayer.setOnPlayStateChangeListener(new NormetixVideoPlayer.OnPlayStateChangeListener() {
            @Override
            public void preparing() {
            }

            @Override
            public void prepared() {
                if(playerStateChangedListener != null) {
                    playerStateChangedListener.readyToPlay();
                }

            }

            @Override
            public void pause() {
                if(playerStateChangedListener != null) {
                    playerStateChangedListener.pause();
                }
            }

            @Override
            public void playing() {
                // When playback starts, the class name and shadow overlay are hidden;
                // showClassName can bring the name back.
                binding.txtClassName.setVisibility(View.GONE);
                binding.viewShadow.setVisibility(View.GONE);
                if(playerStateChangedListener != null) {
                    playerStateChangedListener.playing();
                }
            }

            @Override
            public void autoComplete() {
                if(playerStateChangedListener != null) {
                    playerStateChangedListener.autoComplete();
                }
            }

            @Override
            public void playingError() {
                // Errors reach the listener as autoComplete, so it cannot tell them apart from a
                // normal end of playback.
                if(playerStateChangedListener != null) {
                    playerStateChangedListener.autoComplete();
                }
            }

            @Override
            public void controllerVisibilityChanged(int visibility) {
                binding.flayoutVideo.getVisibility();
            }
        });
    }

    public void setPlayerStateChangedListener(PlayerStateChangedListener playerStateChangedListener) {
        this.playerStateChangedListener = playerStateChangedListener;
    }

    public void setOnCourseShareListener(CourseShareListener listener) {
        this.courseShareListener = listener;
    }

    /**
     * hasNextVideo is static and shared by every NormetixVideoPlayer; activityDestroy clears it
     * when finishing after a play.
     */
    public void setHasNextVideo(Boolean hasNextVideo) {
        NormetixVideoPlayer.hasNextVideo = hasNextVideo;
    }

    /**
     * readyToPlay is driven by the player's prepared event, and autoComplete also covers playback
     * errors.
     */
    public interface PlayerStateChangedListener {
        void playing();
        void pause();
        void readyToPlay();
        void autoComplete();
    }

    public interface CourseShareListener {
        void onShare();
    }


}

/*
 * Wraps a NormetixVideoPlayer for one community list item. setData binds a
 * CommunityArticleRecyclerViewModel and chooses between a clickable course cover and the playable
 * video. It also wires the share, replay and playback-state listeners. Those listeners do three
 * things as playback starts, pauses, fails or completes: they toggle the top bar, bottom bar and
 * after-video share panel, they clear the saved progress for the video URL, and they report views
 * and sensor events. Every handler reads the bound model, so setData must run before any listener
 * fires.
 */
package com.normetix.business.community.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.ShortVideoItemViewModel;
import com.normetix.business.community.model.ShortVideoSensorModel;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.tool.SNSArticleShareTool;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.SensorEventTool;
import com.normetix.common.databinding.ViewListVideoPlayerBinding;
import com.normetix.common.utils.ImageUtil;
import com.normetix.common.view.NormetixVideoPlayer;

import java.util.HashMap;

/**
 * Each constructor inflates the layout once through init. setData can be called again for a reused
 * row; it sets up the player again and replaces every listener.
 */
public class ListVideoPlayer extends RelativeLayout {

    /**
     * Package-visible copy of the item last passed to setData. share() reads it, so it must be set
     * before a share button is clicked.
     */
    CommunityArticleRecyclerViewModel viewModel;
    private ViewListVideoPlayerBinding binding;

    public ListVideoPlayer(Context context) {
        this(context, null);
    }

    public ListVideoPlayer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListVideoPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing attachToParent true makes this view the parent of the inflated layout, so every
        // child is reached through binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_list_video_player, this, true);
        // Cover frames fill the thumbnail and are cropped rather than letterboxed.
        binding.videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setData(Context context, CommunityArticleRecyclerViewModel viewModel) {
        this.viewModel = viewModel;
        // The player gets the video URL even in the course branch, where it is then hidden.
        binding.videoPlayer.setUp(viewModel.videoUrl, "", 0);
        binding.videoPlayer.topContainer.setVisibility(INVISIBLE);
        // post mode 22 from the EDU source is a course, shown as a cover image instead of the player
        if (viewModel.postMode == ICommunity.POST_MODE_REPRINT && viewModel.source.equals("EDU")) {
            ImageUtil.showLargeImage(getContext(), binding.imageCourse, viewModel.pictureUrl);
            binding.rlayoutCourse.setVisibility(VISIBLE);
            binding.videoPlayer.setVisibility(GONE);
            binding.imageCourseTop.setVisibility(VISIBLE);
            // The click routes with the context argument passed to setData, not with getContext().
            binding.rlayoutCourse.setOnClickListener(view -> goToCourseDetail(viewModel, context));
        } else {
            // Any other post shows the video's own cover frame and the player. It hides the course
            // views so a reused row does not keep them.
            ImageUtil.showLargeImage(getContext(), binding.videoPlayer.thumbImageView, viewModel.videoImage);
            binding.rlayoutCourse.setVisibility(GONE);
            binding.videoPlayer.setVisibility(VISIBLE);
            binding.imageCourseTop.setVisibility(GONE);
        }
        binding.txtVideoHit.setText(viewModel.getRanking());
        // Falls back to the video title when the article title is null or empty. The chosen text
        // is reused for the share label and the share dialog.
        String articleTitle = TextUtils.isEmpty(viewModel.title) ? viewModel.videoTitle : viewModel.title;
        binding.txtVideoTitle.setText(articleTitle);
        binding.txtShareTo.setText("分享 | " + articleTitle);
        binding.llayoutLocation.setVisibility(GONE);

        binding.videoPlayer.setOnShareListener(new NormetixVideoPlayer.OnShareListener() {
            @Override
            public void share(int platform) {
                // Records the chosen platform on the model before handing both to the share tool.
                viewModel.shareType = platform;
                // The cast requires this view's context to be a BaseActivity; any other context
                // throws ClassCastException.
                SNSArticleShareTool.getDefault().shareVideoToSNS((BaseActivity) getContext(), String.valueOf(platform), viewModel);
            }
        });

        binding.videoPlayer.setOnShareLayoutClickListener(new NormetixVideoPlayer.OnShareLayoutClickListener() {
            @Override
            public void onLayoutClick() {
                binding.videoPlayer.showShareDialog(articleTitle);
            }
        });

        binding.llayoutReplay.setOnClickListener(view -> {
            // Replay starts the video, performs a click on the retry button and hides the
            // after-video share panel.
            binding.videoPlayer.startVideo();
            binding.videoPlayer.mRetryBtn.performClick();
            binding.llayoutShareAfterVideo.setVisibility(GONE);
        });
        // Each button passes a fixed platform code, as a string, to share().
        binding.llayoutWechat.setOnClickListener(view -> share(String.valueOf(0)));
        binding.llayoutQq.setOnClickListener(view -> share(String.valueOf(2)));
        binding.llayoutMoment.setOnClickListener(view -> share(String.valueOf(1)));
        binding.llayoutQzone.setOnClickListener(view -> share(String.valueOf(3)));

        binding.videoPlayer.setOnLiVideoAdTimeListener(new NormetixVideoPlayer.OnLiVideoAdTimeListener() {
            @Override
            public void onLiVideoAdTime() {
                // This callback is handled like completion: the saved position for the URL is
                // dropped, and the start button, bars and share panel are shown.
                NormetixVideoPlayer.clearSavedProgress(getContext(), viewModel.videoUrl);
                binding.videoPlayer.startButton.setVisibility(VISIBLE);
                resetVideoUI(true);
                binding.llayoutShareAfterVideo.setVisibility(VISIBLE);
            }
        });

        binding.videoPlayer.setOnPlayStateChangeListener(new NormetixVideoPlayer.OnPlayStateChangeListener() {
            @Override
            public void preparing() {
            }

            @Override
            public void prepared() {
                // On prepare, the progress and time labels reset and one view is recorded for the
                // article against the current user's id.
                binding.videoPlayer.resetProgressAndTime();
                ArticleItemTool.getDefault().threadViewAdd(viewModel.articleId, NormetixApp.getAppComponent().getUserInfo().getUserId());
            }

            @Override
            public void pause() {
                // Pause and error both go through setStopVideoView and drop the saved position for
                // this URL.
                setStopVideoView();
                NormetixVideoPlayer.clearSavedProgress(getContext(), viewModel.videoUrl);
                // Only posts of the video thread type report a play-end event. The duration is
                // read from the player at the moment of pausing.
                if (viewModel.threadType == ICommunity.POST_TYPE_VIDEO) {
                    ShortVideoSensorModel sensorModel = new ShortVideoSensorModel();
                    sensorModel.isRecommend = true;
                    sensorModel.recommendPlace = "首页";
                    sensorModel.itemViewModel = new ShortVideoItemViewModel();
                    sensorModel.itemViewModel.videoId = viewModel.articleId;
                    sensorModel.videoDuration = binding.videoPlayer.getDuration();
                    SensorEventTool.getDefault().shortVideoPlayEnd(sensorModel);
                }
            }

            @Override
            public void playingError() {
                setStopVideoView();
                NormetixVideoPlayer.clearSavedProgress(getContext(), viewModel.videoUrl);
            }

            @Override
            public void playing() {
                // Broadcasts the article id under the video_scan_counter_start tag, then hides the
                // share panel and both bars.
                RxBus.getDefault().post("video_scan_counter_start", viewModel.articleId);
                binding.llayoutShareAfterVideo.setVisibility(GONE);
                resetVideoUI(false);
                if (viewModel.threadType == ICommunity.POST_TYPE_VIDEO) {
                    SensorEventTool.getDefault().shortVideoPlaying();
                }
            }

            @Override
            public void autoComplete() {
                // Completion shows the start button, bars and share panel, and reports play-end
                // the same way pause does.
                NormetixVideoPlayer.clearSavedProgress(getContext(), viewModel.videoUrl);
                binding.videoPlayer.startButton.setVisibility(VISIBLE);
                resetVideoUI(true);
                binding.llayoutShareAfterVideo.setVisibility(VISIBLE);
                if (viewModel.threadType == ICommunity.POST_TYPE_VIDEO) {
                    ShortVideoSensorModel sensorModel = new ShortVideoSensorModel();
                    sensorModel.isRecommend = true;
                    sensorModel.recommendPlace = "首页";
                    sensorModel.itemViewModel = new ShortVideoItemViewModel();
                    sensorModel.itemViewModel.videoId = viewModel.articleId;
                    sensorModel.videoDuration = binding.videoPlayer.getDuration();
                    SensorEventTool.getDefault().shortVideoPlayEnd(sensorModel);
                }
            }

            @Override
            public void controllerVisibilityChanged(int visibility) {
                // The share panel follows the player's numeric state: it is visible only in state
                // 6 and hidden in every other state.
                if (binding.videoPlayer.state == 6) {
                    binding.llayoutShareAfterVideo.setVisibility(VISIBLE);
                } else {
                    binding.llayoutShareAfterVideo.setVisibility(GONE);
                }
                // Outside state 3 the bars are set opposite to the controller: shown when it hides
                // and hidden when it shows. In state 3 they are left as they are.
                if (binding.videoPlayer.state != 3)
                    resetVideoUI(visibility != VISIBLE);
            }

            private void setStopVideoView() {
                binding.videoPlayer.replayTextView.setVisibility(GONE);
                // Marks the item paused on the model. While the player is in state 3, it also
                // performs a click on the start button.
                viewModel.videoPlayeStatus = CommunityArticleRecyclerViewModel.PLAY_STATUS_PAUSE;
                if (binding.videoPlayer.state == 3) {
                    binding.videoPlayer.startButton.performClick();
                }
            }

            @Override
            protected void finalize() throws Throwable {
                super.finalize();
            }

        });
    }

    /**
     * Shows or hides the top and bottom overlays together.
     */
    private void resetVideoUI(boolean show) {
        binding.llayoutTop.setVisibility(show ? VISIBLE : GONE);
        binding.rlayoutBottom.setVisibility(show ? VISIBLE : GONE);
    }


    /**
     * Shares the bound item to the given platform code, with the same BaseActivity cast as the
     * player's share listener.
     */
    private void share(String shareTo) {
        SNSArticleShareTool.getDefault().shareVideoToSNS((BaseActivity) getContext(), shareTo, viewModel);
    }

    /**
     * Opens the course detail route with the related article id as an int, for example "12"
     * becomes 12. Integer.parseInt throws NumberFormatException if relevantArticleId is null or
     * not a decimal integer.
     */
    private void goToCourseDetail(CommunityArticleRecyclerViewModel viewModel, Context context) {
        HashMap<String, Object> pairs = new HashMap<>();
        pairs.put("extra_type", "course");
        pairs.put("extra_id", Integer.parseInt(viewModel.relevantArticleId));
        pairs.put("extra_data", 0);
        pairs.put("extra_code", 0);
        pairs.put("extra_status", "APPROVED");
        pairs.put("extra_search_type", false);
        LPRouter.go(context, "ng_course_detail", pairs);
    }

}

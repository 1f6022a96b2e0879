/*
 * Shows a live course screen: the header view plays the course media, the body shows lesson and
 * teacher names, and a share dialog sends the lesson to a chosen platform and reports the share
 * through the presenter. When liveStatus is 4, a java.util.Timer posts a message each second to
 * TimerHandler, which runs on the main looper and updates the minute and second fields it shares
 * with the activity until the start time is reached, then starts playback and stops the timer.
 * Lifecycle callbacks and phone-call events pair lesson start and end time records with watch-page
 * tracking. They also forward resume, pause and destroy to the header view along with the sensor
 * manager.
 */
package com.normetix.business.course.view.foronline;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.api.ServerUrlUtil;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.cloudservice.model.PhoneCallStateViewModel;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.view.adapter.CommunityPostAdapter;
import com.normetix.business.course.model.viewmodel.NgLiveCourseViewModel;
import com.normetix.business.course.presenter.NgCourseLivePresenter;
import com.normetix.business.statistical.tool.AppTimeRecodUtil;
import com.normetix.common.R;
import com.normetix.common.UserBehaviorLogTool;
import com.normetix.common.databinding.ActivityNgLiveCourseBinding;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.share.ShareModel;
import com.normetix.common.utils.share.ShareUtil;
import com.normetix.common.view.popview.PopMenuItem;
import com.normetix.common.view.xrichtext.RichTextUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.pixplicity.htmlcompat.HtmlCompat;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class NgLiveCourseActivity extends BaseActivity<ActivityNgLiveCourseBinding> implements NgLiveCourseView {
    /**
     * Filled by LPRouter.bind in onCreateSubView under the key extra_data; most of the screen
     * reads it, so binding must happen before anything else touches it.
     */
    @Extra("extra_data")
    public NgLiveCourseViewModel viewModel;
    /**
     * Set by NgLiveCourseActivity_MembersInjector, which writes these package-private fields
     * directly.
     */
    @Inject
    NgCourseLivePresenter presenter;
    @Inject
    UserInfoModel userInfoModel;

    /**
     * Set when a state-1 phone-call event pauses the header, and it gates the state-0 and state-2
     * handling. onPause clears it, so a state-0 event after the activity pauses does not restart
     * watch-page timing.
     */
    private Boolean isActionFromPhoneCall = false; //是否是因为来电+离开APP


    /**
     * True only when onCreateSubView started playback of mediaUri; the countdown's own playback
     * does not set it, and it is handed to activityDestroy.
     */
    private boolean getVideoSuccess = false; //视频消息完整返回
    /**
     * The countdown starts from 30:60; the first timer message replaces it with the time left
     * until startTime, and each later message decrements it by one second.
     */
    private int minute = 30;
    private long second = 60;
    /**
     * Countdown window: showCountdownTimer reports true only when the start time is at most this
     * far away (30 × 60 × 1000 ms).
     */
    private long COUNT_DOWN_TIME = 1800000;//毫秒单位 半小时

    private NgCourseDetailHeaderView headerView;
    SensorManager sensorManager;

    /**
     * Created in the constructor and set to null after cancel, either when the countdown reaches
     * 0:00 or in onDestroy; onDestroy checks for null so it is cancelled once.
     */
    Timer msgBoxTimer;
    /**
     * Replaced with a new handler on each onResume; the timer task reads this field on every run,
     * so ticks reach the latest instance.
     */
    private TimerHandler timerHandler;
    TimerTask msgBoxTask;
    /**
     * Used as both the link and the title link of every share.
     */
    private final String shareURL = "share.example";

    /**
     * The task runs on the Timer's own thread, so it only posts message 1 and leaves the UI work
     * to TimerHandler on the main thread. A TimerTask can be scheduled only once, which matches
     * the single schedule call in onCreateSubView.
     */
    public NgLiveCourseActivity() {
        msgBoxTimer = new Timer();
        msgBoxTask=new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                timerHandler.sendMessage(message);
            }
        };
    }

    @InjectComponent("CourseComponent")
    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Must run first: it fills viewModel, which the following lines read.
        LPRouter.bind(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        headerView = new NgCourseDetailHeaderView(this);
        headerView.setCourseId(Integer.valueOf(viewModel.courseId));
        headerView.setPlayerStateChangedListener(playerStateChangedListener);
        viewBinding.flayoutHeaderView.addView(headerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        headerView.setOnCourseShareListener(new NgCourseDetailHeaderView.CourseShareListener() {
            @Override
            public void onShare() {
                showShareDialog();
            }
        });
        // The listener does nothing, so taps on the rating row are consumed without opening a
        // rating.
        viewBinding.llayoutEvaluate.setOnClickListener(view -> {
            // 直播不评分
        });
        viewBinding.txtCourseName.setText(viewModel.lessonName);
        viewBinding.txtTeacherName.setText(viewModel.teacherName);
        headerView.setBackgroundImage(viewModel.mediaBackgroundImage);
        // Playback starts here only with a non-empty media URI; otherwise the countdown may start
        // it when it reaches 0:00.
        if (!TextUtils.isEmpty(viewModel.mediaUri)) {
            getVideoSuccess = true;
            headerView.playVideoAuto(viewModel.mediaUri ,false);
        }
        // 4: the live has not started yet, so the header counts down to it once a second.
        if (viewModel.liveStatus == 4) {
            // First tick after one second, then one per second; the ticks reach the handler that
            // onResume creates.
            msgBoxTimer.schedule(msgBoxTask, 1000, 1000);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ng_live_course;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the handler on the main thread, so its messages are handled there.
        initHandler();
        headerView.activityResume(sensorManager);
        // Watch time runs while the screen shows; onPause ends and sends it.
        AppTimeRecodUtil.getDefault().recordLessonStart(viewModel.courseId, "");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the lesson time record opened in onResume.
        AppTimeRecodUtil.getDefault().recordLessonEnd();
        headerView.activityPause(sensorManager);
        // Clearing the flag here means a later state-0 event will not call trackTime(true).
        if (isActionFromPhoneCall) {
            isActionFromPhoneCall = false;
        }
        // Ends watch-page timing with trackTime(false), tagged with the course id and page name.
        UserBehaviorLogTool.getDefault().addProperties("subjectID", viewModel.courseId)
                .addProperties("watchingPage", "课程详情")
                .trackTime(false, "watchPage");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the header whether playback was started in onCreateSubView.
        headerView.activityDestroy(sensorManager, getVideoSuccess);
        // Null when the countdown already reached 0:00 and cancelled it.
        if(msgBoxTimer != null){
            msgBoxTimer.cancel();
            msgBoxTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // When the Jzvd player handles the back press itself, the activity is not closed.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private NgCourseDetailHeaderView.PlayerStateChangedListener playerStateChangedListener = new NgCourseDetailHeaderView.PlayerStateChangedListener() {
        @Override
        public void playing() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void readyToPlay() {
        }

        @Override
        public void autoComplete() {
        }
    };

    /**
     * Delivered on the main thread through the RxBus tag rx_phone_call_state. State 1 sets the
     * flag and pauses the header, and state 2 closes the lesson time record and watch-page timing
     * only if state 1 came first. State 0, under the same condition, resumes watch-page timing and
     * clears the flag; other states are ignored.
     */
    @Subscribe(tags = {@Tag("rx_phone_call_state")}, thread = EventThread.MAIN_THREAD)
    public void phoneCallStateChanged(PhoneCallStateViewModel model) {
        switch (model.state) {
            case 0:
                if (isActionFromPhoneCall) {
                    UserBehaviorLogTool.getDefault().trackTime(true, "watchPage");
                    isActionFromPhoneCall = false;
                }
                break;
            case 1:
                isActionFromPhoneCall = true;
                headerView.activityPause(sensorManager);
                break;
            case 2:
                if (isActionFromPhoneCall) {
                    AppTimeRecodUtil.getDefault().recordLessonEnd();
                    UserBehaviorLogTool.getDefault().addProperties("subjectID", viewModel.courseId)
                            .addProperties("watchingPage", "课程详情")
                            .trackTime(false, "watchPage");
                }
                break;
        }
    }

    private void showShareDialog() {
        // Each item's tag picks the share platform in the click listener below.
        List<PopMenuItem> menuItems = ArticleItemTool.getDefault().buildArticleSharePopMenuItem(this);
        LinearLayout footerLayout = initDialogPlusFooterView();
        View headerView = initShareDialogHeaderView();
        // Two-column grid at the bottom; tapping outside cancels it.
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new GridHolder(2))
                .setGravity(Gravity.BOTTOM)
                .setAdapter(new CommunityPostAdapter(NgLiveCourseActivity.this, menuItems))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // 菜单项标签转换为分享平台
                        switch (menuItems.get(position).getTag()) {
                            case 1:
                                shareArticleToSNS(1);
                                break;
                            case 2:
                                shareArticleToSNS(0);
                                break;
                            case 3:
                                shareArticleToSNS(2);
                                break;
                            case 4:
                                shareArticleToSNS(3);
                                break;
                        }
                        dialog.dismiss();
                    }
                }).setOnDismissListener(null)
                .setOnCancelListener(null)
                .setExpanded(false)
                .setCancelable(true)
                .setFooter(footerLayout)
                .setHeader(headerView)
                .create();
        dialog.show();
        // The whole footer acts as the cancel button.
        footerLayout.setOnClickListener(view -> {
            dialog.dismiss();
        });

    }

    /**
     * Builds the share payload from viewModel, hands it to ShareUtil, then reports the share to
     * the presenter with a platform code.
     */
    private void shareArticleToSNS(int sharePlatform) {
        ShareModel shareModel = new ShareModel();
        shareModel.shareTitle = viewModel.lessonName;
        // Fallback when lessonName is null or empty: it is parsed from HTML with image tags
        // replaced, spans cleared and newlines removed.
        if (TextUtils.isEmpty(shareModel.shareTitle)) {
            Spanned span = HtmlCompat.fromHtml(this, RichTextUtil.replaceImgTag(viewModel.lessonName), HtmlCompat.FROM_HTML_MODE_LEGACY);
            SpannableStringBuilder builder = new SpannableStringBuilder(span);
            builder.clearSpans();
            String shareContent = builder.toString().replace("\n", "");
            shareModel.shareTitle = shareContent;
        }
        shareModel.shareContent = viewModel.lessonName;
        shareModel.shareUrl = shareURL;
        shareModel.shareTitleUrl = shareURL;
        shareModel.shareType = 4;
        // Falls back to the app icon URL when the lesson has no background image.
        shareModel.shareImageUrl = TextUtils.isEmpty(viewModel.mediaBackgroundImage) ? ServerUrlUtil.appIconUrl : viewModel.mediaBackgroundImage;
        shareModel.sharePlatform = sharePlatform;
        String platform = "";
        // The report code is the platform index plus one as a string, for example 2 gives "3"; an
        // index outside 0–3 reports an empty string.
        switch (sharePlatform) {
            case 0:
                platform = "1";
                break;
            case 1:
                platform = "2";
                break;
            case 2:
                platform = "3";
                break;
            case 3:
                platform = "4";
                break;
        }
        ShareUtil.share(shareModel);
        presenter.courseShare(Integer.valueOf(viewModel.courseId), platform);

    }

    /**
     * Builds a 50dp vertical footer: a 1dp full-width divider line above a centered cancel label.
     */
    private LinearLayout initDialogPlusFooterView() {
        LinearLayout footerLayout = new LinearLayout(this);
        footerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(this, 50)));
        footerLayout.setBackgroundColor(getResources().getColor(R.color.normetix_bg_content));
        footerLayout.setOrientation(LinearLayout.VERTICAL);

        TextView txtCancelBtn = new TextView(this);
        txtCancelBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(this, 50)));
        txtCancelBtn.setBackgroundColor(getResources().getColor(R.color.normetix_bg_content));
        txtCancelBtn.setGravity(Gravity.CENTER);
        txtCancelBtn.setText("取消");
        txtCancelBtn.setTextColor(getResources().getColor(R.color.normetix_text_color_content));

        View lineView = new View(this);
        lineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(this, 1)));
        lineView.setBackgroundColor(getResources().getColor(R.color.normetix_div_item));
        footerLayout.addView(lineView);
        footerLayout.addView(txtCancelBtn);
        return footerLayout;
    }

    private View initShareDialogHeaderView() {
        // Inflated without a parent; DialogPlus attaches it as the dialog header.
        return LayoutInflater.from(this).inflate(R.layout.view_article_share_header_view, null);
    }

    /**
     * Returns true when the start time is at most 30 minutes away, including when it has already
     * passed and the difference is negative. For example, 10 minutes ahead gives true, 45 minutes
     * ahead gives false.
     */
    private boolean showCountdownTimer(long startTime) {
        long resetTime = startTime - System.currentTimeMillis();
        if (resetTime <= COUNT_DOWN_TIME) {
            return true;
        } else {
            return false;
        }
    }

    private void initHandler() {
        timerHandler = new TimerHandler(this);
    }

    /**
     * Holds the activity weakly so queued messages do not keep a destroyed activity alive; a
     * message arriving after the activity is collected does nothing.
     */
    static class TimerHandler extends Handler {
        private final WeakReference<NgLiveCourseActivity> timerView;

        TimerHandler(NgLiveCourseActivity activity) {
            this.timerView = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NgLiveCourseActivity activity = timerView.get();
            if (msg.what == 1) {
                if (activity != null) {
                    // Outside the 30-minute window the fields are left untouched, so second stays
                    // 60 and the remaining time is loaded on the first tick inside the window.
                    if (activity.showCountdownTimer(activity.viewModel.startTime)) {
                        // 60 is only the initial value, so the first tick loads the time left
                        // until startTime.
                        if (activity.second == 60) {
                            // Worked example: 605 s left gives minute 10 and second 5 + 1 = 6,
                            // which the decrement below turns into 10:05. A start time already
                            // passed clamps to 0, giving minute 0 and second 1, so the same tick
                            // ends at 0:00.
                            long remain = Math.max(0, activity.viewModel.startTime - System.currentTimeMillis()) / 1000;
                            activity.minute = (int) (remain / 60);
                            activity.second = remain % 60 + 1;
                        }
                        activity.second--;
                        // Wraps past x:00 to (x−1):59. For example, 29:00 is followed by
                        // 28:59. The wrap is skipped in the last minute so 0:01 can reach 0:00.
                        if (activity.second < 0 && activity.minute != 0) {
                            activity.second = 59;
                            if (activity.minute > 0) {
                                activity.minute--;
                            }
                        }
                        // End of countdown: the live status is hidden, playback starts if a media
                        // URI exists, and the timer is stopped so no further ticks are scheduled.
                        if (activity.minute == 0 && activity.second == 0) {
                            activity.headerView.hideLiveStatus();
                            if (!TextUtils.isEmpty(activity.viewModel.mediaUri)) {
                                activity.headerView.playVideoAuto(activity.viewModel.mediaUri, false);
                            }
                            activity.msgBoxTimer.cancel();
                            activity.msgBoxTimer = null;
                        } else {
                            // Both parts are zero-padded to two digits, for example 5 and 7 show
                            // as 05:07.
                            String timerMinuteString = activity.minute < 10 ? "0" + activity.minute : String.valueOf(activity.minute);
                            String timerSecondString = activity.second < 10 ? "0" + activity.second : String.valueOf(activity.second);
                            String message = "倒计时"+ timerMinuteString+":"+timerSecondString;
                            activity.headerView.showLiveStatusInfo("直播还没开始",message,true);
                        }
                    } else {
                        // More than 30 minutes ahead: shows the scheduled liveCourseTime instead
                        // of a countdown.
                        activity.headerView.showLiveStatusInfo("直播还没开始","开始时间 "+activity.viewModel.liveCourseTime,false);
                    }
                }
            }
        }
    }
}

/*
 * Shows one online course or one training class, with a header player on top and a paged tab area
 * (intro, catalogue, evaluation) below, all filled from presenter callbacks. Every lesson start
 * flows through ngLessonChange, which sets currentLesson, restarts lesson time logging, dispatches
 * by lesson kind to video, slides or web view, and saves read history. That covers the first
 * lesson after loading, a catalogue pick arriving on the RxBus, and automatic advance when a video
 * ends. The type field picks where lessons live: "course" uses the flat mViewModel.lessons, and
 * any other value uses mViewModel.yunClassCourseLessons, grouped per course. A one-second Timer
 * posts to a weakly held Handler to count watch time, while bus events for phone calls, login,
 * favorites, evaluation and sharing feed back into the same fields.
 */
package com.normetix.business.course.view.foronline;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.api.ServerUrlUtil;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.LoginEvent;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.cloudservice.model.PhoneCallStateViewModel;
import com.normetix.business.cloudservice.model.UserCreditEventViewModel;
import com.normetix.business.cloudservice.model.WebViewParams;
import com.normetix.business.cloudservice.tool.UserCreditTool;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.view.adapter.CommunityPostAdapter;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.CourseLessonViewModel;
import com.normetix.business.course.model.viewmodel.NgCourseCategoryItemViewModel;
import com.normetix.business.course.model.viewmodel.NgLessonCollectEventModel;
import com.normetix.business.course.presenter.NgCourseDetailPresenter;
import com.normetix.business.statistical.tool.AppTimeRecodUtil;
import com.normetix.business.trainclass.model.EvaluateViewParams;
import com.normetix.business.trainclass.model.viewmodel.MyNGClassTrainingSimpleViewModel;
import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;
import com.normetix.business.trainclass.tool.TrainClassTool;
import com.normetix.business.trainclass.tool.TrainClassToolCallBack;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.SensorEventTool;
import com.normetix.common.databinding.ActivityNgCourseDetailBinding;
import com.normetix.common.scrollableLayoutFragment.ScrollableFragmentPageAdapter;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.Utility;
import com.normetix.common.utils.share.ShareModel;
import com.normetix.common.utils.share.ShareUtil;
import com.normetix.common.view.NormetixVideoPlayer;
import com.normetix.common.view.popview.PopMenuItem;
import com.normetix.common.view.xrichtext.RichTextUtil;
import com.normetix.dbutil.CourseLessonDBFactory;
import com.normetix.dbutil.ReadHistoryDBFactory;
import com.normetix.dbutil.model.CourseLessonDBModel;
import com.normetix.dbutil.model.ReadHistoryDBModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.pixplicity.htmlcompat.HtmlCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import timber.log.Timber;

public class NgCourseDetailActivity extends BaseActivity<ActivityNgCourseDetailBinding> implements NgCourseDetailView {
    @Inject
    NgCourseDetailPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;
    SensorManager sensorManager;

    @Extra("extra_type")
    public String type = "";
    @Extra("extra_id")
    public int currentId = 0;
    @Extra("extra_data")
    public int declareId = 0;
    /**
     * Id of the lesson to open first; 0 means the first lesson and also leaves the intro tab
     * selected, otherwise it is compared as a decimal string against lesson ids and opens the
     * catalogue tab.
     */
    @Extra("extra_code")
    public int firstShowLessonId = 0;
    @Extra("extra_status")
    public String status = "";
    /**
     * Only used to skip writing the read-history entry in loadNgCourseDetailSuccess.
     */
    @Extra("extra_search_type")
    public boolean isShortVideoCourse = false;
    private NgCourseDetailHeaderView headerView;
    private NgCourseEvaluateFragment evaluateFragment = null;
    private NgCourseCategoryFragment categoryFragment = null;
    private NgCourseInfoFragment courseInfoFragment = null;
    private CourseLessonViewModel currentLesson;
    /**
     * Copied from currentId only in course mode; in class mode it stays 0 and per-lesson course
     * ids are resolved from the category list instead.
     */
    private int courseId = 0;
    /**
     * Course id string of the lesson last passed to ngLessonChange, used as the course id for
     * class-mode favorite and watch-end reports.
     */
    private String currentCourseId = "";
    private int yunClassId = 0;
    /**
     * Set when the phone rings; cleared when the call returns to idle, and also by onResume and
     * onPause, so the idle and off-hook branches act only if no pause or resume came between the
     * events.
     */
    private Boolean isActionFromPhoneCall = false;
    /**
     * Becomes true once a lesson of kind 3 or 5 starts and is never reset here; its value is
     * handed to headerView.activityDestroy.
     */
    private boolean getVideoSuccess = false;
    private boolean isFirstLoadVideo = true;
    private String lessonTitle = "";

    private String lessonCoverImg = "";
    private String reviewLessonId = "";
    /**
     * Flags for passing 30%, 60% and 100% of the video duration, set by judgeLessonUnlock and
     * cleared together on every lesson change.
     */
    private boolean share13 = false;
    private boolean share23 = false;
    private boolean share33 = false;
    //当前显示的课程
    private CourseDetailInfoViewModel mViewModel = new CourseDetailInfoViewModel();
    //当前播放的课程,有可能不是展示的（如线下课）
    private CourseDetailInfoViewModel currentPlayCourse = new CourseDetailInfoViewModel();

    private final int COUNT_DOWN_TIME = 1000;
    /**
     * Counts timer ticks in judgeLessonUnlock; the count is multiplied by 1000 before it is
     * compared with the video duration.
     */
    private int lessonStayMinute = 0;
    /**
     * Counts ticks in watchVideo; it resets to 0 each time it reaches 10.
     */
    private int videoWatchSeconds = 0;
    /**
     * Bridges player events to watch-time reporting and to automatic advance through the lesson
     * list.
     */
    private NgCourseDetailHeaderView.PlayerStateChangedListener playerStateChangedListener = new NgCourseDetailHeaderView.PlayerStateChangedListener() {
        @Override
        public void readyToPlay() {
            checkHasNextLesson();
        }

        @Override
        public void pause() {
            trackTimeEnd();
        }

        @Override
        public void playing() {
            // The start of watching is reported only when playback did not resume because of a
            // screen rotation; the flag is cleared after every playing callback, so the next
            // genuine start is reported again.
            if (!NormetixVideoPlayer.isOrientationChangedPlaying) {
                SensorEventTool.getDefault().courseStartWatch();
            }
            NormetixVideoPlayer.isOrientationChangedPlaying = false;
        }

        @Override
        public void autoComplete() {
            // Ends the current watch record before moving on; an empty map from findNextLessonId
            // means no next lesson, and then playback simply stops.
            trackTimeEnd();
            HashMap<String, Object> nextLessonData = findNextLessonId();
            CourseLessonViewModel lessonViewModel = (CourseLessonViewModel) nextLessonData.get("lesson");
            if (lessonViewModel != null) {
                //播放下一条
                ngLessonChange(nextLessonData);
                //切换目录播放
                if (categoryFragment != null) {
                    // Keeps the catalogue's highlighted row in step with the lesson the activity
                    // just started.
                    categoryFragment.ngLessonChange(nextLessonData);
                }
            }
        }
    };

    @InjectComponent("CourseComponent")
    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Registered before any load starts so bus events posted during loading reach the
        // @Subscribe methods; onDestroy unregisters it.
        RxBus.getDefault().register(this);
        // A positive extra_id means a caller set the extras directly; then only id and type are
        // read, and the other @Extra fields keep their defaults instead of going through
        // LPRouter.bind.
        int courseId = getIntent().getIntExtra("extra_id", 0);
        if(courseId > 0){
            this.currentId = courseId;
            this.type = getIntent().getStringExtra("extra_type");
        }else {
            LPRouter.bind(this);
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // A limit of 2 keeps every page of the at most three tabs alive, so fragment references
        // held in fields stay attached while the user switches tabs.
        viewBinding.viewPager.setOffscreenPageLimit(2);
        headerView = new NgCourseDetailHeaderView(this);
        headerView.setPlayerStateChangedListener(playerStateChangedListener);
        viewBinding.flayoutHeaderView.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        if (type.equals("class")) {
            headerView.hideShareButton();
        }
        // Course mode loads one course by id. Class mode with an id loads the class detail, and
        // the tabs are built later in loadNgCourseDetailSuccess.
        if (type.equals("course")) {
            this.courseId = this.currentId;
            loadCourseDetail();
        } else {
            yunClassId = this.currentId;
            mViewModel.classId = String.valueOf(yunClassId);
            showProgressText(getResources().getString(R.string.txt_loading), false);
            if (yunClassId != 0) {
                presenter.loadYunClassDetailInfo(yunClassId);
            } else {
                // With no class id the tabs are built at once from the empty model, and the header
                // gets no image and no video; this order matters because loadClassScheduleSuccess
                // and loadDeclareClassInfo call courseInfoFragment without a null check, and it
                // exists only after items() runs.
                initScrollViewPage();
                headerView.setBackgroundImage("");
                headerView.playVideoAuto("", false);
                presenter.loadUserTrainingClassInfo();
                presenter.loadClassSchedule(userInfoModel.getClassId());
                presenter.loadDeclareClassInfo();
            }
        }

        headerView.setOnCourseShareListener(new NgCourseDetailHeaderView.CourseShareListener() {
            @Override
            public void onShare() {
                showShareDialog();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ng_course_detail;
    }


    /**
     * Shows a blocking progress text that loadNgCourseDetailSuccess or loadFailed dismisses;
     * status is passed on to the presenter unchanged.
     */
    private void loadCourseDetail() {
        showProgressText(getResources().getString(R.string.txt_loading), false);
        presenter.loadCourseInfo(courseId, status);
    }

    private void initScrollViewPage() {
        // Tabs are built only once; a later reload, for example after a login event, updates
        // mViewModel but does not recreate the fragments or tab titles.
        if (viewBinding.viewPager.getAdapter() != null && viewBinding.viewPager.getAdapter().getCount() > 0) {
            return;
        }
        List<ScrollableFragmentPageAdapter.Item> items = items(getApplicationContext());
        ScrollableFragmentPageAdapter adapter = new ScrollableFragmentPageAdapter(getSupportFragmentManager(), items);
        viewBinding.viewPager.setAdapter(adapter);
        String[] titles = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            titles[i] = items.get(i).getName();
        }
        configTabLayout(titles);
    }

    /**
     * Builds the tab list from mViewModel's current state, so it must run after the detail has
     * arrived (or deliberately with an empty model). The intro tab is always present, a TRAINING
     * class gets no other tab, and an unapproved course gets no evaluation tab.
     */
    private List<ScrollableFragmentPageAdapter.Item> items(Context context) {

        List<ScrollableFragmentPageAdapter.Item> items = new ArrayList<>(3);
        courseInfoFragment = NgCourseInfoFragment.newInstance(type, mViewModel);
        // Each supplier lambda reads the fragment field when the adapter asks for it, so the
        // adapter receives whichever instance the field holds at that moment.
        items.add(new ScrollableFragmentPageAdapter.Item("介绍", () -> courseInfoFragment));
        if (!mViewModel.classStatus.equals("TRAINING")) {
            if (type.equals("course")) {
                categoryFragment = NgCourseCategoryFragment.newInstance(type, currentId, mViewModel.lessons, lessonTitle, lessonCoverImg, mViewModel.isRecommended, mViewModel
                        .courseStatus);
            } else {
                categoryFragment = NgCourseCategoryFragment.newInstance(type, currentId, mViewModel.yunClassCourseLessons, new ArrayList<>());
            }
            items.add(new ScrollableFragmentPageAdapter.Item("目录", () -> categoryFragment));
            if (type.equals("course")) {
                if (!mViewModel.courseStatus.equals("WAIT_APPROVE")) {
                    evaluateFragment = NgCourseEvaluateFragment.newInstance(currentId, type, currentLesson, mViewModel.title, mViewModel.smallPicture);
                    items.add(new ScrollableFragmentPageAdapter.Item("评价", () -> evaluateFragment));
                }
            } else {
                // A class has no single course, so the evaluation tab is built from the first
                // course group's description, image and id; with no groups these stay empty and 0.
                String courseDescription = "";
                String courseImage = "";
                int courseId = 0;
                if (Utility.listHasElement(mViewModel.yunClassCourseLessons)) {
                    courseDescription = mViewModel.yunClassCourseLessons.get(0).courseDescription;
                    courseImage = mViewModel.yunClassCourseLessons.get(0).courseImage;
                    courseId = mViewModel.yunClassCourseLessons.get(0).courseId;
                }
                evaluateFragment = NgCourseEvaluateFragment.newInstance(courseId, type, currentLesson, courseDescription,
                        courseImage);
                items.add(new ScrollableFragmentPageAdapter.Item("评价", () -> evaluateFragment));
            }

        }

        return items;
    }

    /**
     * Wires the MagicIndicator tab bar to the ViewPager; a TRAINING class hides the bar, leaving
     * only the intro page.
     */
    private void configTabLayout(String[] tabTitles) {
        if (tabTitles == null || tabTitles.length == 0) {
            return;
        }
        if (mViewModel.classStatus.equals("TRAINING")) {
            viewBinding.courseTabLayout.setVisibility(View.GONE);
        } else {
            viewBinding.courseTabLayout.setBackgroundColor(getResources().getColor(R.color.normetix_bg_content));
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabTitles.length;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                    pagerTitleView.setText(tabTitles[index]);
                    pagerTitleView.setNormalColor(getResources().getColor(R.color.normetix_text_color_subtitle));
                    pagerTitleView.setSelectedColor(getResources().getColor(R.color.normetix_colorPrimary));
                    pagerTitleView.setOnClickListener(view -> viewBinding.viewPager.setCurrentItem(index));
                    return pagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setColors(getResources().getColor(R.color.normetix_colorPrimary));
                    indicator.setLineHeight(UIUtil.dip2pixel(NgCourseDetailActivity.this, 2));
                    return indicator;
                }
            });
            viewBinding.courseTabLayout.setNavigator(commonNavigator);
            LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // The 60dp intrinsic width of this divider drawable sets the gap between tab titles.
            titleContainer.setDividerDrawable(new ColorDrawable() {

                @Override
                public int getIntrinsicWidth() {
                    return UIUtil.dip2pixel(NgCourseDetailActivity.this, 60);
                }
            });

            ViewPagerHelper.bind(viewBinding.courseTabLayout, viewBinding.viewPager);
            // When a specific lesson was requested, the catalogue page (index 1) is shown, and the
            // indicator is told directly so its highlight matches the page.
            if (firstShowLessonId != 0) {
                viewBinding.viewPager.setCurrentItem(1, true);
                viewBinding.courseTabLayout.onPageSelected(1);
            }


        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The sensor manager is passed so the header can resume whatever sensor listening it uses
        // together with playback.
        headerView.activityResume(sensorManager);
        if (isActionFromPhoneCall) {
            isActionFromPhoneCall = false;
        }
        // A new handler is made on every resume; the timer tasks read the timerHandler field at
        // send time, so they always post to the latest one.
        initHandler();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the running lesson time log whenever the screen leaves the foreground; a new one
        // starts at the next lesson start or when a call ends.
        AppTimeRecodUtil.getDefault().recordLessonEnd();
        headerView.activityPause(sensorManager);
        if (isActionFromPhoneCall) {
            isActionFromPhoneCall = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        headerView.activityDestroy(sensorManager, getVideoSuccess);
        RxBus.getDefault().unregister(this);
        // Stops the watch timer so no tick is posted after the activity is gone; the weak
        // reference in TimerHandler covers messages already queued.
        if (msgBoxTimer != null) {
            msgBoxTimer.cancel();
            msgBoxTimer = null;
        }
        if(getVideoSuccess){
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissProgressText();
    }

    @Override
    public void onBackPressed() {
        // When the Jzvd player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void loadNgCourseDetailSuccess(CourseDetailInfoViewModel courseDetailInfoViewModel) {
        dismissProgressText();
        // A null result is replaced by an empty model, so the rest of the method never reads a
        // null mViewModel.
        mViewModel = courseDetailInfoViewModel == null ? new CourseDetailInfoViewModel() : courseDetailInfoViewModel;
        courseDetailInfoViewModel = mViewModel;
        headerView.setVideoTitle(mViewModel.title);

        if (type.equals("course")) {
            // A course is shown only when status is 1 and it is not REJECTED; otherwise a notice
            // is shown and the screen closes after 1000 ms, but the lesson setup below still runs
            // in the meantime.
            if (courseDetailInfoViewModel.status == 1 && !courseDetailInfoViewModel.courseStatus.equals("REJECTED")) {
                if (courseDetailInfoViewModel.courseStatus.equals("WAIT_APPROVE")) {
                    headerView.hideShareButton();
                }
            } else {
                showHUD("课程已下架", -1);
                viewBinding.llayoutRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 1000);
            }
            // Example: lessons with ids "7","9","12" and firstShowLessonId 9 give index 1, so
            // lesson "9" is marked selected, started, and used for the history title and review
            // id.
            if (Utility.listHasElement(courseDetailInfoViewModel.lessons)) {
                int lessionIndex = findFirstShowLessonIndex();
                headerView.setBackgroundImage(courseDetailInfoViewModel.largePicture);

                tempLessonChange(courseDetailInfoViewModel.lessons.get(lessionIndex), courseDetailInfoViewModel.title
                        , courseDetailInfoViewModel.smallPicture, String.valueOf(courseDetailInfoViewModel.id), courseDetailInfoViewModel.isRecommended);
                lessonTitle = courseDetailInfoViewModel.lessons.get(lessionIndex).title;
                lessonCoverImg = courseDetailInfoViewModel.largePicture;
                reviewLessonId = courseDetailInfoViewModel.lessons.get(lessionIndex).id;
            }
        } else {
            headerView.showClassName(courseDetailInfoViewModel.title);
            headerView.setBackgroundImage(courseDetailInfoViewModel.largePicture);
            // For a class, findFirstShowCourseLessonIndex returns a group index and a lesson
            // index; a TRAINING class records the title and ids but does not start playback.
            if (Utility.listHasElement(courseDetailInfoViewModel.yunClassCourseLessons)) {
                HashMap<String, Integer> result = findFirstShowCourseLessonIndex();
                int courseIndex = result.get("courseIndex");
                int lessionIndex = result.get("lessonIndex");
                NgCourseCategoryItemViewModel courseCategoryItemViewModel = courseDetailInfoViewModel.yunClassCourseLessons.get(courseIndex);
                if (Utility.listHasElement(courseCategoryItemViewModel.lessons)) {
                    if(!mViewModel.classStatus.equals("TRAINING")) {
                        tempLessonChange(courseCategoryItemViewModel.lessons.get(lessionIndex), courseCategoryItemViewModel.courseDescription
                                , courseCategoryItemViewModel.courseImage, String.valueOf(courseCategoryItemViewModel.courseId), courseCategoryItemViewModel
                                        .isRecommended);
                    }
                    lessonTitle = courseCategoryItemViewModel.lessons.get(lessionIndex).title;
                    lessonCoverImg = courseDetailInfoViewModel.largePicture;
                    reviewLessonId = courseCategoryItemViewModel.lessons.get(lessionIndex).id;
                }
            }
        }

        // Guests get no history entry; the entry stores the course or class id, not the lesson id,
        // with the chosen lesson kept as reviewLessonId.
        if (!userInfoModel.isGuest()) {
            if (!isShortVideoCourse) {
                List<ReadHistoryDBModel> readHistoryDBModelList = new ArrayList<>();
                ReadHistoryDBModel readHistoryDBModel = new ReadHistoryDBModel();
                readHistoryDBModel.realmSet$userId(userInfoModel.getUserId());
                readHistoryDBModel.realmSet$type(5);
                readHistoryDBModel.realmSet$title(lessonTitle);
                readHistoryDBModel.realmSet$readTime(System.currentTimeMillis());
                readHistoryDBModel.realmSet$pictureUrl(lessonCoverImg);
                readHistoryDBModel.realmSet$itemId(String.valueOf(currentId));
                readHistoryDBModel.realmSet$videoType(type);
                readHistoryDBModel.realmSet$reviewLessonId(reviewLessonId);
                readHistoryDBModel.realmSet$subTitleType("readHistory");
                if (type.equals("course")) {
                    readHistoryDBModel.realmSet$courseStatus(mViewModel.courseStatus);
                }
                readHistoryDBModelList.add(readHistoryDBModel);
                ReadHistoryDBFactory.saveReadHistory(readHistoryDBModelList);
            }

        }
        initScrollViewPage();

        // Class mode only: the schedule is fetched by declareId, and exam entry state is requested
        // only when the class lists course ids.
        if (type.equals("class")) {
            presenter.loadClassSchedule(declareId);
            presenter.loadUserTrainingClassInfo();
            if (Utility.listHasElement(courseDetailInfoViewModel.courseIdList)) {
                presenter.getExaminationCount(courseDetailInfoViewModel.courseIdList);
            }
        }

    }

    @Override
    public void receiveImageFile(List<String> urls) {
        dismissProgressText();
        if (Utility.listHasElement(urls)) {
            headerView.playSlides(urls);
        }
    }

    @Override
    public void loadDeclareClassInfo(CourseDetailInfoViewModel model) {
        mViewModel.evaluateTitle = model.evaluateTitle;
        this.courseInfoFragment.refreshEvaluateButton(mViewModel.evaluateTitle);
    }

    @Override
    public void loadClassScheduleSuccess(CourseDetailInfoViewModel courseDetailInfoViewModel) {
        dismissProgressText();
        mViewModel.trainingClassItem = courseDetailInfoViewModel.trainingClassItem;
        mViewModel.teachers = courseDetailInfoViewModel.teachers;
        this.courseInfoFragment.refreshClassSchudule(mViewModel.trainingClassItem, mViewModel.teachers);
    }

    @Override
    public void loadUserTrainingClassInfoSuccess(MyNGClassTrainingSimpleViewModel classTrainingSimpleViewModel) {
        mViewModel.majorName = classTrainingSimpleViewModel.majorName;
        mViewModel.organizationName = classTrainingSimpleViewModel.organizationName;
        mViewModel.trainingYear = classTrainingSimpleViewModel.trainingYear;
        mViewModel.trainingType = classTrainingSimpleViewModel.trainingType;
        // The evaluation label depends only on whether the user's class is still TRAINING:
        // TRAINING gives "未开启", anything else "开启".
        mViewModel.evaluateStatus = classTrainingSimpleViewModel.classStatus.equals("TRAINING") ? "未开启" : "开启";
        if (this.courseInfoFragment != null) {
            this.courseInfoFragment.refreshClassAbout(mViewModel);
        }
    }

    @Override
    public void loadFailed(String errorMsg) {
        dismissProgressText();
        showHUD(errorMsg, -1);
    }

    @Override
    public void showCourseExamEntrance(List<Boolean> examResultList) {
        if (categoryFragment != null && Utility.listHasElement(examResultList)) {
            categoryFragment.refreshExamItem(examResultList);
        }
    }

    @Subscribe(tags = {@Tag("rx_phone_call_state")}, thread = EventThread.MAIN_THREAD)
    public void phoneCallStateChanged(PhoneCallStateViewModel callState) {
        switch (callState.state) {
            case TelephonyManager.CALL_STATE_IDLE:
                if (isActionFromPhoneCall) {
                    String report_course_id = "";
                    if (mViewModel != null && currentLesson != null) {
                        if (type.equals("course")) {
                            report_course_id = String.valueOf(courseId);
                        } else {
                            // In class mode the reported course id is that of the group whose
                            // lessons contain the current lesson; if none matches, an empty id is
                            // recorded.
                            for (NgCourseCategoryItemViewModel yunCourseViewModel : mViewModel.yunClassCourseLessons) {
                                if (Utility.listHasElement(yunCourseViewModel.lessons)) {
                                    if (yunCourseViewModel.lessons.contains(currentLesson)) {
                                        report_course_id = String.valueOf(yunCourseViewModel.courseId);
                                        break;
                                    }
                                }
                            }
                        }
                        AppTimeRecodUtil.getDefault().recordLessonStart(report_course_id, currentLesson.id);
                        SensorEventTool.getDefault().courseStartWatch();
                    }

                    isActionFromPhoneCall = false;
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                isActionFromPhoneCall = true;
                headerView.activityPause(sensorManager);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (isActionFromPhoneCall) {
                    AppTimeRecodUtil.getDefault().recordLessonEnd();
                    trackTimeEnd();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(tags = {@Tag("rx_login_state_change")}, thread = EventThread.MAIN_THREAD)
    public void loginStateChange(LoginEvent loginEvent) {
        int state = loginEvent.getState();
        // State 0 reloads the page data. The class path reloads by yunClassId, or by declareId
        // when no class id was given.
        if (state == 0) {
            if (type.equals("course")) {
                loadCourseDetail();
            } else {
                showProgressText(getResources().getString(R.string.txt_loading), false);
                presenter.loadYunClassDetailInfo(yunClassId != 0 ? yunClassId : declareId);
            }
        }

    }

    @Subscribe(tags = {@Tag("ng_lesson_change")}, thread = EventThread.MAIN_THREAD)
    public void ngLessonChange(HashMap<String, Object> lessonMap) {
        CourseLessonViewModel lessonModel = (CourseLessonViewModel) lessonMap.get("lesson");
        String courseTitle = String.valueOf(lessonMap.get("courseTitle"));
        String courseImage = String.valueOf(lessonMap.get("courseImage"));
        String courseId = String.valueOf(lessonMap.get("courseId"));

        currentPlayCourse.isRecommended = String.valueOf(lessonMap.get("isRecommended")).equals("1");

        currentCourseId = courseId;

        // In class mode the playing course's metadata is copied from its group into
        // currentPlayCourse, because mViewModel describes the class rather than the course;
        // favorite and watch-end reports use this copy.
        if (type.equals("class") && Utility.listHasElement(mViewModel.yunClassCourseLessons)) {
            NgCourseCategoryItemViewModel itemViewModel = null;
            for (NgCourseCategoryItemViewModel yunCourseViewModel : mViewModel.yunClassCourseLessons) {
                if (yunCourseViewModel.lessons.contains(lessonModel)) {
                    itemViewModel = yunCourseViewModel;
                    break;
                }
            }

            if (itemViewModel != null) {
                currentPlayCourse.classId = String.valueOf(yunClassId);
                currentPlayCourse.title = itemViewModel.courseDescription;
                currentPlayCourse.courseAttribute = itemViewModel.openStatus;
                currentPlayCourse.categoryFirstName = itemViewModel.categoryFirstName;
                currentPlayCourse.categoryName = itemViewModel.categorySecondName;
                currentPlayCourse.institutionId = itemViewModel.institutionId;
                currentPlayCourse.institutionName = itemViewModel.institutionName;
                // courseType is held as text in the group and parsed to an integer here.
                currentPlayCourse.courseType = Integer.valueOf(itemViewModel.courseType);
            }
        }

        // startLesson must come first: it sets currentLesson, which the evaluation refresh and
        // later reports read.
        startLesson(lessonModel);
        // Only course mode refreshes the evaluation tab per lesson, and the lesson's courseId is
        // overwritten with the id from the map first.
        if (evaluateFragment != null && type.equals("course")) {
            lessonModel.courseId = courseId;
            evaluateFragment.refreshCurrentLesson(lessonModel, courseId, courseTitle, courseImage);
        }
        saveLessonReadHistory(lessonModel);

        // Progress flags start fresh for each lesson so judgeLessonUnlock can set them again.
        share13 = false;
        share23 = false;
        share33 = false;
        //学习课程
        SensorEventTool.getDefault().ngStudyCourse(courseId, mViewModel, lessonModel);
    }

    @Subscribe(tags = {@Tag("ng_course_lesson_collection_operation")}, thread = EventThread.MAIN_THREAD)
    public void courseLessonCollectionCreate(NgLessonCollectEventModel collectEventModel) {
        if (collectEventModel != null) {
            if (categoryFragment != null) {
                categoryFragment.courseLessonCollectionCreate(collectEventModel);
            }

            boolean online = type.equals("course");
            if(collectEventModel.type.equals("create")){
                String courseId = online?String.valueOf(mViewModel.courseId):currentCourseId;
                CourseDetailInfoViewModel model = online?mViewModel:currentPlayCourse;
                SensorEventTool.getDefault().lessonFavorite(courseId, model, currentLesson);
            }
        }
    }

    @Subscribe(tags = {@Tag("ng_course_lesson_evaluate_success")}, thread = EventThread.MAIN_THREAD)
    public void ngCourseLessonEvaluateSuccess(String evaluatedScore) {
        if (!TextUtils.isEmpty(evaluatedScore) && evaluateFragment != null) {
            evaluateFragment.ngCourseLessonEvaluateSuccess(mViewModel, currentLesson, Float.valueOf(evaluatedScore));
        }
    }

    /**
     * Called when the player is ready, so the header's next button is enabled only when
     * findNextLessonId finds a following lesson.
     */
    private void checkHasNextLesson() {
        HashMap<String, Object> nextLessonData = findNextLessonId();
        CourseLessonViewModel lessonViewModel = (CourseLessonViewModel) nextLessonData.get("lesson");
        headerView.setHasNextVideo(lessonViewModel != null);
    }


    private void startLesson(CourseLessonViewModel lessonViewModel) {
        currentLesson = lessonViewModel;
        startAndRecordLesson(lessonViewModel);
    }

    private void startAndRecordLesson(CourseLessonViewModel lessonViewModel) {
        // Closes any open lesson log first, so only one lesson log is open at a time.
        if (AppTimeRecodUtil.getDefault().isRecordingLessonLog()) {
            AppTimeRecodUtil.getDefault().recordLessonEnd();
        }
        String report_course_id = "";
        if (mViewModel != null) {
            if (type.equals("course")) {
                report_course_id = String.valueOf(courseId);
            } else {
                for (NgCourseCategoryItemViewModel yunCourseViewModel : mViewModel.yunClassCourseLessons) {
                    if (Utility.listHasElement(yunCourseViewModel.lessons)) {
                        if (yunCourseViewModel.lessons.contains(lessonViewModel)) {
                            report_course_id = String.valueOf(yunCourseViewModel.courseId);
                            break;
                        }
                    }
                }
            }
        }
        AppTimeRecodUtil.getDefault().recordLessonStart(report_course_id, lessonViewModel.id);
        // Dispatch by typeValue: 3 plays video and starts the watch timer, 2 requests slide
        // images, 1 opens a web page, and 5 only sets getVideoSuccess; any other value only
        // records the start.
        switch (lessonViewModel.typeValue()) {
            case 3: {
                getVideoSuccess = true;
                startVideoLesson(lessonViewModel);
                break;
            }
            case 2: {
                startSlideLesson(lessonViewModel);
                break;
            }
            case 5: {

                getVideoSuccess = true;
                break;
            }
            case 1: {
                startWebLesson(lessonViewModel);
                break;
            }

            default:
                break;
        }

    }

    /**
     * Plays the video and restarts the one-second watch timer.
     */
    private void startVideoLesson(CourseLessonViewModel lessonViewModel) {
        headerView.playVideo(lessonViewModel.mediaUri);
        // A cancelled Timer or TimerTask cannot be scheduled again in java.util, so stopTimer
        // drops both and fresh ones are made. Because stopTimer nulls msgBoxTask, initTimerTask
        // then builds the task that posts message 2, which goes to watchVideo.
        stopTimer();
        msgBoxTimer = new Timer();
        initTimerTask();
        // First tick after 1000 ms, then one every 1000 ms on the timer's own thread; the handler
        // moves each tick to the thread whose looper it was created on.
        msgBoxTimer.schedule(msgBoxTask, 1000, 1000);

    }

    /**
     * Slides come back asynchronously through receiveImageFile, which clears this progress text;
     * the request uses the courseId field together with the lesson id.
     */
    private void startSlideLesson(CourseLessonViewModel lessonViewModel) {
        showProgressText("正在获取数据……", false);
        presenter.getCourseImageFile(courseId, lessonViewModel.id);
    }

    /**
     * Web lessons leave this screen: the header video is paused and the lesson's mediaUri opens in
     * the web_view route, landscape, with the native core and no status bar.
     */
    private void startWebLesson(CourseLessonViewModel lessonViewModel) {
        headerView.pauseVideo();
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("extra_data", new WebViewParams.Maker()
                .setUrl(lessonViewModel.mediaUri)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                .setWebViewCore(WebViewParams.CORE_NATIVE)
                .setShowStatusBar(false)
                .make());
        LPRouter.go(this, "web_view", params);
    }

    /**
     * Holds the activity weakly so queued timer messages do not keep a destroyed activity alive;
     * message 1 goes to judgeLessonUnlock, message 2 to watchVideo, and any other code is ignored.
     */
    static class TimerHandler extends Handler {
        private final WeakReference<NgCourseDetailActivity> timerView;

        TimerHandler(NgCourseDetailActivity mapView) {
            timerView = new WeakReference<>(mapView);
        }

        @Override
        public void handleMessage(Message msg) {
            NgCourseDetailActivity detailActivity = timerView.get();
            switch (msg.what) {
                case 1:
                    if (detailActivity != null) {
                        detailActivity.judgeLessonUnlock();
                    }
                    break;
                case 2:
                    //观看计时
                    if (detailActivity != null) {
                        detailActivity.watchVideo();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private TimerHandler timerHandler;

    private void initHandler() {
        timerHandler = new TimerHandler(this);

    }

    /**
     * Example: after 10 ticks (about ten seconds of timer time) one CLICK credit event with info
     * type 262 is pushed for the current lesson, the counter returns to 0, and the timer is
     * cancelled, so each video start yields at most one such event.
     */
    private void watchVideo() {
        videoWatchSeconds++;
        if (videoWatchSeconds >= 10) {
            UserCreditTool.getDefault().pushUserCreditEvent(new UserCreditEventViewModel.Builder()
                    .setEventCode("CLICK")
                    .setInfoType(262)
                    .setInfoId(currentLesson.id)
                    .build());
            videoWatchSeconds = 0;
            if (msgBoxTimer != null) {
                msgBoxTimer.cancel();
            }
        }
    }

    /**
     * Each tick adds 1 to lessonStayMinute and compares count*1000 with the duration. Example:
     * duration 100000 gives share13 at count 31 (31000 lies between 30000 and 60000), share23 at
     * count 61, and share33 plus a cancelled timer at count 100. The else-if chain sets at most
     * one flag per tick.
     */
    private void judgeLessonUnlock() {
        lessonStayMinute++;
        // A zero duration, before the player knows the length, skips all checks; the tick is still
        // counted.
        if (headerView.getVideoDuration() == 0) {
            return;
        }
        //30%
        if (lessonStayMinute * 1000 > headerView.getVideoDuration() * 0.3 && lessonStayMinute * 1000 < headerView.getVideoDuration() * 0.6 && !share13) {
            share13 = true;
        }
        //60%
        else if (lessonStayMinute * 1000 > headerView.getVideoDuration() * 0.6 && lessonStayMinute * 1000 < headerView.getVideoDuration() && !share23) {
            share23 = true;

        }
        //100%
        else if (lessonStayMinute * 1000 >= headerView.getVideoDuration() && !share33) {
            share33 = true;
        }

        if(lessonStayMinute * 1000 >= headerView.getVideoDuration()){
            msgBoxTimer.cancel();

        }

    }

    @CheckLogin
    private void showShareDialog() {

        List<PopMenuItem> items = ArticleItemTool.getDefault().buildArticleSharePopMenuItem(this);
        LinearLayout footerView = initDialogPlusFooterView();
        View headerView = initShareDialogHeaderView();
        DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new GridHolder(2))
                .setGravity(Gravity.BOTTOM)
                .setAdapter(new CommunityPostAdapter(this, items))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Tag to platform code: 1 becomes 1 ("朋友圈"), 2 becomes 0 ("微信"), 3 becomes
                        // 2 ("QQ"), 4 becomes 3 ("QQ空间"), matching the names in shareArticleToSNS.
                        switch (items.get(position).getTag()) {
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
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(null)
                .setOnCancelListener(null)
                .setExpanded(false)
                .setCancelable(true)
                .setFooter(footerView)
                .setHeader(headerView)
                .create();
        dialogPlus.show();
        // The footer view is created before the dialog, so its click listener can be attached
        // after show and still dismisses the same dialog.
        footerView.setOnClickListener(view -> dialogPlus.dismiss());
    }

    @CheckLogin
    @Subscribe(tags = {@Tag("company_video_share")}, thread = EventThread.MAIN_THREAD)
    public void courseVideoShare(String shareType) {
        if(!TextUtils.isEmpty(shareType)){
            shareArticleToSNS(Integer.valueOf(shareType));
        }
    }

    /**
     * Builds the share from the displayed model, mViewModel, rather than from the playing course,
     * sends it through ShareUtil, then reports it to analytics and, when a lesson is current,
     * pushes a SHARE credit event with info type 262.
     */
    final void shareArticleToSNS(int sharePlatForm) {
        ShareModel shareModel = new ShareModel();
        shareModel.shareTitle = mViewModel.title;
        if (TextUtils.isEmpty(shareModel.shareTitle)) {
            // Without a title, the about text (or "云课堂班级" when empty) is parsed as HTML with image
            // tags replaced, its spans are cleared and its newlines removed, giving plain text.
            SpannableStringBuilder spannable = new SpannableStringBuilder(HtmlCompat.fromHtml(this, RichTextUtil.replaceImgTag(TextUtils.isEmpty
                    (mViewModel.about) ? "云课堂班级" : mViewModel.about), HtmlCompat.FROM_HTML_MODE_LEGACY));
            spannable.clearSpans();
            shareModel.shareTitle = spannable.toString().replace("\n", "");
        }
        shareModel.shareImageUrl = TextUtils.isEmpty(mViewModel.smallPicture) ? ServerUrlUtil.appIconUrl : mViewModel.smallPicture;
        shareModel.shareContent = TextUtils.isEmpty(mViewModel.about) ? "云课堂班级" : mViewModel.about;
        // The last package-name segment becomes the source tag; for a package "a.b.c" it is "c",
        // and it goes into the share URL together with mViewModel.courseId.
        String[] splitPackageName = getPackageName().split("\\.");
        String sourceTag = splitPackageName[splitPackageName.length - 1];
        shareModel.shareUrl = String.format(ServerUrlUtil.courseShareURL, mViewModel.courseId, sourceTag);
        shareModel.shareTitleUrl = shareModel.shareUrl;
        shareModel.shareType = 4;
        shareModel.sharePlatform = sharePlatForm;

        String sharePlatFormName = "";
        // The platform name is only used in the analytics report; an unknown code leaves it empty
        // but the share still runs.
        switch (sharePlatForm) {
            case 1:
                sharePlatFormName = "朋友圈";
                break;
            case 3:
                sharePlatFormName = "QQ空间";
                break;
            case 0:
                sharePlatFormName = "微信";
                break;
            case 2:
                sharePlatFormName = "QQ";
                break;
            default:
                break;
        }

        ShareUtil.share(shareModel);

        //分享统计、埋点
        SensorEventTool.getDefault().ngCourseShare(mViewModel, String.valueOf(courseId), sharePlatFormName, currentLesson);
        if (currentLesson != null) {
            UserCreditTool.getDefault().pushUserCreditEvent(new UserCreditEventViewModel.Builder()
                    .setEventCode("SHARE")
                    .setInfoType(262)
                    .setInfoId(currentLesson.id)
                    .build());
        }
    }


    /**
     * Builds a 50dp cancel bar with a 1dp divider above the text; showShareDialog makes it dismiss
     * the dialog.
     */
    private LinearLayout initDialogPlusFooterView() {
        LinearLayout panelView = new LinearLayout(this);
        panelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(this, 50)));
        panelView.setBackgroundColor(getResources().getColor(R.color.normetix_bg_content));
        panelView.setOrientation(LinearLayout.VERTICAL);

        TextView panelText = new TextView(this);
        panelText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(this, 50)));
        panelText.setBackgroundColor(getResources().getColor(R.color.normetix_bg_content));
        panelText.setGravity(Gravity.CENTER);
        panelText.setText("取消");
        panelText.setTextColor(getResources().getColor(R.color.normetix_text_color_content));

        View divider = new View(this);
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(this, 1)));
        divider.setBackgroundColor(getResources().getColor(R.color.normetix_div_item));
        panelView.addView(divider);
        panelView.addView(panelText);

        return panelView;
    }

    private View initShareDialogHeaderView() {
        // Inflated with a null parent because DialogPlus attaches the header itself.
        return LayoutInflater.from(this).inflate(R.layout.view_article_share_header_view, null);
    }

    @Subscribe(tags = {@Tag("to_multi_evaluate")}, thread = EventThread.MAIN_THREAD)
    public void toMultiEvaluate(String stringValue) {
        if (!TextUtils.isEmpty(stringValue)) {
            showProgressText("跳转中...", false);
            TrainClassTool.getDefault().loadNGClassDetailInfo(userInfoModel.getUserId(), new TrainClassToolCallBack() {
                @Override
                public void success() {

                }

                @Override
                public void loadNgClassDetailSuccess(NGClassDetailViewModel ngClassDetailViewModel) {
                    dismissProgressText();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("extra_data", new EvaluateViewParams.Maker()
                            .setClassId(ngClassDetailViewModel.classId)
                            .setDeviceCommitCounter(3)
                            .setDialogContent("新型职业农民培育在线评价仅限学员本人操作，任何机构和个人不能代为评价；如有部分学员无法独立完成评价操作，培训机构工作人员可提供相关指导。任何机构和个人替代学员进行评价," +
                                    "一经发现，将追究相关责任。")
                            .setHadEvaluated(ngClassDetailViewModel.hadEvaluated)
                            .setShouldGetVerifyCode(true)
                            .setSection(ngClassDetailViewModel.section)
                            .make());
                    LPRouter.go(NgCourseDetailActivity.this, "new_multi_evaluation", params);
                }

                @Override
                public void failure(String errMsg) {
                    dismissProgressText();
                    showHUD(errMsg, -1);

                }
            });
        }
    }

    @Subscribe(tags = {@Tag("multi_evaluation_commit_success")}, thread = EventThread.MAIN_THREAD)
    public void multiEvalutaionCommit(String stringValue) {
        if (!TextUtils.isEmpty(stringValue)) {
            presenter.loadDeclareClassInfo();
        }
    }



    /**
     * Packs one lesson into the same map shape the ng_lesson_change event uses, so the first
     * lesson starts through the same path as a catalogue pick; the flag is stored as "1" or "0".
     */
    private void tempLessonChange(CourseLessonViewModel course, String courseTitle, String courseImage, String courseId, boolean isRecommended) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lesson", course);
        map.put("courseTitle", courseTitle);
        map.put("courseImage", courseImage);
        map.put("courseId", courseId);
        map.put("isRecommended", isRecommended ? "1" : "0");
        ngLessonChange(map);
    }


    /**
     * Returns a map with a null lesson key when nothing follows (or an empty map at the list end);
     * callers test the lesson for null. The next-lesson map has no isRecommended key, and in class
     * mode courseTitle stays empty.
     */
    private HashMap<String, Object> findNextLessonId() {
        String courseTitle = "";
        String courseImage = "";
        String courseId = "";
        CourseLessonViewModel model = null;
        int nextIndex = 0;
        HashMap<String, Object> map = new HashMap<>();
        boolean isOnlineCourse = type.equals("course");
        // Course mode: a current lesson that is not in the list counts as index 0. Example with
        // three lessons: current at 1 returns lesson 2, and current at 2 returns an empty map.
        if (isOnlineCourse) {
            if (mViewModel.lessons.contains(currentLesson)) {
                nextIndex = mViewModel.lessons.indexOf(currentLesson);
            }
            if (nextIndex == mViewModel.lessons.size() - 1) {
                return map;
            } else {
                model = mViewModel.lessons.get(nextIndex + 1);
                courseTitle = mViewModel.title;
                courseImage = mViewModel.largePicture;
                courseId = String.valueOf(mViewModel.id);
            }
        } else {
            // Class mode walks the groups until one contains the current lesson; categoryIndex
            // ends at that group, or at the group count when none matches.
            int categoryIndex = 0;
            int lessonIndex = nextIndex;
            boolean isLastCategory = false;
            boolean isLastlessonId = false;
            for (NgCourseCategoryItemViewModel categoryItemViewModel : mViewModel.yunClassCourseLessons) {
                // isLastCategory is tested at the top of each pass, so it is true only when the
                // walk reached the last group.
                if (categoryIndex == mViewModel.yunClassCourseLessons.size() - 1) {
                    isLastCategory = true;
                }
                if (Utility.listHasElement(categoryItemViewModel.lessons) && categoryItemViewModel.lessons.contains(currentLesson)) {
                    lessonIndex = categoryItemViewModel.lessons.indexOf(currentLesson);
                    if (lessonIndex == categoryItemViewModel.lessons.size() - 1) {
                        // On the last lesson of a group, lessonIndex returns to 0 so the next
                        // group's first lesson is chosen.
                        isLastlessonId = true;
                        lessonIndex = nextIndex;
                    }
                    break;
                } else {
                    categoryIndex++;
                }
            }
            // Example with groups A (2 lessons) and B (3): current A[1] gives B[0], current B[1]
            // gives B[2], current B[2] gives an empty map, and a lesson in no group also gives an
            // empty map.
            if (isLastCategory && isLastlessonId) {
                return map;
            } else if (isLastCategory && !isLastlessonId && categoryIndex == mViewModel.yunClassCourseLessons.size()) {
                return map;
            } else if (!isLastCategory && isLastlessonId) {
                model = mViewModel.yunClassCourseLessons.get(categoryIndex + 1).lessons.get(lessonIndex);
                courseImage = mViewModel.yunClassCourseLessons.get(categoryIndex + 1).courseImage;
                courseId = String.valueOf(mViewModel.yunClassCourseLessons.get(categoryIndex + 1).courseId);
            } else if (!isLastlessonId) {
                model = mViewModel.yunClassCourseLessons.get(categoryIndex).lessons.get(lessonIndex + 1);
                courseImage = mViewModel.yunClassCourseLessons.get(categoryIndex).courseImage;
                courseId = String.valueOf(mViewModel.yunClassCourseLessons.get(categoryIndex).courseId);
            }
        }
        map.put("lesson", model);
        map.put("courseTitle", courseTitle);
        map.put("courseImage", courseImage);
        map.put("courseId", courseId);
        return map;
    }

    /**
     * Both fields are replaced on each video start by stopTimer and initTimerTask; the initial
     * task posts message 1.
     */
    Timer msgBoxTimer = new Timer();
    TimerTask msgBoxTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            timerHandler.sendMessage(message);
        }
    };

    /**
     * Only IllegalArgumentException is caught and logged; both fields are left null for
     * startVideoLesson to refill.
     */
    private void stopTimer() {
        try {
            msgBoxTimer.cancel();
            msgBoxTimer = null;
            msgBoxTask.cancel();
            msgBoxTask = null;
        } catch (IllegalArgumentException e) {
            Timber.e(e.getLocalizedMessage());
        }
    }

    /**
     * Builds a task only when none is held; the new task posts message 2, the watch-counter tick.
     */
    private void initTimerTask() {
        if (null == msgBoxTask) {
            msgBoxTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 2;
                    timerHandler.sendMessage(message);
                }
            };
        }
    }

    /**
     * Stores one row per started lesson, keyed by lesson id, user id and mode.
     */
    private void saveLessonReadHistory(CourseLessonViewModel lessonViewModel) {
        List<CourseLessonDBModel> courseLessonReadHistoryDBModels = new ArrayList<>();


        CourseLessonDBModel courseLessonDBModel = new CourseLessonDBModel();
        courseLessonDBModel.realmSet$lessonId(lessonViewModel.id);
        courseLessonDBModel.realmSet$userId(userInfoModel.getUserId());
        courseLessonDBModel.realmSet$type(type);
        courseLessonReadHistoryDBModels.add(courseLessonDBModel);
        CourseLessonDBFactory.saveCourseLessonReadHistory(courseLessonReadHistoryDBModels);
    }

    /**
     * Returns 0 when no lesson was requested or the requested id is not found, and marks the
     * chosen lesson selected so the catalogue, which receives the same list, highlights it.
     */
    private int findFirstShowLessonIndex() {
        int lessionIndex = 0;
        if (firstShowLessonId == 0) {
            lessionIndex = 0;
            setLessonSelected(0);
        } else {
            for (CourseLessonViewModel lesson : mViewModel.lessons) {
                if (lesson.id.equals(String.valueOf(firstShowLessonId))) {
                    lessionIndex = mViewModel.lessons.indexOf(lesson);
                    break;
                }
            }
            setLessonSelected(lessionIndex);
        }
        return lessionIndex;

    }

    private void setLessonSelected(int index) {
        mViewModel.lessons.get(index).isSelected = true;
    }

    /**
     * Returns group and lesson index under the keys courseIndex and lessonIndex, defaulting to 0
     * and 0. The break leaves only the inner loop, so later groups are still scanned, and a later
     * group holding the same id would overwrite the indices.
     */
    private HashMap<String, Integer> findFirstShowCourseLessonIndex() {
        HashMap<String, Integer> resultMap = new HashMap<>();
        int lessonIndex = 0;
        int courseIndex = 0;
        if (firstShowLessonId == 0) {
            lessonIndex = 0;
            courseIndex = 0;
        } else {
            for (NgCourseCategoryItemViewModel categoryItemViewModel : mViewModel.yunClassCourseLessons) {
                for (CourseLessonViewModel lesson : categoryItemViewModel.lessons) {
                    if (lesson.id.equals(String.valueOf(firstShowLessonId))) {
                        courseIndex = mViewModel.yunClassCourseLessons.indexOf(categoryItemViewModel);
                        lessonIndex = categoryItemViewModel.lessons.indexOf(lesson);
                        break;
                    }
                }
            }
        }
        resultMap.put("courseIndex", courseIndex);
        resultMap.put("lessonIndex", lessonIndex);
        // Marks the selection only when the chosen group has lessons.
        if (Utility.listHasElement(mViewModel.yunClassCourseLessons.get(courseIndex).lessons)) {
            setCourseLessonSelected(courseIndex, lessonIndex);
        }
        return resultMap;

    }

    private void setCourseLessonSelected(int courseIndex, int lessonIndex) {
        mViewModel.yunClassCourseLessons.get(courseIndex).lessons.get(lessonIndex).isSelected = true;
    }

    /**
     * 统计学习时长-结束
     */
    private void trackTimeEnd(){
        // Course mode reports the displayed model and its courseId, while class mode reports
        // currentPlayCourse and the id saved by ngLessonChange, because mViewModel then describes
        // the class.
        boolean online = type.equals("course");
        String courseId = online?String.valueOf(mViewModel.courseId):currentCourseId;
        CourseDetailInfoViewModel model = online?mViewModel:currentPlayCourse;
        SensorEventTool.getDefault().courseEndWatch(courseId, model, currentLesson);
    }
}

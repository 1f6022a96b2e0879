/*
 * Shows a paged list of evaluations for one lesson of a course, with pull-to-refresh, load-more,
 * and an entry point for writing a new evaluation. onRefresh and onLoadMoreRequested ask the
 * presenter for a page of comments. The presenter answers through receiveData, noMoreData or
 * receiveDataError, which replace or append adapter rows and re-enable the swipe and load-more
 * controls. currentPage is the shared state: it picks replace or append and is rolled back on
 * failure. refreshCurrentLesson swaps in another lesson and reloads from page 1.
 */
package com.normetix.business.course.view.foronline;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseDataView;
import com.normetix.base.view.BaseFragment;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.CourseEvalutionViewModel;
import com.normetix.business.course.model.viewmodel.CourseLessonViewModel;
import com.normetix.business.course.presenter.CourseEvaluationPresenter;
import com.normetix.business.course.view.adapter.NgCourseEvaluateAdapter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.SensorEventTool;
import com.normetix.common.databinding.FragmentNgCourseEvaluateBinding;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class NgCourseEvaluateFragment extends BaseFragment<FragmentNgCourseEvaluateBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseDataView<CourseEvalutionViewModel> {

    @Inject
    CourseEvaluationPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;

    private String type = "";
    private NgCourseEvaluateAdapter adapter;
    /**
     * Page number of the latest request; 1 means the list is being rebuilt from scratch.
     */
    private int currentPage = 1;
    private CourseEvalutionViewModel mViewModel;
    /**
     * Stays 0 until newInstance or refreshCurrentLesson sets it, and is sent as-is with every
     * comment request.
     */
    private int courseId = 0;
    /**
     * Lesson whose comments are listed; while it is null, loading is skipped and evaluate shows a
     * message instead of navigating.
     */
    private CourseLessonViewModel mLesson;
    private String courseTitle = "";
    private String courseImage = "";

    /**
     * Arguments are stored straight into fields rather than in the fragment's arguments bundle.
     */
    public static NgCourseEvaluateFragment newInstance(int courseId, String type, CourseLessonViewModel lesson, String courseTitle, String courseImg) {
        NgCourseEvaluateFragment fragment = new NgCourseEvaluateFragment();
        fragment.courseId = courseId;
        fragment.type = type;
        fragment.mLesson = lesson;
        fragment.courseTitle = courseTitle;
        fragment.courseImage = courseImg;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ng_course_evaluate;
    }

    @Override
    @InjectComponent("CourseComponent")
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDetach.
        RxBus.getDefault().register(this);
        initAdapter();
        viewBinding.llayoutEvaluate.setOnClickListener(view -> {
            evaluate();
        });
    }


    @Override
    public void onDetach() {
        super.onDetach();
        RxBus.getDefault().unregister(this);
    }


    // Guests are sent to the login screen by the CheckLogin aspect instead of running this body.
    @CheckLogin
    private void evaluate() {
        // Without a lesson there is nothing to attach an evaluation to, so only the message is
        // shown.
        if (null == mLesson) {
            showHUD("当前课程没有相应课时，不能评价", 0);
            return;
        }
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("extra_id", this.courseId);
        extras.put("extra_data", this.mLesson);
        // The evaluation screen receives the int course id under extra_id and the lesson object
        // under extra_data.
        LPRouter.go(getActivity(), "ng_course_evalute", extras);
    }

    private void initAdapter() {
        adapter = new NgCourseEvaluateAdapter();
        if (type.equals("course")) {
            adapter.setNewData(new ArrayList<>());
        } else {
            adapter.setNewData(new ArrayList<>());
        }
        adapter.setOnLoadMoreListener(this);
        // The adapter shows this view while it has no rows, and tapping its image or message
        // starts evaluate, so an empty list leads straight to writing the first evaluation.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_comment_empty, null);
        this.adapter.setEmptyView(emptyView);
        emptyView.findViewById(R.id.image).setOnClickListener(v -> evaluate());
        emptyView.findViewById(R.id.txt_error_msg).setOnClickListener(v -> evaluate());

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinding.recyclerView.setAdapter(adapter);
        // Draws 0.5dp dividers inset by 12dp between rows.
        viewBinding.recyclerView.addItemDecoration(new NormetixItemDecoration.Builder().setContext(getActivity())
                .setColor(getResources().getColor(R.color.normetix_div_item))
                .setDeviderSpace(ValueUtil.dp2px(getActivity(), 0.5f))
                .setPadding(ValueUtil.dp2px(getActivity(), 12f))
                .build());
        viewBinding.swipeLayout.setOnRefreshListener(this);
        viewBinding.swipeLayout.setColorSchemeColors(NormetixApp.primaryColor());
    }


    @Override
    protected void lazyLoad() {
        // onRefresh does not start the spinner itself, so it is turned on here first; with no
        // lesson, nothing loads until refreshCurrentLesson supplies one.
        if (mLesson != null) {
            viewBinding.swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing rows, disabling load-more and resetting to page 1 keeps a pending load-more
        // from appending to the fresh list.
        adapter.getData().clear();
        adapter.setEnableLoadMore(false);
        currentPage = 1;
        // A missing lesson or id ends the refresh at once and restores the controls, since no
        // response will arrive to do it.
        if (mLesson == null || TextUtils.isEmpty(mLesson.id)) {
            showHUD("当前没有相应课时", 0);
            viewBinding.swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
            viewBinding.swipeLayout.setEnabled(true);
            return;
        }
        // mLesson.id must hold a decimal integer, because Integer.valueOf throws
        // NumberFormatException otherwise.
        presenter.getLessonCommentList(this.courseId, Integer.valueOf(mLesson.id), currentPage, userInfoModel.getUserId());
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is blocked while a later page loads, because a refresh would reset
        // currentPage under the pending request; every response path turns it back on.
        viewBinding.swipeLayout.setEnabled(false);
        // The page advances before the request, for example from 1 to 2; receiveDataError steps it
        // back if that page fails.
        currentPage++;
        if (mLesson == null || TextUtils.isEmpty(mLesson.id)) {
            return;
        }
        presenter.getLessonCommentList(this.courseId, Integer.valueOf(mLesson.id), currentPage, userInfoModel.getUserId());
    }

    @Override
    public void noMoreData() {
        // loadMoreEnd(false) keeps the adapter's end-of-list footer visible and stops further
        // load-more calls.
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        adapter.loadMoreEnd(false);
    }

    @Override
    public void receiveData(CourseEvalutionViewModel viewModel) {
        mViewModel = viewModel;
        // Page 1 replaces all rows, as after a refresh; any later page is appended and its
        // load-more footer is finished.
        if (currentPage == 1) {
            adapter.setNewData(mViewModel.evalutionInfoList);
            viewBinding.swipeLayout.setRefreshing(false);
        } else {
            adapter.addData(mViewModel.evalutionInfoList);
            adapter.loadMoreComplete();
        }

        // Both controls are turned back on after each page that arrives.
        adapter.setEnableLoadMore(true);
        viewBinding.swipeLayout.setEnabled(true);
    }

    @Override
    public void receiveDataError(String msg) {
        showToast(msg);
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        // loadMoreFail shows the adapter's retry footer for the page that failed.
        adapter.loadMoreFail();
        // A failed later page is asked for again on retry.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * courseId arrives as text and must parse as an int; the lesson change then reloads from page
     * 1.
     */
    public void refreshCurrentLesson(CourseLessonViewModel lessonViewModel, String courseId, String courseTitle, String courseImg) {
        this.mLesson = lessonViewModel;
        this.courseTitle = courseTitle;
        this.courseImage = courseImg;
        this.courseId = Integer.valueOf(courseId);
        this.onRefresh();
    }

    /**
     * Reloads the list so the new evaluation appears, then reports the course, lesson and rating
     * as an analytics event.
     */
    public void ngCourseLessonEvaluateSuccess(CourseDetailInfoViewModel courseViewModel,CourseLessonViewModel lesson, float rating) {
        onRefresh();
        SensorEventTool.getDefault().courseComment(courseViewModel, lesson, rating);
    }
}

/*
 * Shows the outcome of a course exam: a header image sized from the screen width, the wrong and
 * right answer counts, and the per-question list from the CourseExamResultViewModel passed in as
 * an extra. onCreateSubView lays out the toolbar and header and attaches the adapter before it
 * calls showResult, which needs both the adapter and the extras. The retry button reopens the exam
 * page for the same course and class.
 */
package com.normetix.business.course.view;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.normetix.annotation.apt.Extra;
import com.normetix.apt.LPRouter;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.course.model.viewmodel.CourseExamResultViewModel;
import com.normetix.business.course.view.adapter.CourseExamResultRecyclerAdapter;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityCourseExamResultBinding;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.ValueUtil;

import java.util.HashMap;

public class CourseExamResultActivity extends BaseActivity<ActivityCourseExamResultBinding> {

    @Extra("extra_id")
    public int courseId;
    @Extra("extra_code")
    public int yunClassId;
    @Extra("extra_data")
    public CourseExamResultViewModel resultViewModel;
    private CourseExamResultRecyclerAdapter adapter;

    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        // showResult and retry later read the @Extra fields, so binding runs before either of
        // them.
        LPRouter.bind(this);
        ((RelativeLayout.LayoutParams)viewBinding.toolbar.getLayoutParams()).topMargin = ValueUtil.getStatusBarHeight(this);
        setSupportActionBar(viewBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(UIUtil.actionBarBackArrow(this));
        actionBar.setTitle("");
        viewBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This replaces the indicator set a few lines above, so the arrow from
        // ngActionBarBackArrow is the one shown.
        actionBar.setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(this, true));
        int displayWidth = UIUtil.getDisplayWidth(this);
        // Keeps a 375:260 width-to-height ratio, and multiplying before dividing keeps integer
        // precision: a 1080px-wide display gives 1080 * 260 / 375 = 748px.
        int imgHeight = displayWidth * 260 / 375;
        ((RelativeLayout.LayoutParams)viewBinding.imgHeader.getLayoutParams()).height = imgHeight;
        ((RelativeLayout.LayoutParams)viewBinding.rlayoutRetry.getLayoutParams()).topMargin = imgHeight - UIUtil.dip2pixel(this, 22);

        ((RelativeLayout.LayoutParams)viewBinding.rlayoutResultMainInfo.getLayoutParams()).topMargin += UIUtil.getStatusBarHeight(this);

        viewBinding.recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseExamResultRecyclerAdapter();
        adapter.bindToRecyclerView(viewBinding.recyclerContent);

        viewBinding.rlayoutRetry.setOnClickListener(v -> retry());

        showResult();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_exam_result;
    }

    @Override
    protected Boolean isStatusBarTransparent() {
        return true;
    }

    /**
     * Assumes resultViewModel was supplied, since its counts and examList are read directly.
     */
    private void showResult() {
        viewBinding.txtWrongCount.setText("错误：" + resultViewModel.wrongAnswerCount + "题");
        viewBinding.txtRightCount.setText("正确：" + resultViewModel.rightAnswerCount + "题");
        adapter.setNewData(resultViewModel.examList);
    }

    /**
     * Sends the course and class ids back under the same keys this screen received them with, then
     * finishes, so the old result does not stay in the back stack behind the new exam.
     */
    private void retry() {
        HashMap<String, Object> extraMap = new HashMap<>();
        extraMap.put("extra_id", courseId);
        extraMap.put("extra_code", yunClassId);
        LPRouter.go(this, "course_exam_page", extraMap);
        finish();
    }
}

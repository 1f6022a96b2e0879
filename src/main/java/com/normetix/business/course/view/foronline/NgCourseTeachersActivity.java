/*
 * Lists a course's teachers, which arrive as the "extra_data" extra. onCreateSubView binds the
 * extras first, titles the screen, and hands the teacher list to a new adapter. It then shows the
 * teachers in a vertical list with 12dp window-coloured dividers. onResume and onDestroy only call
 * the superclass.
 */
package com.normetix.business.course.view.foronline;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.view.adapter.NgCourseTeachersAdapter;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityNgCourseTeachersBinding;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixItemDecoration;

import java.util.List;

public class NgCourseTeachersActivity extends BaseActivity<ActivityNgCourseTeachersBinding> {

    private NgCourseTeachersAdapter adapter;
    /**
     * Public and keyed so that LPRouter.bind can assign it from the launching extras.
     */
    @Extra("extra_data")
    public List<CourseDetailInfoViewModel.CourseTeacherViewModel> teachers;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ng_course_teachers;
    }

    @InjectComponent("CourseComponent")
    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Must come before initAdapter, or the adapter would receive the list before the extras
        // are bound.
        LPRouter.bind(this);
        setTitle("课程教师");
        initAdapter();
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.addItemDecoration(
                new NormetixItemDecoration.Builder()
                        .setContext(this)
                        .setOrientation(LinearLayoutManager.VERTICAL)
                        .setColor(getResources().getColor(R.color.normetix_bg_window))
                        .setDeviderSpace(ValueUtil.dp2px(this, 12))
                        .build());
    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initAdapter() {
        adapter = new NgCourseTeachersAdapter();
        adapter.setNewData(teachers);
    }
}

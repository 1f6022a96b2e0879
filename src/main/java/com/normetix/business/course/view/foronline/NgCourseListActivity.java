/*
 * Hosts an NgCourseListFragment for one category, taking the category id and page title from the
 * router extras.
 */
package com.normetix.business.course.view.foronline;

import android.os.Bundle;

import com.normetix.annotation.apt.Extra;
import com.normetix.apt.LPRouter;
import com.normetix.base.view.BaseActivity;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityNgCourseListBinding;

public class NgCourseListActivity extends BaseActivity<ActivityNgCourseListBinding> {


    
    @Extra("extra_id")
    public int categoryId;
    
    @Extra("extra_title")
    public String title;
    
    private NgCourseListFragment courseListFragment = null;
    
    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {

        // Must run first, because it fills the @Extra fields that the next two lines read.
        LPRouter.bind(this);
        setTitle(title);
        courseListFragment = NgCourseListFragment.newInstance(categoryId);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the earlier one, and the instance built above is not attached.
        if(courseListFragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, courseListFragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ng_course_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

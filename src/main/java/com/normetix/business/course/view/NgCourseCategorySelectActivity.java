/*
 * Lets the user pick interest categories from a list and save them. onCreateSubView binds the
 * extras, colours each category and wires the adapter so that each select or deselect callback
 * updates selectedCategoryIds. The choose button sends that list to the presenter, which answers
 * through userInterestUpdateSuccess or userInterestUpdateFailed. On success the list is posted on
 * RxBus and the screen closes with the bottom_dialog_exit animation. In first-time setup a skip
 * row takes the place of the toolbar.
 */
package com.normetix.business.course.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.githang.statusbar.StatusBarCompat;
import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.course.model.CourseCategoryChangeRxBusModel;
import com.normetix.business.course.model.viewmodel.CourseCategoryViewModel;
import com.normetix.business.course.presenter.NgCourseCategorySelectPresenter;
import com.normetix.business.course.view.adapter.NewCourseCategoryAdapter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ActivityNgCourseCategorySelectBinding;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.Utility;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NgCourseCategorySelectActivity extends BaseActivity<ActivityNgCourseCategorySelectBinding> implements NgCourseCategorySelectView{
    @Inject
    NgCourseCategorySelectPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;

    @Extra("extra_data")
    public List<CourseCategoryViewModel> categoryViewModelList;
    @Extra("extra_select_course_category")
    public List<String> selectedCategoryIds = new ArrayList<>();
    @Extra("extra_type")
    public boolean isFirstSet = false;

    private View headerView;
    private NewCourseCategoryAdapter adapter;

    @Override
    @InjectComponent("CourseComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        LPRouter.bind(this);
        // Paired with the unregister call in onDestroy, so registration lasts only for this
        // activity's lifetime.
        RxBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.normetix_bg_content), true);
        }
        setTitle("");

        // First-time setup shows the skip row and no toolbar; otherwise a toolbar with a back
        // arrow is set up.
        if (isFirstSet) {
            viewBinding.rlayoutSkip.setVisibility(View.VISIBLE);
        } else {
            viewBinding.toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(viewBinding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(UIUtil.actionBarBackArrow(this));
            getSupportActionBar().setTitle("");
            viewBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getSupportActionBar().setElevation(1);
            }
        }

        // Colours are written into the models before the adapter gets the list, so the first bind
        // already sees them.
        buildItemColor();

        adapter = new NewCourseCategoryAdapter(categoryViewModelList);
        adapter.setNewData(categoryViewModelList);

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);
        // Inflated without a parent and added as the adapter's header, so it scrolls together with
        // the category rows.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_new_course_category_select, null);
        adapter.addHeaderView(headerView);
        viewBinding.recyclerView.addItemDecoration(new NormetixItemDecoration.Builder()
                .setContext(this)
                .setColor(getResources().getColor(R.color.normetix_bg_content))
                .setDeviderSpace(ValueUtil.dp2px(this, 12))
                .build());
        // Each callback passes the toggled model to buildSelectCategoryList, which reads its
        // isSelect flag to add or remove that category's id.
        adapter.setOnCategorySelectedListener((position, categoryId, categoryViewModel) -> buildSelectCategoryList(categoryViewModel));

        viewBinding.btnChoose.setOnClickListener(v -> updateUserInterest());
        // Skipping closes the screen without saving anything.
        viewBinding.txtSkip.setOnClickListener(v -> onBackPressed());
    }

    /**
     * The five colors are assigned in a repeating cycle. The sixth category gets
     * normetix_colorPrimary again, the seventh orange, and so on. A null or empty list is left
     * unchanged.
     */
    private void buildItemColor() {
        int[] colorResArr = new int[]{
                R.color.normetix_colorPrimary
                , R.color.normetix_ng_course_category_orange
                , R.color.normetix_ng_course_category_green
                , R.color.normetix_ng_course_category_blue
                , R.color.normetix_ng_course_category_red
        };

        // index walks from 0 to 4 and then wraps, so it always equals i modulo the palette size.
        int index = 0;
        if (Utility.listHasElement(categoryViewModelList)) {
            for (int i = 0; i < categoryViewModelList.size(); i++) {
                categoryViewModelList.get(i).color = colorResArr[index];
                index++;
                if (index == colorResArr.length) {
                    index = 0;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ng_course_category_select;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No enter animation is used, and bottom_dialog_exit plays on leaving; finish below
        // applies the same pair.
        overridePendingTransition(0, R.anim.bottom_dialog_exit);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.bottom_dialog_exit);
    }

    @CheckLogin
    private void updateUserInterest(){
        // A null or empty selection never reaches the presenter, and the user is asked to choose
        // at least one interest instead.
        if (!Utility.listHasElement(selectedCategoryIds)) {
            showHUD("至少选择1个兴趣", 0);
        } else {
            presenter.updateUserInterest(userInfoModel.getUserId(), selectedCategoryIds);
        }
    }

    @Override
    public void userInterestUpdateSuccess() {
        showHUD("调整兴趣成功", 1);
        CourseCategoryChangeRxBusModel rxBusModel = new CourseCategoryChangeRxBusModel();
        // The event carries the same list object this screen edited, not a copy, under the
        // course_course_category_change key.
        rxBusModel.selectedCagegoryIds = selectedCategoryIds;
        RxBus.getDefault().post("course_course_category_change", rxBusModel);
        onBackPressed();
    }

    @Override
    public void userInterestUpdateFailed(String resultMsg) {
        // The screen stays open on failure, so the selection is kept and the user can press choose
        // again.
        showToast(resultMsg);
    }

    private void buildSelectCategoryList(CourseCategoryViewModel categoryViewModel){
        // Selecting appends the id, and deselecting removes one occurrence of it if present; the
        // list may start with ids passed in the extra_select_course_category extra.
        if(categoryViewModel.isSelect){
            selectedCategoryIds.add(categoryViewModel.getCategoryId());
        } else {
            if(selectedCategoryIds.contains(categoryViewModel.getCategoryId())) {
                selectedCategoryIds.remove(categoryViewModel.getCategoryId());
            }
        }
    }
}

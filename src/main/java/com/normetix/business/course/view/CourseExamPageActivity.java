/*
 * Shows a course's test one question at a time and submits all answers at the end. On creation it
 * sets up the option list and the previous and next buttons, then asks the injected presenter for
 * the paper by courseId. The overridden CourseExamPageView methods then start at question 0, close
 * the screen when the paper is empty, or show errors. examPaper and currentPage are the shared
 * state; the option items in examPaper hold the selections, so the same objects are sent on
 * submit. Leaving early and submitting each go through a confirm dialog.
 */
package com.normetix.business.course.view;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.course.model.viewmodel.CourseExamOptionViewModel;
import com.normetix.business.course.model.viewmodel.CourseExamResultViewModel;
import com.normetix.business.course.presenter.CourseExamPagePresenter;
import com.normetix.business.course.view.adapter.CourseExamOptionRecyclerAdapter;
import com.normetix.common.NoScrollLinearLayoutManager;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityCourseExamPageBinding;
import com.normetix.common.utils.Utility;
import com.normetix.common.view.NormetixSimpleDialog;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CourseExamPageActivity extends BaseActivity<ActivityCourseExamPageBinding> implements CourseExamPageView {

    @Inject
    CourseExamPagePresenter presenter;
    @Inject
    UserInfoModel userInfoModel;

    private CourseExamOptionRecyclerAdapter adapter;
    /**
     * Unset until a non-empty paper arrives; each entry is one question with its option items.
     */
    private List<CourseExamOptionViewModel> examPaper;
    /**
     * Zero-based index into examPaper of the question on screen.
     */
    private int currentPage = 0;
    /**
     * Time in milliseconds of the last accepted previous or next tap; it starts at 0, so the first
     * tap always passes.
     */
    private long lastClickButtonTime = 0;

    @Extra("extra_id")
    public int courseId;

    @Extra("extra_code")
    public int yunClassId;

    @Override
    @InjectComponent("CourseComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Called before loadExamData, which reads courseId.
        LPRouter.bind(this);

        this.setTitle("课后测试");

        viewBinding.recyclerOptions.setLayoutManager(new NoScrollLinearLayoutManager(this));
        adapter = new CourseExamOptionRecyclerAdapter();
        adapter.setOnItemClickListener((adapter, view, position) ->
                selectedOption(adapter, view, position));
        adapter.bindToRecyclerView(viewBinding.recyclerOptions);
        viewBinding.txtOptionTitle.setText("");
        // Placeholder counters shown until the paper arrives and showExamPage fills them in.
        viewBinding.txtCurrentPage.setText("0");
        viewBinding.txtTotalPage.setText(" / 0");
        viewBinding.btnPrevious.setOnClickListener(v ->
                showPreviousPage());
        viewBinding.btnNext.setOnClickListener(v ->
                showNextPage());

        loadExamData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_exam_page;
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only after the user confirms; cancelling keeps the test open with
        // its answers.
        NormetixSimpleDialog.getDefault().show(this, "试卷未提交，确定要退出吗？", true, 1, new NormetixSimpleDialog.OnDiaglogActionListener() {
            @Override
            public void onConfirm() {
                CourseExamPageActivity.super.onBackPressed();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void loadExamData() {
        this.showProgressText("正在加载试题", false);
        presenter.loadExamPaperData(courseId);
    }

    @Override
    public void showExaminationPaper(List<CourseExamOptionViewModel> examPaper) {
        this.dismissProgressText();

        // With no questions the screen shows a notice and closes itself about one second later,
        // and examPaper stays unset.
        if (!Utility.listHasElement(examPaper)) {
            showHUD("暂无试题", 0);
            viewBinding.llayoutRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewFinish();
                }
            }, 1000);
        } else {
            this.examPaper = examPaper;

            // The bar's maximum is the question count, and showExamPage sets the progress to the
            // one-based question number, so the last question fills the bar.
            viewBinding.progressBar.setMax(this.examPaper.size());
            showExamPage(0);
        }
    }

    @Override
    public void queryExaminationPaperFailed(String error) {
        this.dismissProgressText();
        showHUD(error,-1);
    }

    @Override
    public void submitExamSuccess(CourseExamResultViewModel model) {
        this.dismissProgressText();

        HashMap<String, Object> extras = new HashMap<>();
        extras.put("extra_data", model);
        extras.put("extra_id", courseId);
        extras.put("extra_code", yunClassId);
        // The result screen gets the result model plus both IDs under the same keys this screen
        // reads as extras. This screen then finishes, so going back does not return to a submitted
        // test.
        LPRouter.go(this, "course_exam_result", extras);
        this.finish();
    }

    @Override
    public void submitExamFailed(String error) {
        this.dismissProgressText();
        showHUD(error,-1);
    }

    /**
     * Example: with 5 questions, page 4 shows '5 / 5', a title prefixed '5. ', a full progress bar
     * and the submit label on the next button. Any earlier page shows the next-question label
     * instead.
     */
    private void showExamPage(int page) {
        this.currentPage = page;
        if (this.currentPage == examPaper.size() - 1) {
            viewBinding.btnNext.setText("提交");
        } else {
            viewBinding.btnNext.setText("下一题");
        }
        viewBinding.txtCurrentPage.setText(String.valueOf(page + 1));
        viewBinding.txtTotalPage.setText(" / " + examPaper.size());
        viewBinding.txtOptionTitle.setText((page + 1) + ". " + examPaper.get(page).optionTitle);
        viewBinding.progressBar.setProgress(page + 1);

        // Animation is switched off before the new data is set, so changing questions does not
        // animate; selectedOption switches it back on.
        adapter.needAnimation = false;
        adapter.setNewData(examPaper.get(page).optionItemList);
    }

    /**
     * Throttles both navigation buttons: a tap is accepted only if more than 600 ms have passed
     * since the last accepted tap. Rejected taps do not move the mark, so taps at 1000, 1400 and
     * 1700 ms are accepted, ignored and accepted.
     */
    private Boolean canClickButton() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickButtonTime > 600) {
            lastClickButtonTime = currentTime;
            return true;
        }
        return false;
    }

    private void showPreviousPage() {
        if (!canClickButton()) {
            return;
        }

        if (currentPage == 0) {
            return;
        }
        showExamPage(currentPage - 1);
    }

    private void showNextPage() {
        if (!canClickButton()) {
            return;
        }

        if (!Utility.listHasElement(examPaper)) {
            return;
        }

        // The user must select an option before moving on; a question with no options skips this
        // check.
        if (Utility.listHasElement(examPaper.get(currentPage).optionItemList)) {
            boolean hasSelected = false;
            for (CourseExamOptionViewModel.CourseExamOptionItemViewModel optionModel :
                    examPaper.get(currentPage).optionItemList) {
                if (optionModel.isSelected) {
                    hasSelected = true;
                    break;
                }
            }

            if (!hasSelected) {
                showHUD("请选择答案", 0);
                return;
            }
        }

        // On the last question the next button submits instead, after confirmation. It sends the
        // whole paper with its selections, together with yunClassId and the user ID.
        if (currentPage < examPaper.size() - 1) {
            showExamPage(currentPage + 1);
        } else {
            NormetixSimpleDialog.getDefault().show(CourseExamPageActivity.this, "确认要交卷吗？", true, 1, new NormetixSimpleDialog.OnDiaglogActionListener() {
                @Override
                public void onConfirm() {
                    CourseExamPageActivity.this.showProgressText("正在提交", false);
                    presenter.submitExam(yunClassId, userInfoModel.getUserId(), examPaper);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * 当选中一个选项时，需要将其他选项设置为未选中状态
     *
     * @param adapter  adapter
     * @param view     view
     * @param position 位置
     */
    private void selectedOption(BaseQuickAdapter adapter, View view, int position) {
        List<CourseExamOptionViewModel.CourseExamOptionItemViewModel> optionItemList =
                examPaper.get(currentPage).optionItemList;
        // Keeps one answer per question by clearing every other selected item before marking the
        // tapped one; tapping the selected item again leaves it selected.
        for (int i = 0; i < optionItemList.size(); i++) {
            if (optionItemList.get(i).isSelected && i != position) {
                optionItemList.get(i).isSelected = false;
            }
        }
        optionItemList.get(position).isSelected = true;
        this.adapter.needAnimation = true;
        this.adapter.notifyDataSetChanged();
    }
}

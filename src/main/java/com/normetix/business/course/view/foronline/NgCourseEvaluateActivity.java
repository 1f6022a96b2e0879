/*
 * Shows a small fixed-size Activity where the user rates a lesson from 1 to 5 stars and writes a
 * review of up to 50 characters. The window and controls are set up in onCreateSubView, the
 * character counter updates through the TextWatcher methods, and ActionSend checks the input
 * before handing it to the injected presenter. The presenter answers through commitSuccess or
 * commitFailed; on success the rating is broadcast on RxBus, a REVIEW credit event is pushed and
 * the screen closes.
 */
package com.normetix.business.course.view.foronline;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.RatingBar;

import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.cloudservice.model.UserCreditEventViewModel;
import com.normetix.business.cloudservice.tool.UserCreditTool;
import com.normetix.business.course.model.viewmodel.CourseLessonViewModel;
import com.normetix.business.course.presenter.CourseEvalutionEditPresenter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ActivityNgCourseEvaluateBinding;
import com.normetix.common.utils.UIUtil;

import javax.inject.Inject;

public class NgCourseEvaluateActivity extends BaseActivity<ActivityNgCourseEvaluateBinding> implements TextWatcher, CourseEvalutionEditView {
    /**
     * Assigned by NgCourseEvaluateActivity_MembersInjector from its provider.
     */
    @Inject
    CourseEvalutionEditPresenter presenter;

    /**
     * Its id is parsed as an int on submit and used as the credit event's info id, so it must be
     * set and numeric by then.
     */
    @Extra("extra_data")
    public CourseLessonViewModel lesson;

    @Extra("extra_id")
    public int courseId;

    @Override
    @InjectComponent("CourseComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy.
        RxBus.getDefault().register(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setFinishOnTouchOutside(false);
        // The window is sized to 328 by 300 dp converted to pixels, so the Activity appears as a
        // fixed box; touches outside it do not close it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = UIUtil.dip2pixel(this, 328);
        params.height = UIUtil.dip2pixel(this, 300);
        getWindow().setAttributes(params);
        LPRouter.bind(this);
        setTitle("");
        // The rating starts at 5, moves in whole-star steps and can be changed by the user.
        viewBinding.ratingBar.setRating(5);
        viewBinding.ratingBar.setStepSize(1);
        viewBinding.ratingBar.setIsIndicator(false);
        viewBinding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (!fromUser) {
                    // 仅处理用户操作
                    return;
                }
                // A drag to 0 snaps back to 1, so the submitted rating stays between 1 and 5.
                if (rating == 0) {
                    ratingBar.setRating(1);
                }
            }
        });
        viewBinding.edtCommontContent.addTextChangedListener(this);
        // Cancel hides the keyboard and clears focus before finishing, the same steps as
        // onBackPressed.
        viewBinding.txtCancel.setOnClickListener(v -> {
            UIUtil.hideSoftInputFromWindow(viewBinding.edtCommontContent);
            NgCourseEvaluateActivity.this.getWindow().getDecorView().clearFocus();
            NgCourseEvaluateActivity.this.finish();
        });
        viewBinding.txtSubmit.setOnClickListener(v -> ActionSend());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ng_course_evaluate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void ActionSend() {
        // The blank check trims the text, but the length check uses the raw text. So 49 letters
        // plus two trailing spaces (51 characters) is rejected, and the raw text is what gets
        // submitted.
        if (viewBinding.edtCommontContent.getText().toString().trim().length() == 0) {
            showHUD("请输入评价内容", -1);
            return;
        }
        if (viewBinding.edtCommontContent.getText().toString().length() > 50) {
            showHUD("评价字数不能超过50", -1);
            return;
        }

        showProgressText("正在提交评价", false);
        // The rating is sent as a float's text, e.g. 4 stars becomes "4.0"; Integer.parseInt
        // throws if lesson.id is not numeric.
        presenter.createNgCourseLessonReview(Integer.parseInt(lesson.id), viewBinding.edtCommontContent.getText().toString(), String.valueOf(viewBinding.ratingBar.getRating()));
    }

    @Override
    public void onBackPressed() {
        UIUtil.hideSoftInputFromWindow(viewBinding.edtCommontContent);
        this.getWindow().getDecorView().clearFocus();
        finish();
    }

    @Override
    protected Boolean needSwipeBack() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows e.g. "31/50" and switches to the primary colour above 30 characters.
        // It blocks no input; the 50-character limit is checked in ActionSend.
        if (s.length() > 0) {
            viewBinding.txtCount.setText(s.length() + "/50");
            if (s.length() > 30) {
                viewBinding.txtCount.setTextColor(getResources().getColor(R.color.normetix_colorPrimary));
            } else {
                viewBinding.txtCount.setTextColor(getResources().getColor(R.color.normetix_text_color_placeholder));
            }
        } else {
            viewBinding.txtCount.setText("0/50");
            viewBinding.txtCount.setTextColor(getResources().getColor(R.color.normetix_text_color_placeholder));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void commitSuccess() {
        dismissProgressText();
        showHUD("提交评价成功", 1);
        // The rating is posted in the same text form that was sent to the presenter.
        RxBus.getDefault().post("ng_course_lesson_evaluate_success", String.valueOf(viewBinding.ratingBar.getRating()));
        UserCreditTool.getDefault().pushUserCreditEvent(new UserCreditEventViewModel.Builder()
                .setEventCode("REVIEW")
                .setInfoType(262)
                .setInfoId(lesson.id)
                .build());
        // Reuses onBackPressed to hide the keyboard and finish.
        onBackPressed();
    }

    @Override
    public void commitFailed(String message) {
        dismissProgressText();
        showHUD(message, -1);
    }
}

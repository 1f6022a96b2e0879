package com.normetix.business.profarmer.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.profarmer.model.ApplyBaseInfoViewModel;
import com.normetix.business.profarmer.model.ApplyDetailInfoViewModel;
import com.normetix.business.profarmer.presenter.YoungFarmerApplyDetailNewPresenter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ActivityYoungFarmerApplyDetailNewBinding;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Step 2 of the young farmer application: the farm and the training experience (written on
 * TrainExperienceActivity and returned on "train_experience").
 */
public class YoungFarmerApplyDetailNewActivity extends BaseActivity<ActivityYoungFarmerApplyDetailNewBinding>
        implements ProApplyDetailView {

    @Inject
    YoungFarmerApplyDetailNewPresenter presenter;

    @Inject
    UserInfoModel userInfoModel;

    @Extra("extra_type")
    public Integer declareType;

    @Extra("extra_apply_base_info")
    public ApplyBaseInfoViewModel applyBaseInfoViewModel;

    @Extra("extra_apply_detail_info")
    public ApplyDetailInfoViewModel applyDetailInfoViewModel;

    @Extra("extra_apply_save")
    public Boolean canSave;

    private EditText editFarmName;
    private EditText editFarmScale;
    private EditText editAnnualIncome;
    private TextView txtTrainExperience;

    @Override
    @InjectComponent("ProFarmerComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        LPRouter.bind(this);
        RxBus.getDefault().register(this);
        setTitle("现代青年农场主申报");
        if (applyDetailInfoViewModel == null) {
            applyDetailInfoViewModel = new ApplyDetailInfoViewModel();
        }
        LinearLayout column = ProApplyFormHelper.column(this, viewBinding.getRoot());
        editFarmName = ProApplyFormHelper.addField(column, "农场名称", applyDetailInfoViewModel.getFarmName());
        editFarmScale = ProApplyFormHelper.addField(column, "经营规模（亩）", applyDetailInfoViewModel.getFarmScale());
        editAnnualIncome = ProApplyFormHelper.addField(column, "年收入（万元）", applyDetailInfoViewModel.getAnnualIncome());
        ProApplyFormHelper.addText(column, "培训经历");
        txtTrainExperience = ProApplyFormHelper.addText(column, "");
        showTrainExperience();
        txtTrainExperience.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("extra_data", applyDetailInfoViewModel.getTrainExperience());
            LPRouter.go(this, "train_experience", params);
        });
        Button submit = ProApplyFormHelper.addButton(column, "提交", v -> submit());
        submit.setEnabled(canSave == null || canSave);
        if (applyBaseInfoViewModel != null && applyBaseInfoViewModel.getDeclareId() > 0) {
            presenter.loadApplyDetail(applyBaseInfoViewModel.getDeclareId());
        }
    }

    private void showTrainExperience() {
        txtTrainExperience.setText(TextUtils.isEmpty(applyDetailInfoViewModel.getTrainExperience())
                ? "点击填写（60字以内）" : applyDetailInfoViewModel.getTrainExperience());
    }

    @Subscribe(tags = {@Tag("train_experience")}, thread = EventThread.MAIN_THREAD)
    public void onTrainExperience(String trainExperience) {
        applyDetailInfoViewModel.setTrainExperience(trainExperience);
        showTrainExperience();
    }

    private void submit() {
        String farmName = ProApplyFormHelper.text(editFarmName);
        if (TextUtils.isEmpty(farmName)) {
            showToast("请填写农场名称");
            return;
        }
        applyDetailInfoViewModel.setFarmName(farmName);
        applyDetailInfoViewModel.setFarmScale(ProApplyFormHelper.text(editFarmScale));
        applyDetailInfoViewModel.setAnnualIncome(ProApplyFormHelper.text(editAnnualIncome));
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userInfoModel.getUserId());
        map.put("declareType", declareType == null ? 0 : declareType);
        map.put("declareId", applyBaseInfoViewModel == null ? 0 : applyBaseInfoViewModel.getDeclareId());
        map.put("farmName", applyDetailInfoViewModel.getFarmName());
        map.put("farmScale", applyDetailInfoViewModel.getFarmScale());
        map.put("annualIncome", applyDetailInfoViewModel.getAnnualIncome());
        map.put("trainExperience", applyDetailInfoViewModel.getTrainExperience());
        showProgressText("提交中...", false);
        presenter.commitApplyDetailInfo(map);
    }

    @Override
    public void loadApplyDetailSuccess(ApplyDetailInfoViewModel viewModel) {
        applyDetailInfoViewModel = viewModel;
        editFarmName.setText(viewModel.getFarmName());
        editFarmScale.setText(viewModel.getFarmScale());
        editAnnualIncome.setText(viewModel.getAnnualIncome());
        showTrainExperience();
    }

    @Override
    public void commitSuccess(String message) {
        dismissProgressText();
        showToast(TextUtils.isEmpty(message) ? "提交成功" : message);
        viewFinish();
    }

    @Override
    public void operationFailed(String message) {
        dismissProgressText();
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_young_farmer_apply_detail_new;
    }
}

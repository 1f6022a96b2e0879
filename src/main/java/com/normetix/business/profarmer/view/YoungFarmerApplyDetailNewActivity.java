/*
 * Builds seven form rows into rows, fills them from the detail model, and shows them through
 * ProApplyFormHelper.list. The training-experience row opens the train_experience screen, and its
 * text returns over RxBus. Saving checks the farm name, copies the row contents into the model and
 * a request map, and sends the map to the presenter. The presenter's callbacks either close the
 * screen or show a toast. The bus registration made on create is released in onDestroy.
 */
package com.normetix.business.profarmer.view;

import android.os.Bundle;
import android.text.TextUtils;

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
import com.normetix.business.profarmer.model.ProApplyInfoItemModel;
import com.normetix.business.profarmer.presenter.YoungFarmerApplyDetailNewPresenter;
import com.normetix.business.profarmer.view.adapter.ProApplyAdapter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ActivityYoungFarmerApplyDetailNewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

    /**
     * Shared with the adapter and its text listener; positions and find() both index this list,
     * which is filled once on create.
     */
    private final List<ProApplyInfoItemModel> rows = new ArrayList<>();
    private ProApplyAdapter adapter;

    @Override
    @InjectComponent("ProFarmerComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        LPRouter.bind(this);
        // Registered on create and released in onDestroy so the bus stops delivering to this
        // screen.
        RxBus.getDefault().register(this);
        setTitle("现代青年农场主申报");
        // A missing detail extra becomes an empty model, so showDetail, the row click and submit
        // can always call its methods.
        if (applyDetailInfoViewModel == null) {
            applyDetailInfoViewModel = new ApplyDetailInfoViewModel();
        }
        ApplyBaseInfoViewModel base = applyBaseInfoViewModel;
        // The numbers passed to row() are ProApplyAdapter item types; the tags are the keys that
        // find() uses.
        ProApplyInfoItemModel top = ProApplyFormHelper.row(5, "applicant", "", "");
        if (base != null) {
            // Joins user name, mobile and identity number with commas and appends the fixed type
            // label as a fourth field.
            top.setContent(base.getUserName() + "," + base.getUserMobile() + "," + base.getIdentityNumber() + ",现代青年农场主");
        }
        rows.add(top);
        rows.add(ProApplyFormHelper.row(1, "farmName", "农场名称", "请输入农场名称"));
        rows.add(ProApplyFormHelper.row(1, "farmScale", "经营规模", "请输入经营规模"));
        rows.add(ProApplyFormHelper.row(1, "annualIncome", "年收入", "请输入年收入"));
        rows.add(ProApplyFormHelper.row(11, "trainExperience", "培训经历", ""));
        rows.add(ProApplyFormHelper.row(8, "affirm", "", ""));
        rows.add(ProApplyFormHelper.row(7, "save", "", ""));
        ProApplyFormHelper.find(rows, "farmScale").setUnit("亩");
        ProApplyFormHelper.find(rows, "farmScale").setKeyBoardType(2);
        ProApplyFormHelper.find(rows, "annualIncome").setUnit("万元");
        ProApplyFormHelper.find(rows, "annualIncome").setKeyBoardType(2);
        // The save row gets "0" when canSave is null or true, and "1" only when it is explicitly
        // false.
        ProApplyFormHelper.find(rows, "save").setContent(canSave == null || canSave ? "0" : "1");
        // Filled before list() so the adapter's first bind already shows saved values.
        showDetail();
        adapter = ProApplyFormHelper.list(this, viewBinding.getRoot(), rows);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Opens the editor with the current text; the edited text comes back through
            // onTrainExperience.
            if ("trainExperience".equals(rows.get(position).getTag())) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("extra_data", applyDetailInfoViewModel.getTrainExperience());
                LPRouter.go(this, "train_experience", params);
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The same canSave rule as the save row: a null value still allows submitting.
            if (view.getId() == R.id.btn_save && (canSave == null || canSave)) {
                submit();
            }
        });
        // Only a positive declare id loads saved details; a fresh base from the type list has
        // none, so nothing is loaded.
        if (base != null && base.getDeclareId() > 0) {
            presenter.loadApplyDetail(base.getDeclareId());
        }
    }

    private void showDetail() {
        ApplyDetailInfoViewModel d = applyDetailInfoViewModel;
        // Pairs each tag with its model value; null or empty values are skipped, so those rows
        // keep their current content.
        String[][] values = {{"farmName", d.getFarmName()}, {"farmScale", d.getFarmScale()},
                {"annualIncome", d.getAnnualIncome()}, {"trainExperience", d.getTrainExperience()}};
        for (String[] value : values) {
            if (!TextUtils.isEmpty(value[1])) {
                ProApplyFormHelper.find(rows, value[0]).setContent(value[1]);
            }
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be refreshed directly.
     */
    @Subscribe(tags = {@Tag("train_experience")}, thread = EventThread.MAIN_THREAD)
    public void onTrainExperience(String trainExperience) {
        // Stored in both places: submit reads training experience from the model, while the list
        // shows the row.
        applyDetailInfoViewModel.setTrainExperience(trainExperience);
        ProApplyFormHelper.find(rows, "trainExperience").setContent(trainExperience);
        adapter.notifyDataSetChanged();
    }

    private void submit() {
        String farmName = ProApplyFormHelper.find(rows, "farmName").getContent().trim();
        // Only the farm name is required; an empty scale or income is sent as an empty string.
        if (TextUtils.isEmpty(farmName)) {
            showToast("请填写农场名称");
            return;
        }
        applyDetailInfoViewModel.setFarmName(farmName);
        applyDetailInfoViewModel.setFarmScale(ProApplyFormHelper.find(rows, "farmScale").getContent().trim());
        applyDetailInfoViewModel.setAnnualIncome(ProApplyFormHelper.find(rows, "annualIncome").getContent().trim());
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userInfoModel.getUserId());
        // A null declare type is sent as 0, and a missing base info sends declareId 0.
        map.put("declareType", declareType == null ? 0 : declareType);
        map.put("declareId", applyBaseInfoViewModel == null ? 0 : applyBaseInfoViewModel.getDeclareId());
        map.put("farmName", applyDetailInfoViewModel.getFarmName());
        map.put("farmScale", applyDetailInfoViewModel.getFarmScale());
        map.put("annualIncome", applyDetailInfoViewModel.getAnnualIncome());
        map.put("trainExperience", applyDetailInfoViewModel.getTrainExperience());
        // The progress text stays up until commitSuccess or operationFailed dismisses it.
        showProgressText("提交中...", false);
        presenter.commitApplyDetailInfo(map);
    }

    @Override
    public void loadApplyDetailSuccess(ApplyDetailInfoViewModel viewModel) {
        // Replaces the model, so later submits write into the loaded object.
        applyDetailInfoViewModel = viewModel;
        // Empty loaded fields are skipped, so their rows keep whatever they held, including text
        // the user has typed.
        showDetail();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void commitSuccess(String message) {
        dismissProgressText();
        // Falls back to a fixed success text when the server message is empty, then closes the
        // screen.
        showToast(TextUtils.isEmpty(message) ? "提交成功" : message);
        viewFinish();
    }

    @Override
    public void operationFailed(String message) {
        dismissProgressText();
        // The screen stays open so the user can correct the form and submit again.
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no bus events reach this screen once it is
        // destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_young_farmer_apply_detail_new;
    }
}

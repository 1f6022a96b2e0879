package com.normetix.business.profarmer.view;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.normetix.annotation.apt.Extra;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.profarmer.model.ApplyBaseInfoViewModel;

import java.util.HashMap;

/**
 * The base information form shared by the application screens: name, ID number and mobile of the
 * applicant, loaded from what was filed before and sent with comfirmApplyInfo.
 */
public abstract class ProApplyFormActivity<B extends ViewDataBinding> extends BaseActivity<B> implements ProApplyView {

    @Extra("extra_type")
    public Integer type;

    @Extra("extra_data")
    public ApplyBaseInfoViewModel applyBaseInfoViewModel;

    @Extra("extra_apply_save")
    public Boolean canSave;

    @Extra("extra_code")
    public String extraCode;

    private EditText editName;
    private EditText editIdentity;
    private EditText editMobile;

    protected abstract UserInfoModel userInfo();

    protected abstract void loadApplyInfo(int declareType);

    protected abstract void commitApplyInfo(HashMap<String, Object> applyInfoMap);

    protected void setupForm(String title) {
        setTitle(title);
        if (applyBaseInfoViewModel == null) {
            applyBaseInfoViewModel = new ApplyBaseInfoViewModel();
        }
        LinearLayout column = ProApplyFormHelper.column(this, viewBinding.getRoot());
        editName = ProApplyFormHelper.addField(column, "姓名", applyBaseInfoViewModel.getUserName());
        editIdentity = ProApplyFormHelper.addField(column, "身份证号", applyBaseInfoViewModel.getIdentityNumber());
        editMobile = ProApplyFormHelper.addField(column, "手机号", applyBaseInfoViewModel.getUserMobile());
        Button submit = ProApplyFormHelper.addButton(column, submitText(), v -> submit());
        submit.setEnabled(canSave == null || canSave);
        if (type != null) {
            loadApplyInfo(type);
        }
    }

    protected String submitText() {
        return "提交";
    }

    @Override
    public void loadApplyInfoSuccess(ApplyBaseInfoViewModel viewModel) {
        applyBaseInfoViewModel = viewModel;
        if (!TextUtils.isEmpty(viewModel.getUserName())) {
            editName.setText(viewModel.getUserName());
        }
        if (!TextUtils.isEmpty(viewModel.getIdentityNumber())) {
            editIdentity.setText(viewModel.getIdentityNumber());
        }
        if (!TextUtils.isEmpty(viewModel.getUserMobile())) {
            editMobile.setText(viewModel.getUserMobile());
        }
    }

    private void submit() {
        String name = ProApplyFormHelper.text(editName);
        String identity = ProApplyFormHelper.text(editIdentity);
        String mobile = ProApplyFormHelper.text(editMobile);
        if (TextUtils.isEmpty(name)) {
            showToast("请填写姓名");
            return;
        }
        if (identity.length() != 18) {
            showToast("请填写18位身份证号");
            return;
        }
        if (mobile.length() != 11) {
            showToast("请填写11位手机号");
            return;
        }
        applyBaseInfoViewModel.setUserName(name);
        applyBaseInfoViewModel.setIdentityNumber(identity);
        applyBaseInfoViewModel.setUserMobile(mobile);
        applyBaseInfoViewModel.setUserId(userInfo().getUserId());
        if (type != null) {
            applyBaseInfoViewModel.setDeclareType(type);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", applyBaseInfoViewModel.getUserId());
        map.put("declareId", applyBaseInfoViewModel.getDeclareId());
        map.put("declareType", applyBaseInfoViewModel.getDeclareType());
        map.put("userName", name);
        map.put("identityNumber", identity);
        map.put("userMobile", mobile);
        showProgressText("提交中...", false);
        commitApplyInfo(map);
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
}

/*
 * Binds the router extra and builds the statement text and an agree button in code inside the
 * layout root. Agreeing opens the type list with fromPage passed on, then finishes this screen so
 * Back does not return to it.
 */
package com.normetix.business.profarmer.view;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.normetix.annotation.apt.Extra;
import com.normetix.apt.LPRouter;
import com.normetix.base.view.BaseActivity;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityProApplyStatementBinding;

import java.util.HashMap;

/**
 * The statement the applicant accepts before choosing the type of application.
 */
public class ProApplyStatementActivity extends BaseActivity<ActivityProApplyStatementBinding> {

    @Extra("extra_type")
    public String fromPage;

    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Binds the router extra into fromPage, which the agree button's click handler passes on
        // as extra_type.
        LPRouter.bind(this);
        setTitle("申报须知");
        LinearLayout column = ProApplyFormHelper.column(this, viewBinding.getRoot());
        ProApplyFormHelper.addText(column, "新型职业农民培育申报须知：\n"
                + "1. 申报信息须由申报人本人填写，并对信息的真实性负责；\n"
                + "2. 每位申报人每年度只能申报一种类型；\n"
                + "3. 提交后由当地农业主管部门审核，审核结果将在申报页显示；\n"
                + "4. 如有疑问，请联系当地申报咨询电话。");
        ProApplyFormHelper.addButton(column, "同意并申报", v -> {
            HashMap<String, Object> params = new HashMap<>();
            // The type list forwards extra_data as extra_code, so an empty string here becomes an
            // empty code there.
            params.put("extra_data", "");
            params.put("extra_type", fromPage);
            LPRouter.go(this, "pro_apply_type_list", params);
            // Finishing after the route removes the statement from the back stack.
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_apply_statement;
    }
}

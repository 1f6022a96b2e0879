/*
 * Shows one button per entry in TYPES, labelled with the NAMES entry at the same index. A tap
 * builds a fresh ApplyBaseInfoViewModel that carries only the declare type, then routes to one of
 * three forms by type. The extra_code extra passed to the form carries the incoming extra_data.
 */
package com.normetix.business.profarmer.view;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.normetix.annotation.apt.Extra;
import com.normetix.apt.LPRouter;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.profarmer.model.ApplyBaseInfoViewModel;
import com.normetix.business.profarmer.model.ProFarmerApplyType;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityProApplyTypeListBinding;

import java.util.HashMap;

/**
 * The types of application; each opens its own form.
 */
public class ProApplyTypeListActivity extends BaseActivity<ActivityProApplyTypeListBinding> {

    @Extra("extra_data")
    public String extraData;

    @Extra("extra_type")
    public String fromPage;

    /**
     * TYPES and NAMES are parallel arrays: index i pairs a type with its label. The loop runs to
     * TYPES.length, so a shorter NAMES array would throw.
     */
    private static final int[] TYPES = {
            ProFarmerApplyType.TYPE_MODERN_YOUNG_FARMER,
            ProFarmerApplyType.TYPE_PRODUCTION_AND_OPERATION,
            ProFarmerApplyType.TYPE_PROFESSIONAL_SKILLS,
            ProFarmerApplyType.TYPE_PROFESSIONAL_SERVICES,
            ProFarmerApplyType.TYPE_AGRICULTURE_BUSINESS_ENTITIES,
            ProFarmerApplyType.TYPE_AGRICULTURE_MANAGER,
            ProFarmerApplyType.TYPE_START_UP_YOUNG_FARMER,
            ProFarmerApplyType.TYPE_POVERTY_FARMER};
    private static final String[] NAMES = {"现代青年农场主", "生产经营型", "专业技能型", "专业服务型",
            "农业经营主体", "种养带头人", "返乡创业青年农场主", "扶贫培训"};

    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        LPRouter.bind(this);
        setTitle("选择申报类型");
        LinearLayout column = ProApplyFormHelper.column(this, viewBinding.getRoot());
        for (int i = 0; i < TYPES.length; i++) {
            // Copied into a final local so each button's lambda captures its own type.
            final int type = TYPES[i];
            ProApplyFormHelper.addButton(column, NAMES[i], v -> openApply(type));
        }
    }

    private void openApply(int type) {
        // A new base-info object each time, so the form opens with no saved declare id.
        ApplyBaseInfoViewModel baseInfo = new ApplyBaseInfoViewModel();
        baseInfo.setDeclareType(type);
        HashMap<String, Object> params = new HashMap<>();
        params.put("extra_type", type);
        params.put("extra_data", baseInfo);
        // From this screen, saving is always enabled on the opened form.
        params.put("extra_apply_save", true);
        // A null extra_data becomes an empty code, the same value the statement screen sends.
        params.put("extra_code", extraData == null ? "" : extraData);
        // Modern young farmer has its own form, start-up and poverty share one form, and the other
        // five types go to profession_apply_new.
        if (type == ProFarmerApplyType.TYPE_MODERN_YOUNG_FARMER) {
            LPRouter.go(this, "young_farmer_apply_new", params);
        } else if (type == ProFarmerApplyType.TYPE_START_UP_YOUNG_FARMER || type == ProFarmerApplyType.TYPE_POVERTY_FARMER) {
            LPRouter.go(this, "start_up_and_poverty_apply", params);
        } else {
            LPRouter.go(this, "profession_apply_new", params);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_apply_type_list;
    }
}

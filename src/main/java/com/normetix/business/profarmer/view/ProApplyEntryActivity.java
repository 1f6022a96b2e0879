/*
 * Landing screen of the application feature. It labels its two cards and routes both cards and the
 * modify link to the application type list, the confirm button to the statement, and the phone
 * link to the office contacts of the current location. All navigation goes through LPRouter, using
 * string route names and extras in a HashMap.
 */
package com.normetix.business.profarmer.view;

import android.os.Bundle;

import com.normetix.apt.LPRouter;
import com.normetix.base.model.LocationModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.location.tool.LocationTool;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityProApplyEntryBinding;

import java.util.HashMap;

/**
 * 云上智农 entry: read the statement and choose the type of application, or look up the phones of
 * the local office.
 */
public class ProApplyEntryActivity extends BaseActivity<ActivityProApplyEntryBinding> {

    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        setTitle("云上智农");
        viewBinding.txtDeclareStatus.setText("新型职业农民申报");
        viewBinding.txtDetailStatus.setText("选择申报类型并填写信息");
        viewBinding.cardDeclare.setOnClickListener(v -> openTypeList());
        viewBinding.cardDetailInfo.setOnClickListener(v -> openTypeList());
        viewBinding.txtApplyModify.setOnClickListener(v -> openTypeList());
        viewBinding.btnConfirm.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            // The statement opens with extra_type set to entry, the same value openTypeList sends.
            params.put("extra_type", "entry");
            LPRouter.go(this, "pro_apply_statement", params);
        });
        viewBinding.txtWebLink.setOnClickListener(v -> {
            // The region comes from the location tool's current location. Province, city and
            // county are each read directly for their areaName, so all three must be present.
            LocationModel location = LocationTool.getDefault().getNormetixLocation();
            HashMap<String, Object> params = new HashMap<>();
            params.put("extra_province", location.getProvince().areaName);
            params.put("extra_city", location.getCity().areaName);
            params.put("extra_region", location.getCounty().areaName);
            LPRouter.go(this, "pro_apply_phone_list", params);
        });
    }

    /**
     * Shared by both cards and the modify link, so each of them opens the type list with the same
     * extras.
     */
    private void openTypeList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("extra_data", "");
        params.put("extra_type", "entry");
        LPRouter.go(this, "pro_apply_type_list", params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_apply_entry;
    }
}

/*
 * Reads province, city and region from the router, then asks the injected presenter for the phone
 * list; the result arrives through the PhoneListView callbacks. Both phone layouts start hidden,
 * and receivePhoneList reveals at most one of them. Dialling uses ACTION_DIAL, which opens the
 * dialer with the number filled in instead of placing the call.
 */
package com.normetix.business.profarmer.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.profarmer.model.PhoneListViewModel;
import com.normetix.business.profarmer.presenter.ProApplyPhoneListPresenter;
import com.normetix.business.profarmer.view.adapter.PhoneListAdapter;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityProApplyPhoneListBinding;

import java.util.List;

import javax.inject.Inject;

/**
 * The consultation phones of the office of the user's region. One number is shown alone with a
 * call button; several are listed and a tap dials the one chosen.
 */
public class ProApplyPhoneListActivity extends BaseActivity<ActivityProApplyPhoneListBinding> implements PhoneListView {

    @Inject
    ProApplyPhoneListPresenter presenter;

    @Extra("extra_province")
    public String province;

    @Extra("extra_city")
    public String city;

    @Extra("extra_region")
    public String region;

    private PhoneListAdapter adapter;

    @Override
    @InjectComponent("ProFarmerComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Must run before loadPhoneList so the three region fields hold their extras.
        LPRouter.bind(this);
        viewBinding.txtTitle.setText("申报咨询电话");
        adapter = new PhoneListAdapter();
        viewBinding.recyclerPhoneList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerPhoneList.setAdapter(adapter);
        // Reads the adapter's data when the tap happens, so it always dials from the list that
        // setNewData last supplied.
        adapter.setOnItemClickListener((a, view, position) -> dial(adapter.getData().get(position).getPhone()));
        viewBinding.txtCancel.setOnClickListener(v -> viewFinish());
        viewBinding.txtSingleCancel.setOnClickListener(v -> viewFinish());
        // Both layouts stay hidden until the result shows whether there are one or several
        // numbers.
        viewBinding.layoutSinglePhone.setVisibility(View.GONE);
        viewBinding.layoutMultiPhone.setVisibility(View.GONE);
        presenter.loadPhoneList(province, city, region);
    }

    private void dial(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void receivePhoneList(List<PhoneListViewModel> phoneList) {
        // An empty result shows only a toast and leaves both layouts hidden.
        if (phoneList.isEmpty()) {
            showToast("暂无咨询电话");
            return;
        }
        if (phoneList.size() == 1) {
            // Held in a final local so the click listener dials this number.
            final String phone = phoneList.get(0).getPhone();
            viewBinding.layoutSinglePhone.setVisibility(View.VISIBLE);
            viewBinding.txtPhoneNumber.setText(phone);
            viewBinding.txtCall.setOnClickListener(v -> dial(phone));
        } else {
            viewBinding.layoutMultiPhone.setVisibility(View.VISIBLE);
            // With two or more numbers, the list layout is shown and filled, and each row tap
            // dials through the listener set in onCreateSubView.
            adapter.setNewData(phoneList);
        }
    }

    @Override
    public void operationFailed(String message) {
        // A failure only shows a toast, so both layouts stay hidden.
        showToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_apply_phone_list;
    }
}

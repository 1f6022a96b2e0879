/*
 * A form screen for the start-up and poverty types that hands its work to ProApplyFormActivity
 * through setupForm. It supplies the injected user info and forwards loading and committing to an
 * injected StartUpAndPovertyApplyPresenter, which is held in a field named
 * youngFarmerApplyNewPresenter.
 */
package com.normetix.business.profarmer.view;

import android.os.Bundle;

import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.profarmer.presenter.StartUpAndPovertyApplyPresenter;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityStartUpAndPovertyFarmerApplyBinding;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The 政策申报 form: the applicant's base information, sent in one step.
 */
public class StartUpAndPovertyFarmerApplyActivity extends ProApplyFormActivity<ActivityStartUpAndPovertyFarmerApplyBinding> {

    @Inject
    UserInfoModel userInfoModel;

    @Inject
    StartUpAndPovertyApplyPresenter youngFarmerApplyNewPresenter;

    @Override
    @InjectComponent("ProFarmerComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Binds the router extras before setupForm builds the form from them.
        LPRouter.bind(this);
        setupForm("政策申报");
    }

    @Override
    protected UserInfoModel userInfo() {
        return userInfoModel;
    }

    @Override
    protected void loadApplyInfo(int declareType) {
        // Both hooks go to the same presenter instance, whatever the field's name suggests.
        youngFarmerApplyNewPresenter.loadUserApplyInfo(declareType);
    }

    @Override
    protected void commitApplyInfo(HashMap<String, Object> applyInfoMap) {
        youngFarmerApplyNewPresenter.commitApplyInfo(applyInfoMap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_up_and_poverty_farmer_apply;
    }
}

/*
 * A form screen that hands its work to ProApplyFormActivity through setupForm. It supplies the
 * injected user info and forwards loading and committing to an injected
 * YoungFarmerApplyNewPresenter. The base class decides when these hooks run.
 */
package com.normetix.business.profarmer.view;

import android.os.Bundle;

import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.profarmer.presenter.YoungFarmerApplyNewPresenter;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityProfessionApplyNewBinding;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The 职业农民申报 form: the applicant's base information, sent in one step.
 */
public class ProfessionApplyNewActivity extends ProApplyFormActivity<ActivityProfessionApplyNewBinding> {

    @Inject
    UserInfoModel userInfoModel;

    @Inject
    YoungFarmerApplyNewPresenter presenter;

    @Override
    @InjectComponent("ProFarmerComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Binds the router extras before setupForm builds the form from them.
        LPRouter.bind(this);
        setupForm("职业农民申报");
    }

    @Override
    protected UserInfoModel userInfo() {
        return userInfoModel;
    }

    @Override
    protected void loadApplyInfo(int declareType) {
        // Loads the saved application of this declare type through the presenter, which is typed
        // YoungFarmerApplyNewPresenter.
        presenter.loadUserApplyInfo(declareType);
    }

    @Override
    protected void commitApplyInfo(HashMap<String, Object> applyInfoMap) {
        // The base class builds the map; this only passes it to the presenter.
        presenter.commitApplyInfo(applyInfoMap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profession_apply_new;
    }
}

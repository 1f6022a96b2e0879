/*
 * Activity for the first form step of a young farmer application, built on ProApplyFormActivity.
 * It fills the form's hooks with the injected user info and presenter, then sets the form up with
 * its title. When the presenter reports a successful commit, it routes to the detail step with the
 * saved base info and closes itself.
 */
package com.normetix.business.profarmer.view;

import android.os.Bundle;

import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.profarmer.model.ApplyDetailInfoViewModel;
import com.normetix.business.profarmer.presenter.YoungFarmerApplyNewPresenter;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityYoungFarmerApplyNewBinding;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Step 1 of the young farmer application: the base information. Once saved, step 2 opens.
 */
public class YoungFarmerApplyNewActivity extends ProApplyFormActivity<ActivityYoungFarmerApplyNewBinding> {

    @Inject
    UserInfoModel userInfoModel;

    @Inject
    YoungFarmerApplyNewPresenter youngFarmerApplyNewPresenter;

    @Override
    @InjectComponent("ProFarmerComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        LPRouter.bind(this);
        setupForm("现代青年农场主申报");
    }

    @Override
    protected UserInfoModel userInfo() {
        return userInfoModel;
    }

    @Override
    protected void loadApplyInfo(int declareType) {
        // The base form calls this hook, and the presenter does the loading for the given declare
        // type.
        youngFarmerApplyNewPresenter.loadUserApplyInfo(declareType);
    }

    @Override
    protected void commitApplyInfo(HashMap<String, Object> applyInfoMap) {
        youngFarmerApplyNewPresenter.commitApplyInfo(applyInfoMap);
    }

    @Override
    public void commitSuccess(String message) {
        dismissProgressText();
        HashMap<String, Object> params = new HashMap<>();
        params.put("extra_type", type);
        params.put("extra_apply_base_info", applyBaseInfoViewModel);
        params.put("extra_apply_detail_info", new ApplyDetailInfoViewModel());
        // A canSave that was never set (null) counts as true, so the next step allows saving
        // unless the base form has set it to false.
        params.put("extra_apply_save", canSave == null || canSave);
        LPRouter.go(this, "young_farmer_apply_detail_new", params);
        // Finishing after routing takes step 1 off the back stack, so Back from the detail page
        // does not reopen this form.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_young_farmer_apply_new;
    }
}

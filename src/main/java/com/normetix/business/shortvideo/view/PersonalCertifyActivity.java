/*
 * Activity screen whose layout comes from the common resources; on sub-view creation it binds
 * routing, sets the title and registers with the event bus so annotated handlers can receive
 * events.
 */
package com.normetix.business.shortvideo.view;

import android.os.Bundle;

import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.view.BaseActivity;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ActivityPersonalCertifyBinding;

public class PersonalCertifyActivity extends BaseActivity<ActivityPersonalCertifyBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_certify;
    }

    @Override
    @InjectComponent("ShortVideoComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        LPRouter.bind(this);
        setTitle("设置");
        // Registration happens after routing binding, so routed extras are in place before any bus
        // event reaches this activity.
        RxBus.getDefault().register(this);
    }
}

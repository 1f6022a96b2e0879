/*
 * Hosts NgCourseMainFragment under a spacer view that is sized to the status bar.
 */
package com.normetix.business.course.view.foronline;

import android.os.Build;
import android.os.Bundle;

import com.normetix.base.view.BaseActivity;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityNgCourseMainBinding;
import com.normetix.common.utils.UIUtil;

/**
 * 在线课程列表
 */

public class NgCourseMainActivity extends BaseActivity<ActivityNgCourseMainBinding> {

    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        // From KITKAT on, the spacer takes the status bar's height, so the content below starts
        // under the status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            viewBinding.viewStatus.getLayoutParams().height  = UIUtil.getStatusBarHeight(this);
        }
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, which avoids a second copy.
        if (savedInstanceState == null) {
            NgCourseMainFragment courseFragment = new NgCourseMainFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.flayout_course_content, courseFragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ng_course_main;
    }
}

/*
 * Hosts FarmExampleFragment in a shell activity that sizes a status-bar placeholder view to the
 * system status bar height. Back presses go to the video player first and reach the activity only
 * when the player doesn't consume them.
 */
package com.normetix.business.community.view.farmexample;

import android.os.Build;
import android.os.Bundle;

import cn.jzvd.JzvdStd;

import com.normetix.base.view.BaseActivity;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityFarmExampleBinding;
import com.normetix.common.utils.UIUtil;

public class FarmExampleActivity extends BaseActivity<ActivityFarmExampleBinding> {

    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//设置状态栏的高度
            this.viewBinding.viewStatus.getLayoutParams().height = UIUtil.getStatusBarHeight(this);
        }
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            FarmExampleFragment farmExampleFragment = new FarmExampleFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.flayout_course_content, farmExampleFragment).commit();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_example;
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, for example by leaving full screen, the activity
        // stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

}

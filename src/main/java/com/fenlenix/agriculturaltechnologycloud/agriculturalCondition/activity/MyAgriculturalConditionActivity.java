/*
 * Hosts AgriculturalConditionFragment in mine-only mode under a title bar whose back action goes
 * to MyConditionBackClickListener, after a session check on this activity.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment.AgriculturalConditionFragment;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;

/**
 * 我的农情
 */

public class MyAgriculturalConditionActivity extends AppCompatActivity {

    // 标题栏
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session check runs before the layout is inflated or the fragment is added.
        SessionTokenUtil.finishIfNoSession(this);

        setContentView(R.layout.activity_my_agricultural_condition);

        titleBar = findViewById(R.id.title_activity_my_agricultural_condition);

        titleBar.setBackClickListener(new MyConditionBackClickListener(this));

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        AgriculturalConditionFragment agriculturalConditionFragment = new AgriculturalConditionFragment();
        Bundle arg = new Bundle();
        // The isMine flag goes into the fragment's arguments, so it is in place when the fragment
        // is created and attached.
        arg.putBoolean("isMine", true);
        agriculturalConditionFragment.setArguments(arg);
        trans.add(R.id.frame_activity_my_agricultural_condition, agriculturalConditionFragment).commit();
    }
}

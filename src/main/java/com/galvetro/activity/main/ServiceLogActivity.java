/*
 * Shows a service-log screen as a title bar above a pager that holds a single LogFragment.
 * onCreate binds the views, sets the title texts and click listeners, and then builds the pager
 * adapter. The back icon closes the screen. The right-hand title text opens MyUpdateLogActivity
 * with the boolean extra isMy set to true.
 */
package com.galvetro.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlenix.agriculturaltechnologycloud.log.activity.MyUpdateLogActivity;
import com.fenlenix.agriculturaltechnologycloud.log.fragment.LogFragment;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.TabFragmentPagerAdapter;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

/**
 * 服务日志类
 **/

public class ServiceLogActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.vp_main)
    MyViewPager vpMain;
    @BindView(R.id.tv_more_right)
    TextView tvMoreRight;
    private Context mContext;
    private ArrayList<Fragment> mFragments;
    private TabFragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_agri_ask layout, which must contain the four ids bound above or
        // binding fails.
        setContentView(R.layout.activity_agri_ask);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        getFragmentAndSetAdapter();
    }

    private void initView() {
        tvTitleContent.setText("服务日志");
        tvMoreRight.setText("我的");
        tvMoreRight.setVisibility(View.VISIBLE);
        imgTitleBack.setOnClickListener(this);
        tvMoreRight.setOnClickListener(this);
    }

    private void getFragmentAndSetAdapter() {
        mFragments = new ArrayList<>();
        // The pager holds only this one page.
        mFragments.add(new LogFragment());
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vpMain.setAdapter(mAdapter);
        // The off-screen limit equals the page count (one here), so every page stays loaded while
        // off screen.
        vpMain.setOffscreenPageLimit(mFragments.size());
    }


    @Override
    public void onClick(View v) {
        // Both clickable views are registered in initView. Any other id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_more_right://我的
                startActivity(new Intent(mContext, MyUpdateLogActivity.class).putExtra("isMy", true));
                break;
            default:
                break;
        }
    }
}

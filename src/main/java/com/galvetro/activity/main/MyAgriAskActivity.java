/*
 * Shows a single AgriculturalConditionFragment inside a MyViewPager under a title bar. In the
 * title bar, the back arrow closes the screen and the right-hand text opens
 * MyAgriculturalConditionActivity. onCreate sets the layout, binds the views, configures the title
 * bar and then builds the fragment list and pager adapter.
 */
package com.galvetro.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity.MyAgriculturalConditionActivity;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment.AgriculturalConditionFragment;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.TabFragmentPagerAdapter;
import com.galvetro.util.UIUtil;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

/**
 * 类描述  ：农情上报
 */
public class MyAgriAskActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.vp_main)
    MyViewPager vpMain;
    @BindView(R.id.tv_more_right)
    TextView tvMoreRight;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agri_ask);
        // Binding has to follow setContentView, because initView and getFragmentAndSetAdapter use
        // the bound views.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        getFragmentAndSetAdapter();

    }

    private void initView() {
        tvTitleContent.setText("农情上报");
        tvMoreRight.setText("我的");
        // The right-hand text is made visible here; both title views are routed to this activity's
        // onClick.
        tvMoreRight.setVisibility(View.VISIBLE);
        imgTitleBack.setOnClickListener(this);
        tvMoreRight.setOnClickListener(this);
    }

    private TabFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments;

    private void getFragmentAndSetAdapter() {
        mFragments = new ArrayList<>();
        mFragments.add(new AgriculturalConditionFragment());
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vpMain.setAdapter(mAdapter);
        // The offscreen limit equals the fragment count, so every page in mFragments stays
        // attached; with the single fragment the limit is 1.
        vpMain.setOffscreenPageLimit(mFragments.size());
    }

    /**
     * Dispatches by view id; only the two title views registered in initView reach this method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_more_right:
                UIUtil.toNextActivity(mContext, MyAgriculturalConditionActivity.class);
                break;
        }
    }
}

/*
 * Shows two followed-item tabs, industry and expert, in a pager switched by a radio group.
 * onCreate reads tittle and id from the extras and sets the title. It then builds both fragments
 * with the same id and hands them to TabFragmentPagerAdapter. Checking a radio button moves the
 * pager to page 0 or 1 and shows only that tab's underline.
 */
package com.galvetro.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.TabFragmentPagerAdapter;
import com.galvetro.fragment.personal.ExpertCareFragment;
import com.galvetro.fragment.personal.IndustryCareFragment;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

/**
 * 首页--我的关注
 */

public class MyCarefulActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "MyCarefulActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tech_viewpager)
    MyViewPager techViewpager;
    @BindView(R.id.tv_more_right)
    TextView tvMoreRight;
    @BindView(R.id.rb_industry)
    RadioButton rbIndustry;
    @BindView(R.id.rb_expert)
    RadioButton rbExpert;
    @BindView(R.id.ll_line_expert)
    LinearLayout llLineExpert;
    @BindView(R.id.ll_line_industry)
    LinearLayout llLineIndustry;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;


    private Context mContext;
    private TabFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments;

    /**
     * Filled from extras keys "tittle" and "id"; getString yields null when a key is absent,
     * replacing these empty defaults.
     */
    private String tittle = "";
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_care);
        ButterKnife.bind(this);

        mContext = this;

        getIntentValue();
        initView();
    }

    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                tittle = bundle.getString("tittle");
                id = bundle.getString("id");
            }
        }
    }

    private void initView() {
        tvTitleContent.setText(tittle);

        imgTitleBack.setOnClickListener(this);
        rgSelect.setOnCheckedChangeListener(this);

        getFragmentAndSetAdapter();
    }

    private void getFragmentAndSetAdapter() {
        mFragments = new ArrayList<>();
        // The add order fixes the page indexes, industry at 0 and expert at 1, which
        // onCheckedChanged relies on.
        mFragments.add(IndustryCareFragment.getFragment(id));
        mFragments.add(ExpertCareFragment.getFragment(id));


        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        techViewpager.setAdapter(mAdapter);

        // With two fragments the limit is 2, keeping both pages alive so switching tabs does not
        // rebuild them.
        techViewpager.setOffscreenPageLimit(mFragments.size());
        techViewpager.setCurrentItem(0);

        // Syncs the underline with page 0, the page shown at start.
        changeIndustryLine();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        // Any other checked id is ignored.
        switch (checkId) {
            case R.id.rb_industry://产业
                changeIndustryLine();
                techViewpager.setCurrentItem(0);
                break;
            case R.id.rb_expert://专家
                changeExpertLine();
                techViewpager.setCurrentItem(1);
                break;
        }
    }


    /**
     * 切换--专家
     */
    private void changeExpertLine() {
        // INVISIBLE instead of GONE keeps the hidden underline's space, so the tab row does not
        // shift when switching.
        llLineIndustry.setVisibility(View.INVISIBLE);
        llLineExpert.setVisibility(View.VISIBLE);
    }

    /**
     * 切换--产业
     */
    private void changeIndustryLine() {
        llLineIndustry.setVisibility(View.VISIBLE);
        llLineExpert.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onDestroy() {
        // Nothing else is released here; the pager and fragments are left to the framework.
        super.onDestroy();

    }
}

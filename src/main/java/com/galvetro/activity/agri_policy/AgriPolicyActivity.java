/*
 * Shows three information pages in a pager and lets a radio group switch between them, with one
 * underline view per tab marking the choice. onCreate sets the layout, binds the views with
 * ButterKnife, then initView wires the back button and radio listeners and builds the three
 * fragments. Radio selection drives both the pager page and which underline is visible.
 */
package com.galvetro.activity.agri_policy;

import android.content.Context;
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
import com.galvetro.fragment.information.TechInfor2Fragment;
import com.galvetro.fragment.information.TechInforFragment;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

public class AgriPolicyActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.rb_announcement)
    RadioButton rbAnnouncement;
    @BindView(R.id.rb_disclosure)
    RadioButton rbDisclosure;
    @BindView(R.id.rb_approach)
    RadioButton rbApproach;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.ll_line_announcement)
    LinearLayout llLineAnnouncement;
    @BindView(R.id.ll_line_disclosure)
    LinearLayout llLineDisclosure;
    @BindView(R.id.ll_line_approach)
    LinearLayout llLineApproach;
    @BindView(R.id.tech_viewpager)
    MyViewPager techViewpager;
    private Context mContext;
    private TabFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments;
    private static final String TAG = "TechInforActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agri_policy);
        // Must follow setContentView, since binding looks the views up in the content just set.
        ButterKnife.bind(this);
        mContext = AgriPolicyActivity.this;
        initView();

    }

    private void initView() {
        tvTitleContent.setText(R.string.agricultural_policy);
        // The activity itself handles clicks; onClick only reacts to the back button, which
        // finishes the activity.
        imgTitleBack.setOnClickListener(this);
        rgSelect.setOnCheckedChangeListener(this);
        getFragmentAndSetAdapter();
    }

    private void getFragmentAndSetAdapter(){
        mFragments = new ArrayList<>();
        // Order sets page indexes: 0 announcement, 1 disclosure, 2 approach, matching the indexes
        // used in onCheckedChanged. Each fragment gets a fixed id string.
        mFragments.add(TechInforFragment.getTechInforFragment("3565c4cc49f04676b5ce6e6aa5ddf02a"));
        mFragments.add(TechInfor2Fragment.getTechInfor2Fragment("84530138782743b0a3c2d9c3b54bc3a4"));
        mFragments.add(TechInfor2Fragment.getTechInfor2Fragment("f70989afb0194175a8690e570eb6a38c"));
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),mFragments);
        techViewpager.setAdapter(mAdapter);
        // Passing the page count, 3, asks the pager to keep all three pages created rather than
        // rebuilding them when switching.
        techViewpager.setOffscreenPageLimit(mFragments.size());
        techViewpager.setCurrentItem(0);
        // Shows the announcement underline for the initial page 0 directly; nothing here links the
        // pager to the radio listener.
        changeNoticeLine();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_announcement:
                changeNoticeLine();
                techViewpager.setCurrentItem(0);
                break;
            case R.id.rb_approach:
                changeApproachLine();
                techViewpager.setCurrentItem(2);
                break;
            case R.id.rb_disclosure:
                changeDisclosureLine();
                techViewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
    /**
     * Each helper makes exactly one underline VISIBLE and the other two INVISIBLE, so they keep
     * their space and the tab row does not shift.
     */
    private void changeNoticeLine(){
        llLineAnnouncement.setVisibility(View.VISIBLE);
        llLineDisclosure.setVisibility(View.INVISIBLE);
        llLineApproach.setVisibility(View.INVISIBLE);
    }

    private void changeDisclosureLine(){
        llLineAnnouncement.setVisibility(View.INVISIBLE);
        llLineDisclosure.setVisibility(View.VISIBLE);
        llLineApproach.setVisibility(View.INVISIBLE);
    }

    private void changeApproachLine(){
        llLineAnnouncement.setVisibility(View.INVISIBLE);
        llLineDisclosure.setVisibility(View.INVISIBLE);
        llLineApproach.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows two fragments in a pager and switches between them from a radio group of two buttons.
 * onCreate sets the layout, binds the views, then wires the back button and the radio group and
 * builds the pager. Each radio change moves the pager to page 0 or 1, shows the matching indicator
 * line and hides the other. The order of the fragment list fixes which page each button selects.
 */
package com.galvetro.activity.team;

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
import com.galvetro.fragment.team.ExpertAnsweredFragment;
import com.galvetro.fragment.team.ExpertNoAnswerFragment;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

/**
 * 描述: 我的回答
 */
public class MyAnswerNewActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.rb_not_answer)
    RadioButton rbNotAnswer;
    @BindView(R.id.rb_answered)
    RadioButton rbAnswered;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.ll_line_talk)
    LinearLayout llLineTalk;
    @BindView(R.id.ll_line_answer)
    LinearLayout llLineAnswer;
    @BindView(R.id.tech_viewpager)
    MyViewPager techViewpager;
    /**
     * Page order: ExpertNoAnswerFragment at index 0 and ExpertAnsweredFragment at index 1;
     * onCheckedChanged depends on these indices.
     */
    private ArrayList<Fragment> mFragments;
    private TabFragmentPagerAdapter mAdapter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_answer);
        // Must follow setContentView so the annotated fields find their views, and must precede
        // initView, which uses them.
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        tvTitleContent.setText("我的回答");
        imgTitleBack.setOnClickListener(this);
        rgSelect.setOnCheckedChangeListener(this);
        getFragmentAndSetAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取Fragment和设置ViewPager
     * 适配器
     */
    private void getFragmentAndSetAdapter() {
        mFragments = new ArrayList<Fragment>();
        mFragments.add(new ExpertNoAnswerFragment());
        mFragments.add(new ExpertAnsweredFragment());

        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        techViewpager.setAdapter(mAdapter);
        // A limit equal to the page count (2) keeps both fragments alive, so switching tabs
        // recreates neither one.
        techViewpager.setOffscreenPageLimit(mFragments.size());
        techViewpager.setCurrentItem(0);
        // Sets the indicator to match page 0 at start, since no check-change event has fired yet.
        changeTalkLine();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_not_answer:
                changeTalkLine();
                techViewpager.setCurrentItem(0);
                break;
            case R.id.rb_answered:
                changeAnswerLine();
                techViewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden line's space, so the row does not shift between
     * tabs.
     */
    private void changeAnswerLine() {
        llLineAnswer.setVisibility(View.VISIBLE);
        llLineTalk.setVisibility(View.INVISIBLE);
    }

    private void changeTalkLine() {
        llLineTalk.setVisibility(View.VISIBLE);
        llLineAnswer.setVisibility(View.INVISIBLE);
    }
}

/*
 * Shows a two-page pager, an industry list and an expert list, with a radio group that switches
 * between them and two indicator bars that mark the chosen tab. onCreate binds the views and reads
 * the "tittle" and "id" extras. initView then sets the title, wires the listeners and builds both
 * fragments from that id. The extras must be read before initView, because the fragments are
 * created with the id. Each indicator method leaves one bar visible and the other invisible.
 */
package com.galvetro.activity.community;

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
import com.galvetro.fragment.personal.ExpertCommunityFragment;
import com.galvetro.fragment.personal.IndustryCommunityFragment;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

public class CommunityListActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.rb_industry)
    RadioButton rbIndustry;
    @BindView(R.id.rb_expert)
    RadioButton rbExpert;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.ll_line_industry)
    LinearLayout llLineIndustry;
    @BindView(R.id.ll_line_expert)
    LinearLayout llLineExpert;
    @BindView(R.id.tech_viewpager)
    MyViewPager techViewpager;
    private Context mContext;
    /**
     * Both fields keep their empty default only when there is no intent or no extras bundle. A
     * bundle that lacks the key makes Bundle.getString return null instead.
     */
    private String tittle = "";
    private String id = "";
    private ArrayList<Fragment> mFragments;
    private TabFragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_care_new);
        ButterKnife.bind(this);
        mContext = this;
        // Must run before initView, since getFragmentAndSetAdapter passes id into both fragments.
        getIntentValue();
        initView();
    }

    private void getIntentValue() {
        Intent intent = this.getIntent();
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
        // The order of this list fixes the page indexes, 0 for industry and 1 for expert, which
        // onCheckedChanged relies on.
        mFragments = new ArrayList<>();
        mFragments.add(IndustryCommunityFragment.getFragment(id));
        mFragments.add(ExpertCommunityFragment.getFragment(id));
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        techViewpager.setAdapter(mAdapter);
        // The limit equals the page count, 2, so neither fragment is torn down when the user
        // switches tabs.
        techViewpager.setOffscreenPageLimit(mFragments.size());
        techViewpager.setCurrentItem(0);
        // Page 0 is shown by default, so the industry bar is set here directly. The radio listener
        // fires only on a change, not for the initial state.
        changeIndustryLine();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_back) {
            finish();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case moves the indicator first and then the page. Any other checked id is ignored.
        switch (checkedId) {
            case R.id.rb_expert:
                changeExpertLine();
                techViewpager.setCurrentItem(1);
                break;
            case R.id.rb_industry:
                changeIndustryLine();
                techViewpager.setCurrentItem(0);
                break;
        }
    }

    private void changeExpertLine() {
        llLineIndustry.setVisibility(View.INVISIBLE);
        llLineExpert.setVisibility(View.VISIBLE);
    }

    private void changeIndustryLine() {
        llLineIndustry.setVisibility(View.VISIBLE);
        llLineExpert.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

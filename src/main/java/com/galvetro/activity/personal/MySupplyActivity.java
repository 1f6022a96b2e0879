/*
 * Shows a two-page pager, with demand on page 0 and supply on page 1, switched by a radio group
 * whose choice also toggles an underline strip under each button. onCreate sets the layout and
 * binds the views, then initView wires the back button and the radio listener and builds the
 * pager. The fragment order in getFragmentAndSetAdapter must match the indices used in
 * onCheckedChanged.
 */
package com.galvetro.activity.personal;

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
import com.galvetro.fragment.personal.MyDemandFragment;
import com.galvetro.fragment.personal.MySupplyFragment;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

/**
 * 我的供求界面
 */
public class MySupplyActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "MySupplyActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.rb_demand)
    RadioButton rbDemand;
    @BindView(R.id.rb_supply)
    RadioButton rbSupply;

    @BindView(R.id.ll_line_demand)
    LinearLayout llLineDemand;
    @BindView(R.id.ll_line_supply)
    LinearLayout llLineSupply;
    @BindView(R.id.tech_viewpager)
    MyViewPager techViewpager;

    @BindView(R.id.rg_select)
    RadioGroup rgSelect;

    private Context mContext;
    private ArrayList<Fragment> mFragments;//fragment集合
    private TabFragmentPagerAdapter mAdapter;//fragment的适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_supply);
        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        tvTitleContent.setText(R.string.my_supply);
        imgTitleBack.setOnClickListener(this);//返回上一个Activity

        rgSelect.setOnCheckedChangeListener(this);

        getFragmentAndSetAdapter();
    }

    /**
     * 设置viewpager的adapter及获取fragment，将fragment与适配器关联
     */
    private void getFragmentAndSetAdapter() {
        mFragments = new ArrayList<Fragment>();
        mFragments.add(new MyDemandFragment());
        mFragments.add(new MySupplyFragment());

        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        techViewpager.setAdapter(mAdapter);
        // With the limit equal to the fragment count (2), both pages stay alive when the user
        // switches between them.
        techViewpager.setOffscreenPageLimit(mFragments.size());
        techViewpager.setCurrentItem(0);

        // Starts with the demand underline shown, to match page 0.
        changeDemandLine();
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener; any other id falls through.
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
        }
    }

    /**
     * 点击切换需求和供应
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case sets the underline before the page: the demand button selects index 0 and the
        // supply button index 1, and any other id changes nothing.
        switch (checkedId) {
            case R.id.rb_demand:
                changeDemandLine();
                techViewpager.setCurrentItem(0);
                break;
            case R.id.rb_supply:
                changeSupplyLine();
                techViewpager.setCurrentItem(1);
                break;
        }
    }
    /**
     * 切换到需求界面
     */
    private void changeDemandLine() {
        // INVISIBLE rather than GONE keeps the hidden strip's space, so the layout doesn't shift
        // when the underline moves.
        llLineDemand.setVisibility(View.VISIBLE);
        llLineSupply.setVisibility(View.INVISIBLE);
    }

    /**
     * 切换到供应界面
     */
    private void changeSupplyLine() {
        llLineDemand.setVisibility(View.INVISIBLE);
        llLineSupply.setVisibility(View.VISIBLE);
    }
}

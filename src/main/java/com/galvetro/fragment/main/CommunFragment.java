/*
 * Shows a titled screen whose pager holds one page. initData sets the title text and hides the
 * back icon, and lazyLoad builds a one-item page list, wraps it in TabFragmentPagerAdapter with
 * the activity's support fragment manager and shows page 0.
 */
package com.galvetro.fragment.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvetro.R;
import com.galvetro.adapter.TabFragmentPagerAdapter;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

public class CommunFragment extends BaseFragment {
    private static final String TAG = "CommunFragment";
    private Context mContext;
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.vp_commun)
    MyViewPager vpCommun;
    private ArrayList<Fragment> mFragments;
    private TabFragmentPagerAdapter mAdapter;


    @Override
    public void initData() {
        mContext = getActivity();
        tvTitleContent.setText("课堂");
        imgTitleBack.setVisibility(View.INVISIBLE);
    }

    /**
     * Each call builds a new list and a new adapter and hands them to the pager, so nothing from
     * an earlier call is reused or added to.
     */
    private void getFragmentAndSetAdapter() {
        mFragments = new ArrayList<>();
        Fragment mFragment = new Fragment();
        mFragments.add(mFragment);
        mAdapter = new TabFragmentPagerAdapter(getActivity()
                .getSupportFragmentManager(), mFragments);
        vpCommun.setAdapter(mAdapter);
        vpCommun.setCurrentItem(0);
    }

    @Override
    protected void lazyLoad() {
        getFragmentAndSetAdapter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_commun;
    }

    @Override
    public void setClick() {
    }


}

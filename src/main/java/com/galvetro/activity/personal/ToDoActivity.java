/*
 * Shows a to-do screen as a pager with one ExpertNoAnswerFragment page. onCreate binds the views,
 * sets the title and back handler, then builds the fragment list and gives it to a
 * TabFragmentPagerAdapter backed by the support fragment manager.
 */
package com.galvetro.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.TabFragmentPagerAdapter;
import com.galvetro.fragment.team.ExpertNoAnswerFragment;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

public class ToDoActivity extends BaseActivity  implements View.OnClickListener {

    private Context mContext;

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.vp_main)
    MyViewPager vpMain;

     // viewpager
    private TabFragmentPagerAdapter mAdapter;
    /**
     * Built fresh in getFragmentAndSetAdapter; each entry becomes one pager page, in list order.
     */
    private ArrayList<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_agri_ask layout, so that layout must contain the ids bound here.
        setContentView(R.layout.activity_agri_ask);
        ButterKnife.bind(this);
        mContext = this;

        initView();
        getFragmentAndSetAdapter();
    }

    private void initView() {
        tvTitleContent.setText("待办事项");
        imgTitleBack.setOnClickListener(this);
    }

    private void getFragmentAndSetAdapter() {
        mFragments = new ArrayList<>();
        mFragments.add(new ExpertNoAnswerFragment());
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vpMain.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so with more pages all of them would be kept
        // alive rather than recreated when swiped away.
        vpMain.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener; it finishes the activity.
        if (view.getId() == R.id.img_title_back) {
            finish();
        }
    }
}

/*
 * Shows a title bar over a paged view of fragments. The back control closes the screen and the
 * right-hand text opens MyQuestionOrAnswerActivity. onCreate sets the layout, binds the annotated
 * fields, then configures the title bar and attaches the pager adapter. Binding must come before
 * both of these steps, since they read the bound fields.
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

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.MyQuestionOrAnswerActivity;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.TabFragmentPagerAdapter;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

/*
 * 农技问答首页
*/
public class AgriAskActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.vp_main)
    MyViewPager vpMain;
    @BindView(R.id.tv_more_right)
    TextView tvMoreRight;
    private TabFragmentPagerAdapter mAdapter;
    /**
     * Pages passed to the adapter; its size at setup also becomes the off-screen page limit.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * The activity itself, kept for building the Intent in onClick.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agri_ask);
        // Must follow setContentView, because binding looks the views up in the content just set;
        // otherwise initView would see null fields.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        getFragmentAndSetAdapter();
    }

    private void initView() {
        tvTitleContent.setText("农技问答");
        tvMoreRight.setText("我的");
        tvMoreRight.setVisibility(View.VISIBLE);
        // Both listeners are this activity, and onClick tells them apart by view id.
        imgTitleBack.setOnClickListener(this);
        tvMoreRight.setOnClickListener(this);
    }

    private void getFragmentAndSetAdapter() {
        mFragments = new ArrayList<Fragment>();

        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vpMain.setAdapter(mAdapter);
        // The limit is taken from the list size when this runs; fragments added later do not raise
        // it.
        vpMain.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two listed falls through with no action.
        switch (v.getId()){
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_more_right:
                Intent intent=new Intent(mContext, MyQuestionOrAnswerActivity.class);
                // Sends the title text under the key "title", so the receiving screen must read
                // that same key.
                intent.putExtra("title","我的问题");
                startActivity(intent);
                break;
        }

    }
}

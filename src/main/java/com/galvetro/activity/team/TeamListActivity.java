/*
 * Shows a two-page screen: an ExpertTalkFragment and an ExpertAnswerFragment inside a view pager,
 * switched by a radio group. Checking a radio button moves the pager to page 0 or 1 and shows the
 * matching underline while hiding the other one. The title bar's right-hand text is shown only for
 * role ids "10" and "13". Tapping it, after a login check, opens MyQuestionActivity or
 * MyAnswerNewActivity by the same role test. ButterKnife.bind in onCreate fills the @BindView
 * fields, so they are null before that call.
 */
package com.galvetro.activity.team;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.galvetro.constants.CommonMethod;
import com.galvetro.fragment.team.ExpertAnswerFragment;
import com.galvetro.fragment.team.ExpertTalkFragment;
import com.galvetro.util.AppUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

public class TeamListActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.ll_line_talk)
    LinearLayout llLineTalk;
    @BindView(R.id.ll_line_answer)
    LinearLayout llLineAnswer;
    @BindView(R.id.rb_talk)
    RadioButton rbTalk;
    @BindView(R.id.rb_answer)
    RadioButton rbAnswer;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.tech_viewpager)
    MyViewPager techViewpager;
    @BindView(R.id.tv_more_right)
    TextView tvMoreRight;

    private ArrayList<Fragment> mFragments;
    private TabFragmentPagerAdapter mAdapter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);
        // This must follow setContentView, since every bound view is required and is looked up in
        // the layout set just above.
        ButterKnife.bind(this);
        mContext = this;
        initView();

    }

    private void initView() {
        // The role id is read again in onClick, so the label chosen here and the screen a tap
        // opens each depend on the role at their own moment.
        if(TextUtils.equals("10", CommonMethod.getRoleId())){
            tvMoreRight.setVisibility(View.VISIBLE);
            tvMoreRight.setText("提问");
        }else if(TextUtils.equals("13", CommonMethod.getRoleId())){
            tvMoreRight.setVisibility(View.VISIBLE);
            tvMoreRight.setText("回答");
        } else{
            tvMoreRight.setVisibility(View.GONE);
        }

        tvTitleContent.setText(R.string.technological_team);
        imgTitleBack.setOnClickListener(this);
        rgSelect.setOnCheckedChangeListener(this);
        tvMoreRight.setOnClickListener(this);
        getFragmentAndSetAdapter();
    }

    private void getFragmentAndSetAdapter() {
        mFragments = new ArrayList<>();
        mFragments.add(new ExpertTalkFragment());
        mFragments.add(new ExpertAnswerFragment());
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        techViewpager.setAdapter(mAdapter);
        // With two fragments the limit is 2, so the page next to the current one is kept alive
        // while switching instead of being rebuilt.
        techViewpager.setOffscreenPageLimit(mFragments.size());
        techViewpager.setCurrentItem(0);
        // setCurrentItem does not touch the radio group, so the underline for page 0 is set
        // directly here.
        changeTalkLine();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_more_right:
                // Nothing opens unless the login check returns true. For a role other than the two
                // tested ids, the tap does nothing.
                if(AppUtil.checkIsLogin(mContext, true)){
                    if (TextUtils.equals("10", CommonMethod.getRoleId())){
                        UIUtil.toNextActivity(mContext,MyQuestionActivity.class);
                    }else if (TextUtils.equals("13", CommonMethod.getRoleId())) {
                        UIUtil.toNextActivity(mContext,MyAnswerNewActivity.class);

                    }
                }

                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Checked ids map to fixed pager indices 0 and 1, which must match the order in which
        // getFragmentAndSetAdapter adds the fragments.
        switch (checkId){
            case R.id.rb_talk:
                changeTalkLine();
                techViewpager.setCurrentItem(0);

                break;
            case R.id.rb_answer:
                changeAnswerLine();
                techViewpager.setCurrentItem(1);

                break;
        }
    }

    private void changeAnswerLine() {
        llLineAnswer.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the hidden line's space, so the tab row keeps its layout
        // when switching.
        llLineTalk.setVisibility(View.INVISIBLE);
    }
    private void changeTalkLine() {
        llLineTalk.setVisibility(View.VISIBLE);
        llLineAnswer.setVisibility(View.INVISIBLE);

    }
}

/*
 * Hosts eight content pages in a ViewPager, with a horizontally scrolling row of eight radio
 * buttons as tabs and an underline under each tab to mark the current one. Checking a tab goes
 * through onCheckedChanged to move the pager. Swiping a page goes through onPageSelected to check
 * the matching button. Both paths call the same change…Line method, which shows one underline,
 * hides the other seven and scrolls the tab row. Tab order is shared by the fragment list, both
 * switches and the line methods, so adding or moving a tab means editing all of them together. The
 * back arrow closes the activity.
 */
package com.galvetro.activity.information;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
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

import java.util.ArrayList;

/**
 * Serves as listener for both the tab group and the back arrow, so both callbacks branch on view
 * ids.
 */
public class TechInforActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private static final String TAG = "TechInforActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.rb_information)
    RadioButton rbInformation;
    @BindView(R.id.rb_innovation)
    RadioButton rbInnovation;
    @BindView(R.id.rb_extension)
    RadioButton rbExtension;
    @BindView(R.id.rb_training)
    RadioButton rbTraining;
    @BindView(R.id.rb_propaganda)
    RadioButton rbPropaganda;
    @BindView(R.id.rb_achievements)
    RadioButton rbAchievements;
    @BindView(R.id.rb_experts)
    RadioButton rbExperts;
    @BindView(R.id.rb_team)
    RadioButton rbTeam;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.ll_line_information)
    LinearLayout llLineInformation;
    @BindView(R.id.ll_line_innovation)
    LinearLayout llLineInnovation;
    @BindView(R.id.ll_line_extension)
    LinearLayout llLineExtension;
    @BindView(R.id.ll_line_training)
    LinearLayout llLineTraining;
    @BindView(R.id.ll_line_propaganda)
    LinearLayout llLinePropaganda;
    @BindView(R.id.ll_line_achievements)
    LinearLayout llLineAchievements;
    @BindView(R.id.ll_line_experts)
    LinearLayout llLineExperts;
    @BindView(R.id.ll_line_team)
    LinearLayout llLineTeam;
    @BindView(R.id.horizontal_scroll)
    HorizontalScrollView horizontalScroll;
    @BindView(R.id.tech_viewpager)
    ViewPager techViewpager;
    private Context mContext;

    /**
     * Pages in tab order: index i here must match case i in onPageSelected and setCurrentItem(i)
     * in onCheckedChanged.
     */
    private ArrayList<Fragment> mFragments;
    private TabFragmentPagerAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_infor);
        // Must follow setContentView, because binding looks up the @BindView ids in the layout
        // just set; initView relies on those fields being non-null.
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        tvTitleContent.setText(R.string.technology_information);
        imgTitleBack.setOnClickListener(this);
        rgSelect.setOnCheckedChangeListener(this);
        getFragmentAndSetAdapter();
        // The page listener is added only after getFragmentAndSetAdapter has selected page 0, so
        // that first selection never reaches it; that is why getFragmentAndSetAdapter calls
        // changeInformationLine itself.
        techViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button raises onCheckedChanged, which calls setCurrentItem for the
                // page already shown; ViewPager returns early for the current item, so the two
                // listeners do not loop.
                switch (position) {
                    case 0:
                        rbInformation.setChecked(true);
                        changeInformationLine();
                        break;
                    case 1:
                        rbInnovation.setChecked(true);
                        changeInnovationLine();
                        break;
                    case 2:
                        rbExtension.setChecked(true);
                        changeExtensionLine();
                        break;
                    case 3:
                        rbTraining.setChecked(true);
                        changeTrainingLine();
                        break;
                    case 4:
                        rbPropaganda.setChecked(true);
                        changePropagandaLine();
                        break;
                    case 5:
                        rbAchievements.setChecked(true);
                        changeAchievementsLine();
                        break;
                    case 6:
                        rbExperts.setChecked(true);
                        changeExpertsLine();
                        break;
                    case 7:
                        rbTeam.setChecked(true);
                        changeTeamLine();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getFragmentAndSetAdapter() {
        // A new list is built on each call; only initView calls this, once per onCreate.
        mFragments = new ArrayList<Fragment>();

        // Only the first page uses TechInforFragment; the other seven use TechInfor2Fragment, each
        // built by its factory from its own fixed id string.
        TechInforFragment informationFragment = TechInforFragment.getTechInforFragment("46761671072541d186f0baf19063cf04");
        mFragments.add(informationFragment);
        TechInfor2Fragment innovationFragment = TechInfor2Fragment.getTechInfor2Fragment("abc12c572765472c9d0611e059970200");
        mFragments.add(innovationFragment);

        TechInfor2Fragment extensionFragment = TechInfor2Fragment.getTechInfor2Fragment("687f7df379d44f529241416691a7dafd");
        mFragments.add(extensionFragment);

        TechInfor2Fragment trainingFragment = TechInfor2Fragment.getTechInfor2Fragment("7e04e6dc086544a8891ae0e2825962ff");
        mFragments.add(trainingFragment);

        TechInfor2Fragment propagandaFragment = TechInfor2Fragment.getTechInfor2Fragment("7e0745f2ae144c27b6836a7bedf6a91b");
        mFragments.add(propagandaFragment);

        TechInfor2Fragment achievementsFragment = TechInfor2Fragment.getTechInfor2Fragment("77712c572765472c9d0611e059970200");
        mFragments.add(achievementsFragment);

        TechInfor2Fragment expertsFragment = TechInfor2Fragment.getTechInfor2Fragment("280b221074ac443ab6ca7840acb7946e");
        mFragments.add(expertsFragment);

        TechInfor2Fragment teamFragment = TechInfor2Fragment.getTechInfor2Fragment("cbaf7df379d44f529241416691a7dafd");
        mFragments.add(teamFragment);

        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        techViewpager.setAdapter(mAdapter);
        // The limit equals the page count (8), so every page stays attached once created and
        // switching tabs does not rebuild fragments.
        techViewpager.setOffscreenPageLimit(mFragments.size());
        techViewpager.setCurrentItem(0);
        // Called directly because page 0 was selected before any page listener existed.
        changeInformationLine();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case moves the underline first and then the pager. The resulting onPageSelected
        // re-checks the same button, and RadioGroup raises no second event for a button that is
        // already checked.
        switch (checkedId) {
            case R.id.rb_information:
                changeInformationLine();
                techViewpager.setCurrentItem(0);
                break;
            case R.id.rb_innovation:
                changeInnovationLine();
                techViewpager.setCurrentItem(1);
                break;
            case R.id.rb_extension:
                changeExtensionLine();
                techViewpager.setCurrentItem(2);
                break;
            case R.id.rb_training:
                changeTrainingLine();
                techViewpager.setCurrentItem(3);
                break;
            case R.id.rb_propaganda:
                changePropagandaLine();
                techViewpager.setCurrentItem(4);
                break;
            case R.id.rb_achievements:
                changeAchievementsLine();
                techViewpager.setCurrentItem(5);
                break;
            case R.id.rb_experts:
                changeExpertsLine();
                techViewpager.setCurrentItem(6);
                break;
            case R.id.rb_team:
                changeTeamLine();
                techViewpager.setCurrentItem(7);
                break;
        }
    }

    /**
     * Each line method follows this pattern: exactly one underline is VISIBLE and the rest are
     * INVISIBLE rather than GONE, so the tab row keeps its height.
     */
    private void changeInformationLine() {
        llLineInformation.setVisibility(View.VISIBLE);
        llLineInnovation.setVisibility(View.INVISIBLE);
        llLineExtension.setVisibility(View.INVISIBLE);
        llLineTraining.setVisibility(View.INVISIBLE);
        llLinePropaganda.setVisibility(View.INVISIBLE);
        llLineAchievements.setVisibility(View.INVISIBLE);
        llLineExperts.setVisibility(View.INVISIBLE);
        llLineTeam.setVisibility(View.INVISIBLE);
        // The first two tabs both scroll the row fully to the left.
        horizontalScroll.smoothScrollTo(0, 0);
    }

    private void changeInnovationLine() {
        llLineInformation.setVisibility(View.INVISIBLE);
        llLineInnovation.setVisibility(View.VISIBLE);
        llLineExtension.setVisibility(View.INVISIBLE);
        llLineTraining.setVisibility(View.INVISIBLE);
        llLinePropaganda.setVisibility(View.INVISIBLE);
        llLineAchievements.setVisibility(View.INVISIBLE);
        llLineExperts.setVisibility(View.INVISIBLE);
        llLineTeam.setVisibility(View.INVISIBLE);
        horizontalScroll.smoothScrollTo(0, 0);
    }

    private void changeExtensionLine() {
        llLineInformation.setVisibility(View.INVISIBLE);
        llLineInnovation.setVisibility(View.INVISIBLE);
        llLineExtension.setVisibility(View.VISIBLE);
        llLineTraining.setVisibility(View.INVISIBLE);
        llLinePropaganda.setVisibility(View.INVISIBLE);
        llLineAchievements.setVisibility(View.INVISIBLE);
        llLineExperts.setVisibility(View.INVISIBLE);
        llLineTeam.setVisibility(View.INVISIBLE);
        // Offsets take rbInformation's width as the width of every tab; with 200 px tabs this
        // scrolls to 200 px. Before layout getWidth() returns 0, so the row stays at the left.
        horizontalScroll.smoothScrollTo(rbInformation.getWidth(), 0);
    }

    private void changeTrainingLine() {
        llLineInformation.setVisibility(View.INVISIBLE);
        llLineInnovation.setVisibility(View.INVISIBLE);
        llLineExtension.setVisibility(View.INVISIBLE);
        llLineTraining.setVisibility(View.VISIBLE);
        llLinePropaganda.setVisibility(View.INVISIBLE);
        llLineAchievements.setVisibility(View.INVISIBLE);
        llLineExperts.setVisibility(View.INVISIBLE);
        llLineTeam.setVisibility(View.INVISIBLE);
        // The multiplier is 2, so with 200 px tabs the row scrolls to 400 px.
        horizontalScroll.smoothScrollTo((rbInformation.getWidth() * 2), 0);
    }

    private void changePropagandaLine() {
        llLineInformation.setVisibility(View.INVISIBLE);
        llLineInnovation.setVisibility(View.INVISIBLE);
        llLineExtension.setVisibility(View.INVISIBLE);
        llLineTraining.setVisibility(View.INVISIBLE);
        llLinePropaganda.setVisibility(View.VISIBLE);
        llLineAchievements.setVisibility(View.INVISIBLE);
        llLineExperts.setVisibility(View.INVISIBLE);
        llLineTeam.setVisibility(View.INVISIBLE);
        // The multiplier is 3, so with 200 px tabs the row scrolls to 600 px.
        horizontalScroll.smoothScrollTo((rbInformation.getWidth() * 3), 0);
    }

    private void changeExpertsLine() {
        llLineInformation.setVisibility(View.INVISIBLE);
        llLineInnovation.setVisibility(View.INVISIBLE);
        llLineExtension.setVisibility(View.INVISIBLE);
        llLineTraining.setVisibility(View.INVISIBLE);
        llLinePropaganda.setVisibility(View.INVISIBLE);
        llLineAchievements.setVisibility(View.INVISIBLE);
        llLineExperts.setVisibility(View.VISIBLE);
        llLineTeam.setVisibility(View.INVISIBLE);
        // The multiplier is 4, so with 200 px tabs the row scrolls to 800 px.
        horizontalScroll.smoothScrollTo((rbInformation.getWidth() * 4), 0);
    }

    private void changeAchievementsLine() {
        llLineInformation.setVisibility(View.INVISIBLE);
        llLineInnovation.setVisibility(View.INVISIBLE);
        llLineExtension.setVisibility(View.INVISIBLE);
        llLineTraining.setVisibility(View.INVISIBLE);
        llLinePropaganda.setVisibility(View.INVISIBLE);
        llLineAchievements.setVisibility(View.VISIBLE);
        llLineExperts.setVisibility(View.INVISIBLE);
        llLineTeam.setVisibility(View.INVISIBLE);
        // The multiplier is 5, so with 200 px tabs the row scrolls to 1000 px.
        horizontalScroll.smoothScrollTo((rbInformation.getWidth() * 5), 0);
    }

    private void changeTeamLine() {
        llLineInformation.setVisibility(View.INVISIBLE);
        llLineInnovation.setVisibility(View.INVISIBLE);
        llLineExtension.setVisibility(View.INVISIBLE);
        llLineTraining.setVisibility(View.INVISIBLE);
        llLinePropaganda.setVisibility(View.INVISIBLE);
        llLineAchievements.setVisibility(View.INVISIBLE);
        llLineExperts.setVisibility(View.INVISIBLE);
        llLineTeam.setVisibility(View.VISIBLE);
        // The multiplier is 6. HorizontalScrollView clamps to its maximum scroll, so an offset
        // past the right end stops there.
        horizontalScroll.smoothScrollTo((rbInformation.getWidth() * 6), 0);

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow registers this listener in the code shown, so any other id falls to
        // the empty default branch.
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows one crop's pages in a three-page pager, with a radio group of tabs to switch between them.
 * onCreate binds the views and reads the crop name and id from the launching Intent's extras.
 * initView then sets the title, registers the click and check listeners and builds the pager. The
 * crop id goes to each of the three fragments along with a type string "1", "2" or "3", one per
 * page. Checking a tab moves the pager to the matching index and shows only that tab's underline
 * layout. The first page and its underline are selected at start.
 */
package com.galvetro.activity.diseases;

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
import com.galvetro.fragment.disease.Disease2Fragment;
import com.galvetro.fragment.disease.DiseaseFragment;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

public class CropActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "CropActivity";

    private Context mContext;

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;

    @BindView(R.id.rb_disease)
    RadioButton rbDisease;
    @BindView(R.id.rb_insect_pest)
    RadioButton rbInsectPest;
    @BindView(R.id.rb_grass_damage)
    RadioButton rbGrassDamage;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.ll_line_disease)
    LinearLayout llLineDisease;
    @BindView(R.id.ll_line_insect_pest)
    LinearLayout llLineInsectPest;
    @BindView(R.id.ll_line_grass_damage)
    LinearLayout llLineGrassDamage;

    @BindView(R.id.tech_viewpager)
    MyViewPager techViewpager;

    /**
     * Both start empty, and getIntentValue overwrites them from the extras "name" and "id".
     * Bundle.getString without a default returns null for a missing key, so a Bundle lacking
     * either key leaves that field null.
     */
    private String crop_name = "";
    private String crop_id = "";

    private TabFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // Binding must come before initView, because initView dereferences the bound view fields,
        // which are null until this call.
        ButterKnife.bind(this);
        mContext = this;

        // Extras are read before initView because the title text and every fragment's arguments
        // come from crop_name and crop_id.
        getIntentValue();
        initView();
    }

    /**
     * Leaves both fields at their empty-string defaults when there is no Intent or the Intent has
     * no extras.
     */
    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                crop_name = bundle.getString("name");
                crop_id = bundle.getString("id");
            }
        }
    }

    private void initView() {
        tvTitleContent.setText(crop_name);
        imgTitleBack.setOnClickListener(this);
        // Setting the first page in code does not check a radio button, so onCheckedChanged does
        // not fire during setup. That is why getFragmentAndSetAdapter calls changeDiseaseLine
        // itself.
        rgSelect.setOnCheckedChangeListener(this);
        getFragmentAndSetAdapter();
    }

    /**
     * The order of mFragments fixes the index mapping that onCheckedChanged relies on. Index 0 is
     * a DiseaseFragment with type "1", and indexes 1 and 2 are Disease2Fragment instances with
     * types "2" and "3".
     */
    private void getFragmentAndSetAdapter() {
        mFragments = new ArrayList<>();
        mFragments.add(DiseaseFragment.getDiseaseFragment(crop_id,"1"));
        mFragments.add(Disease2Fragment.getDisease2Fragment(crop_id,"2"));
        mFragments.add(Disease2Fragment.getDisease2Fragment(crop_id,"3"));
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        techViewpager.setAdapter(mAdapter);
        // A limit equal to the page count (3) keeps every page attached when it is not visible, so
        // switching tabs does not recreate fragments.
        techViewpager.setOffscreenPageLimit(mFragments.size());
        techViewpager.setCurrentItem(0);  //默认选中首页
        changeDiseaseLine();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each case pairs a tab with a fixed pager index: disease 0, insect pest 1, grass damage
        // 2. These must match the fragment order in getFragmentAndSetAdapter. Any other id changes
        // nothing.
        switch (checkedId) {
            case R.id.rb_disease:
                changeDiseaseLine();
                techViewpager.setCurrentItem(0);
                break;
            case R.id.rb_insect_pest:
                changeInsectPestLine();
                techViewpager.setCurrentItem(1);
                break;
            case R.id.rb_grass_damage:
                changeGrassDamageLine();
                techViewpager.setCurrentItem(2);
                break;


        }
    }

    //设置滑动线
    private void changeDiseaseLine() {
        // Exactly one of the three underline layouts is visible at a time. The other two are set
        // INVISIBLE rather than GONE, so they keep their space and the tab row does not shift.
        llLineDisease.setVisibility(View.VISIBLE);
        llLineInsectPest.setVisibility(View.INVISIBLE);
        llLineGrassDamage.setVisibility(View.INVISIBLE);
    }

    private void changeInsectPestLine() {
        llLineDisease.setVisibility(View.INVISIBLE);
        llLineInsectPest.setVisibility(View.VISIBLE);
        llLineGrassDamage.setVisibility(View.INVISIBLE);
    }


    private void changeGrassDamageLine() {
        llLineDisease.setVisibility(View.INVISIBLE);
        llLineInsectPest.setVisibility(View.INVISIBLE);
        llLineGrassDamage.setVisibility(View.VISIBLE);
    }


}

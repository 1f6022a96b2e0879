/*
 * A screen with a title bar and a swipeable pager. onCreate inflates the layout, binds the views
 * with ButterKnife, then builds the pager and wires the back image to close the activity. The
 * pager holds one LibraryFragment, supplied through TabFragmentPagerAdapter. Binding has to come
 * first, because the pager setup and click wiring read the bound fields.
 */
package com.galvetro.activity.video;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.TabFragmentPagerAdapter;
import com.galvetro.fragment.main.LibraryFragment;
import com.galvetro.view.MyViewPager;

import java.util.ArrayList;

/**
 * 描述：科技宝典
 */
public class TechTreasureActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ClassRoomActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.vp_main)
    MyViewPager vpMain;
    private TabFragmentPagerAdapter mAdapter;
    private Gson gson;
    private ArrayList<Fragment> mFragments;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room);
        // Fills imgTitleBack, tvTitleContent and vpMain from the inflated layout; any later use of
        // them before this line would hit null fields.
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        getFragmentAndSetAdapter();
        setClick();
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
    }

    //获取viewPager对应的view对象
    private void getFragmentAndSetAdapter() {
        tvTitleContent.setText(R.string.technology_treasure);
        mFragments=new ArrayList<>();

        mFragments.add(new LibraryFragment());

        // The support fragment manager owns the fragment instances, and the adapter hands them to
        // the pager in list order.
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vpMain.setAdapter(mAdapter);
        // The offscreen limit equals the fragment count, here 1, so every page in the list is kept
        // alive rather than recreated on swipe.
        vpMain.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, so other ids fall through with no
        // effect.
        if (view.getId() == R.id.img_title_back){
            finish();
        }
    }
}

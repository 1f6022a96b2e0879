/*
 * Lists only the hidden community modules, the rows with isShow "false", in a single grid. When
 * none are stored, the grid is filled from the Model "other" arrays, saving each entry only if no
 * row with that name exists. Unlike the settings screen, it appends no '其他' tile and changes no
 * isShow values. Item taps read the tapped entry's name.
 */
package com.galvetro.activity.community;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.CommunityGridAdapterNew;
import com.galvetro.constants.Model;
import com.galvetro.litepal.Community;
import com.galvetro.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 功能说明：显示全部社区-----其它
 */

public class OtherCommunityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.gv_class_other)
    GridView gvClassOther;
    private Context mContext;
    private CommunityGridAdapterNew mAdapter;
    /**
     * Backs the grid adapter directly, so its indexes match grid positions.
     */
    private List<Community> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_community);
        ButterKnife.bind(this);
        mContext = this;
        getData();
        initView();
        setClick();
    }

    private void getData() {
        // Ascending create_time gives the same order as the lower grid of the settings screen.
        List<Community> list = DataSupport.where("isShow = ?", "false").order("create_time asc").find(Community.class);
        if (list.size() == 0) {
            getOtherDataByLocal();
        } else {
            mList.addAll(list);
        }
    }

    private void getOtherDataByLocal() {
        for (int i = 0; i < Model.List_Community_Other_Module.length; i++) {
            Community community = new Community();
            community.setName(Model.List_Community_Other_Module[i]);
            community.setImg_resources(Model.List_Community_Module_Other_Resources[i]);
            community.setIsShow("false");
            community.setCreate_time(DateUtils.getTodayDateTime());
            community.setOther("");
            // Guards against saving a second row for the same name. The fresh object is still
            // listed, whether or not it was saved.
            List<Community> reads = DataSupport.where("name = ?", Model.List_Community_Other_Module[i]).order("create_time asc").find(Community.class);
            if (reads.size() == 0) {
                community.save();
            }
            mList.add(community);
        }
    }

    private void initView() {
        tvTitleContent.setText(R.string.other);
        mAdapter = new CommunityGridAdapterNew(mContext, mList);
        gvClassOther.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvClassOther.setAdapter(mAdapter);
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        gvClassOther.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mList, the list the adapter was built with. The string switch compares
        // names with equals.
        switch (mList.get(position).getName()) {
            case "小麦":
                break;
            case "玉米":
                break;
            case "果蔬":
                break;
            case "水产":
                break;
            case "生猪":
                break;
            case "牛羊":
                break;
            case "肉鸡":
                break;
        }
    }
}

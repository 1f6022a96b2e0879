/*
 * Lets the user pick which community modules are shown. The top grid lists stored Community rows
 * with isShow "true" plus a trailing '其他' tile, and the lower grid lists rows with isShow "false".
 * When either query finds nothing, that list is filled from the Model name and icon arrays, and
 * each entry is saved only if no row with its name exists yet. Tapping a lower tile promotes it,
 * demotes the last real shown module, reloads both lists from the database, redraws both adapters
 * and broadcasts a refresh. The adapters receive these same list objects, so the lists are cleared
 * and refilled in place.
 */
package com.galvetro.activity.community;

import android.content.Context;
import android.content.Intent;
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
import com.galvetro.constants.ReceiverAction;
import com.galvetro.litepal.Community;
import com.galvetro.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 功能说明：社区设置
 */

public class CommunitySettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.gv_class)
    GridView gvClass;
    @BindView(R.id.gv_class_other)
    GridView gvClassOther;
    private Context mContext;
    /**
     * Shown modules; after getData it always ends with the unsaved '其他' tile. pList holds the
     * hidden modules.
     */
    private List<Community> mList = new ArrayList<>();
    private List<Community> pList = new ArrayList<>();
    private CommunityGridAdapterNew mAdapter;
    private CommunityGridAdapterNew mOtherAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_setting);
        ButterKnife.bind(this);
        mContext = this;
        getData();
        initView();
        setClick();
    }

    private void getData() {
        // isShow is stored as the text "true" or "false". Ascending create_time puts a module
        // whose timestamp was just renewed at the end of its list.
        List<Community> shownList= DataSupport.where("isShow = ?","true").order("create_time asc").find(Community.class);
        // Both branches append the '其他' tile, the seeding one through getDataByLocal.
        if(shownList.size()==0){
            getDataByLocal();
        }else{
            mList.addAll(shownList);
            addOther();
        }
        List<Community> hiddenList= DataSupport.where("isShow = ?","false").order("create_time asc").find(Community.class);
        if(hiddenList.size()==0){
            getOtherDataByLocal();
        }else{
            pList.addAll(hiddenList);
        }
    }

    private void getOtherDataByLocal() {
        for(int i=0;i<Model.List_Community_Other_Module.length;i++){
            Community community=new Community();
            community.setName(Model.List_Community_Other_Module[i]);
            community.setImg_resources(Model.List_Community_Module_Other_Resources[i]);
            community.setIsShow("false");
            community.setCreate_time(DateUtils.getTodayDateTime());
            community.setOther("");
            // The name lookup keeps a second row from being saved for a module. The new object is
            // listed whether or not it was saved.
            List<Community> reads=DataSupport.where("name = ?",Model.List_Community_Other_Module[i]).order("create_time asc").find(Community.class);
            if(reads.size()==0){
                community.save();
            }
            pList.add(community);
        }
    }

    private void getDataByLocal() {
        for (int i = 0; i < Model.List_Community_Module.length; i++) {
            Community community = new Community();
            community.setName(Model.List_Community_Module[i]);
            community.setImg_resources(Model.List_Community_Module_Resources[i]);
            community.setIsShow("true");
            community.setCreate_time(DateUtils.getTodayDateTime());
            community.setOther("");
            List<Community> reads = DataSupport.where("name = ?", Model.List_Community_Module[i]).order("create_time asc").find(Community.class);
            if (reads.size() == 0) {
                community.save();
            }
            mList.add(community);
        }
         addOther();
    }

    /**
     * The tile is never saved, so it never comes back from a query and is appended again on every
     * load.
     */
    private void addOther() {
        Community community = new Community();
        community.setName("其他");
        community.setImg_resources(R.mipmap.ic_launcher_round);
        community.setIsShow("true");
        community.setCreate_time(DateUtils.getTodayDateTime());
        community.setOther("");
        mList.add(community);
    }

    private void initView() {
        tvTitleContent.setText(R.string.community_setting);
        mAdapter = new CommunityGridAdapterNew(mContext, mList);
        gvClass.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvClass.setAdapter(mAdapter);
        mOtherAdapter = new CommunityGridAdapterNew(mContext, pList);
        gvClassOther.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvClassOther.setAdapter(mOtherAdapter);
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        gvClassOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The database is updated before the lists are cleared and re-queried, so the
                // reload sees the new isShow values. The adapters are redrawn only after both
                // lists are filled.
                updateData(position);
                clearData();
                getData();
                refreshDisplay();
                refreshNotDisplay();
                refreshMainPage();
            }
        });
    }

    private void refreshMainPage() {
        Intent intent=new Intent();
        // Tells other components listening for COMMUNITY_TAG that the shown set changed.
        intent.putExtra("sign","refresh");
        intent.setAction(ReceiverAction.COMMUNITY_TAG);
        sendBroadcast(intent);
    }

    private void updateData(int position) {
        // position indexes pList, the list behind gvClassOther.
        Community community=pList.get(position);
        // Renewing the timestamp makes the promoted module sort last among the shown ones.
        community.setCreate_time(DateUtils.getTodayDateTime());
        community.setIsShow("true");
        community.save();

        // size-2 skips the trailing '其他' tile. For example, 5 modules plus the tile give size 6,
        // and index 4 is the last real module.
        Community lastShown=mList.get(mList.size()-2);
        lastShown.setCreate_time(DateUtils.getTodayDateTime());
        lastShown.setIsShow("false");
        lastShown.save();
    }

    private void clearData() {
        mList.clear();
        pList.clear();
    }

    /**
     * 刷新显示的界面
     */
    private void refreshDisplay(){
        // mList is the same object the adapter was built with, so notifyDataSetChanged alone
        // redraws the refilled contents.
        mAdapter.setList(mList);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * 刷新不显示的界面
     */
    private void refreshNotDisplay(){
        mOtherAdapter.setList(pList);
        mOtherAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_back) {
            finish();
        }
    }
}

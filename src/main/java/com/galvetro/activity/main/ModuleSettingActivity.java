/*
 * Lets the user choose which home-page modules appear in the main grid by splitting one user's
 * MainModule rows from the LitePal database into a shown list and a hidden list. getData fills
 * mList and pList from rows whose isShow is "true" or "false", each sorted by create_time, and two
 * adapters render those same lists. Tapping an item flips its isShow, stamps a fresh create_time
 * and saves it, and then both lists are cleared, reloaded and pushed back into the adapters. On
 * destroy the activity broadcasts a refresh and moves hidden modules up until eight are shown.
 */
package com.galvetro.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.MainModuleGridAdapter;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.Model;
import com.galvetro.constants.ReceiverAction;
import com.galvetro.litepal.MainModule;
import com.galvetro.util.DateUtils;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 首页九宫格源头
 */

public class ModuleSettingActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.img_title_back)    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)   TextView tvTitleContent;

    @BindView(R.id.gv_class)
    MyGridView gvClass;
    @BindView(R.id.gv_class_other)
    MyGridView gvClassOther;

    /**
     * Set to this activity in onCreate and passed to both adapters and to the toasts.
     */
    private Context mContext;
    private MainModuleGridAdapter mAdapter;
    private MainModuleGridAdapter mOtherAdapter;
    /**
     * Shown modules in create_time order; gvClass's adapter is built over this list, and the add
     * click handler caps it at eight.
     */
    private List<MainModule> mList = new ArrayList<>();
    /**
     * Hidden modules in create_time order, rendered by gvClassOther's adapter.
     */
    private List<MainModule> pList = new ArrayList<>();
    /**
     * Read in onCreate; getOtherDataByLocal compares it against a fixed id to decide whether one
     * extra module is offered.
     */
    private String role_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_setting);
        ButterKnife.bind(this);
        mContext = this;

        role_id = CommonMethod.getRoleId();

        // getData must run before initView because the adapters are created over mList and pList
        // as they stand at that moment.
        getData();
        initView();
        setClick();
    }

    private void getData(){
        // isShow is stored as the text "true" or "false", so the query matches those strings;
        // ascending create_time puts the module most recently moved into a list last.
        List<MainModule>shownList = DataSupport.where("isShow = ? and user_id = ?","true", CommonMethod.getUserId())
                .order("create_time asc").find(MainModule.class);
        mList.addAll(shownList);
        for (int i = 0; i < mList.size(); i++) {
            // Icons are not read from the row but looked up by module name each time the list is
            // loaded.
            mList.get(i).setImg_resources(Model.getAppIconId(mList.get(i).getName()));
        }
        List<MainModule>hiddenList = DataSupport.where("isShow = ? and user_id = ?","false", CommonMethod.getUserId())
                .order("create_time asc").find(MainModule.class);
        pList.addAll(hiddenList);
        for (int i = 0; i < pList.size(); i++) {
            pList.get(i).setImg_resources(Model.getAppIconId(pList.get(i).getName()));
        }
    }

    private void getOtherDataByLocal(){
        // Only the matching role gets this extra module, and it is added before the fixed list, so
        // it comes first in pList.
        if (TextUtils.equals("a72ad4ebc1bc4a96a23b510e47fe50ec",role_id)){
            addModule("服务日志", R.mipmap.menu_icon10);
        }
        for (int i = 0;i < Model.List_More_Module.length;i++){
            addModule(Model.List_More_Module[i],Model.List_More_Module_Resources[i]);
        }
    }

    private void addModule(String moduleName,int image){
        MainModule module = new MainModule();
        module.setName(moduleName);
        module.setUser_id(CommonMethod.getUserId());
        module.setImg_resources(image);
        module.setIsShow("false");
        module.setCreate_time(DateUtils.getTodayDateTime());
        module.setOther("");

        // The row is saved only if absent, but the module is appended to pList either way.
        saveModule(moduleName,module);
        pList.add(module);
    }

    private void saveModule(String moduleName,MainModule module){
        List<MainModule>list = DataSupport.where("name = ? and user_id = ?",moduleName,CommonMethod.getUserId())
                .order("create_time asc").find(MainModule.class);
        // Matching is by name and user id; an existing row is left untouched, including its isShow
        // and create_time.
        if (list.size() == 0){//保存
            module.save();
        }
    }

    private void getDataByLocal(){
        for (int i = 0;i < Model.List_Main_Module.length;i++){
            MainModule module = new MainModule();
            module.setName(Model.List_Main_Module[i]);
            module.setImg_resources(Model.List_Main_Module_Resources[i]);
            module.setIsShow("true");
            module.setCreate_time(DateUtils.getTodayDateTime());
            module.setOther("");
            List<MainModule>list = DataSupport.where("name = ? and user_id = ?",Model.List_Main_Module[i],CommonMethod.getUserId())
                    .order("create_time asc").find(MainModule.class);
            // Same check as saveModule, but here each new module starts as shown and is appended
            // to mList whether or not it was saved.
            if (list.size() == 0){//保存到数据库中
                module.save();
            }
            mList.add(module);
        }
    }

    private void addOther(){
        MainModule other = new MainModule();
        // This entry is only added to mList in memory and never saved, so the next getData drops
        // it.
        other.setName("更多");
        other.setImg_resources(R.mipmap.menu_icon9);
        other.setIsShow("true");
        other.setCreate_time(DateUtils.getTodayDateTime());
        other.setOther("");
        mList.add(other);
    }

    private void initView(){
        tvTitleContent.setText(R.string.main_module_setting);

        mAdapter = new MainModuleGridAdapter(mContext,mList,"remove");
        gvClass.setSelector(new ColorDrawable(Color.TRANSPARENT));//去掉点击效果
        gvClass.setAdapter(mAdapter);

        mOtherAdapter = new MainModuleGridAdapter(mContext,pList,"add");//未显示放这
        gvClassOther.setSelector(new ColorDrawable(Color.TRANSPARENT));//去掉点击效果
        gvClassOther.setAdapter(mOtherAdapter);
    }

    private void setClick(){
        imgTitleBack.setOnClickListener(this);

        gvClassOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {//添加至显示列表
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adding is allowed only while fewer than eight modules are shown: with seven
                // shown the tap moves the module, with eight it shows a toast asking to remove one
                // first.
                if (mList.size() < 8){
                    // The database is updated first, then the lists are cleared and reloaded; the
                    // reload places the moved module last in the shown grid, since its create_time
                    // was just set to now.
                    updateOtherData(position);
                    clearData();
                    getData();
                    refreshDisplay();
                    refreshNotDisplay();
                }else {
                    ToastUtil.showMessage(mContext,"已显示的板块已达到最大值，请先移除再添加！");
                }
            }
        });

        gvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Removing has no lower limit here; onDestroy tops the shown count back up to
                // eight.
                updateDataNew(position);
                clearData();
                getData();
                refreshDisplay();
                refreshNotDisplay();
            }
        });
    }

    private void updateOtherData(int position){
        // position indexes pList directly because the hidden grid's adapter is built over pList.
        MainModule module = pList.get(position);
        // The fresh timestamp makes the module sort after every other shown one on the next
        // reload.
        module.setCreate_time(DateUtils.getTodayDateTime());
        module.setIsShow("true");
        module.save();
        // In the click handler clearData soon discards this removal; in onDestroy it is what lets
        // repeated calls with index 0 reach the next hidden module.
        pList.remove(position);
    }

    private void updateDataNew(int position){
        MainModule module = mList.get(position);
        module.setCreate_time(DateUtils.getTodayDateTime());
        module.setIsShow("false");
        module.save();
        mList.remove(position);
    }

    /**
     * The last hidden module becomes shown and the module at position becomes hidden, both saved
     * with the current time, while the lists in memory stay as they were.
     */
    private void updateData2(int position){//删除（将被删除的值替换为pList最后一个数据）
        MainModule lastModule = pList.get(pList.size() - 1);
        lastModule.setCreate_time(DateUtils.getTodayDateTime());
        lastModule.setIsShow("true");
        lastModule.save();

        MainModule module = mList.get(position);
        module.setCreate_time(DateUtils.getTodayDateTime());
        module.setIsShow("false");
        module.save();
    }

    private void refreshMainPage(){
        Intent intent = new Intent();
        // Broadcasts MAIN_TAG with sign set to "refresh" so a registered receiver can reload the
        // module set.
        intent.putExtra("sign","refresh");
        intent.setAction(ReceiverAction.MAIN_TAG);
        sendBroadcast(intent);
    }

    private void updateData(int position){
        MainModule lastModule = pList.get(position);
        lastModule.setCreate_time(DateUtils.getTodayDateTime());
        lastModule.setIsShow("true");
        lastModule.save();

        // Mirror of updateData2: the hidden module at position is shown and the last shown module
        // is hidden.
        MainModule module = mList.get(mList.size() - 1);//将选中的值替换显示最后一个值
        module.setCreate_time(DateUtils.getTodayDateTime());
        module.setIsShow("false");
        module.save();
    }

    private void clearData(){
        mList.clear();
        pList.clear();
    }

    private void refreshDisplay(){
        // setList receives the same list object the adapter already holds, and the notify call
        // redraws it.
        mAdapter.setList(mList);
        mAdapter.notifyDataSetChanged();
    }

    private void refreshNotDisplay(){
        mOtherAdapter.setList(pList);
        mOtherAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        refreshMainPage();
        // Fills the shown grid back to eight by taking hidden modules from the front of pList:
        // with five shown the loop runs three times. mList does not change inside the loop, so 8 -
        // mList.size() stays fixed.
        if (mList.size() < 8){
            for (int i = 0;i < 8 - mList.size();i++){
                updateOtherData(0);//填充满
            }
        }
        super.onDestroy();
    }

    private void back(){
        // Lets the activity close only once eight modules are shown; onClick's back button calls
        // finish directly instead.
        if (mList.size() < 8){
            ToastUtil.showMessage(mContext,"已显示的板块不足8个，请先填充满！");
        }else {
            finish();
        }
    }
}

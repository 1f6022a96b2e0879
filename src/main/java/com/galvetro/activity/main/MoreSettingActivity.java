/*
 * Shows the current user's feature modules as a three-column grid and opens the matching screen
 * when a tile is tapped. getData loads the user's MainModule rows whose isShow is "false" from the
 * LitePal database. When there are none, it seeds a default set through addModule; otherwise it
 * reconciles the stored set with checkAddData. It then appends the customisation tile with
 * addOther and hands moduleList to the adapter. moduleList is shared by the adapter and the tile
 * click listener, and a MainUpdateReceiver posts message 1 to the handler so that the list is
 * rebuilt.
 */
package com.galvetro.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normetix.business.profarmer.view.ProApplyEntryActivity;
import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;
import com.fenlenix.farmnanniesopenclass.activity.AgriculturalCollegeActivity;
import com.galvetro.R;
import com.galvetro.activity.agri_policy.AgriPolicyActivity;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.business.BusinessWebView;
import com.galvetro.activity.classroom.ClassRoomActivity;
import com.galvetro.activity.diseases.DiseaseMainActivity;
import com.galvetro.activity.expert.ExpertListActivity;
import com.galvetro.activity.information.TechInforActivity;
import com.galvetro.activity.market.MarketListActivity;
import com.galvetro.activity.other.MyWebViewActivity;
import com.galvetro.activity.personal.MyCarefulActivity;
import com.galvetro.activity.supply.SupplyListActivity;
import com.galvetro.activity.team.TeamListActivity;
import com.galvetro.activity.video.VideoListActivity;
import com.galvetro.adapter.MoreGridAdapter;
import com.galvetro.bean.IndustryEntity;
import com.galvetro.broadcastReceiver.MainUpdateReceiver;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.Model;
import com.galvetro.litepal.MainModule;
import com.galvetro.util.AppUtil;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.DateUtils;
import com.galvetro.util.GridDividerItemDecoration;
import com.galvetro.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MoreSettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MoreSettingActivity";

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Context mContext;

    private MoreGridAdapter moreGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_setting);
        // Binding has to follow setContentView so the annotated views exist before initView and
        // initRecyclerView use them.
        ButterKnife.bind(this);
        mContext = this;
        role_id = CommonMethod.getRoleId();
        // The receiver only holds the handler, so an update broadcast ends up calling getData on
        // this activity; onDestroy unregisters it.
        updateReceiver = new MainUpdateReceiver(handler);
        updateReceiver.register(mContext);
        initView();
        // initRecyclerView must run before getData, because getData calls moreGridAdapter.setData
        // and the adapter is created here.
        initRecyclerView();
        getData();

    }

    /**
     * These flags are rewritten on every checkAddData call and record which of four module names
     * already have a stored row for the user.
     */
    private boolean hasBusiness = false;
    private boolean hasFarmerNurse = false;
    private boolean hasDisease = false;
    private boolean hasAlive = false;


    /**
     * Reconciles the stored modules with the current rules. It makes sure 农保姆 exists, removes 病虫害库
     * and 掌上农资 from both moduleList and the database, and adds or removes 专家讲堂 according to
     * CommonMethod.getAliveShowState().
     */
    private void checkAddData() {
        // The reset is needed because getData can run again through the handler, and stale true
        // values would otherwise trigger deletes or skip adds.
        hasBusiness = false;
        hasFarmerNurse = false;
        hasDisease = false;
        hasAlive = false;
        //检测是否包含农保姆，若不包含则添加
        List<MainModule> hasList = DataSupport.where("user_id = ?", CommonMethod.getUserId()).order("create_time asc").
                find(MainModule.class);
        // The query above is not filtered on isShow, so a module the user has hidden from this
        // grid still counts as present and is not added a second time.
        for (int i = 0; i < hasList.size(); i++) {
            if (TextUtils.equals("掌上农资",
                    hasList.get(i).getName())) {
                hasBusiness = true;
            }
            if (TextUtils.equals("农保姆",
                    hasList.get(i).getName())) {
                hasFarmerNurse = true;
            }
            if (TextUtils.equals("病虫害库",
                    hasList.get(i).getName())) {
                hasDisease = true;
            }
            if (TextUtils.equals("专家讲堂",
                    hasList.get(i).getName())) {
                hasAlive = true;
            }
        }
        if (!hasFarmerNurse) {
            addModule("农保姆", R.mipmap.menu_icon20);
        }
        // Both removals are needed: removing only from the list would let the row reappear on the
        // next load, and deleting only the row would leave the tile shown until a refresh.
        if (hasDisease) {
            deleteExtraModule("病虫害库");
            DataSupport.deleteAll(MainModule.class, "name = ? and user_id = ?", "病虫害库", CommonMethod.getUserId());
        }
        if (hasBusiness) {
            deleteExtraModule("掌上农资");
            DataSupport.deleteAll(MainModule.class, "name = ? and user_id = ?", "掌上农资", CommonMethod.getUserId());
        }
        // For example, show state false with a stored 专家讲堂 row deletes it; show state true with no
        // row adds it; the other two combinations change nothing.
        if (!CommonMethod.getAliveShowState() && hasAlive) {
            deleteExtraModule("专家讲堂");
            DataSupport.deleteAll(MainModule.class, "name = ? and user_id = ?", "专家讲堂", CommonMethod.getUserId());
        } else if (CommonMethod.getAliveShowState() && !hasAlive) {
            addModule("专家讲堂", R.mipmap.menu_icon3);
        }


    }

    /**
     * Removes matching entries only from moduleList; the database is left alone, so each caller
     * deletes the rows itself.
     */
    private void deleteExtraModule(String addName) {
        for (int i = 0; i < moduleList.size(); i++) {
            if (TextUtils.equals(addName, moduleList.get(i).getName())) {
                moduleList.remove(i);
            }
        }
    }

    /**
     * Backs the grid. The click listener indexes into it with the tile's position, so the
     * adapter's positions must follow this list's order.
     */
    private List<MainModule> moduleList = new ArrayList<>();

    private List<IndustryEntity.DataBean.IndustryListBean> industryListBeans = new ArrayList<>();

    /**
     * Rebuilds moduleList from the database, either seeding defaults or reconciling stored rows,
     * then appends the customisation tile and refreshes the grid.
     */
    private void getData() {
        moduleList.clear();
        // isShow is stored as the string "false" (see addModule), so the match is textual.
        // Ordering by create_time keeps the tiles in the order their rows were created.
        List<MainModule> localList = DataSupport.where("isShow = ? and user_id = ?", "false", CommonMethod.getUserId()).
                order("create_time asc").find(MainModule.class);
        // An empty result means the user has no visible rows yet, so the default set is created,
        // saved and appended in one pass.
        if (localList.size() == 0) {
            // 用数组和for循环完成添加
            getOtherDataByLocal();

        } else {
            // 初始化list数据
            moduleList.addAll(localList);

            // Each stored icon id is replaced with the one Model.getAppIconId returns for the
            // module name.
            for (int i = 0; i < moduleList.size(); i++) {
                moduleList.get(i).setImg_resources(Model.getAppIconId(moduleList.get(i).getName()));
            }

            // The reconciliation runs only on this branch; the seeding path already applies the
            // show-state rule itself.
            checkAddData();
        }
        // The customisation tile is appended on every load, so it always sits last; it is never
        // saved.
        addOther();
        moreGridAdapter.setData(moduleList);
        moreGridAdapter.notifyDataSetChanged();

    }

    /**
     * Seeds the defaults in order: 专家讲堂 when the show state is true, then 服务日志, then each entry of
     * Model.List_More_Module_Formal paired by index with its icon.
     */
    private void getOtherDataByLocal() {

        if (CommonMethod.getAliveShowState() && DataSupport.where("name = ? and user_id = ?", "专家讲堂", CommonMethod.getUserId()).
                order("create_time asc").find(MainModule.class).size() == 0) {
            addModule("专家讲堂", R.mipmap.menu_icon3);
        }
        addModule("服务日志", R.mipmap.menu_icon10);
        for (int j = 0; j < Model.List_More_Module_Formal.length; j++) {
            // Index 0 is skipped only while the show state is false. For example, with four
            // entries and the state false, entries 1 to 3 are added.
            if (CommonMethod.getAliveShowState() || j != 0) {
                addModule(Model.List_More_Module_Formal[j], Model.List_More_Module_Resources_Formal[j]);
            }
        }
    }

    /**
     * Creates, saves and appends a module only when the user has no row with that name; otherwise
     * it neither saves nor appends. The second argument is stored as the icon resource.
     */
    private void addModule(String name, int nameId) {
        if (DataSupport.where("name = ? and user_id = ?", name, CommonMethod.getUserId()).
                order("create_time asc").find(MainModule.class).size() == 0) {
            MainModule module = new MainModule();
            module.setName(name);
            module.setImg_resources(nameId);
            module.setIsShow("false");
            module.setUser_id(CommonMethod.getUserId());
            // create_time drives the "create_time asc" ordering, so insertion order here becomes
            // the grid order on later loads.
            module.setCreate_time(DateUtils.getTodayDateTime());
            module.setOther("");
            saveModule(name, module);
            moduleList.add(module);
        }
    }

    /**
     * The handler is created without an explicit Looper, so it runs on the looper of the thread
     * that constructs the activity. Only what == 1 triggers a reload; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    moduleList.clear();
                    getData();
                    break;
            }
        }
    };

    /**
     * Writes the row only if no row with that name exists for the user, so repeated calls do not
     * duplicate it.
     */
    private void saveModule(String name, MainModule module) {
        if (DataSupport.where("name = ? and user_id = ?", name, CommonMethod.getUserId()).
                order("create_time asc").find(MainModule.class).size() == 0) {
            module.save();
        }
    }



    /**
     * Builds the customisation tile in memory only. It has no user_id and is never saved, so the
     * database queries above never see it.
     */
    private void addOther() {
        MainModule module = new MainModule();
        module.setName("首页板块自定义");
        module.setImg_resources(R.mipmap.menu_icon18);
        module.setIsShow("false");
        module.setCreate_time(DateUtils.getTodayDateTime());
        module.setOther("");
        moduleList.add(module);
    }

    /**
     * Expects each tile's tag to hold its Integer position in moduleList; a null tag would throw
     * when unboxed to int.
     */
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();

            // Dispatches on the module name. Names not listed fall to default and do nothing.
            // Cases guarded by AppUtil.checkIsLogin(mContext, true) navigate only when it returns
            // true.
            switch (moduleList.get(position).getName()) {
                case "科技宝典":
                    Bundle videoTypeBundle = new Bundle();
                    videoTypeBundle.putString("tittle", "科技宝典");
                    videoTypeBundle.putString("flag", "");
                    UIUtil.toNextActivity(mContext, VideoListActivity.class,videoTypeBundle);
                    break;
                case "专家讲堂":
                    if (AppUtil.checkIsLogin(mContext, true)) {
                        UIUtil.toNextActivity(mContext, ClassRoomActivity.class);
                    }
                    break;
                case "天气预报":
                    Bundle weatherBundle = new Bundle();
                    weatherBundle.putString("tittle", "天气预报");
                    weatherBundle.putString("url", "https://apip.weatherdt.com/h5.html?id=YOUR_APP_ID");
                    UIUtil.toNextActivity(mContext, MyWebViewActivity.class, weatherBundle);
                    break;
                case "农业政策":
                    UIUtil.toNextActivity(mContext, AgriPolicyActivity.class);
                    break;
                case "市场行情":
                    UIUtil.toNextActivity(mContext, MarketListActivity.class);
                    break;
                case "病虫害库":
                    UIUtil.toNextActivity(mContext, DiseaseMainActivity.class);
                    break;
                case "供需发布":
                    if (AppUtil.checkIsLogin(mContext, true)) {
                        UIUtil.toNextActivity(mContext, SupplyListActivity.class);
                    }
                    break;
                // 农情上报 and 服务日志 both open MainContentActivity behind the same login check.
                case "农情上报":
                    if (AppUtil.checkIsLogin(mContext, true)) {
                        UIUtil.toNextActivity(mContext, MainContentActivity.class);
                    }
                    break;
                case "首页板块自定义":
                    UIUtil.toNextActivity(mContext, ModuleSettingActivity.class);
                    break;
                // This case and the 金融服务 and 农资推荐 cases show the coming-soon dialog instead of
                // navigating.
                case "新型职业农民培训":
                    CustomDialogUtils.alertComingSoonDialog(mContext,
                            getResources().getString(R.string.coming_soon));
                    break;
                case "我的关注":
                    if (AppUtil.checkIsLogin(mContext, true)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tittle", "我的关注");
                        bundle.putString("id", "");
                        UIUtil.toNextActivity(mContext, MyCarefulActivity.class, bundle);
                    }
                    break;

                case "云上智农":
                    if (AppUtil.checkIsLogin(mContext, true)) {
                        //进入代理家
                        Intent intent = new Intent(mContext, ProApplyEntryActivity.class);
                        startActivity(intent);
                    }
                    break;
                case "金融服务":
                    CustomDialogUtils.alertComingSoonDialog(mContext,
                            getResources().getString(R.string.coming_soon));
                    break;
                case "服务日志":
                    if (AppUtil.checkIsLogin(mContext, true)) {
                        UIUtil.toNextActivity(mContext, MainContentActivity.class);
                    }
                    break;
                case "创新团队":
                    UIUtil.toNextActivity(mContext, TeamListActivity.class);
                    break;
                case "农资推荐":
                    CustomDialogUtils.alertComingSoonDialog(mContext,
                            getResources().getString(R.string.coming_soon));
                    break;
                case "农业专家":
                    UIUtil.toNextActivity(mContext, ExpertListActivity.class);
                    break;
                case "科技资讯":
                    UIUtil.toNextActivity(mContext, TechInforActivity.class);
                    break;
                case "购票服务":
                    Bundle ticketBundle = new Bundle();
                    ticketBundle.putString("tittle", "购票服务");
                    ticketBundle.putString("url", "http://m.ctrip.com/html5/");
                    UIUtil.toNextActivity(mContext, MyWebViewActivity.class, ticketBundle);
                    break;
                case "酒店预定":
                    Bundle hotelTypeBundle = new Bundle();
                    hotelTypeBundle.putString("tittle", "酒店预定");
                    hotelTypeBundle.putString("url", "http://m.ctrip.com/html5/");
                    UIUtil.toNextActivity(mContext, MyWebViewActivity.class, hotelTypeBundle);
                    break;
                case "掌上农资":
                    UIUtil.toNextActivity(mContext, BusinessWebView.class);
                    break;
                case "农保姆":
                    if (AppUtil.checkIsLogin(mContext, true)) {
                        UIUtil.toNextActivity(mContext, AgriculturalCollegeActivity.class);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public MainUpdateReceiver updateReceiver;

    /**
     * A GridLayoutManager with span count 3 lays the tiles out three per row.
     */
    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(mContext, true));
        moreGridAdapter = new MoreGridAdapter(moduleList, onItemClickListener);
        recyclerView.setAdapter(moreGridAdapter);
    }

    private void initView() {
        imgTitleBack.setOnClickListener(this);
        tvTitleContent.setText(R.string.more_module);
    }

    //记录用户登录后的roleid
    private String role_id = "";


    /**
     * Only the back arrow is registered with this listener; it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering stops broadcasts from reaching the handler after the activity is
        // destroyed.
        if (updateReceiver != null) {
            updateReceiver.unregister(mContext);
        }
        super.onDestroy();
    }
}

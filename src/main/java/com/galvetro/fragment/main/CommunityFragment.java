/*
 * Builds a screen with two grids: a module grid filled from fixed Model arrays chosen by role id,
 * and an industry grid filled from a list fetched from the server. initData sets the title and the
 * refresh colour and listener, then initSetting attaches the module adapter and its click routing,
 * and onResume refills moduleList in place. lazyLoad fetches the industry list once, and each
 * pull-to-refresh fetches it again through the same getListData. A tap on either grid opens
 * another activity with data from the tapped entry, and onDestroy cancels any request still tagged
 * with TAG.
 */
package com.galvetro.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.community.CommunityListActivity;
import com.galvetro.activity.community.CommunitySettingActivity;
import com.galvetro.activity.expert.QuestionListActivity;
import com.galvetro.activity.information.TechInforActivity;
import com.galvetro.adapter.CommunityAdapter;
import com.galvetro.adapter.CommunityIndustryGridAdapter;
import com.galvetro.bean.IndustryEntity;
import com.galvetro.bean.ModuleEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.Model;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.litepal.Community;
import com.galvetro.util.AppUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CommunityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "CommunityFragment";
    /**
     * Starts true and lazyLoad sets it false, so only the first lazyLoad starts a request; any
     * later fetch comes from onRefresh.
     */
    private boolean isLazy = true;
    private Context mContext;
    private CommunityAdapter moduleAdapter;
    private List<Community> mList = new ArrayList<>();
    private Gson gson;
    private String user_id = "";
    /**
     * Replaced as a whole when a non-empty response arrives. The gvClass listener reads it by grid
     * position, so it has to stay the same list that industryAdapter displays.
     */
    private List<IndustryEntity.DataBean.IndustryListBean> industryList = new ArrayList<>();
    private boolean isShow = true;
    private CommunityIndustryGridAdapter industryAdapter;
    private KProgressHUD mKProgressHUD;
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.gv_class)
    GridView gvClass;
    @BindView(R.id.gv_module)
    GridView gvModule;

    /**
     * moduleAdapter holds this same list object, and the module click listener reads it by
     * position, so it may only be changed in place.
     */
    private List<ModuleEntity> moduleList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_community;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume so the module grid follows the current role id; clearing first
        // keeps entries from being appended twice. moduleAdapter must already exist from initSetting,
        // otherwise this throws NullPointerException.
        moduleList.clear();
        addModel();
        moduleAdapter.setList(moduleList);
        moduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        mContext = getActivity();
        gson = new Gson();
        // Read once here, so a later change of user does not update this field.
        user_id = CommonMethod.getUserId();
        imgTitleBack.setVisibility(View.INVISIBLE);
        tvTitleContent.setText(R.string.main_community);
        //消除GridView的默认点击状态色
        gvClass.setSelector(new ColorDrawable(Color.TRANSPARENT));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initSetting();
    }

    private void initSetting() {
        // The adapter gets moduleList itself, which onResume clears and refills in place.
        moduleAdapter = new CommunityAdapter(mContext, moduleList);
        //消除GridView的默认点击状态色
        gvModule.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvModule.setAdapter(moduleAdapter);
        gvModule.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries are chosen by display name, not by id or position, so these labels must
                // match the strings in the Model name arrays exactly, and a name with no case here
                // does nothing when tapped. Both question and answer open QuestionListActivity and
                // differ only in the flag extra, and they open only after AppUtil.checkIsLogin
                // passes.
                switch (moduleList.get(position).getName()){
                    case "社区管理":
                        UIUtil.toNextActivity(mContext, CommunitySettingActivity.class);
                        break;
                    case "我的问题":
                        if (AppUtil.checkIsLogin(mContext, true)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "question");
                            UIUtil.toNextActivity(mContext, QuestionListActivity.class, bundle);
                        }
                        break;
                    case "我的回答":
                        if (AppUtil.checkIsLogin(mContext, true)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "answer");
                            UIUtil.toNextActivity(mContext, QuestionListActivity.class, bundle);
                        }
                        break;
                    case "资讯推荐":
                        UIUtil.toNextActivity(mContext, TechInforActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Fills moduleList from the Model arrays: role ids "12" and "13" get the second name and detail
     * set, all others the default set. Ids are array positions. Both sets take icons from the same
     * resources array, so it must be at least as long as the name array used, or this throws
     * ArrayIndexOutOfBoundsException.
     */
    private void addModel() {
        int i = 0;
        // Example: role id "13" takes the first branch and builds one entry per element of
        // List_Commun_Module2, with ids 0, 1, 2 and so on. Any other role id takes the else
        // branch, including an empty id or a null one, since TextUtils.equals compares null with
        // "12" as not equal.
        if (TextUtils.equals("12",CommonMethod.getRoleId())||TextUtils.equals("13",CommonMethod.getRoleId())){
            for (; i < Model.List_Commun_Module2.length; i++) {
                ModuleEntity module = new ModuleEntity();
                module.setId(i);
                module.setName(Model.List_Commun_Module2[i]);
                module.setIntroduce(Model.List_Commun_Module_Detail2[i]);
                module.setImg_resources(Model.List_Commun_Module_Resources[i]);
                moduleList.add(module);
            }
        }else {
            for (; i < Model.List_Commun_Module.length; i++) {
                ModuleEntity module = new ModuleEntity();
                module.setId(i);
                module.setName(Model.List_Commun_Module[i]);
                module.setIntroduce(Model.List_Commun_Module_Detail[i]);
                module.setImg_resources(Model.List_Commun_Module_Resources[i]);
                moduleList.add(module);
            }
        }
    }

    @Override
    public void setClick() {
        // The position indexes industryList directly, which is the list the current
        // industryAdapter was built from. The keys "tittle" and "id" are the names the receiving
        // activity is given, so renaming either changes what it receives.
        gvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("tittle", industryList.get(position).getNAME());
                bundle.putString("id", industryList.get(position).getId());
                UIUtil.toNextActivity(mContext, CommunityListActivity.class, bundle);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isLazy) {
            isLazy = false;
            getListData();
        }
    }

    /**
     * 获取网络数据
     */
    private void getListData() {
        // The request is tagged with TAG so onDestroy can cancel it. Each of the three callbacks
        // stops the refresh spinner, which a pull leaves showing, and each failure path shows the
        // kind_error toast.
        OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/industryList")
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onFairRespone(String response) {
                        // Reports the failure and resets the spinner and the progress HUD;
                        // industryList and the grid keep what they showed before.
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                        swipeRefreshLayout.setRefreshing(false);
                        if (mKProgressHUD != null)
                            mKProgressHUD.dismiss();
                    }

                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.w(TAG, "kind_response = " + response);
                        if (mKProgressHUD != null)
                            mKProgressHUD.dismiss();
                        try {
                            // Gson maps the body onto IndustryEntity; malformed JSON throws here
                            // and is handled by the catch below.
                            IndustryEntity entity = gson.fromJson(response, IndustryEntity.class);
                            // An empty list or missing data counts as failure and leaves the
                            // previous grid in place. A null industry list throws into the catch
                            // below, which prints it and shows the error; finally still stops the
                            // spinner.
                            if (entity != null && entity.getData() != null && entity.getData().getIndustryList().size() > 0) {
                                // Each success builds a new adapter on the new list instead of
                                // updating the old one, so the grid and industryList change
                                // together.
                                industryList = entity.getData().getIndustryList();
                                //设置适配器
                                industryAdapter = new CommunityIndustryGridAdapter(mContext, industryList);
                                gvClass.setAdapter(industryAdapter);
                            }else {
                                ToastUtil.showMessage(mContext, R.string.kind_error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showMessage(mContext, R.string.kind_error);
                        } finally {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // super.onError runs first, then the same UI reset as the other failure
                        // path.
                        super.onError(call, e, id);
                        if (mKProgressHUD != null)
                            mKProgressHUD.dismiss();
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels any request sent with TAG, which is the tag getListData uses, before the
        // fragment is destroyed.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Fetches the industry list again whatever isLazy holds. The module grid is not rebuilt
        // here; onResume does that.
        mList.clear();
        isShow = false;
        getListData();
    }
}

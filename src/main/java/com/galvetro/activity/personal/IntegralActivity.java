/*
 * Shows the user's points and rank with a ranking list that switches between a province-wide and a
 * city view. onCreate reads the user id, name and city id, sets up the title bar and list, then
 * posts the first request. Each radio change sets tag and posts again; tag is sent as the CITY
 * parameter, empty for the province list and the city id for the city list. Replies whose tag
 * snapshot no longer matches the current tag are dropped, and an error or unparseable reply leaves
 * an empty list. Pending requests are cancelled by TAG when the activity is destroyed.
 */
package com.galvetro.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.RankListAdapter;
import com.galvetro.bean.IntegralListEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.util.GridDividerItemDecoration;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 积分排名
 */
public class IntegralActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Also the request tag, which lets onDestroy cancel every call built here.
     */
    private static final String TAG = "IntegralActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_more_right)
    TextView tvMoreRight;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_province_rank)
    TextView tvProvinceRank;
    @BindView(R.id.tv_city_rank)
    TextView tvCityRank;
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R.id.rb_province)
    RadioButton rbProvince;
    @BindView(R.id.rb_city)
    RadioButton rbCity;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.ll_line_province)
    LinearLayout llLineProvince;
    @BindView(R.id.ll_line_city)
    LinearLayout llLineCity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_record)
    Button btnRecord;
    private Context mContext;
    private RankListAdapter rankListAdapter;
    private RequestCall rankRequestCall;
    /**
     * Scope of the ranking: "" for province, city_code for city; set before each getListData call
     * from the radio group.
     */
    private String tag = "";
    /**
     * Filled in getIntentValue from the stored city id and sent as UCITY on every request.
     */
    private String city_code = "";
    private KProgressHUD mKProgressHUD;
    private String user_id = "";
    private String user_name = "";
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        user_id = CommonMethod.getUserId();
        user_name  = CommonMethod.getUserName();
        // Runs before getListData so city_code is already set for the first request's UCITY
        // parameter.
        getIntentValue();
        setClick();
        initRecyclerView();
        getListData();;
    }

    private void initRecyclerView() {
        tvUserName.setText(user_name);
        // The font file is read from assets and shared by the three numeric fields.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"DINMittelschriftStd.otf");
        tvProvinceRank.setTypeface(typeface);
        tvCityRank.setTypeface(typeface);
        tvMyIntegral.setTypeface(typeface);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(mContext));
    }

    /**
     * 获取积分排名列表和我的积分信息
     */
    private void getListData() {
        LogUtil.e(TAG,"city_code="+city_code);
        rankRequestCall = OkHttpUtils.post().
                url("http://service.example/NJ_Stnet/mobile/integrallist")
                .addParams("CITY", tag)
                .addParams("USER_ID", user_id)
                .addParams("UCITY", city_code)
                .tag(TAG)
                .build();
        // Snapshot of the scope this request was sent for. Example: the user picks city (tag =
        // city_code), then province (tag = ""); when the city reply arrives its requestTag is
        // city_code, not "", so it is ignored and cannot overwrite the province list.
        final String requestTag = tag;
        rankRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!requestTag.equals(tag)) {
                    return;
                }
                // A network failure replaces the adapter with an empty one so the empty-rank
                // layout shows.
                setEmptyRecycler();
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
            }

            @Override
            protected void onFairRespone(String respone) {
                if (!requestTag.equals(tag)) {
                    return;
                }
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
                setEmptyRecycler();
            }

            @Override
            protected void onSeccussRespone(String rank_response) {
                LogUtil.w(TAG, "rank_response = " + rank_response);
                if (!requestTag.equals(tag)) {
                    return;
                }
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
                try {
                    // A parse failure or a null result throws into the catch below, which falls
                    // back to the empty list.
                    IntegralListEntity integralListEntity = gson.fromJson(rank_response, IntegralListEntity.class);;
                    List<IntegralListEntity.DataBean.DataListBean> dataList = new ArrayList<IntegralListEntity.DataBean.DataListBean>();
                    if (integralListEntity.getData()!=null && integralListEntity.getData().getUserIntergralInfo()!=null){
                        IntegralListEntity.DataBean.UserIntergralInfoBean myIntegral = integralListEntity.getData().getUserIntergralInfo();
                        // Points show "0" when TOTAL_INTEGRAL is empty or null; the two ranks are
                        // shown as returned.
                        String myIntegralString = TextUtils.isEmpty(myIntegral.getTOTAL_INTEGRAL()) ? "0" : myIntegral.getTOTAL_INTEGRAL();
                        tvMyIntegral.setText(myIntegralString);
                        tvProvinceRank.setText(String.valueOf(myIntegral.getPNO()));
                        tvCityRank.setText(String.valueOf(myIntegral.getCNO()));
                    }
                    // With no data list the adapter gets the empty list built above, so the empty
                    // layout appears instead of old rows.
                    if (integralListEntity.getData()!=null && integralListEntity.getData().getDataList()!=null){
                        dataList = integralListEntity.getData().getDataList();
                    }
                    // A new adapter is built for each reply, so the list shows only this reply's
                    // rows.
                    rankListAdapter = new RankListAdapter(R.layout.item_rank_list, dataList);
                    rankListAdapter.setEmptyView(R.layout.empty_rank_view, (ViewGroup) recyclerView.getParent());
                    recyclerView.setAdapter(rankListAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    setEmptyRecycler();
                }
            }
        });
    }

    /**
     * Attaches an adapter over an empty list with the empty-rank layout, so the list area shows
     * the empty state instead of the previous rows.
     */
    private void setEmptyRecycler() {
        List<IntegralListEntity.DataBean.DataListBean> dataList = new ArrayList<IntegralListEntity.DataBean.DataListBean>();
        rankListAdapter = new RankListAdapter(R.layout.item_rank_list, dataList);
        rankListAdapter.setEmptyView(R.layout.empty_rank_view, (ViewGroup) recyclerView.getParent());
        recyclerView.setAdapter(rankListAdapter);
    }

    /**
     * Reads the stored city id into city_code and fills the title bar, making the right-hand text
     * visible as the link to the rule page.
     */
    private void getIntentValue() {
        city_code = CommonMethod.getCityId();
        Intent intent = getIntent();
        if (intent != null) {
            intent.getExtras();
        }
        tvTitleContent.setText(R.string.integral_look);
        tvMoreRight.setText(R.string.integral_rule);
        tvMoreRight.setVisibility(View.VISIBLE);
    }

    /**
     * 事件触发
     */
    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        tvMoreRight.setOnClickListener(this);
        btnRecord.setOnClickListener(this);
        rgSelect.setOnCheckedChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.img_title_back) {
            finish();
        } else if (viewId == R.id.tv_more_right) {
            UIUtil.toNextActivity(mContext, IntegralRuleActivity.class);
        } else if (viewId == R.id.btn_record) {
            Bundle bundle = new Bundle();
            // The bundle is empty, so IntegralRecordActivity gets no extras from here.
            UIUtil.toNextActivity(mContext, IntegralRecordActivity.class, bundle);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each branch moves the underline, then sets tag, then reloads; tag must be set first
        // because the request reads it when built.
        if (checkedId == R.id.rb_province) {
            changeProvinceLine();
            tag = "";
            getListData();
        } else if (checkedId == R.id.rb_city) {
            changeCityLine();
            tag = city_code;
            getListData();
        }
    }

    private void changeProvinceLine() {
        llLineProvince.setVisibility(View.VISIBLE);
        llLineCity.setVisibility(View.INVISIBLE);
    }

    private void changeCityLine() {
        llLineProvince.setVisibility(View.INVISIBLE);
        llLineCity.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cancels any call still in flight so its callback does not touch this activity's views
        // after destroy.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}

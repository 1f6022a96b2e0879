/*
 * Shows the points rules as a list built from two parallel string arrays in Model, one of titles
 * and one of contents, paired by index into RulerEntity items. onCreate sets the title and back
 * button, prepares the RecyclerView, then fills it from those arrays. getListDataByWeb is a
 * separate path that posts to a server list endpoint while a progress dialog is shown. onDestroy
 * cancels any request still running under TAG.
 */
package com.galvetro.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.IntegralRulerAdapter;
import com.galvetro.bean.ExpertsEntity;
import com.galvetro.bean.RulerEntity;
import com.galvetro.constants.Model;
import com.galvetro.util.GridDividerItemDecoration;
import com.galvetro.util.LogUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
    积分任务规则
 */
public class IntegralRuleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Requests are tagged with this value, and onDestroy cancels by it.
     */
    private static final String TAG = "IntegralActivity";
    private Context mContext;
    private KProgressHUD mKProgressHUD;
    private Gson gson;
    private RequestCall rankRequestCall;
    /**
     * Filled by getListDataByLocal, which appends entries and never clears them.
     */
    private List<RulerEntity> mList = new ArrayList<>();
    private IntegralRulerAdapter integralRulerAdapter;

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_ruler);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        setClick();
        initRecyclerView();
        // Runs after initRecyclerView so the layout manager and dividers are in place when the
        // adapter is set.
        getListDataByLocal();      //获取本地数据
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(mContext));
    }

    private void getListDataByWeb() {
        // The dialog is created once and reused on later calls.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount((float) 0.5)
                .show();
        rankRequestCall = OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/professorList")
                .tag(TAG)
                .build();
        rankRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog is dismissed on error, on server failure and on success, each before
                // any parsing.
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
            }

            @Override
            protected void onFairRespone(String fair_info) {
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
            }

            @Override
            protected void onSeccussRespone(String rank_response) {
                LogUtil.w(TAG, "rank_response = " + rank_response);
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
                try {
                    ExpertsEntity expertsEntity = gson.fromJson(rank_response, ExpertsEntity.class);
                    List<ExpertsEntity.DataBean.DataListBean> list = new ArrayList<>();
                    // A missing data object or list counts as empty.
                    if (expertsEntity.getData() != null && expertsEntity.getData().getDataList() != null) {
                        list = expertsEntity.getData().getDataList();
                    }
                    if (list.size() > 0) {
                        integralRulerAdapter = new IntegralRulerAdapter(R.layout.item_integral_ruler, mList);
                        recyclerView.setAdapter(integralRulerAdapter);
                    }
                } catch (Exception e) {
                    // Parse errors are printed and otherwise ignored, leaving the shown list
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    private void setClick() {
        tvTitleContent.setText(R.string.integral_rule);
        imgTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
        }
    }

    private void getListDataByLocal() {
        // The loop runs over the name array and reads the content array at the same index, so the
        // content array must be at least as long; three names need three contents.
        for (int i = 0; i < Model.List_Ruler_Name.length; i++) {
            RulerEntity rulerEntity = new RulerEntity();
            rulerEntity.setTittle(Model.List_Ruler_Name[i]);
            rulerEntity.setContent(Model.List_Ruler_Content[i]);
            mList.add(rulerEntity);
        }
        integralRulerAdapter = new IntegralRulerAdapter(R.layout.item_integral_ruler, mList);
        recyclerView.setAdapter(integralRulerAdapter);
    }

    @Override
    protected void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

}

/*
 * Lists the users invited by one user id, with loading, empty and pull-to-refresh states. onCreate
 * reads user_id from the extras. initView then shows the loading GIF, hides the list and wires the
 * swipe layout, and getData posts the id to the invite-list endpoint. A reply with a non-empty
 * list installs a new InviteListAdapter. An error, a failed reply or an empty list shows the empty
 * group instead. Pull-to-refresh reruns the same request, and load-more always reports that
 * nothing more remains.
 */
package com.galvetro.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.InviteListAdapter;
import com.galvetro.bean.InviteRecordEntity;
import com.galvetro.util.LogUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *  邀请记录
 */

public class InviteRecordActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "InviteRecordActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;

    private KProgressHUD mKProgressHUD;
    private Context mContext;
    private Gson gson;

    /**
     * Empty unless the extras carry it; if the bundle lacks the key, getString yields null.
     */
    private String user_id = "";

    /**
     * Tagged with TAG so onDestroy can cancel it.
     */
    private RequestCall codeRequestCall;

    private InviteListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record);
        ButterKnife.bind(this);

        mContext = this;
        gson = new Gson();

        getIntentValue();
        initView();
        setClick();
        // First load, run once initView has put up the loading state and the swipe listener.
        getData(true);
    }

    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                // Key matches the one InviteCodeActivity puts before starting this screen.
                user_id = bundle.getString("user_id");
            }
        }
    }

    /**
     * Each call builds a fresh request, and on success it replaces the adapter rather than
     * appending to it, so a refresh shows only the latest list.
     */
    private void getData(final boolean isPull) {
        codeRequestCall = OkHttpUtils.post()
                .url("http://service.example/NJ_Stnet/mobile/InviteUserinfolist")
                .addParams("USER_ID", user_id)
                .tag(TAG)
                .build();

        codeRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                // Every failure path does the same three things: hide loading, show the empty
                // layout, and stop the refresh spinner.
                groupLoading.setVisibility(View.GONE);
                setEmptyRecycler();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onFairRespone(String response) {
                groupLoading.setVisibility(View.GONE);
                setEmptyRecycler();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG, "response = " + response);
                try {
                    groupLoading.setVisibility(View.GONE);
                    InviteRecordEntity recordEntity = gson.fromJson(response, InviteRecordEntity.class);
                    // Starting from an empty list means a reply with no data or no dataList takes
                    // the empty branch instead of failing on size(); a null entity or bad JSON
                    // throws and is caught.
                    List<InviteRecordEntity.DataBean.DataListBean> dataList = new ArrayList<>();
                    if (recordEntity.getData() != null && recordEntity.getData().getDataList() != null) {
                        dataList = recordEntity.getData().getDataList();
                    }
                    if (dataList.size() != 0) {
                        lineView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        groupEmpty.setVisibility(View.GONE);

                        mAdapter = new InviteListAdapter(R.layout.item_invite_list, dataList);
                        // Registers load-more on this recycler; onLoadMoreRequested answers every
                        // request with loadMoreEnd.
                        mAdapter.setOnLoadMoreListener(InviteRecordActivity.this, recyclerView);
                        recyclerView.setAdapter(mAdapter);
                        // Puts the new adapter's load-more footer in its finished state.
                        mAdapter.loadMoreComplete();
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                        groupEmpty.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every success path, including when parsing throws, so the spinner
                    // never stays on.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });


    }

    //空布局
    private void setEmptyRecycler() {
        // An empty adapter clears old rows and keeps mAdapter non-null for onLoadMoreRequested.
        List<InviteRecordEntity.DataBean.DataListBean> dataList = new ArrayList<>();
        lineView.setVisibility(View.GONE);
        mAdapter = new InviteListAdapter(R.layout.item_invite_list, dataList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setVisibility(View.GONE);
        groupEmpty.setVisibility(View.VISIBLE);
    }



    private void setClick() {
        imgTitleBack.setOnClickListener(this);
    }

    private void initView() {
        tvTitleContent.setText("邀请记录");

        //加载中的页面
        Glide.with(mContext)
                .asGif()
                .load(R.drawable.loading_bg)
                .into(imgLoading);
        // Initial state until the first reply arrives: loading shown, list and divider hidden.
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(this);//下拉
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));//设置下拉圆圈的颜色

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list scrolls with the enclosing NestedScrollView; not
        // focusable keeps it from pulling the page to itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back://返回
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {//刷新
        // Reruns the full load, which rebuilds the adapter from scratch.
        getData(false);//跟第一次加载逻辑一样
    }

    /**
     * There is no paging: every load-more request ends at once with loadMoreEnd, so the footer
     * shows its no-more state.
     */
    @Override
    public void onLoadMoreRequested() {//查看更多

        //暂无更多
        mAdapter.loadMoreEnd();
    }

    @Override
    protected void onDestroy() {
        // Cancels the list request if still pending, so its callbacks don't touch views after
        // destruction.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}

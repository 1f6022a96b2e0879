/*
 * Shows a price list for one type name passed in the "name" extra, which serves both as the title
 * and as the TYPENAME request parameter. getListData sends the request; its first successful reply
 * builds the adapter and later replies append to it. A failure before any adapter exists installs
 * an empty one so the empty view appears. Pull-to-refresh resets page and isFirst so the next
 * reply rebuilds the list, while scrolling the outer NestedScrollView to its bottom drives paging
 * by comparing page with total_page.
 */
package com.galvetro.activity.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.MarketDetailListAdapter;
import com.galvetro.bean.MarketDetailEntity;
import com.galvetro.util.LogUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MarketDetailActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "MarketDetailActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_market_describe)
    TextView tvMarketDescribe;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Context mContext;
    private KProgressHUD mKProgressHUD;
    private RequestCall requestCall;
    private String tittle = "";
    /**
     * Page counter starting at 1; refresh resets it to 1, and only the scroll listener advances
     * it.
     */
    private int page = 1;
    /**
     * True until the first successful reply builds the adapter; refresh sets it true again so the
     * next reply replaces the adapter instead of appending to it.
     */
    private boolean isFirst = true;
    private int total_page = 0;
    private Gson gson;
    private MarketDetailListAdapter marketListAdapter;
    /**
     * Page-size threshold: an adapter holding fewer than 10 rows is taken as a complete list, and
     * load-more is ended.
     */
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_detail);
        ButterKnife.bind(this);
        mContext = MarketDetailActivity.this;
        gson = new Gson();
        getIntentValue();
        initView();
        setClick();
        getListData(true);
    }

    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // If the extras or the key are missing, the title stays empty, and that empty
                // string is then sent as TYPENAME.
                tittle = bundle.getString("name", "");
            }

        }
    }

    private void initView() {
        tvTitleContent.setText(tittle);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the RecyclerView does not scroll on its own inside the
        // NestedScrollView; fetching the next page is triggered by the outer scroll listener
        // below.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height,
                // for example 1800 - 1200 = 600. With 10 or more rows, page 1 and a total_page of
                // 3, page becomes 2 and the next request runs without the progress dialog; at page
                // 3 the footer is ended instead. This relies on marketListAdapter already having
                // been created by a reply or by setEmptyRecycler.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (marketListAdapter.getData().size() < limit) {
                        marketListAdapter.loadMoreEnd();
                    } else {
                        if (page < total_page) {
                            LogUtil.w(TAG, "marketListAdapter.getData().size() = " + marketListAdapter.getData().size() + "   total_page =  " + total_page);
                            page = page + 1;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "marketListAdapter.getData().size() = " + marketListAdapter.getData().size() + "   total_page =  " + total_page);
                            marketListAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * When progress is true it shows the spinning HUD, which is reused once created; only the
     * first load from onCreate passes true, while refresh and paging pass false.
     */
    private void getListData(boolean progress) {
        try {
            if (progress) {
                if (mKProgressHUD == null) {
                    mKProgressHUD = new KProgressHUD(mContext);
                }
                mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)//转圈
                        .setDetailsLabel("加载中...")//消息
                        .setCancellable(true)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .show();
            }
            // Tagged with TAG so that onDestroy can cancel it. The outer try catches only
            // exceptions thrown while building or starting the call, not those inside the
            // callbacks, which run later.
            requestCall = OkHttpUtils
                    .post()
                    .url("http://server.example/NJ_Stnet/mobile/getPriceListByName")
                    .addParams("TYPENAME", tittle)
                    .tag(TAG)
                    .build();
            requestCall.execute(new MyCallback() {
                @Override
                public void onError(Call call, Exception e,int id) {
                    // Both failure paths dismiss the HUD, stop the swipe spinner and fall back to
                    // the empty adapter if none exists yet.
                    if (mKProgressHUD != null) {
                        mKProgressHUD.dismiss();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    setEmptyRecycler();
                }

                @Override
                protected void onFairRespone(String response) {
                    if (mKProgressHUD != null) {
                        mKProgressHUD.dismiss();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    setEmptyRecycler();
                }

                @Override
                protected void onSeccussRespone(String response) {
                    LogUtil.w(TAG, "response = " + response);
                    if (mKProgressHUD != null) {
                        mKProgressHUD.dismiss();
                    }
                    try {
                        MarketDetailEntity listEntity = gson.fromJson(response, MarketDetailEntity.class);
                        List<MarketDetailEntity.DataBean.DataListBean> marketList = new ArrayList<MarketDetailEntity.DataBean.DataListBean>();
                        // A reply without data or without a list yields an empty list, which on a
                        // first load shows the empty view; a null entity throws and is handled by
                        // the catch.
                        if (listEntity.getData() != null && listEntity.getData().getDataList() != null) {
                            marketList = listEntity.getData().getDataList();
                        }
                        // On a first load, including one after refresh, a fresh adapter replaces
                        // the old one, so refreshed rows are not appended to stale ones.
                        if (isFirst) {
                            LogUtil.e(TAG, "videoList.size=" + marketList.size());
                            marketListAdapter = new MarketDetailListAdapter(R.layout.item_market_detail, marketList);
                            marketListAdapter.setLoadMoreView(new LoadMoreView() {

                                @Override
                                public int getLayoutId() {
                                    return R.layout.base_view_load_more;
                                }

                                @Override
                                protected int getLoadingViewId() {
                                    return R.id.load_more_loading_view_new;
                                }

                                @Override
                                protected int getLoadFailViewId() {
                                    return R.id.load_more_load_fail_view_new;
                                }

                                @Override
                                protected int getLoadEndViewId() {
                                    return R.id.load_more_load_end_view_new;
                                }
                            });
                            marketListAdapter.setOnLoadMoreListener(MarketDetailActivity.this, recyclerView);
                            marketListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
                            recyclerView.setAdapter(marketListAdapter);
                            // Marks the load-more footer as idle again after each batch.
                            marketListAdapter.loadMoreComplete();
                            isFirst = false;

                        } else {
                            marketListAdapter.addData(marketList);
                            marketListAdapter.loadMoreComplete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        setEmptyRecycler();
                    } finally {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when no adapter exists yet: after a failed refresh isFirst is true but the old
     * adapter remains, so the previous rows stay on screen.
     */
    private void setEmptyRecycler() {
        if (isFirst && marketListAdapter == null) {
            List<MarketDetailEntity.DataBean.DataListBean> marketList = new ArrayList<MarketDetailEntity.DataBean.DataListBean>();
            marketListAdapter = new MarketDetailListAdapter(R.layout.item_market_detail, marketList);
            marketListAdapter.setOnLoadMoreListener(MarketDetailActivity.this, recyclerView);
            marketListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
            recyclerView.setAdapter(marketListAdapter);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isFirst = true;
        getListData(false);
    }

    /**
     * Fetches no page itself; it only ends the footer when fewer than 10 rows are loaded or when
     * page has reached total_page, and otherwise leaves the footer as it is.
     */
    @Override
    public void onLoadMoreRequested() {
        if (marketListAdapter.getData().size() < limit) {
            marketListAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                marketListAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Cancels in-flight requests tagged with TAG when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}

/*
 * Shows a paged list of market price entries fetched by POST request, with a loading animation, an
 * empty state, pull-to-refresh and page-by-page loading when the outer scroll view reaches its
 * bottom. onCreate binds the views, sets up the list and requests page one. The response callback
 * either builds a new adapter on a first load or appends to the current one. The page, total_page
 * and isFirst fields hold the paging state, and the scroll listener, the refresh handler and the
 * callbacks all share them across requests. Tapping an item opens the detail screen with that
 * entry's name.
 */
package com.galvetro.activity.market;

import android.content.Context;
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
import com.galvetro.adapter.MarketListAdapter;
import com.galvetro.bean.MarketEntity;
import com.galvetro.util.GridDividerItemDecoration;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MarketListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "MarketListActivity";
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
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;

    private Context mContext;
    private KProgressHUD mKProgressHUD;
    private RequestCall requestCall;
    private MarketListAdapter marketListAdapter;
    /**
     * Page number sent as currentPage; starts at 1, is reset to 1 by a refresh, raised by the
     * scroll listener and lowered again when a later-page request fails.
     */
    private int page = 1;
    /**
     * True until a first load returns a non-empty page; the callbacks read this field, not the
     * parameter of getListData, to choose between building a new adapter and appending to the
     * current one.
     */
    private boolean isFirst = true;
    /**
     * Page count reported by the server; it stays 0 until a successful response sets it, so before
     * then the scroll listener ends loading instead of asking for another page.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount; a list holding fewer items than this is taken to be the whole
     * result.
     */
    private int limit = 10;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_list);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        initView();
        setClick();
        // The order matters: views must be bound before initView touches them, and the first
        // request starts only after the list and listeners are set up.
        getListData(true);
    }

    private void initView() {
        //加载动画
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        //实现下拉刷新功能
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the NestedScrollView does the scrolling, so its scroll
        // position is what the bottom check below reads.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(mContext));
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only at the exact bottom, where scrollY equals the child's height minus the
                // viewport's, e.g. 2000 - 800 = 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //加载更多
                    if (marketListAdapter.getData().size() < limit) {
                        marketListAdapter.loadMoreEnd();
                    } else {
                        // Example: with 10 items loaded, page 1 and total_page 3, page becomes 2
                        // and a request goes out; at page 3 the adapter is told there is nothing
                        // more.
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

    @Override
    public void onRefresh() {
        // Resetting page and isFirst makes the next non-empty response replace the list with a
        // fresh adapter instead of appending to it.
        page = 1;
        isFirst = true;
        getListData(false);
    }

    private void setClick() {
        tvTitleContent.setText(R.string.market_situation);
        imgTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_back) {
            finish();
        }
    }

    /*
     * 请求开始或者刷新数据
     * @param:isFirst第一次进入页面
     * */
    private void getListData(final boolean isFirst) {
        requestCall = OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/getPriceList")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("kind ", "")
                .addParams("name ", "")
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Requests cancelled from onDestroy fail with a message containing Canceled;
                // skipping them keeps this callback from touching the views of a closing screen.
                if (!e.toString().contains("Canceled")) {
                    // Only the first load switches to the empty state. An error on a later page
                    // steps the page back and stops the refresh spinner.
                    if (MarketListActivity.this.isFirst) {
                        groupLoading.setVisibility(View.GONE);
                        setEmptyRecycler();
                    } else {
                        page = page - 1;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFairRespone(String response) {
                // A failed response is handled like a transport error, but without the
                // cancellation check.
                if (MarketListActivity.this.isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page = page - 1;
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG, "market_response = " + response);
                groupLoading.setVisibility(View.GONE);
                try {
                    MarketEntity marketEntity = gson.fromJson(response, MarketEntity.class);
                    List<MarketEntity.DataBean.DataListBean> marketDataBeanList = new ArrayList<>();
                    // A missing data block leaves the list empty; on a later page, reading its
                    // total page then throws, and the catch below acts only on a first load.
                    if (marketEntity.getData() != null) {
                        if (marketEntity.getData().getDataList() != null) {
                            marketDataBeanList = marketEntity.getData().getDataList();
                        }
                        LogUtil.e(TAG, "total_page:==" + marketEntity.getData().getTotalPage());
                    }
                    //不是第一次加载数据则加载更多
                    if (!MarketListActivity.this.isFirst) {
                        total_page = marketEntity.getData().getTotalPage();
                        // Appended pages keep the adapter's existing items, so the list grows by
                        // up to limit items per page.
                        marketListAdapter.addData(marketDataBeanList);
                        marketListAdapter.loadMoreComplete();
                    } else {
                        if (marketDataBeanList.size() != 0) {
                            //数据不为空 显示recycler
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                            total_page = marketEntity.getData().getTotalPage();
                            //第一次进入则初始化adapter
                            marketListAdapter = new MarketListAdapter(R.layout.item_market_list, marketDataBeanList);
                            marketListAdapter.setOnLoadMoreListener(MarketListActivity.this, recyclerView);
                            marketListAdapter.setOnItemClickListener(marketListItemClick);
                            recyclerView.setAdapter(marketListAdapter);
                            marketListAdapter.loadMoreComplete();
                            //第一个请求执行完成，将标记改为false
                            MarketListActivity.this.isFirst = false;
                        } else {
                            // An empty first page leaves isFirst true, so the next refresh is
                            // still handled as a first load.
                            recyclerView.setVisibility(View.GONE);
                            //数据为空 现实empty_recycler
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (MarketListActivity.this.isFirst) {
                        setEmptyRecycler();
                    }
                } finally {
                    // Runs on every path, parse failures included, so the refresh spinner stops
                    // after any successful HTTP response.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /*
     * 没有数据的时候给予提示
     * */
    private void setEmptyRecycler() {
        // The guard keeps a list that already holds data from being swapped out; the empty adapter
        // gives the scroll listener and the load-more handler a non-null adapter to read.
        if (isFirst) {
            List<MarketEntity.DataBean.DataListBean> data = new ArrayList<>();
            //新建一个空布局显示数据为空
            marketListAdapter = new MarketListAdapter(R.layout.item_market_list, data);
            marketListAdapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(marketListAdapter);
            //数据为空 显示empty_recycler
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        }
    }

    /*
    * recyclerview列表点击事件
    * 点击条目后带名称跳转到详情页
    * */
    private BaseQuickAdapter.OnItemClickListener marketListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            // The position indexes the adapter's current data, which holds every page loaded so
            // far.
            MarketEntity.DataBean.DataListBean bean = marketListAdapter.getData().get(position);
            String name = bean.getName();
            bundle.putString("name", name);
            UIUtil.toNextActivity(mContext, MarketDetailActivity.class, bundle);
        }
    };

    @Override
    public void onLoadMoreRequested() {
        // This handler only ends loading, and the scroll listener in initView requests the next
        // page. Example: 7 items, fewer than 10, or page 3 of 3 both mark the end.
        if (marketListAdapter.getData().size() < limit) {
            marketListAdapter.loadMoreEnd();
        } else if (page == total_page) {
            marketListAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        // Both the held call and any other request tagged with TAG are cancelled before
        // super.onDestroy runs.
        if (requestCall != null) {
            requestCall.cancel();
        }
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}

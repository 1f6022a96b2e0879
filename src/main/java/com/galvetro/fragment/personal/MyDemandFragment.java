/*
 * Shows the current user's entries as a paged list, with a loading animation, an empty state,
 * pull-to-refresh, scroll-triggered loading of the next page and a delete action on each item.
 * initData prepares the views and requests page 1. Each successful response either builds a new
 * adapter (while isFirst is true) or appends to the existing one. The scroll listener raises page
 * and requests more while page is below total_page. page, isFirst, isLoading, total_page and
 * newsRequestCall are shared by the list callbacks, the scroll listener and the delete flow, and
 * mAdapter exists only after the first response or setEmptyRecycler.
 */
package com.galvetro.fragment.personal;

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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.supply.SupplyDetailActivity;
import com.galvetro.adapter.SupplyListAdapterNew;
import com.galvetro.bean.MySupplyEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyDemandFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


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

    private static final String TAG = "MyDemandFragment";
    private SupplyListAdapterNew mAdapter;
    private Gson gson;
    private Context mContext;
    /**
     * One-based page number, sent as currentPage; it is raised before a next-page request and
     * lowered again if that request fails, so the next scroll retries the same page.
     */
    private int page = 1;
    /**
     * While true, the next successful response replaces the adapter instead of appending to it;
     * refreshList sets it again, and a non-empty first page clears it.
     */
    private boolean isFirst = true;
    private boolean isLazy = true;
    /**
     * Page count reported by the server; it stays 0 until the first successful response, so until
     * then the scroll listener never requests another page.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount; it is also a threshold, since holding fewer items than this
     * means the first page was the only one.
     */
    private int limit = 10;
    /**
     * Set while a list request is in flight, so the scroll listener does not start a second
     * next-page request and advance page twice.
     */
    private boolean isLoading = false;

    /**
     * Holds the most recent request, whether it lists or deletes; onRefresh and onDestroy cancel
     * whichever one it holds.
     */
    private RequestCall newsRequestCall;
    private KProgressHUD mKProgressHUD;

    @Override
    public int getLayout() {
        return R.layout.fragment_care_new;
    }

    @Override
    public void setClick() {

    }

    @Override
    public void initData() {
        mContext = getActivity();
        gson = new Gson();
        initRecyclerView();
        getListData(true);
    }

    /**
     * 初始化
     */
    private void initRecyclerView() {
        // Starts the animated loading image and hides the list, so neither the list nor the empty
        // group shows until the first response decides which one to show.
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is off, so the outer NestedScrollView does the scrolling and its scroll
        // position, not the RecyclerView's, drives paging.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        /**
         * 自动加载更多
         */
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height; for example, content 3000 px and viewport 1200 px give scrollY 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // For example, at page 2 with total_page 3 this requests page 3; once page
                        // reaches 3, load-more is ended instead.
                        if (page < total_page) {
                            if (isLoading) {
                                return;
                            }
                            LogUtil.w(TAG, "mAdapter.getData().size() = " + mAdapter.getData().size() + "   total_page =  " + total_page);

                            page++;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "mAdapter.getData().size() = " + mAdapter.getData().size() + "   total_page =  " + total_page);

                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isLazy) {
            isLazy = false;
        }
    }

    @Override
    public void onRefresh() {
        // Cancels the in-flight request so its callback cannot append an old page after the list
        // restarts; onError ignores canceled calls.
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        refreshList(false);
    }

    // 刷新列表
    private void refreshList(boolean isRefresh) {
        // Restarting at page 1 with isFirst set makes the next response rebuild the adapter
        // instead of appending to stale data.
        page = 1;
        isFirst = true;
        getListData(isRefresh);

    }

    // 获取列表数据
    private void getListData(boolean isRefresh) {
        isLoading = true;
        // Sends the page number, the page size and the current user id along with fixed filter
        // values; the TAG tag lets onDestroy cancel every request from this screen.
        newsRequestCall = OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/supplyDataList")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("CREATEUSER", CommonMethod.getUserId())
                .addParams("CITY", "")
                .addParams("BELONGTOTYPE", "")
                .addParams("CREATEDATE", "D")
                .addParams("STYPE", "D")
                .addParams("TITLE", "")
                .tag(TAG).build();

        newsRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Cancellation is recognised from the exception's text; a canceled call leaves
                // page, isLoading and the refresh indicator unchanged.
                if (e.toString().contains("Canceled")) {// 请求已取消时不处理
                    return;
                }
                isLoading = false;
                // A failed first page shows the empty state, while a failed later page undoes the
                // earlier page++.
                if (isFirst) {
                    if (groupLoading != null)
                        groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page--;
                }
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onFairRespone(String news_response) {
                isLoading = false;
                if (isFirst) {
                    if (groupLoading != null)
                        groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page--;
                }
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSeccussRespone(String news_response) {
                LogUtil.w(TAG, "news_response = " + news_response);
                try {
                    if (groupLoading != null)
                        groupLoading.setVisibility(View.GONE);
                    // A missing data or datalist leaves listInfo empty; any exception thrown in
                    // this block, including from a null data on a later page, falls to the catch,
                    // which shows the empty state only on the first page.
                    MySupplyEntity news = gson.fromJson(news_response, MySupplyEntity.class);
                    List<MySupplyEntity.DataBean.DatalistBean> listInfo = new ArrayList<>();
                    if (news.getData() != null && news.getData().getDatalist() != null) {
                        listInfo = news.getData().getDatalist();
                    }
                    LogUtil.e(TAG, "total_page:==" + (news.getData() != null ? news.getData().getTotalPage() : 0));
                    if (isFirst) {
                        // An empty first page shows the empty group and returns early; the finally
                        // block still clears isLoading and stops the refresh indicator.
                        if (listInfo.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            lineView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        } else {
                            lineView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                        }
                        total_page = news.getData().getTotalPage();
                        // A new adapter is built each time the first page loads, replacing any
                        // earlier one after a refresh, and wired to the delete and item-click
                        // handlers.
                        mAdapter = new SupplyListAdapterNew(R.layout.item_supply_list_new, listInfo, deleteClick);
                        mAdapter.setOnLoadMoreListener(MyDemandFragment.this, recyclerView);
                        mAdapter.setOnItemClickListener(supplyListItemClick);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.loadMoreComplete();
                        isFirst = false;
                    } else {
                        // Later pages append to the existing data and update total_page from the
                        // latest response.
                        total_page = news.getData().getTotalPage();
                        mAdapter.addData(listInfo);
                        mAdapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isFirst) {
                        setEmptyRecycler();
                    }
                } finally {
                    isLoading = false;
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Installs an adapter with an empty list, so that mAdapter is non-null for the scroll and
     * load-more handlers, then hides the list and shows the empty group; any exception is printed
     * and swallowed.
     */
    private void setEmptyRecycler() {
        try {
            List<MySupplyEntity.DataBean.DatalistBean> demoList = new ArrayList<>();
            lineView.setVisibility(View.GONE);
            mAdapter = new SupplyListAdapterNew(R.layout.item_team_list, demoList, deleteClick);
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (mAdapter.getData().size() < limit) {
            mAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Opens the detail screen for the tapped item, passing its type, id and title under the keys
     * "type", "id" and "tittle".
     */
    private BaseQuickAdapter.OnItemClickListener supplyListItemClick = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            bundle.putString("type", mAdapter.getData().get(position).getSTYPE());
            bundle.putString("id", mAdapter.getData().get(position).getID());
            bundle.putString("tittle", mAdapter.getData().get(position).getTITLE());
            UIUtil.toNextActivity(mContext, SupplyDetailActivity.class, bundle);
        }
    };

    private View.OnClickListener deleteClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's tag must hold the item id as a String; any other tag type makes
            // the cast throw ClassCastException.
            String id = (String) v.getTag();
            // The progress dialog is created once and reused for later deletes.
            if (mKProgressHUD == null) {
                mKProgressHUD = new KProgressHUD(mContext);
            }
            mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel("正在删除，请稍后...")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            // Replaces newsRequestCall, so onRefresh can no longer reach a list request that is
            // still running, though onDestroy's cancel by TAG still covers it.
            newsRequestCall = OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/deleteSupply")
                    .addParams("ID", id)
                    .addParams("STYPE", "D")
                    .tag(TAG).build();
            newsRequestCall.execute(new MyCallback() {
                @Override
                protected void onFairRespone(String news_response) {
                    if (mKProgressHUD != null) {
                        mKProgressHUD.dismiss();
                    }
                    ToastUtil.showMessage(mContext, "删除失败");
                }

                @Override
                protected void onSeccussRespone(String news_response) {
                    if (mKProgressHUD != null) {
                        mKProgressHUD.dismiss();
                    }
                    ToastUtil.showMessage(mContext, "删除成功");
                    // After a delete succeeds, the list reloads from page 1 and the adapter is
                    // rebuilt.
                    refreshList(true);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    if (mKProgressHUD != null) {
                        mKProgressHUD.dismiss();
                    }
                    ToastUtil.showMessage(mContext, "删除失败");
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        // Cancels the last request and every request tagged TAG, so that no callback touches views
        // after the fragment is destroyed.
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

}

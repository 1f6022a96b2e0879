/*
 * Shows the signed-in user's own supply listings as a paged list, with a loading animation, an
 * empty state, pull-to-refresh, tap-to-open detail and per-item delete. lazyLoad fires the first
 * request once, and getListData posts the current page and limit. Its callback either builds a
 * fresh adapter (first page) or appends to the existing one (later pages). Paging is driven by the
 * NestedScrollView's scroll listener rather than the adapter's load-more callback. The fields
 * page, total_page, isFirst, isLoadingMore and newsRequestCall are shared by every request path. A
 * successful delete reloads the list from page one.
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

/**
 * 我的供应
 */
public class MySupplyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Used both as the log tag and as the request tag, so onDestroy can cancel every request this
     * fragment started.
     */
    private static final String TAG = "MySupplyFragment";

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

    private Context mContext;
    private SupplyListAdapterNew mAdapter;
    /**
     * One-based page number sent as currentPage; it is raised before a later-page request and
     * lowered again if that request fails.
     */
    private int page = 1;
    private Gson gson;
    /**
     * True while the next response must rebuild the list from scratch; it turns false only after a
     * first page that actually holds items.
     */
    private boolean isFirst = true;
    /**
     * Makes lazyLoad fetch only on its first call.
     */
    private boolean isLazy = true;
    /**
     * The most recently built call, shared by list and delete requests, so a cancel only reaches
     * whichever request was started last.
     */
    private RequestCall newsRequestCall;//当前请求Call

    private int total_page = 0;//一共有多少页
    /**
     * Sent as showCount, and also used as the test for a single partial page: fewer loaded items
     * than this means nothing more to fetch.
     */
    private int limit = 10;//一页多少条
    /**
     * Stops the scroll listener from starting a second page request while one is in flight; every
     * callback clears it.
     */
    private boolean isLoadingMore = false;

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
    }

    private void initRecyclerView() {

        Glide.with(mContext).asGif()
                .load(R.drawable.loading_bg)
                .into(imgLoading);

        //显示加载界面，隐藏列表
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);


        //设置刷新背景颜色、刷新监听
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //设置adapter、布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        //避免scrollview丢失焦点
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height.
                // For example, 2400 px of content in a 1600 px viewport fires at exactly scrollY
                // 800.
                if (!isLoadingMore && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {//判断滚动到底部

                    //加载更多
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // For example, at page 2 of 3 this requests page 3; at page 3 of 3 it ends
                        // paging instead.
                        if (page < total_page) {
                            LogUtil.w(TAG, "mAdapter.getData().size() = " + mAdapter.getData().size() + "   total_page =  " + total_page);
                            page = page + 1;
                            isLoadingMore = true;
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


    /**
     * 第一次请求
     */
    @Override
    protected void lazyLoad() {
        if (isLazy) {
            isLazy = false;
            getListData(true);
        }
    }

    @Override
    public void onRefresh() {
        // The cancelled call's onError still clears isLoadingMore but skips the rest, because its
        // message contains "Canceled".
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        refreshList(false);
    }

    /**
     * 从第一页重新加载列表
     */
    private void refreshList(boolean isLoading) {
        // Resetting page and isFirst makes the response replace the adapter instead of appending
        // to it.
        page = 1;
        isFirst = true;
        getListData(isLoading);
    }

    /**
     * 获取供应列表数据
     */
    private void getListData(final boolean isLoading) {
        // Requests one page of listings created by the current user, tagged so it can be cancelled
        // by tag.
        newsRequestCall = OkHttpUtils.post()
                .url("http://supply.example/NJ_Stnet/mobile/supplyDataList")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("CREATEUSER", CommonMethod.getUserId())
                .addParams("CITY", "")
                .addParams("BELONGTOTYPE", "")
                .addParams("CREATEDATE", "D")
                .addParams("STYPE", "S")//供应分类
                .addParams("TITLE", "")
                .tag(TAG)
                .build();

        newsRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                isLoadingMore = false;
                // Cancelled requests, such as those from onRefresh or onDestroy, leave the views
                // and page untouched.
                if (!e.toString().contains("Canceled")) {

                    // A failed first page shows the empty state. A failed later page rolls page
                    // back, so the next scroll to the bottom retries the same page.
                    if (isFirst) {

                        // Bound views become null after unbind, so a late callback must check
                        // them.
                        if (groupLoading != null) {
                            groupLoading.setVisibility(View.GONE);
                        }

                        setEmptyRecycler();
                    } else {
                        page = page - 1;
                    }

                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            protected void onFairRespone(String response) {
                isLoadingMore = false;
                if (isFirst) {

                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }

                    setEmptyRecycler();
                } else {
                    page = page - 1;
                }

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG, "news_response = " + response);

                try {
                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }

                    // A missing data block or datalist leaves the list empty. A parse failure or
                    // null entity falls into the catch block, and the finally block still resets
                    // the flags.
                    MySupplyEntity entity = gson.fromJson(response, MySupplyEntity.class);
                    List<MySupplyEntity.DataBean.DatalistBean> list = new ArrayList<>();

                    if (entity.getData() != null && entity.getData().getDatalist() != null) {
                        list = entity.getData().getDatalist();
                    }

                    //判断json串是正确
                    LogUtil.e(TAG, "total_page:==" + (entity.getData() != null ? entity.getData().getTotalPage() : 0));

                    //第一页
                    if (isFirst) {

                        // isFirst stays true here, so the next refresh or delete is again treated
                        // as a first load.
                        if (list.size() == 0) {//判断第一页时，是否有数据
                            recyclerView.setVisibility(View.GONE);
                            lineView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            lineView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);

                            total_page = entity.getData().getTotalPage();
                            // A new adapter replaces any earlier one, and deleteClick is handed to
                            // it for the items.
                            mAdapter = new SupplyListAdapterNew(
                                    R.layout.item_supply_list_new,
                                    list, deleteClick);
                            //加载完成监听
                            mAdapter.setOnLoadMoreListener(MySupplyFragment.this, recyclerView);
                            mAdapter.setOnItemClickListener(supplyListItemClick);//单项点击监听
                            recyclerView.setAdapter(mAdapter);
                            mAdapter.loadMoreComplete();
                            // From here on, responses append to this adapter.
                            isFirst = false;
                        }

                    } else {//非第一页

                        //补充总页数
                        total_page = entity.getData().getTotalPage();
                        //补充数据
                        mAdapter.addData(list);
                        //加载完成
                        mAdapter.loadMoreComplete();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This runs whatever the outcome, so the spinner and the scroll guard never
                    // stay stuck.
                    isLoadingMore = false;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * 列表点击
     */
    private BaseQuickAdapter.OnItemClickListener supplyListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            // Reads the tapped item from the adapter's current data and passes its STYPE, ID and
            // TITLE to the detail screen.
            bundle.putString("type", mAdapter.getData().get(position).getSTYPE());
            bundle.putString("id", mAdapter.getData().get(position).getID());
            bundle.putString("tittle", mAdapter.getData().get(position).getTITLE());
            UIUtil.toNextActivity(mContext, SupplyDetailActivity.class, bundle);

        }
    };


    /**
     * Installs an empty adapter and shows the empty view after a failed first load. Any exception
     * is only logged.
     */
    private void setEmptyRecycler() {
        try {
            List<MySupplyEntity.DataBean.DatalistBean> list = new ArrayList<>();
            lineView.setVisibility(View.GONE);
            mAdapter = new SupplyListAdapterNew(R.layout.item_supply_list_new,
                    list, deleteClick);
            //加载完成监听
            mAdapter.setOnLoadMoreListener(MySupplyFragment.this, recyclerView);
            recyclerView.setAdapter(mAdapter);

            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Only ends the adapter's load-more footer and never fetches; fetching is done by the
        // scroll listener. It ends when fewer than limit items are loaded or when the last page
        // has been reached.
        if (mAdapter.getData().size() < limit) {
            mAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                mAdapter.loadMoreEnd();
            }
        }
    }


    /**
     * 删除我的供应
     */
    private View.OnClickListener deleteClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // The clicked view's tag carries the listing ID as a String.
            String id = (String) view.getTag();
            LogUtil.e(TAG, "id=" + id);

            // The HUD is created on the first delete and reused afterwards.
            if (mKProgressHUD == null) {
                mKProgressHUD = new KProgressHUD(mContext);
            }
            mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel("正在删除，请稍后...")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();

            // Overwrites newsRequestCall, so a refresh during a delete cancels the delete rather
            // than any earlier list call.
            newsRequestCall = OkHttpUtils.post()
                    .url("http://supply.example/NJ_Stnet/mobile/deleteSupply")
                    .addParams("ID", id)
                    .addParams("STYPE", "S")
                    .tag(TAG)
                    .build();

            newsRequestCall.execute(new MyCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network errors and server-side failures both dismiss the HUD and show the
                    // failure toast.
                    super.onError(call, e, id);
                    if (mKProgressHUD != null) {
                        mKProgressHUD.dismiss();
                    }
                    ToastUtil.showMessage(mContext, "删除失败");
                }

                @Override
                protected void onFairRespone(String response) {
                    if (mKProgressHUD != null) {
                        mKProgressHUD.dismiss();
                    }

                    ToastUtil.showMessage(mContext, "删除失败");
                }

                @Override
                protected void onSeccussRespone(String response) {
                    if (mKProgressHUD != null) {
                        mKProgressHUD.dismiss();
                    }

                    ToastUtil.showMessage(mContext, "删除成功");

                    //刷新列表
                    refreshList(true);
                }
            });

        }
    };


    private KProgressHUD mKProgressHUD;

    @Override
    public void onDestroy() {
        // Cancels the last call directly, then every call carrying TAG, before the fragment is
        // torn down.
        if (newsRequestCall != null)
            newsRequestCall.cancel();
        OkHttpUtils.getInstance().cancelTag(TAG);

        super.onDestroy();
    }
}

/*
 * Shows a paged list of entries for the industry ID passed as an argument, fetched with a POST of
 * currentPage, showCount, USER_ID and INDUSTRY, in a RecyclerView inside a NestedScrollView.
 * initData sets up the views and requests page 1. The scroll listener requests the next page when
 * the scroll view hits bottom, and pull-to-refresh cancels the pending call and restarts from page
 * 1. The fields page, total_page, isFirst and isLoadingMore are shared by the scroll listener,
 * onRefresh and the response callbacks, and decide whether a response rebuilds the adapter or
 * appends to it. Tapping an item opens DetailMySayActivity with that item's id.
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
import com.galvetro.activity.team.DetailMySayActivity;
import com.galvetro.adapter.IndustryCareAdapter;
import com.galvetro.bean.IndustryCareEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 关注的行业专家
 */
public class IndustryCareFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Used both as the log tag and as the request tag that onDestroy cancels in bulk.
     */
    private static final String TAG = "IndustryCareFragment";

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

    /**
     * 1-based page number sent as currentPage. It is advanced before a next-page request and
     * stepped back when that request fails.
     */
    private int page = 1;
    private IndustryCareAdapter industryCareAdapter;
    /**
     * While true, a response replaces the list and adapter; once a non-empty first page is shown
     * it becomes false and later pages are appended. An empty first page leaves it true.
     */
    private boolean isFirst = true;
    private Context mContext;
    private KProgressHUD mKProgressHUD;
    private boolean isLazy = true;
    private Gson gson;
    /**
     * Page count taken from the latest parsed response; stays 0 until one arrives.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount. A list shorter than this is taken to have no further pages.
     */
    private int limit = 10;
    /**
     * Set before a scroll-triggered request and cleared in every callback, so repeated
     * bottom-scroll events don't start a second request.
     */
    private boolean isLoadingMore = false;
    /**
     * Holds the instance made by getFragment; onDestroy sets it back to null.
     */
    private static IndustryCareFragment industryCareFragment;
    /**
     * Most recent request, kept so that a refresh or onDestroy can cancel it.
     */
    private RequestCall newsRequestCall;
    private String id = "";

    /**
     * The industry id travels in the arguments Bundle under "ID", which initData reads back.
     */
    public static IndustryCareFragment getFragment(String id) {
        industryCareFragment = new IndustryCareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        industryCareFragment.setArguments(bundle);
        return industryCareFragment;
    }

    /**
     * Order matters: mContext and gson must be set before the views are configured and the first
     * request is sent.
     */
    @Override
    public void initData() {
        mContext = getActivity();
        gson = new Gson();
        id = getArguments().getString("ID");
        initRecyclerView();
        getListData(true);
    }

    private void initRecyclerView() {
        //刷新加载gif
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        // The loading group stays visible, with the list and divider hidden, until the first
        // response or error hides it.
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(this);//刷新
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, so the end of
        // the list is detected from its scroll position and not from the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is reached when scrollY equals the content height minus the viewport
                // height, e.g. 2400 - 1800 = 600.
                if (!isLoadingMore && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // 滑动到了底部
                    if (industryCareAdapter.getData().size() < limit) {
                        industryCareAdapter.loadMoreEnd();
                    } else {
                        // Example: with total_page 3, page 1 becomes 2 and page 2 becomes 3. At
                        // page 3 the adapter is told there is no more to load.
                        if (page < total_page) {
                            LogUtil.w(TAG, "industryCareAdapter.getData().size() = " + industryCareAdapter.getData().size()
                                    + "   total_page =  " + total_page);
                            page++;
                            isLoadingMore = true;
                            getListData(false);//加载
                        } else {
                            LogUtil.w(TAG, "industryCareAdapter.getData().size() = " + industryCareAdapter.getData().size()
                                    + "   total_page =  " + total_page);
                            industryCareAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    /**
     * Only clears the isLazy flag the first time; the data is loaded from initData.
     */
    @Override
    protected void lazyLoad() {
        if (isLazy) {//懒加载
            isLazy = false;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_care;
    }

    @Override
    public void setClick() {
    }

    /**
     * The pending call is cancelled first so a stale page can't land after the reset. Its error
     * callback ignores the cancellation, and isFirst makes the new page 1 replace the list.
     */
    @Override
    public void onRefresh() {//刷新
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        page = 1;
        isFirst = true;
        getListData(false);
    }

    /**
     * 数据源
     */
    private void getListData(boolean isRefresh) {
        // The request is tagged with TAG so OkHttpUtils.cancelTag in onDestroy can drop it.
        newsRequestCall = OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/followProSaylist")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("INDUSTRY", id)
                .tag(TAG)
                .build();
        newsRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                isLoadingMore = false;
                // Calls cancelled by onRefresh or onDestroy fail with a "Canceled" exception and
                // are skipped here, so the UI is left untouched.
                if (!e.toString().contains("Canceled")) {//非主动取消网络请求时
                    if (isFirst) {
                        if (groupLoading != null) {
                            groupLoading.setVisibility(View.GONE);
                        }
                        setEmptyRecycler();
                    } else {
                        // Undoes the page++ from the scroll listener so that the next bottom
                        // scroll asks for the same page again.
                        page--;
                    }
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            protected void onFairRespone(String response) {
                isLoadingMore = false;
                // Same handling as a network error, but it also applies after a cancellation.
                if (isFirst) {
                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }
                    setEmptyRecycler();
                } else {
                    page--;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onSeccussRespone(String news_response) {
                LogUtil.w(TAG, "news_response = " + news_response);
                try {
                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }
                    // A parse error, or a null data object reaching getTotalPage, goes to the
                    // catch, which shows the empty view on a first load. The finally block still
                    // stops the spinner.
                    IndustryCareEntity news_entity = gson.fromJson(news_response, IndustryCareEntity.class);
                    List<IndustryCareEntity.DataBean.DataListBean> newsData = new ArrayList<>();
                    // A missing data object or list leaves newsData as the empty list set just
                    // above.
                    if (news_entity.getData() != null && news_entity.getData().getDataList() != null) {
                        newsData = news_entity.getData().getDataList();
                    }
                    LogUtil.e(TAG, "total_page:==" + news_entity.getData().getTotalPage());
                    // On the first load an empty result shows the empty view. A non-empty one
                    // builds a fresh adapter with the expert item layout, wires the load-more and
                    // item-click listeners, and clears isFirst.
                    if (isFirst) {
                        if (newsData.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            lineView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            lineView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                            total_page = news_entity.getData().getTotalPage();
                            industryCareAdapter = new IndustryCareAdapter(R.layout.item_team_list_expert, newsData);
                            industryCareAdapter.setOnLoadMoreListener(IndustryCareFragment.this, recyclerView);
                            industryCareAdapter.setOnItemClickListener(industryCareListItemClick);
                            recyclerView.setAdapter(industryCareAdapter);
                            industryCareAdapter.loadMoreComplete();
                            isFirst = false;
                        }
                    } else {
                        // Later pages refresh total_page and append their rows to the existing
                        // adapter.
                        total_page = news_entity.getData().getTotalPage();
                        industryCareAdapter.addData(newsData);
                        industryCareAdapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isFirst) {
                        setEmptyRecycler();
                    }
                } finally {
                    // Runs after success and after a caught exception alike, so the flag and the
                    // spinner are always reset.
                    isLoadingMore = false;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * Installs an empty adapter instead of leaving it null, so the bottom-scroll and
     * onLoadMoreRequested checks see 0 rows (0 < limit) and end loading. Any exception here is
     * printed and swallowed.
     */
    private void setEmptyRecycler() {
        try {
            List<IndustryCareEntity.DataBean.DataListBean> newsData = new ArrayList<>();
            lineView.setVisibility(View.GONE);
            industryCareAdapter = new IndustryCareAdapter(R.layout.item_team_list, newsData);
            industryCareAdapter.setOnLoadMoreListener(IndustryCareFragment.this, recyclerView);
            recyclerView.setAdapter(industryCareAdapter);
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件
     */
    private BaseQuickAdapter.OnItemClickListener industryCareListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        // position indexes the adapter's current data, so appended pages are included.
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            // The item's expert-say id is sent to the detail screen under the key "currentId".
            bundle.putString("currentId", industryCareAdapter.getData().get(position).getExpertSayID());
            UIUtil.toNextActivity(mContext, DetailMySayActivity.class, bundle);
        }
    };

    /**
     * This only marks loading as ended, when there are fewer than limit rows or the last page is
     * reached. Next pages are requested from the scroll listener alone.
     */
    @Override
    public void onLoadMoreRequested() {
        if (industryCareAdapter.getData().size() < limit) {
            industryCareAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                industryCareAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * The HUD is dismissed and the tracked call and all TAG-tagged requests are cancelled before
     * super.onDestroy, so no callback runs on a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        if (mKProgressHUD != null)
            mKProgressHUD.dismiss();
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        if (industryCareFragment != null) {
            industryCareFragment = null;
        }
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

}

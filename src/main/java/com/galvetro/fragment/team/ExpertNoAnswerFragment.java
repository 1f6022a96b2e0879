/*
 * Shows a paged list of unanswered problems for the current expert and the current innovation
 * team. The list is fetched by a POST request that sends the page number and a page size of 10.
 * initData shows a loading GIF and requests page 1. Pull-to-refresh and message 1 from the
 * broadcast receiver both reload page 1. Scrolling the NestedScrollView to its bottom fetches the
 * next page, which is appended to the list. The fields page, isFirst, total_page and isLoadingMore
 * carry this state between requests, and a response is used only if its call is still the one held
 * in newsRequestCall.
 */
package com.galvetro.fragment.team;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.galvetro.activity.team.DetailAnswerActivity;
import com.galvetro.adapter.NoAnswerAdapter;
import com.galvetro.bean.NotAnswerListEntity;
import com.galvetro.broadcastReceiver.RefreshAnswerReceiver;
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

public class ExpertNoAnswerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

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
    private Gson gson;
    private NoAnswerAdapter mAdapter;
    /**
     * The 1-based page sent as currentPage. It is raised before a next-page request and lowered
     * again when a non-first load fails.
     */
    private int page = 1;
    /**
     * Stays true until the first non-empty page builds the adapter. refreshList sets it back, so
     * the next success replaces the list instead of appending to it.
     */
    private boolean isFirst = true;
    private boolean isLazy = true;
    /**
     * Read from each successful response; the scroll listener and onLoadMoreRequested compare page
     * against it.
     */
    private int total_page = 0;
    /**
     * The page size. A list holding fewer items than this is treated as complete.
     */
    private int limit = 10;
    /**
     * Stops the scroll listener from starting a second next-page request while one is pending.
     * Callbacks of the latest call clear it.
     */
    private boolean isLoadingMore = false;
    private RefreshAnswerReceiver updateReceiver;
    private KProgressHUD mKProgressHUD;
    /**
     * The most recent request. Callbacks compare their own call against it to drop stale results.
     */
    private RequestCall newsRequestCall;
    private static final String TAG = "ExpertNoAnswerFragment";

    @Override
    public int getLayout() {
        // Registered each time getLayout runs and unregistered with mContext in onDestroy. The
        // receiver is given the handler below so it can post refresh messages to it.
        updateReceiver = new RefreshAnswerReceiver(handler);
        updateReceiver.register(getActivity());
        return R.layout.fragment_answer;
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//刷新列表
                refreshList(true);
            }
        }
    };

    @Override
    public void initData() {
        mContext = getActivity();
        gson = new Gson();
        initRecyclerView();
        getListData(true);
    }

    private void initRecyclerView() {
        // The animated loading view stays visible and the list stays hidden until a response hides
        // groupLoading.
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer NestedScrollView scrolls the whole content. For
        // that reason the end of the list is detected from its scroll position below.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollViewMeasuredHeight = v.getChildAt(0).getMeasuredHeight();
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, with 2000 px of content and an 800 px viewport, the bottom
                // is at scrollY 1200.
                if (!isLoadingMore && scrollY == (scrollViewMeasuredHeight - v.getMeasuredHeight())) {
                    // Fewer than limit items means the first page already held everything.
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();
                    } else if (page < total_page) {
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
        });
    }

    @Override
    public void setClick() {

    }

    @Override
    protected void lazyLoad() {
        if (isLazy) {
            isLazy = false;
        }
    }

    @Override
    public void onRefresh() {
        refreshList(false);
    }

    /**
     * Resetting page and isFirst makes the next successful response rebuild the adapter from page
     * 1.
     */
    private void refreshList(boolean isShow) {
        page = 1;
        isFirst = true;
        getListData(isShow);
    }

    private void getListData(boolean isShow) {
        // Tagged with TAG so onDestroy can cancel every request from this fragment at once.
        newsRequestCall = OkHttpUtils.post()
                .url("http://api.example/NJ_Stnet/mobile/findProblemlistPage")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("EXPERT_ID", CommonMethod.getUserId())
                .addParams("InnovationTeamID", CommonMethod.getInnovationTeamId())
                .tag(TAG)
                .build();
        // Captured per request. If a refresh starts while a page-2 request is pending, the older
        // callback sees a different newsRequestCall and returns without touching state.
        final RequestCall thisCall = newsRequestCall;

        newsRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (thisCall != newsRequestCall) {
                    return;
                }
                isLoadingMore = false;
                // A cancelled call only clears isLoadingMore; page and views stay as they are.
                if (!e.toString().contains("Canceled")) {
                    // Undoes the page increment so the next scroll to the bottom asks for the same
                    // page again.
                    if (!isFirst) {
                        page = page - 1;
                    }
                    if (isFirst) {
                        if (groupLoading != null) {
                            groupLoading.setVisibility(View.GONE);
                        }
                        setEmptyRecycler();
                    }
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            protected void onFairRespone(String response) {
                if (thisCall != newsRequestCall) {
                    return;
                }
                isLoadingMore = false;
                if (!isFirst) {
                    page = page - 1;
                }
                if (isFirst) {
                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }
                    setEmptyRecycler();
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onSeccussRespone(String news_response) {
                LogUtil.w(TAG, "news_response = " + news_response);
                if (thisCall != newsRequestCall) {
                    return;
                }
                try {
                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }
                    NotAnswerListEntity newsListEntity = gson.fromJson(news_response, NotAnswerListEntity.class);
                    List<NotAnswerListEntity.DataBean.DataListBean> newsList = new ArrayList<>();
                    // If data or its list is missing, newsList stays empty.
                    if (newsListEntity.getData() != null && newsListEntity.getData().getDataList() != null) {
                        newsList = newsListEntity.getData().getDataList();
                    }
                    // If data is null this line throws, the catch logs it and shows the empty view
                    // on a first page, and finally still stops the refresh spinner.
                    LogUtil.e(TAG, "total_page:==" + newsListEntity.getData().getTotalPage());

                    if (isFirst) {
                        // An empty first page shows the empty view. The return still passes
                        // through finally, which clears isLoadingMore and stops the spinner.
                        if (newsList.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                        }
                        total_page = newsListEntity.getData().getTotalPage();
                        LogUtil.e(TAG, "newsList.size=" + newsList.size());
                        // A new adapter replaces any earlier one, so a refresh discards pages
                        // appended before it.
                        mAdapter = new NoAnswerAdapter(R.layout.item_backlog_list, newsList);
                        mAdapter.setOnLoadMoreListener(ExpertNoAnswerFragment.this, recyclerView);
                        mAdapter.setOnItemClickListener(questionListItemClick);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.loadMoreComplete();
                        isFirst = false;
                    } else {
                        // Later pages refresh total_page and append their items to the existing
                        // adapter.
                        total_page = newsListEntity.getData().getTotalPage();
                        mAdapter.addData(newsList);
                        mAdapter.loadMoreComplete();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure on the first load shows the empty view; on later pages the
                    // items already shown are kept.
                    if (isFirst) {
                        setEmptyRecycler();
                    }
                } finally {
                    isLoadingMore = false;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

            }

        });
    }

    /**
     * Installs an empty adapter so mAdapter is not null when the scroll listener or load-more
     * callback runs, then shows the empty group. Exceptions, such as those from views already
     * cleared by unbinding, are printed and ignored.
     */
    private void setEmptyRecycler() {
        try {
            List<NotAnswerListEntity.DataBean.DataListBean> newsList = new ArrayList<>();
            mAdapter = new NoAnswerAdapter(R.layout.item_backlog_list, newsList);
            mAdapter.setOnLoadMoreListener(ExpertNoAnswerFragment.this, recyclerView);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BaseQuickAdapter.OnItemClickListener questionListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            //点击跳转详情
            Bundle bundle = new Bundle();
            // position indexes the adapter's current data. The problem id and the source
            // "noAnswer" are passed to the detail screen.
            bundle.putString("currentId", mAdapter.getData().get(position).getProblemID());
            bundle.putString("source", "noAnswer");
            UIUtil.toNextActivity(mContext, DetailAnswerActivity.class, bundle);
        }
    };

    @Override
    public void onLoadMoreRequested() {
        if (mAdapter.getData().size() < limit) {
            mAdapter.loadMoreEnd();
        } else if (page == total_page) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        if (updateReceiver != null) {
            updateReceiver.unregister(mContext);
        }
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

}

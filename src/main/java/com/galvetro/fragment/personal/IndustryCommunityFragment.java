/*
 * Shows a paged list of community posts for one industry id, inside a swipe-to-refresh layout with
 * loading and empty states. initData sets up the views and asks for page 1. Scrolling the outer
 * NestedScrollView to its bottom asks for the next page, and a swipe resets to page 1. Every
 * request goes through getListData, whose callbacks share the page, total_page, isFirst and
 * isLoadingMore fields with the scroll listener: a first non-empty response builds the adapter,
 * and later responses append to it. Tapping an item opens one of two detail screens, chosen by the
 * item's type.
 */
package com.galvetro.fragment.personal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.notice.NoticeDetailActivity;
import com.galvetro.activity.team.DetailMySayActivity;
import com.galvetro.adapter.IndustryCareNewAdapter;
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
 * 业内人士  业内圈子
 */
public class IndustryCommunityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "IndustryCommunityFragment";
    /**
     * Holds the instance most recently created by getFragment; onDestroy clears it.
     */
    private static IndustryCommunityFragment industryCareFragment;
    /**
     * One-based page number sent as currentPage. The scroll listener raises it before a request,
     * and a failed later page lowers it again.
     */
    private int page = 1;

    /**
     * Stays true until a non-empty page has built the adapter. While true, a response replaces the
     * list instead of appending to it, and onRefresh sets it back to true.
     */
    private boolean isFirst = true;
    private boolean isLazy = true;
    private IndustryCareNewAdapter industryCareAdapter;
    private Context mContext;
    /**
     * Page count reported by the server. While it is 0, before any response, the check page <
     * total_page fails, so the scroll listener cannot request page 2.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount; a list holding fewer items than this is treated as complete.
     */
    private int limit = 10;
    /**
     * Keeps the scroll listener from sending a second page request while one is in flight. Only
     * the scroll listener sets it, and every callback clears it.
     */
    private boolean isLoadingMore = false;
    private Gson gson;
    /**
     * Latest request, kept so onRefresh and onDestroy can cancel it.
     */
    private RequestCall newsRequestCall;

    /**
     * Industry id sent as the INDUSTRY parameter.
     */
    private String id = "";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;
    @BindView(R.id.img_loading)
    ImageView imgLoading;

    private KProgressHUD mKProgressHUD;

    /**
     * Stores the id under "ID" in the arguments, where initData reads it back.
     */
    public static IndustryCommunityFragment getFragment(String id) {
        industryCareFragment = new IndustryCommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        industryCareFragment.setArguments(bundle);
        return industryCareFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_care;
    }

    @Override
    public void setClick() {

    }

    @Override
    public void initData() {
        this.mContext = getActivity();
        gson = new Gson();
        id = getArguments().getString("ID");

        initRecyclerView();

        // isFirst is still true here, so the response builds the adapter or shows the empty state.
        getListData(true);

    }

    private void initRecyclerView() {

        // The animated loading image shows while the list and divider stay hidden until the first
        // response arrives.
        Glide.with(mContext)
                .asGif()
                .load(R.drawable.loading_bg)
                .into(imgLoading);
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The list scrolls with the outer NestedScrollView, and the listener below on that scroll
        // view is what requests further pages.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child's height minus the
                // viewport's height, e.g. 2400 − 1600 = 800 px.
                if (!isLoadingMore && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {

                    // Fewer than limit items means everything fit on page 1, so the footer is
                    // closed instead of asking for more.
                    if (industryCareAdapter.getData().size() < limit) {
                        industryCareAdapter.loadMoreEnd();
                    } else {
                        // E.g. page 1 of 3 requests page 2; page 3 of 3 ends load-more.
                        if (page < total_page) {
                            LogUtil.w(TAG, "industryCareAdapter.getData().size() = " + industryCareAdapter.getData().size() + "   total_page =  "
                                    + total_page);
                            page = page + 1;
                            isLoadingMore = true;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "industryCareAdapter.getData().size() = " + industryCareAdapter.getData().size() + "   total_page =  "
                                    + total_page);
                            industryCareAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Only clears the flag; the data itself is loaded in initData.
        if (isLazy) {
            isLazy = false;
        }
    }

    @Override
    public void onRefresh() {
        // Cancelling the in-flight call keeps an old response from landing after the reset. The
        // cancelled call's onError is then skipped by its "Canceled" check.
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        page = 1;
        // With isFirst back to true, the page-1 response rebuilds the adapter instead of being
        // appended.
        isFirst = true;
        getListData(false);
    }


    private void getListData(boolean isReload) {
        // Tagged with TAG so that onDestroy can also cancel the call through OkHttpUtils by tag.
        newsRequestCall = OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/CommunityProSaylist")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("INDUSTRY", id)
                .tag(TAG)
                .build();

        newsRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                isLoadingMore = false;
                // Cancellations from onRefresh or onDestroy are ignored, so they neither roll back
                // page nor show the empty state.
                if (!e.toString().contains("Canceled")) {
                    if (!isFirst) {
                        // Undoes the scroll listener's increment, so the next scroll to the bottom
                        // asks for the same page again.
                        page = page - 1;
                    }
                    if (isFirst) {
                        // The view fields may already be null here, because unbind clears them
                        // while a response can still arrive.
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
            protected void onFairRespone(String string) {
                isLoadingMore = false;
                // Only a failed first load shows the empty state. A failed later page stops
                // the refresh spinner and steps the page number back.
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
                try {
                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }
                    // If Gson returns null for an empty body, the next getData call throws, and
                    // the catch below takes that case.
                    IndustryCareEntity industryCareEntity = gson.fromJson(news_response, IndustryCareEntity.class);
                    // Starting from an empty list means a missing data or dataList is handled as
                    // an empty page.
                    List<IndustryCareEntity.DataBean.DataListBean> responseList = new ArrayList<>();
                    if (industryCareEntity.getData() != null) {
                        if (industryCareEntity.getData().getDataList() != null) {
                            responseList = industryCareEntity.getData().getDataList();
                        }
                    }
                    if (industryCareEntity.getData() != null) {
                        LogUtil.e(TAG, "total_page:==" + industryCareEntity.getData().getTotalPage());
                    }
                    if (isFirst) {
                        // An empty first page shows the empty group without creating an adapter.
                        // isFirst stays true, so the next refresh is again a first load. The
                        // finally block still runs after this return.
                        if (responseList.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            lineView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        } else {
                            lineView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                            // total_page is set only from successful pages: here for the first,
                            // below for each later one.
                            total_page = industryCareEntity.getData().getTotalPage();
                            industryCareAdapter = new IndustryCareNewAdapter(R.layout.item_team_list_new, responseList);
                            // The adapter calls onLoadMoreRequested, which only closes the footer;
                            // the scroll listener does the fetching.
                            industryCareAdapter.setOnLoadMoreListener(IndustryCommunityFragment.this, recyclerView);
                            industryCareAdapter.setOnItemClickListener(industryCareListItemClick);
                            recyclerView.setAdapter(industryCareAdapter);
                            industryCareAdapter.loadMoreComplete();
                            isFirst = false;
                        }
                    } else {
                        total_page = industryCareEntity.getData().getTotalPage();
                        // Appends page n's items after the earlier ones; if getData() is null, the
                        // exception is caught below.
                        industryCareAdapter.addData(responseList);
                        industryCareAdapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    // Parse and view errors are printed and swallowed, and the finally block still
                    // resets the flags.
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including the early return for an empty first page, so
                    // the spinner always stops.
                    isLoadingMore = false;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

            }
        });

    }

    //没有数据的时候
    private void setEmptyRecycler() {
        // Called only after a failed first load. It installs an empty adapter and shows the empty
        // group, so later adapter calls find one in place.
        try {
            List<IndustryCareEntity.DataBean.DataListBean> responseList = new ArrayList<>();
            lineView.setVisibility(View.GONE);
            industryCareAdapter = new IndustryCareNewAdapter(R.layout.item_team_list_new, responseList);
            industryCareAdapter.setOnLoadMoreListener(IndustryCommunityFragment.this, recyclerView);
            recyclerView.setAdapter(industryCareAdapter);
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Only closes the footer, when the list is shorter than limit or the last page is loaded.
        // E.g. 20 items on page 2 of 2 ends it; page 1 of 2 leaves it open.
        if (industryCareAdapter.getData().size() < limit) {
            industryCareAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                industryCareAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the progress HUD, cancels the stored call and any other request tagged TAG,
        // and drops the static instance.
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        if (industryCareFragment != null) {
            industryCareFragment = null;
        }
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    //新闻列表点击 方法
    private BaseQuickAdapter.OnItemClickListener industryCareListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            List<IndustryCareEntity.DataBean.DataListBean> responseData = industryCareAdapter.getData();
            // Type "S" opens DetailMySayActivity with the ExpertSayID as currentId. Type "P" opens
            // NoticeDetailActivity with the same id as ProblemID, an empty NoticeID, the current
            // user id and reply false. Any other type does nothing.
            String pType = responseData.get(position).getPType();
            if (TextUtils.equals("S", pType)) {
                Bundle tData = new Bundle();
                tData.putString("currentId", industryCareAdapter.getData().get(position).getExpertSayID());
                UIUtil.toNextActivity(mContext, DetailMySayActivity.class, tData);
            } else if (TextUtils.equals("P", pType)) {
                Bundle tbundle = new Bundle();
                tbundle.putString("ProblemID", responseData.get(position).getExpertSayID());
                tbundle.putString("NoticeID", "");
                tbundle.putString("user_id", CommonMethod.getUserId());
                tbundle.putBoolean("reply",false);
                UIUtil.toNextActivity(mContext, NoticeDetailActivity.class, tbundle);
            }

        }
    };
}

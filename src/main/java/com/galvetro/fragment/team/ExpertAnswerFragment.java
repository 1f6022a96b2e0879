/*
 * Shows a paged, searchable list of answer entries fetched by POST, with pull-to-refresh and
 * load-more triggered when the NestedScrollView reaches the bottom. initData sets up the parser
 * and the list, lazyLoad runs the first fetch once with the loading animation, and refresh or
 * search reset to page 1 so the next response rebuilds the adapter. Scrolling to the bottom
 * advances page and appends the result. The fields page, total_page, isFirst and isLoadingMore are
 * shared by these paths and by the response callbacks, and onDestroy cancels pending requests.
 */
package com.galvetro.fragment.team;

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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.team.DetailAnswerActivity;
import com.galvetro.adapter.AnswerListAdapter;
import com.galvetro.bean.AnswerEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.view.ClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Description ：专家问答
 */
public class ExpertAnswerFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "ExpertAnswerFragment";

    @BindView(R.id.et_search_input)
    ClearEditText etSearchInput;
    @BindView(R.id.btn_search)
    TextView btnSearch;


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

    private Gson gson;
    private AnswerListAdapter mAdapter;
    private RequestCall newsRequestCall;

    /**
     * 1-based page sent as currentPage; it is raised before a load-more request and lowered again
     * if that request fails.
     */
    private int page=1;
    /**
     * While true, the next successful response replaces the adapter instead of appending; it
     * becomes false only after a non-empty first page.
     */
    private boolean isFirst=true;
    /**
     * Makes lazyLoad fetch only on its first call.
     */
    private  boolean isLazy=true;
    /**
     * Page count from the last successful response; the scroll listener stops requesting once page
     * reaches it.
     */
    private int total_page=0;
    /**
     * Page size sent as showCount, also used to tell that the first page was already the whole
     * list.
     */
    private int limit=10;
    /**
     * Blocks repeated bottom-of-scroll events from starting a second request while one is pending;
     * every callback path clears it.
     */
    private boolean isLoadingMore=false;

    /**
     * Sent as Content; stays empty until the search button is pressed.
     */
    private String key_word="";
    private  String role_id="";
    @Override
    public int getLayout() {
        return R.layout.fragment_expert_team;
    }

    @Override
    public void initData() {
        mContext=getActivity();
        gson = new Gson();
        role_id= CommonMethod.getRoleId();

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Plays the animated loading drawable inside the loading group shown by getListData(true).
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, so reaching
        // the end is detected by its listener rather than by the adapter.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The first child of the ScrollView determines the bottom position.
                View view = v.getChildAt(0);
                // Bottom is reached when scrollY equals child height minus viewport height, e.g.
                // 3000 − 1800 = 1200.
                if (!isLoadingMore && scrollY == (view.getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Fewer than limit items means the first page held everything, so no further
                    // request is made.
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();
                    } else if (page < total_page) {
                        LogUtil.w(TAG,"mAdapter.getData().size() = "+mAdapter.getData().size() +"   total_page =  "+total_page);
                        page = page + 1;
                        isLoadingMore = true;
                        getListData(false);
                    } else {
                        LogUtil.w(TAG,"mAdapter.getData().size() = "+mAdapter.getData().size() +"   total_page =  "+total_page);
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    @Override
    public void setClick() {
        btnSearch.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        if(isLazy){
            isLazy=false;
            getListData(true);
        }
    }

    @Override
    public void onRefresh() {
        // Cancelling the running request keeps an older page from appending after the reset; its
        // onError is ignored by the "Canceled" check.
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        // No loading overlay here because the swipe spinner already shows progress.
        refreshList(false);
    }


    private void refreshList(boolean needShowLoading) {
        page = 1;
        isFirst = true;
        getListData(needShowLoading);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_search){
            // The text is sent as typed; an empty box sends an empty Content.
            key_word= etSearchInput.getText().toString();
            refreshList(false);
        }
    }
    /**
     * 获取列表数据
     *
     * @param needShowLoading 是否需要显示loading
     */
    private void getListData(boolean needShowLoading) {
        if(needShowLoading) {
            groupLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // The call is kept so onRefresh and onDestroy can cancel it, and tagged so cancelTag also
        // reaches it.
        newsRequestCall = OkHttpUtils.post().url("http://server.example/NJ_Stnet/mobile/getProblemlistPage").addParams("currentPage",String.valueOf(page)).addParams("showCount",String.valueOf(limit)).addParams("Content",key_word).tag(TAG).build();
        newsRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                isLoadingMore = false;
                // Cancelled requests are ignored so views are not touched after onDestroy. A
                // failure on a later page keeps the current list, steps the page back and stops
                // the refresh spinner.
                if (!e.toString().contains("Canceled")) {
                    if (!isFirst) {
                        page = page - 1;
                    }
                    if(isFirst) {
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
            protected void onFairRespone(String error) {
                // Handles a failed response the same way as onError, but without the
                // cancelled-request check.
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
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG,"news_response = "+response);
                try {
                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }

                    // A response without data or list leaves dataItems empty instead of null.
                    AnswerEntity mAnswerEntity = gson.fromJson(response, AnswerEntity.class);
                    List<AnswerEntity.DataBean.DataListBean> dataItems = new ArrayList<>();
                    if(mAnswerEntity.getData()!=null && mAnswerEntity.getData().getDataList()!=null) {
                        dataItems = mAnswerEntity.getData().getDataList();
                    }
                    if (mAnswerEntity.getData() != null) {
                        LogUtil.e(TAG, "total_page:==" + mAnswerEntity.getData().getTotalPage());
                    }
                    if (isFirst) {
                        // An empty first page shows the empty group and returns early; the finally
                        // block still clears isLoadingMore and the spinner.
                        if (dataItems.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);

                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                        }
                        // getData is non-null here, because a non-empty list could only come from
                        // it.
                        total_page = mAnswerEntity.getData().getTotalPage();
                        // A new adapter on each first page drops every earlier item, which is how
                        // refresh and search replace the list.
                        mAdapter = new AnswerListAdapter(R.layout.item_team_list, dataItems);
                        mAdapter.setOnLoadMoreListener(ExpertAnswerFragment.this,recyclerView);
                        mAdapter.setOnItemClickListener(answerListItemClick);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.loadMoreComplete();

                        isFirst = false;
                    } else {
                        // Later pages only append, keeping the current adapter and its listeners.
                        total_page = mAnswerEntity.getData().getTotalPage();
                        mAdapter.addData(dataItems);
                        mAdapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Replaces any earlier adapter with an empty one, so a failed first load shows no stale rows
     * and mAdapter stays non-null for the scroll and load-more checks.
     */
    private void setEmptyRecycler() {
        try {
            List<AnswerEntity.DataBean.DataListBean> dataItems = new ArrayList<>();
            mAdapter = new AnswerListAdapter(R.layout.item_team_list, dataItems);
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
        // Only marks the end of loading here; new pages are requested by the scroll listener, not
        // by this callback.
        if (mAdapter.getData().size() < limit) {
            mAdapter.loadMoreEnd();
        } else if (page == total_page) {
            mAdapter.loadMoreEnd();
        }
    }



    @Override
    public void onDestroy() {
        if (newsRequestCall != null){
            newsRequestCall.cancel();
        }
        // Also cancels any request tagged with TAG besides the stored call.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    /**
     * Opens the detail screen with the clicked entry's problem ID and a source marker, looked up
     * by position in the current adapter data.
     */
    private BaseQuickAdapter.OnItemClickListener answerListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            bundle.putString("currentId", mAdapter.getData().get(position).getProblemID());
            bundle.putString("source", "teamFragment");
            UIUtil.toNextActivity(mContext, DetailAnswerActivity.class, bundle);
        }
    };


}

/*
 * Shows a paged, searchable list of talk entries fetched by POST, and opens a detail screen when
 * an item is tapped. initData loads page 1 with the loading view shown. Pull-to-refresh and the
 * search button reset page to 1 and set isFirst, and scrolling the NestedScrollView to its bottom
 * requests the next page. The callback reads the shared fields page, total_page, isFirst,
 * isLoadingMore and mAdapter to decide whether a response replaces the adapter or is appended to
 * it. The latest request is held in newsRequestCall and is cancelled before a pull-to-refresh and
 * on destroy.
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
import com.galvetro.activity.team.DetailMySayActivity;
import com.galvetro.adapter.TalkListAdapter;
import com.galvetro.bean.TalkEntity;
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
 * 专家之声
 */
public class ExpertTalkFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * TAG also tags each list request, so cancelTag in onDestroy drops every request from this
     * fragment that is still in flight.
     */
    private static final String TAG = "ExpertTalkFragment";
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.img_loading)
    ImageView imgLoading;//加载中视图
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;
    @BindView(R.id.et_search_input)
    ClearEditText etSearchInput;//搜索
    @BindView(R.id.btn_search)
    TextView btnSearch;

    private Context mContext;
    private Gson gson;

    private TalkListAdapter mAdapter;

    /**
     * 1-based page number sent as currentPage; the scroll listener increments it before
     * requesting, and a failed later page decrements it back.
     */
    private int page = 1;//起始页
    /**
     * While true, the next successful response builds a new adapter instead of appending; it is
     * cleared only after a non-empty first page.
     */
    private boolean isFirst = true;//首次刷新
    private boolean isLazy = true;//懒加载

    /**
     * Page count from the server, copied on each non-empty first page and each appended page;
     * while it is still 0, page < total_page is false, so scrolling only ends load-more.
     */
    private int total_page = 0;
    /**
     * Sent as showCount, and also used as a threshold: fewer than 10 loaded items means there are
     * no further pages.
     */
    private int limit = 10;
    /**
     * Stops repeated scroll events at the bottom from starting a second page request; every
     * callback path clears it again.
     */
    private boolean isLoadingMore = false;

    //网络请求
    private RequestCall newsRequestCall;

    /**
     * Sent as Content; it stays empty until the search button is pressed and is then reused for
     * later pages and refreshes.
     */
    private String key_word = "";//内容关键字
    private String role_id = "";//角色id
    private KProgressHUD mKProgressHUD;


    @Override
    public void initData() {
        mContext = getActivity();
        gson = new Gson();
        role_id = CommonMethod.getRoleId();
        initRecyclerView();
        // page is 1 and isFirst is true here, so the response builds the adapter and the loading
        // view is shown meanwhile.
        getListData(true);
    }

    private void initRecyclerView() {
        //加载中
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //设置内容
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // With nested scrolling off, the list moves as part of the NestedScrollView, whose scroll
        // position drives paging below.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        //设置回弹式加载更多
        //滚动监听--监听recyclerview滑到底部
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The bottom is reached when scrollY equals content height minus viewport height,
                // e.g. 2400 - 1600 = 800.
                if (!isLoadingMore && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //加载更多
                    if(mAdapter.getData().size() < limit){
                        mAdapter.loadMoreEnd();
                    }else {
                        // E.g. page 2 of total_page 3 becomes page 3 and is fetched; at page 3,
                        // load-more is ended instead.
                        if (page < total_page) {
                            LogUtil.w(TAG, "mAdapter.getData().size() = "+mAdapter.getData().size()+"   total_page =  "+total_page);
                            page++;
                            isLoadingMore = true;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "mAdapter.getData().size() = "+mAdapter.getData().size()+"   total_page =  "+total_page);
                            mAdapter.loadMoreEnd();
                        }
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_search://搜索
                // The keyword is reloaded from page 1 without the loading view, so the old list
                // stays visible until the response replaces it.
                key_word = etSearchInput.getText().toString();
                refreshList(false);
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        if (isLazy) {
            isLazy = false;
        }

    }

    @Override
    public void onRefresh() {
        // A cancelled call reaches onError with "Canceled" in its text, which that handler
        // ignores.
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        refreshList(false);
    }

    /**
     * 刷新列表
     */
    private void refreshList(boolean showLoading) {
        //刷新数据
        page = 1;
        // Makes the callback replace the adapter rather than append to it.
        isFirst = true;
        getListData(showLoading);
    }

    /**
     * 数据
     * @param showLoading 是否显示加载中视图
     */
    private void getListData(boolean showLoading) {
        if (showLoading){
            groupLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // Each request sends the current page, the page size and the keyword; the call is kept so
        // it can be cancelled.
        newsRequestCall = OkHttpUtils.post().url("http://kj.agri.example/NJ_Stnet/mobile/expertSaylist")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("Content", key_word)
                .tag(TAG)
                .build();

        newsRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                isLoadingMore = false;
                // Calls cancelled by onRefresh or onDestroy are detected by the exception text and
                // leave the views untouched.
                if (!e.toString().contains("Canceled")) {
                    // A failed first load shows the empty view; a failed later page rolls page
                    // back, e.g. 3 to 2, so the next scroll retries page 3.
                    if (isFirst) {
                        // The null checks cover callbacks that arrive after unbind has cleared the
                        // view fields.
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

            }

            @Override
            protected void onFairRespone(String response) {

                isLoadingMore = false;
                if (isFirst) {
                    if (groupLoading != null){
                        groupLoading.setVisibility(View.GONE);
                    }
                    setEmptyRecycler();
                } else {
                    page--;
                }
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG, "news_response = "+response);
                try {
                    if (groupLoading != null){
                        groupLoading.setVisibility(View.GONE);
                    }

                    // When data or its list is null, entityList stays empty and is treated like an
                    // empty page.
                    TalkEntity dataBean = gson.fromJson(response, TalkEntity.class);
                    List<TalkEntity.DataBean.DataListBean> entityList = new ArrayList<>();

                    if(dataBean.getData() != null){
                        if(dataBean.getData().getDataList() != null){
                            entityList = dataBean.getData().getDataList();
                        }
                    }

                    if (dataBean.getData() != null) {
                        LogUtil.e(TAG,"total_page:=="+dataBean.getData().getTotalPage());
                    }

                    if (isFirst) {
                        // An empty first page leaves isFirst true, so the next refresh or search
                        // still builds a fresh adapter.
                        if (entityList.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                            //总页数
                            total_page = dataBean.getData().getTotalPage();
                            //初始化数据
                            LogUtil.e(TAG,"newsList.size="+entityList.size());

                            // A fresh adapter replaces the whole previous list and wires the
                            // load-more and item-click listeners.
                            mAdapter = new TalkListAdapter(R.layout.item_team_list,entityList);
                            mAdapter.setOnLoadMoreListener(ExpertTalkFragment.this, recyclerView);
                            mAdapter.setOnItemClickListener(talkListItemClick);
                            recyclerView.setAdapter(mAdapter);
                            mAdapter.loadMoreComplete();
                            isFirst = false;
                        }

                    }else {
                        //总页数
                        total_page = dataBean.getData().getTotalPage();
                        //加载数据
                        mAdapter.addData(entityList);
                        // Resets the adapter's load-more state after the page has been appended.
                        mAdapter.loadMoreComplete();
                    }


                } catch (Exception e) {
                    // A parse or view error on the first load falls back to the empty view.
                    e.printStackTrace();
                    if (isFirst) {
                        setEmptyRecycler();
                    }

                } finally {
                    // Runs after every outcome, including exceptions, so paging can resume and the
                    // refresh spinner stops.
                    isLoadingMore = false;
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                }


            }
        });

    }

    /**
     * Installs an empty adapter so that mAdapter is non-null for the scroll listener and the
     * load-more callback, then hides the list and shows the empty group.
     */
    private void setEmptyRecycler() {
        try {

            List<TalkEntity.DataBean.DataListBean> entityList = new ArrayList<>();

            mAdapter = new TalkListAdapter(R.layout.item_team_list,entityList);
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Fetching is driven by the scroll listener; this callback only ends load-more when fewer
        // than limit items are loaded or page equals total_page.
        if(mAdapter.getData().size() < limit){
            mAdapter.loadMoreEnd();
        }else {
            if (page == total_page) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 列表的点击事件
     */
    private BaseQuickAdapter.OnItemClickListener talkListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            // position indexes mAdapter's data, and that entry's ExpertSayID is passed to the
            // detail screen as "currentId".
            bundle.putString("currentId", mAdapter.getData().get(position).getExpertSayID());
            UIUtil.toNextActivity(mContext, DetailMySayActivity.class, bundle);

        }
    };

    @Override
    public void onDestroy() {
        // Cancels the held call and also everything tagged TAG before the fragment is destroyed.
        if (newsRequestCall != null)
            newsRequestCall.cancel();

        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_expert_team;
    }
}

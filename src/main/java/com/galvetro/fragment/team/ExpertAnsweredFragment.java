/*
 * Shows a paged list of the user's answered questions. lazyLoad fetches page 1 once, and each
 * later page is requested when the NestedScrollView reaches its bottom. getListData posts
 * currentPage, showCount and USER_ID. Its callbacks either build a fresh QuestionListAdapter while
 * isFirst is true or append to the existing one. The scroll listener, the refresh handler and
 * those callbacks share page, total_page, isLoading and requestSeq, and only the reply to the
 * latest request may change them.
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.team.DetailAnswerActivity;
import com.galvetro.adapter.QuestionListAdapter;
import com.galvetro.bean.QuestionEntity;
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

public class ExpertAnsweredFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "ExpertAnsweredFragment";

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

    /**
     * Current 1-based page sent as currentPage; it is raised before a fetch and lowered again when
     * that fetch fails.
     */
    private int page = 1;
    private boolean isFirst = true;
    private QuestionListAdapter mAdapter;
    private Gson gson;
    /**
     * Guards lazyLoad so the initial fetch happens once per fragment instance.
     */
    private boolean isLazy = true;
    /**
     * Page count reported by the server. It stays 0 until a non-empty first page arrives, so the
     * page < total_page test blocks any further fetch before then.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount; a first page shorter than this is taken to be the whole result.
     */
    private int limit = 10;
    private Context mContext;
    private KProgressHUD mKProgressHUD;
    private RequestCall newsRequestCall;
    private boolean isLoading = false;
    /**
     * Incremented per request. Each callback compares its captured number with this, so a reply to
     * a superseded request is dropped, such as an old page arriving after a refresh.
     */
    private int requestSeq = 0;

    @Override
    public void initData() {
        mContext = getActivity();
        gson = new Gson();
        initRecyclerView();

    }

    private void initRecyclerView() {

        // The animated loading view stays visible and the list hidden until the first reply
        // settles one way or the other.
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, which is why
        // paging is driven from its scroll listener rather than from the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child's height minus the viewport
                // height, e.g. 2400 - 1800 = 600. isLoading stops a second fetch while one is in
                // flight. Fewer than limit items means the first page already held everything.
                if (!isLoading && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //已滚动到底部
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // With limit 10 and total_page 3: after page 1, page becomes 2 and is
                        // fetched; after page 3, the test 3 < 3 fails and load-more is ended.
                        if (page < total_page) {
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


    /**
     * 每一个fragment实现懒加载的方法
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
        // Restarting at page 1 with isFirst set makes the next reply replace the adapter instead
        // of appending to it.
        page = 1;
        isFirst = true;
        getListData(false);

    }

    /**
     * 获取已回答问题的列表
     */
    private void getListData(final boolean isFirst) {

        // Cleared by whichever callback handles the reply to the latest request; a superseded
        // reply returns before touching it.
        isLoading = true;
        final int seq = ++requestSeq;
        newsRequestCall = OkHttpUtils.post()
                .url("http://api.example/NJ_Stnet/mobile/getMyAnswerlistPage")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("USER_ID", CommonMethod.getUserId())
                .tag("ExpertAnsweredFragment")
                .build();

        // The field isFirst, reached through ExpertAnsweredFragment.this as it stands when the
        // reply arrives, decides whether the reply rebuilds the list or appends to it.
        newsRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                e.printStackTrace();
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                // A cancelled call is recognised by its message and leaves the views alone. Other
                // errors undo the page increment, so the next scroll retries the same page.
                if (!e.toString().contains("Canceled")) {
                    if (page > 1) {
                        page--;
                    }
                    // A failed first load has nothing to show, so the empty view replaces the
                    // loading animation.
                    if (ExpertAnsweredFragment.this.isFirst) {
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
                // A reply that the callback reports as unsuccessful is handled like a network
                // error, without the cancellation check.
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                if (page > 1) {
                    page--;
                }
                if (ExpertAnsweredFragment.this.isFirst) {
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
                LogUtil.w(TAG, "market_response = " + response);
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;

                try {
                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }
                    // A missing data object or list leaves list empty rather than null, so the
                    // size checks below always have a list to read.
                    QuestionEntity questionEntity = gson.fromJson(response, QuestionEntity.class);
                    List<QuestionEntity.DataBean.DataListBean> list = new ArrayList<>();

                    if (questionEntity.getData() != null && questionEntity.getData().getDataList() != null) {
                        list = questionEntity.getData().getDataList();

                    }
                    if (questionEntity.getData() != null) {
                        LogUtil.e(TAG, "total_page:==" + questionEntity.getData().getTotalPage());
                    }
                    if (ExpertAnsweredFragment.this.isFirst) {
                        /** 第一次,取到的数据为0*/
                        if (list.size() == 0) {

                            recyclerView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);

                            // Returning here skips adapter setup and leaves isFirst true, so the
                            // next reply is again treated as a first load. The finally block still
                            // stops the refresh spinner.
                            return;
                        } else {

                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);

                            //更新总页数
                            total_page = questionEntity.getData().getTotalPage();

                            // A new adapter is created on each first load, discarding rows from
                            // before a refresh. Load-more is attached to it, but fetching itself
                            // is driven by the scroll listener.
                            mAdapter = new QuestionListAdapter(R.layout.item_question_list, list, true);
                            mAdapter.setOnLoadMoreListener(ExpertAnsweredFragment.this, recyclerView);
                            //设置item的点击事件
                            mAdapter.setOnItemClickListener(questionListItemClick);
                            //适配器设置给recyclerView
                            recyclerView.setAdapter(mAdapter);
                            //更新数据完毕
                            mAdapter.loadMoreComplete();

                            // From now on, replies for later pages are appended below the rows
                            // already shown.
                            ExpertAnsweredFragment.this.isFirst = false;

                        }
                    } else {
                        //更新总页数
                        total_page = questionEntity.getData().getTotalPage();

                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();


                    }
                } catch (Exception e) {
                    // Any parse or null failure lands here. On a first load it falls back to the
                    // empty view; on later pages the list is kept as it was.
                    e.printStackTrace();
                    if (ExpertAnsweredFragment.this.isFirst) {
                        setEmptyRecycler();
                    }

                } finally {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

            }
        });
    }

    private void setEmptyRecycler(){
        // Installs an empty adapter so that mAdapter exists after a failed first load. The scroll
        // listener and onLoadMoreRequested then see 0 items, fewer than limit, and end load-more.
        // Any failure here, such as views already cleared, is only printed.
        try {
            //全部数据为null，空页面
            List<QuestionEntity.DataBean.DataListBean> emptyList = new ArrayList<>();
            mAdapter = new QuestionListAdapter(R.layout.item_question_list, emptyList, true);
            mAdapter.setOnLoadMoreListener(ExpertAnsweredFragment.this, recyclerView);
            //适配器设置给recyclerView
            recyclerView.setAdapter(mAdapter);
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 列表项点击事件，进入问题的回答详情页面
     *
     */
    private BaseQuickAdapter.OnItemClickListener questionListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            // Position indexes mAdapter's current data, matching the row shown. The problem ID is
            // passed as currentId with an empty source.
            bundle.putString("currentId", mAdapter.getData().get(position).getProblemID());
            bundle.putString("source", "");
            UIUtil.toNextActivity(mContext, DetailAnswerActivity.class, bundle);

        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_answer;
    }

    @Override
    public void setClick() {

    }


    /**
     * 当加载了输入的总数小于最大的时候 ，不会执行上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this when its end is reached. It never fetches; it only shows the
        // no-more state when the data is shorter than limit or page equals total_page.
        if (mAdapter.getData().size() < limit) {
            /** 上一次取回来的数据小于limit 展示"没有更多了" */
            mAdapter.loadMoreEnd();
        } else if (page == total_page) {
            /**
             * 已经到最后一页 本次的get_size应该比limit小
             */
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        //取消所有请求
        if (newsRequestCall != null) {
            // Cancels both the last call and every call tagged with this fragment's name. A
            // resulting error whose text contains Canceled is passed over by onError.
            newsRequestCall.cancel();
        }

        OkHttpUtils.getInstance().cancelTag("ExpertAnsweredFragment");

        super.onDestroy();
    }
}

/*
 * Lists the current user's questions page by page and lets the user open one or add a new one.
 * getListData posts a page request. Its callback builds a fresh adapter while isFirst is true and
 * appends to the existing one otherwise. The scroll listener on the outer NestedScrollView drives
 * paging by raising page. Pull-to-refresh or a successful add resets page to 1 and isFirst to
 * true. page, isFirst and total_page are shared by the listener, the callbacks and
 * onLoadMoreRequested, so a change to any of them must keep the three consistent.
 */
package com.galvetro.activity.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.galvetro.adapter.QuestionListAdapter;
import com.galvetro.bean.QuestionEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.IntentValue;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的问题列表
 */

public class MyQuestionActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "MyQuestionActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_more_right)
    TextView tvMoreRight;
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
    private QuestionListAdapter mAdapter;
    /**
     * Page last requested; raised before a load-more request and lowered again if that request
     * fails.
     */
    private int page = 1;//当前页数
    /**
     * True until a non-empty first page is shown; while it is true, a successful response replaces
     * the adapter instead of appending to it.
     */
    private boolean isFirst = true;//是否首次加载
    private int total_page = 0;
    private RequestCall requestCall;
    private Gson gson;
    /**
     * Page size sent as showCount; a list shorter than this is treated as complete.
     */
    private int limit = 10;
    private KProgressHUD mKProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_say_list);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        initView();
        setClick();
        getListData(true);
    }

    private void initView() {
        tvTitleContent.setText("我的问题");
        tvMoreRight.setVisibility(View.VISIBLE);
        tvMoreRight.setText("新增");
        Glide.with(mContext)
                .asGif()
                .load(R.drawable.loading_bg)
                .into(imgLoading);
        // The very first response always hides this group, whatever its outcome.
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        //给swipeRefreshLayou设置监听
        swipeRefreshLayout.setOnRefreshListener(this);
        //设置刷新图标的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47,
                223, 189));

        //recyclerview的设置
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is off so the outer NestedScrollView does the scrolling; its listener,
        // not the list, detects the end of the data.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when the offset equals content height minus viewport
                // height, e.g. 2000 px of content in an 800 px view gives scrollY 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Fewer than limit items (say 7 of 10) means the first page was short, so
                    // there is nothing more to fetch.
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // With page 1 and total_page 3 this asks for page 2; at page 3 the else
                        // branch ends loading.
                        if (page < total_page) {
                            LogUtil.w(TAG, "mAdapter.getData().size() = " + mAdapter.getData().size() +
                                    "   total_page =  " + total_page);
                            page++;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "marketListAdapter.getData().size() = " + mAdapter.getData().size() +
                                    "   total_page =  " + total_page);
                            mAdapter.loadMoreEnd();
                        }
                    }
                }

            }
        });
    }


    @Override
    public void onRefresh() {
        refreshList(false);
    }

    private void refreshList(boolean isRefresh) {
        page = 1;
        // Resetting isFirst makes the next successful response replace the adapter, and late
        // load-more responses are then ignored.
        isFirst = true;
        getListData(isRefresh);
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        tvMoreRight.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_more_right:
                UIUtil.toNextActivity(MyQuestionActivity.this, TeamQuestionActivity.class,
                        new Bundle(), IntentValue.QUESTION_REQUEST);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen returned QUESTION_RESULT for this request; any other
        // result leaves the list as it is.
        if (requestCode == IntentValue.QUESTION_REQUEST && IntentValue.QUESTION_RESULT == resultCode) {
            refreshList(true);
        }
    }

    private void getListData(boolean isRefresh) {
        // Sends the page number, the page size, the user id from CommonMethod and an empty Content
        // value; the TAG tag lets onDestroy cancel the call.
        requestCall = OkHttpUtils.post().url("http://server.example/NJ_Stnet/mobile/getProblemlistPage")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("CREATEUSER", CommonMethod.getUserId())
                .addParams("Content", "")
                .tag(TAG).build();
        // Captured at send time because a refresh or another scroll may change page before the
        // response arrives.
        final int requestPage = page;
        requestCall.execute(new MyCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed first load shows the empty state. A failed load-more undoes the page
                // increment, so the next bottom scroll asks for the same page again (page goes 1
                // to 2, back to 1, then 2 again).
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page--;
                }
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            protected void onFairRespone(String response) {
                // Handled exactly like onError.
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page--;
                }
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            protected void onSeccussRespone(String response) {
                // Drops a response for page 2 or later that arrives after a refresh reset isFirst,
                // so a stale page cannot become the new first page.
                if (isFirst && requestPage != 1) {
                    return;
                }
                LogUtil.w(TAG, "market_response = " + response);
                groupLoading.setVisibility(View.GONE);
                try {
                    QuestionEntity moneyProductEntity = gson.fromJson(response, QuestionEntity.class);
                    List<QuestionEntity.DataBean.DataListBean> userInfos = new ArrayList<>();
                    // A missing data object or list leaves userInfos empty, which on a first load
                    // leads to the empty state.
                    if (moneyProductEntity.getData() != null && moneyProductEntity.getData().getDataList() != null) {
                        userInfos = moneyProductEntity.getData().getDataList();
                    }

                    LogUtil.e(TAG, "total_page:==" + (moneyProductEntity.getData() != null
                            ? moneyProductEntity.getData().getTotalPage() : total_page));
                    // Load-more path: total_page is updated when present and the new items go
                    // after the existing ones.
                    if (!isFirst) {//加载更多
                        if (moneyProductEntity.getData() != null) {
                            total_page = moneyProductEntity.getData().getTotalPage();
                        }
                        mAdapter.addData(userInfos);
                        mAdapter.loadMoreComplete();
                    } else {
                        if (userInfos.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                            // getData() is non-null here, since a non-empty userInfos can only
                            // have come from it.
                            total_page = moneyProductEntity.getData().getTotalPage();
                            // Each first load makes a new adapter, so the load-more and item-click
                            // listeners are attached again each time.
                            mAdapter = new QuestionListAdapter(R.layout.item_question_list, userInfos);
                            mAdapter.setOnLoadMoreListener(MyQuestionActivity.this, recyclerView);
                            mAdapter.setOnItemClickListener(questionListItemClick);
                            recyclerView.setAdapter(mAdapter);
                            mAdapter.loadMoreComplete();
                            // Only a non-empty first page clears isFirst; an empty one keeps it
                            // true so the next response is again treated as a first load.
                            isFirst = false;
                        } else {
                            setEmptyRecycler();
                            recyclerView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Stops the refresh spinner whether parsing succeeds or throws; the early
                    // return above skips this.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void setEmptyRecycler() {
        // Acts only while isFirst is true. It installs an empty adapter so that mAdapter is set,
        // and its size of 0 makes the load-more checks end paging.
        if (isFirst) {
            ArrayList<QuestionEntity.DataBean.DataListBean> userInfos = new ArrayList<>();
            mAdapter = new QuestionListAdapter(R.layout.item_question_list, userInfos);
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Only stops the load-more footer when the list is short or the last page is reached;
        // fetching the next page is left to the scroll listener.
        if (mAdapter.getData().size() < limit) {
            mAdapter.loadMoreEnd();
        } else if (page == total_page) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every list request still pending, since all of them carry TAG.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    private BaseQuickAdapter.OnItemClickListener questionListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            // position indexes the data of mAdapter, the adapter currently on the list; the item's
            // problem id goes out as currentId with an empty source.
            bundle.putString("currentId",mAdapter.getData().get(position).getProblemID());
            bundle.putString("source","");
            UIUtil.toNextActivity(mContext,DetailAnswerActivity.class,bundle);
        }
    };
}

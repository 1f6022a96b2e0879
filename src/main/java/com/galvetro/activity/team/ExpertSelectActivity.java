/*
 * Shows a paged list of experts for the team id passed in the launching intent, and hands the one
 * the user taps back to the caller. onCreate reads the id, wires the views and asks for page 1.
 * The getListData callback either builds the adapter from the first non-empty page or appends
 * later pages to it. Scrolling the outer NestedScrollView to the bottom is what requests the next
 * page, while pull-to-refresh resets page and isFirst to start over. The fields page, total_page,
 * isFirst and isLoading are shared by the scroll listener, the refresh handler and the request
 * callbacks.
 */
package com.galvetro.activity.team;

import android.content.Context;
import android.content.Intent;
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
import com.galvetro.adapter.ExpertSelectListAdapter;
import com.galvetro.bean.ExpertEntity;
import com.galvetro.constants.IntentValue;
import com.galvetro.util.LogUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择专家页面
 */
public class ExpertSelectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "MySayListActivity";

    private Context mContext;
    private ExpertSelectListAdapter mAdapter;
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;

    /**
     * Page number sent as currentPage. It starts at 1 and goes up by one per bottom scroll that
     * finds more pages. It is rolled back by one when a later-page request fails, so the next
     * scroll asks for the same page again.
     */
    private int page = 1;
    /**
     * True while a list request is pending, so reaching the bottom does not ask for another page.
     */
    private boolean isLoading = false;
    /**
     * True until a non-empty first page has been shown. While true, responses rebuild the adapter
     * or show the empty view; once false, they append to the existing adapter. onRefresh sets it
     * back to true.
     */
    private boolean isFirst = true;
    /**
     * Page count from the last successful response; the scroll listener compares page with it to
     * decide whether another page exists.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount. A list holding fewer than this many items is taken as complete:
     * for example, 7 items after the first page means no further page is requested.
     */
    private int limit = 10;
    private KProgressHUD mKProgressHUD;
    private Gson gson;
    private RequestCall requestCall;
    /**
     * Sent as InnovationTeamID; stays empty when the activity is started without extras.
     */
    private String team_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_say_list);
        ButterKnife.bind(this);
        mContext = this;

        gson = new Gson();
        // The team id must be read before getListData, because the first request carries it.
        getIntentValue();
        initView();
        setClick();

        // The adapter does not exist until this request answers; the callback then creates it,
        // either filled or empty.
        getListData(true);
    }

    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                team_id = bundle.getString("id");
            }
        }
    }

    private void initView() {
        tvTitleContent.setText("选择专家");
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // 设置下拉刷新事件
        swipeRefreshLayout.setOnRefreshListener(this);
        // 设置刷新指示器颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        //设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);//禁止滑动
        recyclerView.setFocusable(false);

        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height; for example, content 2400 and viewport 1600 gives 800. The isLoading check
            // keeps repeated events at the bottom from requesting the same next page twice.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑动到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isLoading) {
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();//全部加载完毕
                    } else {
                        // Example: on page 1 of total_page 3 with 10 items shown, page 2 is
                        // requested. Once page reaches 3, the else branch ends load-more.
                        if (page < total_page) {
                            LogUtil.w(TAG, "mAdapter.getData().size() = "
                                    + mAdapter.getData().size() + "   total_page =  " + total_page);
                            page = page + 1;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "marketListAdapter.getData().size() = "
                                    + mAdapter.getData().size() + "   total_page =  " + total_page);
                            mAdapter.loadMoreEnd();//全部加载完毕
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        //重置刷新状态
        page = 1;
        isFirst = true;
        // With isFirst true, the response replaces the adapter instead of appending to it.
        getListData(false);
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //返回
        if (v.getId() == R.id.img_title_back) {
            finish();
        }
    }

    /**
     * 获取数据
     */
    private void getListData(boolean isRefresh) {
        isLoading = true;
        requestCall = OkHttpUtils.post().url("http://server.example/NJ_Stnet/mobile/getExpertList")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("InnovationTeamID", team_id)
                .tag(TAG)
                .build();
        // Captured so the callback knows which page it answers. If a pull-to-refresh resets
        // isFirst while, say, page 3 is still pending, that page-3 response is dropped rather than
        // shown as the first page.
        final int requestPage = page;
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                isLoading = false;
                // Cancellation from onDestroy arrives here with an exception whose text contains
                // Canceled, and the views are left untouched in that case.
                if (!e.toString().contains("Canceled")) {
                    if (isFirst) {
                        groupLoading.setVisibility(View.GONE);
                        setEmptyRecycler();
                    } else {
                        // Undoes the increment made by the scroll listener, so the next bottom
                        // scroll retries the same page.
                        page = page - 1;
                        mAdapter.loadMoreFail();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFairRespone(String failRespone) {
                isLoading = false;
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page = page - 1;
                    mAdapter.loadMoreFail();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSeccussRespone(String successRespone) {
                if (isFirst && requestPage != 1) {
                    return;
                }
                LogUtil.w(TAG, "market_response = " + successRespone);
                groupLoading.setVisibility(View.GONE);
                try {
                    // A null data object or list leaves categoryBeanList empty, which on a first
                    // load leads to the empty view.
                    ExpertEntity entity = gson.fromJson(successRespone, ExpertEntity.class);
                    List<ExpertEntity.DataBean.ExpertListBean> categoryBeanList = new ArrayList<>();
                    if (entity.getData() != null && entity.getData().getExpertList() != null) {
                        categoryBeanList = entity.getData().getExpertList();
                    }

                    // The total page count is logged only when a data object is present.
                    LogUtil.e(TAG, "total_page:==" + (entity.getData() != null ? entity.getData().getTotalPage() : 0));
                    // Later pages only append and refresh total_page; visibility was already set
                    // when the first page arrived.
                    if (!isFirst) {
                        total_page = entity.getData().getTotalPage();
                        mAdapter.addData(categoryBeanList);
                        mAdapter.loadMoreComplete();
                        return;
                    }

                    if (categoryBeanList.size() != 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        groupEmpty.setVisibility(View.GONE);

                        total_page = entity.getData().getTotalPage();

                        // A new adapter is built for each first page, including one after a
                        // refresh, which drops the items of any earlier pages.
                        mAdapter = new ExpertSelectListAdapter(R.layout.item_expert_select, categoryBeanList);
                        //加载更多
                        mAdapter.setOnLoadMoreListener(ExpertSelectActivity.this, recyclerView);
                        //条目点击
                        mAdapter.setOnItemClickListener(expertListItemClick);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.loadMoreComplete();

                        // From here on, successful responses append instead of rebuilding.
                        isFirst = false;

                    } else {
                        setEmptyRecycler();
                        recyclerView.setVisibility(View.GONE);
                        groupEmpty.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Cleared in finally, so a parse exception still lets the next bottom scroll
                    // request a page.
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

        });
    }

    /**
     * Acts only while isFirst. It installs an empty adapter so that mAdapter is set for the scroll
     * listener and the load-more callbacks, then shows the empty view instead of the list.
     */
    private void setEmptyRecycler() {
        if (isFirst) {
            List<ExpertEntity.DataBean.ExpertListBean> categoryBeanList = new ArrayList<>();
            mAdapter = new ExpertSelectListAdapter(R.layout.item_expert_select, categoryBeanList);
            //加载更多
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(mAdapter);

            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the adapter's own load-more mechanism. It only marks the end of the list and never
     * fetches, since fetching is driven by the scroll listener. Load-more is ended when fewer than
     * limit items are shown or when page equals total_page; otherwise the footer is left as it is.
     */
    @Override
    public void onLoadMoreRequested() {
        if (mAdapter.getData().size() < limit) {
            mAdapter.loadMoreEnd();//全部加载完毕
        } else {
            if (page == total_page) {
                mAdapter.loadMoreEnd();//全部加载完毕
            }
        }
    }

    //点击条目返回所选专家
    private BaseQuickAdapter.OnItemClickListener expertListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        // Returns the tapped expert's USER_ID as id and NAME as name to the caller with result
        // code EXPERT_RESULT, then closes.
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Intent intent = new Intent();
            intent.putExtra("id", mAdapter.getData().get(position).getUSER_ID());
            intent.putExtra("name", mAdapter.getData().get(position).getNAME());
            setResult(IntentValue.EXPERT_RESULT,intent);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels the pending request and any other request tagged with TAG; their callbacks reach
        // onError, which ignores cancellation.
        if (requestCall != null) {
            requestCall.cancel();
        }
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }


}

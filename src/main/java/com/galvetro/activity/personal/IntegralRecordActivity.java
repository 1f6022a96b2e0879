/*
 * Shows the signed-in user's points history as a paged list from the server, with pull-to-refresh
 * and scroll-to-bottom paging. onCreate sets up the views and requests page 1. getListData posts
 * the current page, then either builds a fresh adapter on a first load or appends to the existing
 * one. The fields page, isFirst and total_page are shared by the request callback, the scroll
 * listener and onRefresh, and each adjusts them so the next request asks for the right page.
 * Before anything has loaded, setEmptyRecycler installs an empty adapter so the listeners always
 * find one.
 */
package com.galvetro.activity.personal;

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
import com.galvetro.adapter.RecordListAdapter;
import com.galvetro.bean.IntegralRecordEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.util.LogUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
    积分记录页面
 */
public class IntegralRecordActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "IntegralRecordActivity";
    private Context mContext;
    private KProgressHUD mKProgressHUD;
    private Gson gson;
    private RequestCall mRequestCall;
    /**
     * One-based page number sent as currentPage. The scroll listener raises it before a request,
     * and a failed later-page request lowers it again.
     */
    private int page = 1;                   //第几页
    /**
     * Stays true until a non-empty page is shown. While it is true a response builds a new adapter
     * instead of appending, and onRefresh sets it back to true.
     */
    private boolean isFirst = true;
    /**
     * Page count reported by the server; paging stops once page reaches it.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount; a list shorter than this is taken to have no further pages.
     */
    private int limit = 15;
    private String user_id = "";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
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
    private RecordListAdapter recordListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_record);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        user_id = CommonMethod.getUserId();
        getIntentValue();
        setClick();
        initRecyclerView();
        // This must come after initRecyclerView, which shows the loading view the callbacks hide
        // and attaches the scroll listener.
        getListData(true);
    }

    private void getListData(boolean flag) {
        mRequestCall = OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/myIntegrallist")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("USER_ID", user_id)
                .tag(TAG)
                .build();
        // Captured so a late response can be matched to the page it asked for, because page may
        // change before the callback runs.
        final int requestPage = page;
        mRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a first load there is no list yet, so the loading view gives way to the empty
                // view. On a later page, the increment made by the scroll listener is undone so
                // the same page is requested again.
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page = page - 1;
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onFairRespone(String fair_info) {
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page = page - 1;
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSeccussRespone(String record_response) {
                // After onRefresh resets isFirst, only a page-1 response may rebuild the list. A
                // reply to an older later-page request, such as page 3 arriving after a refresh,
                // is dropped.
                if (isFirst && requestPage != 1) {
                    return;
                }
                LogUtil.w(TAG, "record_response = " + record_response);
                try {
                    groupLoading.setVisibility(View.GONE);
                    IntegralRecordEntity mIntegralRecordEntity = gson.fromJson(record_response, IntegralRecordEntity.class);
                    // Starts empty so that a missing data object or list is treated like an empty
                    // page.
                    List<IntegralRecordEntity.DataBean.DataListBean> list = new ArrayList<>();
                    if (mIntegralRecordEntity.getData() != null && mIntegralRecordEntity.getData().getDataList() != null) {
                        list = mIntegralRecordEntity.getData().getDataList();
                    }
                    LogUtil.e(TAG, "total_page:==" + (mIntegralRecordEntity.getData() != null ? mIntegralRecordEntity.getData().getTotalPage() : 0));
                    // Later pages are appended and the adapter's load-more indicator is reset.
                    if (!isFirst) {
                        total_page = mIntegralRecordEntity.getData().getTotalPage();
                        recordListAdapter.addData(list);
                        recordListAdapter.loadMoreComplete();
                    } else {
                        // A first load with items builds a new adapter that replaces any earlier
                        // one, so after a refresh only page 1 is shown; isFirst turns false only
                        // here.
                        if (list.size() != 0) {
                            lineView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                            total_page = mIntegralRecordEntity.getData().getTotalPage();
                            recordListAdapter = new RecordListAdapter(R.layout.item_rank_list, list);
                            recordListAdapter.setOnLoadMoreListener(IntegralRecordActivity.this, recyclerView);
                            recyclerView.setAdapter(recordListAdapter);
                            recordListAdapter.loadMoreComplete();
                            isFirst = false;
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            lineView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            setEmptyRecycler();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } catch (Exception e) {
                    // Parse failures and missing data end up here; on a first load the empty view
                    // is shown.
                    e.printStackTrace();
                    if (isFirst) {
                        setEmptyRecycler();
                    }
                } finally {
                    // The refresh spinner is stopped whatever the outcome of parsing.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void initRecyclerView() {
        // The animated loading image stays visible until the first response arrives.
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Scrolling is handled by the enclosing NestedScrollView, so paging is driven by its
        // scroll position rather than by the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This is true only at the very bottom, where scrollY equals content height minus
                // viewport height, for example 2400 - 1600 = 800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // With limit 15, a list of 12 items is one short page, so paging ends. With 15
                    // items, page 1 and total_page 3, page moves to 2 and that page is fetched.
                    if (recordListAdapter.getData().size() < limit) {
                        recordListAdapter.loadMoreEnd();
                    } else {
                        if (page < total_page) {
                            LogUtil.w(TAG, "recordListAdapter.getData().size() = " + recordListAdapter.getData().size() + "   total_page =  " + total_page);
                            page = page + 1;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "recordListAdapter.getData().size() = " + recordListAdapter.getData().size() + "   total_page =  " + total_page);
                            recordListAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
    }

    private void getIntentValue() {
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        // The title comes from a string resource; the intent extras do not change it.
        tvTitleContent.setText(R.string.integral_record);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 with isFirst set makes the next success rebuild the adapter instead
        // of appending.
        page = 1;
        isFirst = true;
        getListData(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetching is left to the scroll listener. This method only tells the adapter there is no
        // more to load when the list is shorter than one page or the last page is already loaded.
        if (recordListAdapter.getData().size() < limit) {
            recordListAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                recordListAdapter.loadMoreEnd();
            }
        }
    }

    private void setEmptyRecycler(){
        // An empty adapter keeps recordListAdapter non-null, so the scroll listener and
        // onLoadMoreRequested can read its data size before any page has loaded.
        List<IntegralRecordEntity.DataBean.DataListBean> list = new ArrayList<>();
        lineView.setVisibility(View.GONE);
        recordListAdapter = new RecordListAdapter(R.layout.item_rank_list, list);
        recordListAdapter.setOnLoadMoreListener(IntegralRecordActivity.this, recyclerView);
        recyclerView.setAdapter(recordListAdapter);
        recyclerView.setVisibility(View.GONE);
        groupEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still running under TAG so its callbacks do not touch the views of a
        // destroyed activity.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}

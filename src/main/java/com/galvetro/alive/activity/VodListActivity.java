/*
 * Shows a two-column, paged list of past live broadcasts fetched by POST, with keyword search,
 * pull-to-refresh and scroll-triggered paging, and opens a player screen when an item is tapped.
 * getVodList builds each request from the shared fields page, limit, key_word, start_time and
 * end_time, and okListener or errorListener handles the reply. isFirst decides whether a reply
 * replaces the adapter or appends to it, and search, refresh and a returning player screen reset
 * page to 1 and isFirst to true before requesting. isLoading keeps the scroll listener from
 * sending a second page request while one is pending. A tap also sends a separate view-count
 * request.
 */
package com.galvetro.alive.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.LiveListAdapter;
import com.galvetro.alive.bean.VodBean;
import com.galvetro.application.MyApp;
import com.galvetro.util.LogUtil;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史直播列表
 */
public class VodListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "VodListActivity";
    /**
     * Request code for the player screen; onActivityResult matches it to decide whether to reload
     * the list.
     */
    public static final int START_LIVE_PLAY = 100;

    private Context mContext;
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_more_right)
    TextView tvMoreRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_search_input)
    ClearEditText etSearchInput;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;

    /**
     * Replaced by each first-page reply and by setEmptyRecycler, and appended to by later pages.
     * It stays null until one of those runs, so the scroll and load-more callbacks depend on a
     * reply having arrived first.
     */
    private LiveListAdapter mAdapter;
    private Gson gson;
    /**
     * Page count from the last successful reply; it stays 0 until one arrives.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount. It is also the threshold: a list shorter than this is taken to
     * have no further page.
     */
    private int limit = 10;
    /**
     * 1-based page sent as currentPage. The scroll listener raises it, and errorListener lowers it
     * again when that page fails.
     */
    private int page = 1;
    /**
     * True while the next reply should replace the list instead of appending to it.
     */
    private boolean isFirst = true;
    /** True while a list request is waiting for its response. */
    private boolean isLoading = false;
    /**
     * Last list request sent, kept so that a newer request can cancel it.
     */
    private StringRequest mListRequest;

    /**
     * Time of the last item tap, used by the one-second tap guard.
     */
    private long mLastClickTime = 0;
    /**
     * These are sent as request filters. key_word is reread from the search box on every request,
     * while start_time and end_time are never assigned in this class and so are sent empty.
     */
    private String key_word = "";
    private String start_time = "";
    private String end_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_list);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        // setClick and initView use bound views, so they must run after ButterKnife.bind. The
        // first load shows the loading view.
        setClick();
        initView();
        getVodList(true);
    }

    private void initView() {
        tvTitleContent.setText("历史直播");
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);

        recyclerView.setLayoutManager(manager);
        // With nested scrolling off, the NestedScrollView does the scrolling, and its scroll
        // listener is what detects the bottom.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view,
                                       int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, content 2400 and viewport 1800 trigger at scrollY 600. The
                // isLoading check stops a duplicate request while one is in flight.
                if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) && !isLoading) {
                    // A list with fewer than limit items has no next page to fetch.
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // With total_page 3, reaching the bottom on page 2 requests page 3;
                        // reaching it on page 3 ends load-more.
                        if (page < total_page) {
                            LogUtil.w(TAG, "mAdapter.getData().size() = " + mAdapter.getData().size() + "   total_page =  " + total_page );
                            page = page + 1;
                            getVodList(false);
                        } else {
                            LogUtil.w(TAG, "mAdapter.getData().size() = " + mAdapter.getData().size() + "   total_page =  " + total_page );
                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    /** 获取回看列表 */
    private void getVodList(boolean isShowLoading) {
        // Only full loads swap the list for the loading view; refresh and paging keep the list on
        // screen.
        if (isShowLoading) {
            groupLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // The keyword is read when the request is built, so paging uses whatever text is in the
        // box at that moment, not the text of the last search.
        key_word = etSearchInput.getText().toString().trim();

        StringRequest volleyRequest = new StringRequest(Request.Method.POST,
                String.format("http://service.example/NJ_Stnet/mobileLiveHandle/historyLiveList"),
                okListener,
                errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                try {
                    params.put("KEYWORDS", key_word);
                    params.put("STARTDATE", start_time);
                    params.put("ENDDATE", end_time);
                    params.put("currentPage", String.valueOf(page));
                    params.put("showCount", String.valueOf(limit));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
        };

        volleyRequest.setTag(TAG);
        // 10-second timeout, one retry, backoff multiplier 1.
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // A cancelled Volley request delivers no reply, so only the newest list request can reach
        // okListener or errorListener.
        if (mListRequest != null) {
            mListRequest.cancel();
        }
        mListRequest = volleyRequest;
        // Cleared again by whichever listener receives the reply.
        isLoading = true;
        MyApp.getInstance().getQueue().add(volleyRequest);
    }

    /** 设置空白RecyclerView */
    private void setEmptyRecycler() {
        // Installs an empty adapter so that later callbacks reading mAdapter find one, then shows
        // the empty view.
        try {
            List<VodBean.DataBean.DataListBean> newsList = new ArrayList<>();
            mAdapter = new LiveListAdapter(R.layout.class_item, newsList);
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 and lets the reply replace the adapter. No loading view is
        // shown because the swipe spinner already shows progress.
        page = 1;
        isFirst = true;
        getVodList(false);
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.btn_search:
                // Search resets the paging the same way as refresh, but it shows the full loading
                // view.
                page = 1;
                isFirst = true;
                getVodList(true);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter's load-more hook. It only ends load-more when the list is short or
        // the last page is loaded; fetching is left to the scroll listener.
        if (mAdapter.getData().size() < limit) {
            mAdapter.loadMoreEnd();
        } else {
            if (page == total_page){
                mAdapter.loadMoreEnd();
            }
        }
    }

    private Response.Listener<String> okListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // Cleared first so that paging can continue even if parsing below throws.
            isLoading = false;
            try {
                LogUtil.w(TAG, "response=" + response);
                // Bound views may already be null here, hence the checks.
                if (groupLoading != null) {
                    groupLoading.setVisibility(View.GONE);
                }
                VodBean vodBean = gson.fromJson(response, VodBean.class);
                // Only sub_code "10" fills the list and "01" shows a toast. Any other code changes
                // nothing except stopping the refresh spinner in finally.
                if (TextUtils.equals("10",vodBean.getSub_code())) {
                    List<VodBean.DataBean.DataListBean> newsList = new ArrayList<>();
                    // A reply with no data or no list is treated as an empty page.
                    if (vodBean.getData() != null && vodBean.getData().getDataList() != null) {
                        newsList = vodBean.getData().getDataList();
                    }
                    if (vodBean.getData() != null) {
                        LogUtil.e(TAG, "total_page:==" + vodBean.getData().getTotalPage());
                    }
                    if (isFirst) {
                        // An empty first page shows the empty view. The early return still runs
                        // the finally block.
                        if (newsList.size() == 0) {
                            setEmptyRecycler();
                            recyclerView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        }

                        recyclerView.setVisibility(View.VISIBLE);
                        groupEmpty.setVisibility(View.GONE);
                        total_page = vodBean.getData().getTotalPage();
                        LogUtil.e(TAG, "newsList.size=" + newsList.size());

                        // A new adapter for the first page drops items left over from an earlier
                        // search or refresh.
                        mAdapter = new LiveListAdapter(R.layout.class_item, newsList);
                        mAdapter.setOnLoadMoreListener(VodListActivity.this, recyclerView);

                        mAdapter.setOnItemClickListener(listItemClick);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.loadMoreComplete();
                        isFirst = false;
                    } else {
                        total_page = vodBean.getData().getTotalPage();
                        // Later pages are appended; an empty later page adds nothing.
                        mAdapter.addData(newsList);
                        mAdapter.loadMoreComplete();
                    }
                } else if (TextUtils.equals("01",vodBean.getSub_code())){
                    ToastUtil.showMessage(mContext,"服务器异常,请稍后重试...");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including a parse exception, so the spinner never stays on
                // after a reply.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    };
    /** item点击事件 */
    private BaseQuickAdapter.OnItemClickListener listItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            try {
                // Ignores positions beyond the loaded data.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                // A tap within 1000 ms of the previous one is ignored, and the timestamp is
                // updated on every tap. Taps at 0, 800 and 1500 ms open only the first, because
                // each gap is under a second from the tap before it.
                if (0 == mLastClickTime  || System.currentTimeMillis() - mLastClickTime > 1000) {
                    VodBean.DataBean.DataListBean vodBean = mAdapter.getData().get(position);
                    if (vodBean == null) {
                        Log.e(TAG, "live list item is null at position:" + position);
                        return;
                    }
                    startLivePlay(vodBean);
                    // Sent after the player is launched; its reply is ignored.
                    refreshWatchNum(vodBean.getId());
                }
                mLastClickTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtil.w(TAG, "onErrorResponse=" + error.getMessage());
            isLoading = false;
            error.printStackTrace();
            ToastUtil.showMessage(mContext, R.string.error_net);
            // Only a failed first load switches to the empty view. A failed later page shows
            // the toast and steps the page counter back so that page is requested again.
            if (isFirst) {
                if (groupLoading != null) {
                    groupLoading.setVisibility(View.GONE);
                }
                // Ensures mAdapter is set even when no page has ever loaded.
                setEmptyRecycler();
            } else {
                page = page - 1;
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    /**访问记录*/
    private void refreshWatchNum(final String video_id){
        // Posts the item id with operate_code "04". Both listeners below have empty bodies, so
        // neither success nor failure has any effect.
        StringRequest volleyRequest = new StringRequest(Request.Method.POST,
                String.format("http://service.example/NJ_Stnet/mobileLiveHandle/liveULCount"),
                refreshOkListener,
                refreshErrorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                try {
                    params.put("operate_code", "04");
                    params.put("id", video_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
        };

        volleyRequest.setTag(TAG);
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        MyApp.getInstance().getQueue().add(volleyRequest);
    }

    private Response.Listener<String> refreshOkListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

        }
    };

    private Response.ErrorListener refreshErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

        }
    };

    /** 进入播放界面 */
    private void startLivePlay(VodBean.DataBean.DataListBean vodBean) {
        // Any exception thrown while building these extras is caught by the try block in
        // listItemClick.
        Intent intent = new Intent(mContext, TCVodPlayerActivity.class);

        intent.putExtra("play_url", vodBean.getMedia_url());
        intent.putExtra("pusher_id", vodBean.getUser_id());
        intent.putExtra("pusher_name",
                TextUtils.isEmpty(vodBean.getUser_name()) ? vodBean.getUser_id() : vodBean.getUser_name());
        // Image paths that do not start with http are prefixed with the upload base; the same rule
        // applies to the cover picture below.
        intent.putExtra("pusher_avatar",
                vodBean.getHEADIMGURL().startsWith("http") ? vodBean.getHEADIMGURL() : "http://files.example/NJ_Upload/" + vodBean.getHEADIMGURL());
        // The counts are passed as strings.
        intent.putExtra("heart_count", "" + vodBean.getLIKECOUNT());
        intent.putExtra("member_count", "" + vodBean.getACOUNT());
        // The user id is also passed as the group id.
        intent.putExtra("group_id", vodBean.getUser_id());
        intent.putExtra("play_type", "");
        intent.putExtra("file_id", "");
        intent.putExtra("cover_pic",
                vodBean.getCover_url().startsWith("http") ? vodBean.getCover_url() : "http://files.example/NJ_Upload/" + vodBean.getCover_url());
        intent.putExtra("timestamp", "");
        intent.putExtra("room_title", vodBean.getMedia_name());

        startActivityForResult(intent, START_LIVE_PLAY);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (START_LIVE_PLAY == requestCode) {
            // Any result other than RESULT_CANCELED reloads the list.
            if (resultCode == RESULT_CANCELED) {
                return;
            } else {
                try {
                    onRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending list and view-count request tagged with TAG, so no reply reaches
        // the listeners after the activity is destroyed.
        MyApp.getInstance().getQueue().cancelAll(TAG);
    }
}

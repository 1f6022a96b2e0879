/*
 * Shows a searchable, paged list of live broadcasts fetched with Volley, and opens a player screen
 * for a tapped entry. onCreate binds the views and loads page 1 behind the full-screen loading
 * view. Pull-to-refresh and the search button reset to page 1 through onRefresh, and scrolling to
 * the bottom of the NestedScrollView requests the next page. Replies reach okListener or
 * errorListener, which share page, total_page, isFirst and mAdapter with the request code; isFirst
 * decides whether a reply builds a new adapter or appends to the current one. Returning from the
 * player with a nonzero result code reloads the list.
 */
package com.galvetro.alive.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.AliveListAdapter;
import com.galvetro.alive.bean.LiveBean;
import com.galvetro.alive.bean.TCVideoInfo;
import com.galvetro.application.MyApp;
import com.galvetro.util.LogUtil;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的直播
 */

public class LiveListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener ,View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "LiveListActivity";
    private Context mContext;
    private Gson gson;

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
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_search_input)
    ClearEditText etSearchInput;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;

    private KProgressHUD mKProgressHUD;
    private AliveListAdapter mAdapter;
    /**
     * page is the 1-based page to request next; total_page is the page count last reported by the
     * server and stays 0 until a list reply sets it.
     */
    private int page = 1, total_page = 0;
    /**
     * Page size sent as showCount, and also the row count below which the list is treated as
     * complete.
     */
    private int limit = 10;
    /**
     * While true, a reply replaces the adapter instead of appending to it; it is cleared once a
     * non-empty first page is shown.
     */
    private boolean isFirst = true;
    private List<TCVideoInfo> mlist = new ArrayList<>();
    /**
     * 0 means no tap yet, which lets the first tap through.
     */
    private long mLastClickTime = 0;// 两次点击事件间隔
    /**
     * Request code matched in onActivityResult to recognise a return from the player.
     */
    public static final int START_LIVE_PLAY = 100;
    /**
     * Search text, captured each time a list request is built.
     */
    private String key_word = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alive_list_new);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        initView();
        setClick();
        // Only this first load shows the full-screen loading view; refreshes pass false.
        getAliveList(true);
    }

    private void initView() {

        // 控件初始化
        tvTitleContent.setText(R.string.alive);
        // The loading animation is a GIF, so Glide is asked for asGif.
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        swipeRefreshLayout.setOnRefreshListener(this);
        /*
         * 使用setProgressViewOffset方法也可以设置圆圈的出现位置，
         * 圆圈就会从指定的位置出现，结束的位置也是它
         */
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The outer NestedScrollView does the scrolling, so the end of the list is detected on the
        // scroll view below rather than by the adapter.
        recyclerView.setNestedScrollingEnabled(false);//禁止滚动
        recyclerView.setFocusable(false);//不自动聚焦

        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollViewlist, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when scrolled exactly to the bottom: with content 2400 px tall in a
                // 1600 px viewport, it fires at scrollY 800.
                if (scrollY == nestedScrollViewlist.getChildAt(0).getMeasuredHeight() - nestedScrollViewlist.getMeasuredHeight()) {
                    //加载更多
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();//不足10条，禁用加载更多
                    } else {
                        // With page 1 and total_page 3, this asks for page 2 and the reply is
                        // appended; at page 3, load-more is ended instead.
                        if (page < total_page) {
                            LogUtil.w(TAG, "mAdapter.getData().size() = " + mAdapter.getData().size() + "   total_page =  " + total_page);
                            page += 1;
                            getAliveList(false);
                        } else {
                            LogUtil.w(TAG, "mAdapter.getData().size() = " + mAdapter.getData().size() + "   total_page =  " + total_page);
                            //禁用加载更多
                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        //刷新
        page = 1;
        // Setting isFirst makes the next reply rebuild the adapter rather than append to the old
        // rows.
        isFirst = true;
        // Cancels any in-flight list request with this tag, so a late reply cannot be appended
        // after the reset.
        MyApp.getInstance().getQueue().cancelAll(TAG);
        // Passes false so the full-screen loading view is not shown again.
        getAliveList(false);
    }

    /**
     * 获取直播列表
     */
    private void getAliveList(boolean isShowLoading) {
        if (isShowLoading) {
            groupLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        //KEYWORDS=???&currentPage=???&showCount=???
        key_word = etSearchInput.getText().toString();

        // Replies go to okListener and failures to errorListener, both delivered by Volley on the
        // main thread.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, String.format("http://service.example/NJ_Stnet/mobileLiveHandle/livingList"), okListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it builds the POST body, so page, limit and key_word are
                // read at that moment and sent as form fields.
                Map<String, String> params = new HashMap<>();
                try {
                    params.put("KEYWORDS", key_word);
                    params.put("currentPage", String.valueOf(page));
                    params.put("showCount", String.valueOf(limit));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
        };

        // The tag lets onRefresh and onDestroy cancel pending list requests in one call.
        stringRequest.setTag(TAG);
        // Allows a 10 s timeout and one retry; Volley adds the timeout times the 1.0 multiplier,
        // so the retry may wait up to 20 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        MyApp.getInstance().getQueue().add(stringRequest);
    }

    private Response.Listener<String> okListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                LogUtil.w(TAG, "response=" + response);

                if (groupLoading != null) {
                    groupLoading.setVisibility(View.GONE);
                }

                LiveBean mLiveBean = gson.fromJson(response, LiveBean.class);
                // Sub code "10" means success and "01" a server error; any other code only hides
                // the loading view.
                if (TextUtils.equals("10", mLiveBean.getSub_code())) {
                    // 处理返回的列表
                    List<LiveBean.DataBean.DataListBean> newsList = new ArrayList<>();
                    // A reply with no data or no list is treated as an empty page.
                    if (mLiveBean.getData() != null && mLiveBean.getData().getDataList() != null) {
                        newsList = mLiveBean.getData().getDataList();
                    }
                    LogUtil.e(TAG, "total_page:==" + (mLiveBean.getData() != null ? mLiveBean.getData().getTotalPage() : 0));
                    if (isFirst) {
                        // An empty first page shows the empty view instead of the list.
                        if (newsList.size() == 0) {
                            //当前无数据时
                            setEmptyRecycler();
                            recyclerView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                            // total_page is set here and in the append branch only, so an empty
                            // first reply keeps the old count.
                            total_page = mLiveBean.getData().getTotalPage();
                            LogUtil.e(TAG, "newsList.size=" + newsList.size());
                            // Each first page gets a new adapter, which is what clears the old
                            // rows on refresh.
                            mAdapter = new AliveListAdapter(R.layout.item_alive_list, newsList);
                            mAdapter.setOnLoadMoreListener(LiveListActivity.this, recyclerView);
                            mAdapter.setOnItemClickListener(videoListItemClick);
                            recyclerView.setAdapter(mAdapter);
                            mAdapter.loadMoreComplete();
                            // Later replies append to this adapter until the next refresh sets
                            // isFirst again.
                            isFirst = false;
                        }
                    } else {
                        if (mLiveBean.getData() != null) {
                            total_page = mLiveBean.getData().getTotalPage();
                        }
                        // A page with no rows appends nothing but still completes the load-more
                        // state.
                        mAdapter.addData(newsList);
                        mAdapter.loadMoreComplete();
                    }
                } else if (TextUtils.equals("01", mLiveBean.getSub_code())) {
                    ToastUtil.showMessage(mContext, "服务器异常,请稍后重试...");
                }

            } catch (Exception e) {
                // Malformed JSON lands here and leaves the list as it was.
                e.printStackTrace();
            } finally {
                // Runs on every reply, parsed or not, so the refresh spinner is switched off.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    };

    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtil.w(TAG, "onErrorResponse=" + error.getMessage());
            error.printStackTrace();
            ToastUtil.showMessage(mContext, R.string.error_net);
            // A failed first load ends with an empty adapter and the empty view.
            if (isFirst) {
                if (groupLoading != null) {
                    groupLoading.setVisibility(View.GONE);
                }
                setEmptyRecycler();

            } else if (page > 1) {
                // Undoes the page increment made before the failed request, so the next scroll to
                // the bottom asks for the same page again. If page 3 fails, page returns to 2 and
                // the next scroll requests 3.
                page -= 1;
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    /**
     * Only ends load-more when nothing further exists: fewer than limit rows, or the last page
     * already loaded. Fetching the next page is left to the scroll listener.
     */
    @Override
    public void onLoadMoreRequested() {
        //设置加载更多
        if (mAdapter.getData().size() < limit) {
            mAdapter.loadMoreEnd();//不足10条，禁用加载更多
        } else if (page == total_page) {
            mAdapter.loadMoreEnd();//禁用加载更多
        }

    }

    /**
     * 当前没有直播时,显示空的页面
     */
    private void setEmptyRecycler() {
        // The empty adapter keeps mAdapter non-null for the scroll listener and
        // onLoadMoreRequested, which both read its data.
        try {
            List<LiveBean.DataBean.DataListBean> emptyList = new ArrayList<>();
            mAdapter = new AliveListAdapter(R.layout.item_alive_list, emptyList);
            mAdapter.setOnLoadMoreListener(LiveListActivity.this, recyclerView);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给控件添加点击事件
     */
    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back://返回键
                finish();
                break;

            case R.id.btn_search://搜索
                // Search reuses refresh, so the typed keyword goes out with page 1 and replaces
                // the list.
                onRefresh();
                break;

            case R.id.img_share://分享

                break;

            default:
                break;
        }

    }

    private BaseQuickAdapter.OnItemClickListener videoListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {

            try {
                // Positions beyond the data rows are ignored.
                if (postion >= mAdapter.getData().size()) {
                    return;
                }
                // A tap opens the player only if it is the first tap or comes more than 1000 ms
                // after the previous one. Every tap updates mLastClickTime, so taps 500 ms apart
                // stay ignored after the first.
                if (0 == mLastClickTime || System.currentTimeMillis() - mLastClickTime > 1000) {
                    LiveBean.DataBean.DataListBean mTCVideoInfo = mAdapter.getData().get(postion);
                    if (mTCVideoInfo == null) {
                        Log.e(TAG, "live list item is null at position:" + postion);
                        return;
                    }
                    startLivePlay(mTCVideoInfo);
                }
                mLastClickTime = System.currentTimeMillis();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Passes the item's fields to the player; a null stream name becomes an empty pusher id, and a
     * null or empty user name falls back to the stream name.
     */
    private void startLivePlay(LiveBean.DataBean.DataListBean mTCVideoInfo) {
        Intent intent = new Intent(mContext, TCLivePlayerActivity.class);
        intent.putExtra("play_url", mTCVideoInfo.getPlay_url());
        intent.putExtra("pusher_id", mTCVideoInfo.getStream_name() != null ? mTCVideoInfo.getStream_name() : "");
        intent.putExtra("pusher_name", TextUtils.isEmpty(mTCVideoInfo.getUser_name()) ? mTCVideoInfo.getStream_name() : mTCVideoInfo.getUser_name());
        // A relative avatar path is joined to the upload base. A null avatar or cover becomes an
        // empty string; the avatar is kept as it is when it starts with "http", the cover when it
        // contains "http" anywhere.
        intent.putExtra("pusher_avatar", mTCVideoInfo.getHEADIMGURL() == null ? "" : mTCVideoInfo.getHEADIMGURL().startsWith("http") ? mTCVideoInfo.getHEADIMGURL() : "http://upload.service.example/NJ_Upload/" + mTCVideoInfo.getHEADIMGURL());
        intent.putExtra("heart_count", mTCVideoInfo.getLIKECOUNT());
        intent.putExtra("member_count", mTCVideoInfo.getUSERCOUNT());
        intent.putExtra("group_id", mTCVideoInfo.getRoomId());
        intent.putExtra("cover_pic", mTCVideoInfo.getLive_cover_url() == null ? "" : mTCVideoInfo.getLive_cover_url().contains("http") ? mTCVideoInfo.getLive_cover_url() : "http://upload.service.example/NJ_Upload/" + mTCVideoInfo.getLive_cover_url());
        intent.putExtra("room_title", mTCVideoInfo.getRoom_title());
        // Started for a result, so onActivityResult can reload the list after playback.
        startActivityForResult(intent, START_LIVE_PLAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (START_LIVE_PLAY == requestCode) {
            // Any nonzero result code, RESULT_OK (-1) included, triggers a reload; RESULT_CANCELED
            // (0) does not.
            if (0 != resultCode) {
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
        // Cancels outstanding list requests, so Volley delivers no reply to this activity after it
        // is destroyed.
        MyApp.getInstance().getQueue().cancelAll(TAG);
    }
}

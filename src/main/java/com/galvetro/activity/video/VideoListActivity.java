/*
 * Shows a paged list of videos of one type fetched from the server, with pull-to-refresh and
 * paging when the scroll view reaches its bottom. onCreate reads the title and type flag from the
 * intent, shows a loading GIF, installs the scroll listener and requests page 1. getListData posts
 * the page number, page size and flag; its callback either builds a fresh adapter (first load) or
 * appends to the current one. The fields page, total_page and isFirst are shared by the scroll
 * listener, the refresh handler and the callback, and decide which of those paths a response
 * takes. Tapping an item that has a video URL opens VideoActivity with that URL, the title and an
 * image URL.
 */
package com.galvetro.activity.video;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.VideoListAdapter;
import com.galvetro.bean.VideoEntity;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 视频专栏
 */

public class VideoListActivity extends BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener
{
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.img_share)
    ImageView imgShare;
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
    private static final String TAG = "VideoListActivity";
    /**
     * One-based page number sent as currentPage; the scroll listener raises it before a request, a
     * failed append lowers it back, and onRefresh resets it to 1.
     */
    private int page = 1;
    private String tittle;
    /**
     * True until a non-empty first page has built the adapter; the response callback uses it to
     * choose between replacing the list and appending to it, and onRefresh sets it back to true.
     */
    private boolean isFirst = true;
    private VideoListAdapter videoListAdapter;
    private Gson gson;
    private KProgressHUD mKProgressHUD;
    /**
     * Page count taken from the last successful response; the scroll listener stops requesting
     * once page reaches it.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount; a list holding fewer items than this is treated as the only
     * page there is.
     */
    private int limit = 10;
    private String flag = "";
    /**
     * Kept so onDestroy can cancel the latest request directly, in addition to the tag-based
     * cancel.
     */
    private RequestCall gameRequestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        mContext = this;
        // The order matters: setClick writes tittle into the title view, so the intent must be
        // read first. setClick also creates gson, which the response parser needs before
        // getListData runs.
        getIntentValue();
        initView();
        setClick();
        getListData(true);
    }

    private void getIntentValue()
    {
        Intent intent = getIntent();
        if(intent!=null) {
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                tittle = bundle.getString("tittle");
                flag = bundle.getString("flag");
            }
        }
    }

    private void setClick()
    {
        /*全局gson解析工具*/
        gson = new Gson();
        tvTitleContent.setText(tittle);
        imgTitleBack.setOnClickListener(this);
    }

    private void initView() {
        Glide.with(mContext).
                asGif().
                load(R.drawable.loading_bg).
                into(imgLoading);
        // The loading group stays visible and the list stays hidden until the first response
        // decides between the list and the empty group.
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        /*下拉刷新*/
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        /*列表布局*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // 上拉加载
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
            {
                // Fires only when scrollY exactly equals content height minus viewport height. For
                // example, a 3000 px child in a 1800 px viewport triggers at scrollY 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))
                {
                    // 目前没有更多的情况
                    if(videoListAdapter.getData().size() < limit)
                    {
                        videoListAdapter.loadMoreEnd();
                    }
                    else {
                        // With page 2 of total_page 3, page becomes 3 and is fetched in append
                        // mode. At page 3 of 3 the next bottom scroll only ends load-more.
                        if(page < total_page)
                        {
                            LogUtil.w(TAG,"videoListAdapter.getData().size() = "+videoListAdapter.getData().size()+"   " +
                                    "total_page =  "+total_page);
                            page++;
                            getListData(false);
                        }else {
                            LogUtil.w(TAG,"videoListAdapter.getData().size() = "+videoListAdapter.getData().size()+"   " +
                                    "total_page =  "+total_page);
                            videoListAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.img_title_back:
                finish();
                break;
            default:break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page and isFirst makes the next successful response build a new adapter from
        // page 1, which replaces the old list instead of adding to it.
        page = 1;
        isFirst = true;
        getListData(false);
    }

    private void getListData(boolean bool){
        gameRequestCall = OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/vedioList")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("VTYPE", flag)
                .tag(TAG)
                .build();
        // Captures the page this request was sent for, so the callback can tell whether it still
        // matches after a refresh has reset page.
        final int requestPage = page;
        gameRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call reports an exception whose text contains "Canceled". Such calls
                // are ignored here, so a cancel neither shows the empty state nor rolls back page.
                if(!e.toString().contains("Canceled")) {
                    // A failed first load shows the empty state. A failed append lowers page back,
                    // so the next bottom scroll requests the same page again, and marks load-more
                    // as failed.
                    if (isFirst) {
                        groupLoading.setVisibility(View.GONE);
                        setEmptyRecycler();
                    } else {
                        page--;
                        videoListAdapter.loadMoreFail();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFairRespone(String response) {
                // Same fallback as onError: the empty state on a first load, otherwise a page
                // rollback and loadMoreFail.
                if(isFirst)
                {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page--;
                    videoListAdapter.loadMoreFail();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSeccussRespone(String response) {
                // Drops a reply for a page other than 1 that arrives while isFirst is true, for
                // example an append reply for page 3 that lands after a pull-to-refresh reset.
                // Without this check it would be treated as the fresh first page.
                if (isFirst && requestPage != 1) {
                    return;
                }
                LogUtil.w(TAG,"video_response = " +response);
                groupLoading.setVisibility(View.GONE);
                try {
                    VideoEntity entity = gson.fromJson(response,VideoEntity.class);
                    List<VideoEntity.DataBean.DataListBean> listData = new ArrayList<>();
                    // A null data object or a null list leaves listData as an empty list.
                    if (entity.getData() != null && entity.getData().getDataList() != null) {
                        listData = entity.getData().getDataList();
                    }
                    LogUtil.e(TAG, "total_page:==" + entity.getData().getTotalPage());
                    /*如果不是第一次进入*/
                    if(!isFirst) {
                        total_page = entity.getData().getTotalPage();
                        videoListAdapter.addData(listData);
                        videoListAdapter.loadMoreComplete();
                    }
                    else {
                            // A non-empty first page installs a new adapter with the item-click
                            // and load-more listeners and clears isFirst. An empty first page
                            // shows the empty group and leaves isFirst true, so the next refresh
                            // is again a first load.
                            if (listData.size() != 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                groupEmpty.setVisibility(View.GONE);
                                total_page = entity.getData().getTotalPage();
                                videoListAdapter = new VideoListAdapter(R.layout.item_video_list, listData);
                                videoListAdapter.setOnLoadMoreListener(VideoListActivity.this, recyclerView);
                                videoListAdapter.setOnItemClickListener(videoListItemClick);
                                recyclerView.setAdapter(videoListAdapter);
                                videoListAdapter.loadMoreComplete();
                                isFirst = false;
                            } else {
                                setEmptyRecycler();
                                recyclerView.setVisibility(View.GONE);
                                groupEmpty.setVisibility(View.VISIBLE);
                            }
                            swipeRefreshLayout.setRefreshing(false);
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isFirst) {
                        setEmptyRecycler();
                    }
                }
                finally {
                    // Stops the refresh spinner on every path that passes the early return above.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Installs an adapter with an empty list, which leaves videoListAdapter non-null for the
     * scroll listener and onLoadMoreRequested that read it. It then hides the list and shows the
     * empty group.
     */
    private void setEmptyRecycler()
    {
        List<VideoEntity.DataBean.DataListBean> emptyList = new ArrayList<>();
        videoListAdapter = new VideoListAdapter(R.layout.item_video_list, emptyList);
        videoListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(videoListAdapter);
        recyclerView.setVisibility(View.GONE);
        groupEmpty.setVisibility(View.VISIBLE);
    }


    private BaseQuickAdapter.OnItemClickListener videoListItemClick = new BaseQuickAdapter.OnItemClickListener(){
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            // Only items with a non-empty video URL open the player. The extras are a fixed flag
            // string, the URL, the title, and the item's IMGURL prefixed with the server's upload
            // base.
            if(!TextUtils.isEmpty(videoListAdapter.getData().get(position).getVIDEOURL())) {
               Bundle bundle = new Bundle();
                bundle.putString("flag","科技宝典");
                bundle.putString("videoUrl",videoListAdapter.getData().get(position).getVIDEOURL());
                bundle.putString("videoTittle",videoListAdapter.getData().get(position).getTITLE());
                bundle.putString("imageUrl","http://files.example/NJ_Upload/"+videoListAdapter.getData().get(position).getIMGURL());
                UIUtil.toNextActivity(mContext, VideoActivity.class,bundle);
            }
        }
    };

    @Override
    public void onLoadMoreRequested() {
        if(videoListAdapter.getData().size() < limit)
        {
            videoListAdapter.loadMoreEnd();
        }
        else {
            if(page==total_page)
            {
                videoListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the held call and any other request tagged with TAG before the activity is torn
        // down.
        if(gameRequestCall!=null)
        {
            gameRequestCall.cancel();
        }
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}

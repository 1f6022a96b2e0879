/*
 * Shows a paged list of notices fetched by HTTP POST, with pull-to-refresh, scroll-to-bottom
 * paging and a read mark on each item. onCreate reads the flag extra, which picks the title and
 * the endpoint, and then getListData loads page 1. The callback of getListData builds the adapter
 * on a first load and appends on later pages. The fields page, total_page, isFirst and
 * isLoadingMore are shared by the scroll listener, the refresh paths and that callback, and they
 * decide whether a response rebuilds the list, appends to it or rolls back the page. Opening an
 * unread item sets isChange, which makes leaving the screen send a read broadcast.
 */
package com.galvetro.activity.notice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.galvetro.adapter.NoticeListAdapter;
import com.galvetro.bean.NoticeListEntity;
import com.galvetro.broadcastReceiver.MainUpdateReceiver;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.ReceiverAction;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NoticeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "NoticeListActivity";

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
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;


    private NoticeListAdapter noticeListAdapter;
    private RequestCall requestCall;
    private MainUpdateReceiver updateReceiver;
    private Context mContext;
    private Gson gson;
    private KProgressHUD mKProgressHUD;


    /**
     * page is the 1-based page sent as currentPage, total_page comes from the last successful
     * response, and limit is both the showCount page size and the item count below which paging is
     * ended.
     */
    private int page = 1, total_page = 0, limit = 15;

    private String user_id = "", base_url = "";
    /**
     * Set once any unread notice is opened; back() then sends the read broadcast.
     */
    private boolean isChange = false;
    /**
     * True until a first page with items arrives; while true, a response rebuilds the adapter
     * instead of appending, and onRefresh sets it again.
     */
    private boolean isFirst = true;
    /**
     * Stops repeated bottom-of-scroll events from starting a second page request, and tells the
     * failure paths to take back the page increment.
     */
    private boolean isLoadingMore = false;

    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        user_id = CommonMethod.getUserId();
        getIntentValue();
        // The receiver posts to handler, where message 2 restarts the list; it is unregistered in
        // onDestroy.
        updateReceiver = new MainUpdateReceiver(handler);
        updateReceiver.register(mContext);
        initView();
        setClick();
        getListData(true);
    }

    /**
     * @Describe 接收值
     */
    private void getIntentValue() {
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                flag = bundle.getString("flag");
            }
        }
    }

    private void initView() {
        // Only the notice flag sets a title and an endpoint; for any other flag base_url keeps its
        // initial value.
        if (TextUtils.equals("notice", flag)) {
            tvTitleContent.setText(R.string.notice);
            base_url = "http://api.example/NJ_Stnet/mobile/getNoticeList";
        }

        //加载动画
        Glide.with(mContext)
                .asGif()
                .load(R.drawable.loading_bg)
                .into(imgLoading);
        // The GIF loader stays visible and the list hidden until the first response, error or
        // failure hides it.
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // 布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        // With nested scrolling off, the outer NestedScrollView does the scrolling, and its
        // listener below requests further pages.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //已经划到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Fewer than limit items means the first page was already short, so there is
                    // nothing more to fetch.
                    if (noticeListAdapter.getData().size() < limit) {
                        noticeListAdapter.loadMoreEnd();
                    } else if (!isLoadingMore) {
                        // Example: with total_page 3 and page 1, page becomes 2 and that page is
                        // requested and appended; once page is 3, load-more is ended instead.
                        if (page < total_page) {
                            LogUtil.w(TAG, "noticeListAdapter.getData().size() = " + noticeListAdapter.getData().size() + "   total_page =  " + total_page);
                            isLoadingMore = true;
                            page++;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "noticeListAdapter.getData().size() = " + noticeListAdapter.getData().size() + "   total_page =  " + total_page);
                            noticeListAdapter.loadMoreEnd();

                        }
                    }
                }
            }
        });

    }

    private void setClick() {

        imgTitleBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int ids = v.getId();
        if (ids == R.id.img_title_back) {
            back();
        }
    }

    /**
     * @Describe 返回
     */
    private void back() {
        // The read broadcast is sent only if some notice was opened unread during this visit.
        if (isChange) {
            refreshNotice();
        }
        finish();
    }

    /**
     * @Describe 刷新消息
     */
    private void refreshNotice() {
        Intent intent = new Intent();
        intent.putExtra("sign", "read");
        intent.setAction(ReceiverAction.MAIN_TAG);
        sendBroadcast(intent);
    }

    private BaseQuickAdapter.OnItemClickListener
            noticeListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            List<NoticeListEntity.DataBean.NoticeListBean> data = noticeListAdapter.getData();
            // An unread item (STATE N) is switched to Y in the adapter's own list, and isChange is
            // set for the broadcast on back.
            if (TextUtils.equals("N", data.get(position).getSTATE())) {
                isChange = true;
                data.get(position).setSTATE("Y");
            }

            Bundle bundle = new Bundle();
            bundle.putString("ProblemID", data.get(position).getProblemID());
            bundle.putString("NoticeID", data.get(position).getID());
            bundle.putString("user_id", user_id);

            String roleId = CommonMethod.getRoleId();
            // Only role ids 12 and 13 open the detail screen with reply enabled.
            if (TextUtils.equals("12", roleId) || TextUtils.equals("13", roleId)) {
                bundle.putBoolean("reply", true);
            } else {
                bundle.putBoolean("reply", false);
            }
            UIUtil.toNextActivity(mContext, NoticeDetailActivity.class, bundle);

            // isChange stays true after the first change, so from then on every click sets the
            // adapter data again.
            if (isChange) {
                refreshReadState(data);
            }
        }
    };


    /**
     * @Describe 设置消息是否已读
     */
    private void refreshReadState(List<NoticeListEntity.DataBean.NoticeListBean> data) {
        // Sets the same list again so the adapter redraws the changed STATE, then clears the
        // load-more state.
        noticeListAdapter.setNewData(data);
        noticeListAdapter.notifyDataSetChanged();
        noticeListAdapter.loadMoreComplete();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key goes through back() so the read broadcast is sent, and returning true
            // stops the default handling.
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void getListData(final boolean refresh) {
        // The request carries the current page, the page size and the user id; the TAG tag lets
        // onDestroy cancel it by tag.
        requestCall = OkHttpUtils.post()
                .url(base_url)
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("USER_ID", user_id)
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls, such as those from onDestroy, leave the state alone.
                if (!e.toString().contains("Canceled")) {
                    // A failed first load shows the empty view. A failed extra page takes back the
                    // increment: page 3 returns to 2, so the next scroll asks for page 3 again.
                    if (isFirst) {
                        groupLoading.setVisibility(View.GONE);
                        setEmptyRecycler();
                    } else if (isLoadingMore) {
                        page--;
                    }
                    isLoadingMore = false;

                    swipeRefreshLayout.setRefreshing(false);

                }
            }

            @Override
            protected void onFairRespone(String response) {
                // A failed response is handled the same way as an error.
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else if (isLoadingMore) {
                    page--;
                }
                isLoadingMore = false;

                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            protected void onSeccussRespone(String video_response) {
                LogUtil.w(TAG, "video_response = " + video_response);
                groupLoading.setVisibility(View.GONE);

                try {
                    NoticeListEntity noticeEntity = gson.fromJson(video_response, NoticeListEntity.class);

                    List<NoticeListEntity.DataBean.NoticeListBean> data
                            = new ArrayList<NoticeListEntity.DataBean.NoticeListBean>();
                    // data stays an empty list when the response has no data or no notice list.
                    if (noticeEntity.getData() != null &&
                            noticeEntity.getData().getNoticeList() != null) {
                        data = noticeEntity.getData().getNoticeList();
                    }

                    //如果不是首次，不需要设置空数据样式
                    if (!isFirst) {
                        total_page
                                = noticeEntity.getData().getTotalPage();
                        noticeListAdapter.addData(data);
                        noticeListAdapter.loadMoreComplete();
                        return;
                    }

                    // On a first load, a non-empty page builds a fresh adapter, which replaces any
                    // adapter from before a refresh, and ends the first-load state.
                    if (data.size() != 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        groupEmpty.setVisibility(View.GONE);
                        total_page
                                = noticeEntity.getData().getTotalPage();
                        noticeListAdapter = new NoticeListAdapter(R.layout.item_notice_list, data);
                        noticeListAdapter.setOnLoadMoreListener(NoticeListActivity.this, recyclerView);
                        noticeListAdapter.setOnItemClickListener(noticeListItemClick);
                        recyclerView.setAdapter(noticeListAdapter);
                        noticeListAdapter.loadMoreComplete();

                        isFirst = false;
                    } else {
                        // An empty first page shows the empty view and leaves isFirst true, so the
                        // next refresh builds the adapter again.
                        recyclerView.setVisibility(View.GONE);
                        groupEmpty.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);

                    }
                } catch (Exception e) {
                    // A parse error or a null field is handled like a failed response.
                    e.printStackTrace();
                    if (isFirst) {
                        setEmptyRecycler();
                    } else if (isLoadingMore) {
                        page--;
                    }
                } finally {
                    isLoadingMore = false;
                    swipeRefreshLayout.setRefreshing(false);

                }
            }

        });
    }

    /**
     * @Describe 显示空列表
     */
    private void setEmptyRecycler() {
        // Installs an empty adapter so that later calls on noticeListAdapter have an instance, and
        // shows the empty view; it sets no item click listener.
        List<NoticeListEntity.DataBean.NoticeListBean> data
                = new ArrayList<NoticeListEntity.DataBean.NoticeListBean>();
        noticeListAdapter = new NoticeListAdapter(R.layout.item_notice_list, data);
        noticeListAdapter.setOnLoadMoreListener(NoticeListActivity.this, recyclerView);
        recyclerView.setAdapter(noticeListAdapter);
        recyclerView.setVisibility(View.GONE);
        groupEmpty.setVisibility(View.VISIBLE);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 2 from MainUpdateReceiver reloads the list from the first page, as a
                // pull-to-refresh does.
                case 2:
                    onRefresh();
                    break;
            }

        }
    };

    @Override
    public void onRefresh() {
        // Restarts from page 1 in first-load mode, so the response builds a new adapter instead of
        // appending.
        page = 1;
        isFirst = true;
        isLoadingMore = false;
        getListData(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's own load-more callback only ends paging; further pages are fetched by the
        // scroll listener.
        if (noticeListAdapter.getData().size() < limit) {
            noticeListAdapter.loadMoreEnd();
        } else {
            // Paging ends here only when page equals total_page exactly.
            if (page == total_page) {
                noticeListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the call here, and all calls by tag below, ends any pending request; its
        // callback then sees the cancel, and onError ignores it.
        if (requestCall != null) {
            requestCall.cancel();
        }

        if (updateReceiver != null) {
            updateReceiver.unregister(mContext);
        }

        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

}

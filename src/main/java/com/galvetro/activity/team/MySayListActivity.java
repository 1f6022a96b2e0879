/*
 * Shows a paged list of the current user's entries. Each page is fetched by a POST that carries
 * the page number and a page size of limit. The first load and every refresh build a new adapter,
 * and later pages are appended to it. The shared isFirst flag decides whether a response replaces
 * the list or appends to it. page and total_page decide when scrolling the outer NestedScrollView
 * to its bottom asks for the next page. Coming back from the add or detail screens with the
 * matching result reloads the list from page 1.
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
import com.galvetro.adapter.SayListAdapter;
import com.galvetro.bean.MySayEntity;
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
 * The activity is its own pull-to-refresh, click and load-more listener, so all three callbacks
 * share the paging fields below.
 */
public class MySayListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "MySayListActivity";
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
    private KProgressHUD mKProgressHUD;
    private RequestCall requestCall;
    //gson解析工具类
    private Gson gson;
    //下一页
    private int page = 1;
    //是不是首次加载数据，首次加载转菊花，下拉刷新不转菊花
    private boolean isFirst = true;
    //获得总页数
    private int total_page = 0;
    private SayListAdapter mAdapter;
    /**
     * Page size sent as showCount. It is also the threshold for paging: if fewer than limit items
     * are loaded, the list is one short page and load-more ends.
     */
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_say_list);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        initView();
        setClick();
        // isFirst starts true, so this first response builds the adapter rather than appending to
        // one.
        getListData(true);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //title
        tvTitleContent.setText(R.string.my_say);
        tvMoreRight.setVisibility(View.VISIBLE);
        tvMoreRight.setText("新增");

        //loading
        Glide.with(mContext).asGif()
                .load(R.drawable.loading_bg)
                .into(imgLoading);
        // The GIF loading group stays visible and the list stays hidden until the first response
        // arrives, whether it succeeds or fails.
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        //设置下拉刷新样式
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2f,0xdf,0xbd));

        //recyclerView
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is off so the outer NestedScrollView scrolls the whole list. The
        // bottom-of-list detection below relies on that view's scroll position.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        //监听滚动到底部事件
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 此处回调有多次，根据场景需求来
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // A next page exists only while page is below total_page. For example, at
                        // page 2 of 3 the next request is for page 3; at page 3 of 3 load-more
                        // ends.
                        if (page < total_page) {
                            LogUtil.w(TAG, "mAdapter.getData().size() = " + mAdapter.getData().size() + "   total_page =  " + total_page);
                            //页数+1
                            page++;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "marketListAdapter.getData().size() = " + mAdapter.getData().size() + "   total_page =  " + total_page);
                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        refreshList(false);
    }

    /**
     * Resetting page to 1 and isFirst to true makes the next successful response replace the
     * adapter instead of appending to it.
     */
    private void refreshList(boolean is_refresh){
        //页数=1
        page = 1;
        isFirst = true;
        //加载数据
        getListData(is_refresh);
    }

    /**
     * 控件点击事件
     */
    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        tvMoreRight.setOnClickListener(this);
    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_more_right:
                // The add screen is started with SAY_REQUEST, and onActivityResult reloads the
                // list when it returns SAY_RESULT.
                UIUtil.toNextActivity(this, AddSayActivity.class, new Bundle(), IntentValue.SAY_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Item clicks also start the detail screen with SAY_REQUEST, so that screen returning
        // SAY_RESULT reloads the list too.
        if(requestCode == IntentValue.SAY_REQUEST && IntentValue.SAY_RESULT == resultCode){
            refreshList(true);
        }
    }

    private void getListData(boolean is_refresh) {
        requestCall = OkHttpUtils
                .post()
                .url("http://portal.example/NJ_Stnet/mobile/expertSaylist")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("USER_ID", CommonMethod.getUserId())
                .tag(TAG)
                .build();
        // Captures the page this request is for. A page-2 response that arrives after a
        // pull-to-refresh has reset isFirst is dropped, because requestPage is 2 while isFirst is
        // true.
        final int requestPage = page;
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Requests cancelled in onDestroy fail with an exception whose text contains
                // "Canceled". Those are ignored so that views are not touched after destroy.
                if (!e.toString().contains("Canceled")) {
                    if (isFirst) {
                        groupLoading.setVisibility(View.GONE);
                        setEmptyRecycler();
                    } else {
                        // Undoes the page++ made by the scroll listener, so the next scroll to the
                        // bottom asks for the same page again.
                        page--;
                        mAdapter.loadMoreFail();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFairRespone(String response) {
                // A response that the callback treats as failed is handled like a network error:
                // an empty view on the first load, or a load-more failure on later pages.
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page--;
                    mAdapter.loadMoreFail();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSeccussRespone(String response) {
                if (isFirst && requestPage != 1) {
                    return;
                }
                LogUtil.w(TAG, "market_response = " + response);
                groupLoading.setVisibility(View.GONE);
                try {
                    //解析json数据
                    MySayEntity entity = gson.fromJson(response, MySayEntity.class);
                    List<MySayEntity.DataBean.DataListBean> list = new ArrayList<>();
                    // A missing data object or a missing list falls back to the empty list.
                    if (entity.getData() != null && entity.getData().getDataList() != null) {
                        list = entity.getData().getDataList();
                    }
                    if (entity.getData() != null) LogUtil.e(TAG,"total_page:=="+entity.getData().getTotalPage());
                    //是不是首次加载数据，首次加载转菊花(下拉刷新不转菊花)
                    if (!isFirst) {
                        // total_page is re-read from every appended page, so the paging limit
                        // follows what the server reports.
                        total_page = entity.getData().getTotalPage();
                        //追加数据
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                    } else {
                        //数据为空
                        if (list.size() == 0) {
                            setEmptyRecycler();
                            recyclerView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                            total_page = entity.getData().getTotalPage();
                            // A new adapter replaces the old one, so a refresh discards every page
                            // appended before it.
                            mAdapter = new SayListAdapter(R.layout.item_mysay_list, list);
                            mAdapter.setOnLoadMoreListener(MySayListActivity.this, recyclerView);
                            mAdapter.setOnItemClickListener(sayListItemClick);
                            recyclerView.setAdapter(mAdapter);
                            mAdapter.loadMoreComplete();
                            // From here on, successful responses append to this adapter.
                            isFirst = false;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Stops the refresh spinner on every path, including a parse exception caught
                    // above.
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });
    }

    //空数据时填入数据
    private void setEmptyRecycler() {
        // Runs only on a first load or refresh. It installs an empty adapter, hides the list and
        // shows the empty group.
        if (isFirst) {
            ArrayList<MySayEntity.DataBean.DataListBean> list = new ArrayList<>();
            mAdapter = new SayListAdapter(R.layout.item_mysay_list, list);
            mAdapter.setOnLoadMoreListener(MySayListActivity.this, recyclerView);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {

        // Never starts a request; fetching is done by the scroll listener. It only ends load-more
        // when the list is shorter than one page or the last page is loaded.
        if (mAdapter.getData().size() < limit) {
            mAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * item点击
     */
    private BaseQuickAdapter.OnItemClickListener sayListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            // position indexes the adapter's current data. The detail screen receives the entry's
            // ID and the flag isMySay set to "1".
            bundle.putString("currentId",mAdapter.getData().get(position).getExpertSayID());
            bundle.putString("isMySay","1");
            UIUtil.toNextActivity(MySayListActivity.this, DetailMySayActivity.class, bundle, IntentValue.SAY_REQUEST);

        }
    };

    @Override
    protected void onDestroy() {
        // Cancels every request tagged TAG, which includes the one held in requestCall.
        OkHttpUtils.getInstance().cancelTag(TAG);
        if (requestCall != null) {
            requestCall.cancel();
        }
        super.onDestroy();
    }
}

/*
 * Shows the current user's answers as a paged list and opens the detail screen for a tapped one.
 * onCreate wires the views and requests page 1 with the user id. The callback builds the adapter
 * from the first non-empty page and appends later pages to it. Scrolling the outer
 * NestedScrollView to the bottom requests the next page, and pull-to-refresh resets page and
 * isFirst to start again. page, total_page and isFirst are shared by the scroll listener, the
 * refresh handler and the request callbacks.
 */
package com.galvetro.activity.team;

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
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyAnswerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "MyAnswerActivity";

    private Context mContext;
    private QuestionListAdapter mAdapter;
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
     * Page sent as currentPage. It is raised by one on each bottom scroll that finds more pages
     * and lowered by one when that request fails.
     */
    private int page = 1;
    /**
     * True until a non-empty first page is shown; it decides between rebuilding the adapter and
     * appending to it. onRefresh sets it back to true.
     */
    private boolean isFirst = true;
    private int total_page = 0;
    /**
     * Page size sent as showCount; fewer items than this in the list means there is nothing more
     * to load.
     */
    private int limit = 10;
    private KProgressHUD mKProgressHUD;
    private Gson gson;
    private RequestCall requestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_say_list);
        ButterKnife.bind(this);
        mContext = this;

        gson = new Gson();

        initView();
        setClick();

        // The adapter is created only by the response to this request, either filled or empty.
        getListData(true);
    }

    private void initView() {
        tvTitleContent.setText("我的回答");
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
            // height. Nothing here checks for a pending request, so each bottom event while page
            // is below total_page raises page and sends another request.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑动到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();//全部加载完毕
                    } else {
                        // Example: with total_page 4 and page 2, page 3 is requested next; at page
                        // 4, load-more is ended.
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

    /**
     * 获取数据
     */
    private void getListData(boolean isRefresh) {
        // USER_ID comes from CommonMethod.getUserId, so the list holds that user's answers.
        requestCall = OkHttpUtils.post().url("http://server.example/NJ_Stnet/mobile/getMyAnswerlistPage")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("USER_ID", CommonMethod.getUserId())
                .tag(TAG)
                .build();
        // Lets the success callback drop a late response for page 2 or higher that arrives after a
        // refresh has set isFirst back to true.
        final int requestPage = page;
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On the first load, an error shows the empty view. On later pages, only the page
                // counter is rolled back, so the next bottom scroll retries that page.
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page = page - 1;
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onFairRespone(String failRespone) {
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page = page - 1;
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
                    // A null data object or list leaves categoryBeanList empty.
                    QuestionEntity entity = gson.fromJson(successRespone, QuestionEntity.class);
                    List<QuestionEntity.DataBean.DataListBean> categoryBeanList = new ArrayList<>();
                    if (entity.getData() != null && entity.getData().getDataList() != null) {
                        categoryBeanList = entity.getData().getDataList();
                    }

                    // A null data object throws here. The catch shows the empty view on a first
                    // load, and finally still stops the spinner.
                    LogUtil.e(TAG, "total_page:==" + entity.getData().getTotalPage());
                    // Later pages update total_page and append to the existing adapter; visibility
                    // was already set by the first page.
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

                        // Each first page, including one after a refresh, gets a new adapter,
                        // which replaces any earlier items.
                        mAdapter = new QuestionListAdapter(R.layout.item_question_list, categoryBeanList,true);
                        //加载更多
                        mAdapter.setOnLoadMoreListener(MyAnswerActivity.this, recyclerView);
                        //条目点击
                        mAdapter.setOnItemClickListener(answerListItemClick);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.loadMoreComplete();

                        isFirst = false;

                    } else {
                        setEmptyRecycler();
                        recyclerView.setVisibility(View.GONE);
                        groupEmpty.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    setEmptyRecycler();
                } finally {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

        });
    }

    /**
     * Acts only while isFirst. It installs an empty adapter so that mAdapter is set for later
     * callbacks, and shows the empty view.
     */
    private void setEmptyRecycler() {
        if (isFirst) {
            List<QuestionEntity.DataBean.DataListBean> categoryBeanList = new ArrayList<>();
            mAdapter = new QuestionListAdapter(R.layout.item_question_list, categoryBeanList,true);
            //加载更多
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(mAdapter);

            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        //重置刷新状态
        page = 1;
        isFirst = true;
        // With isFirst true, the response rebuilds the list from page 1.
        getListData(false);
    }

    @Override
    public void onClick(View v) {
        //返回
        if (v.getId() == R.id.img_title_back) {
            finish();
        }
    }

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

    //点击条目进入回答详情页面
    private BaseQuickAdapter.OnItemClickListener answerListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            bundle.putString("currentId", mAdapter.getData().get(position).getProblemID());
            bundle.putString("source", "");
            UIUtil.toNextActivity(mContext, DetailAnswerActivity.class, bundle);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels the requests still pending under TAG before the activity is torn down.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

}

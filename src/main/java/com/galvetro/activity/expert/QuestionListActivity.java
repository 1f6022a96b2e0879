/*
 * Shows a paged list of the user's own questions or answers, chosen by the "flag" extra, with a
 * loading animation, an empty panel, pull-to-refresh and paging on scroll. onCreate reads the
 * flag, picks the title and endpoint, then asks for the first page. getListData posts currentPage,
 * showCount and USER_ID; its callback builds the adapter for a first page or appends later ones.
 * The scroll listener, the callbacks and onRefresh share page, total_page, isFirst and
 * loadGeneration: scrolling to the bottom advances page, a failure rolls it back, and a refresh
 * resets it and discards replies still in flight.
 */
package com.galvetro.activity.expert;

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
import com.galvetro.activity.notice.NoticeDetailActivity;
import com.galvetro.adapter.ExpertAnswerAdapter;
import com.galvetro.bean.QuestionListEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QuestionListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    //标题
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    //主视图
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
    private RequestCall requestCall;
    /**
     * Doubles as the request tag, so onDestroy can cancel every request sent from here.
     */
    private final static String TAG = "QuestionListActivity";
    private ExpertAnswerAdapter noticeListAdapter;
    /**
     * The 1-based page sent as currentPage; it is increased before a load-more request and
     * decreased again if that request fails.
     */
    private int page = 1;
    private Gson gson;
    private KProgressHUD mKProgressHUD;
    /**
     * True until a non-empty first page arrives; it decides whether a reply builds a new adapter
     * or appends to the existing one.
     */
    private boolean isFirst = true;
    /**
     * The page count from the last successful reply; a scroll only requests more while page is
     * below it.
     */
    private int total_page = 0;
    /**
     * Sent as showCount; a first page with fewer items than this is taken to be the whole list.
     */
    private int limit = 15;
    /**
     * Expected to be "question" or "answer"; any other value, null included, leaves base_url empty
     * and the title unchanged.
     */
    private String flag = "";  //传递过来的列表类型
    private String user_id = "";
    private String base_url = "";
    /**
     * Index of the last tapped row, which refreshReadState marks as read.
     */
    private int select_position = 0;
    private boolean isRefresh = false;
    /**
     * Increased on each refresh; a reply whose captured value differs from it is ignored, so an
     * old page cannot overwrite the refreshed list.
     */
    private int loadGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        user_id = CommonMethod.getUserId();
        // The flag has to be read before initView, because initView picks the title and endpoint
        // from it.
        getIntentValue();
        initView();
        setClick();
        getListData(true);
    }

    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getString returns null if the extra is missing, and TextUtils.equals in initView
                // treats that as matching neither list type.
                flag = bundle.getString("flag");
            }
        }
    }

    private void initView() {
        if (TextUtils.equals("question", flag)) {
            //我的提问
            tvTitleContent.setText(R.string.my_question);
            base_url = "http://server.example/NJ_Stnet/mobile/getMyProblemlist";
        } else if (TextUtils.equals("answer", flag)) {
            //我的回复
            tvTitleContent.setText(R.string.my_answer);
            base_url = "http://server.example/NJ_Stnet/mobile/getMyAnswerlist";
        }

        Glide.with(mContext)
                .asGif()
                .load(R.drawable.loading_bg)
                .into(imgLoading);
        // The loading panel stays visible and the list stays hidden until the first reply, success
        // or failure, switches them.
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);
        // 设置下拉进度的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, which is why
        // the bottom check is attached to it and not to the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        // 监听滚动到底部
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The bottom is reached when scrollY equals the child's height minus the viewport's,
            // e.g. 2400 - 1600 = 800.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断是否滚动到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //加载更多功能的代码
                    if (noticeListAdapter.getData().size() < limit) {
                        //如果获取数据小于请求数据，则说明当前已为所有数据
                        noticeListAdapter.loadMoreEnd();
                    } else{
                        // For example, with total_page 3 and page 1 this asks for page 2; at page
                        // 3 it ends loading instead.
                        if (page < total_page) {
                            //加载下一页的内容
                            LogUtil.w(TAG, "noticeListAdapter.getData().size() = " + noticeListAdapter.getData().size() + "   total_page =  " + total_page);
                            page = page + 1;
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
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
        }
    }

    /**
     * Builds a POST for the current value of page, so callers set page before calling; the request
     * is tagged with TAG so onDestroy can cancel it.
     */
    private void getListData(final boolean refresh) {
        requestCall = OkHttpUtils.post()
                .url(base_url)
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("USER_ID", user_id)
                .tag(TAG)
                .build();
        // Captures the refresh counter for this request, so its callbacks can tell whether a
        // refresh has happened since it was sent.
        final int generation = loadGeneration;
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Every error, cancelled or not, resets the UI like a failed response.
                onFairRespone(null);
            }

            @Override
            protected void onFairRespone(String response) {
                if (generation != loadGeneration) {
                    return;
                }
                // A failed first load leaves an empty adapter in place and shows the empty panel,
                // so later adapter calls still have an adapter to work on.
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    // Undoes the increment made by the scroll listener, so the next scroll to the
                    // bottom asks for the same page again.
                    page = page - 1;
                    noticeListAdapter.loadMoreComplete();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSeccussRespone(String response) {
                if (generation != loadGeneration) {
                    return;
                }
                LogUtil.w(TAG, "video_response = " + response);
                groupLoading.setVisibility(View.GONE);
                try {
                    QuestionListEntity videoListEntity = gson.fromJson(response, QuestionListEntity.class);
                    List<QuestionListEntity.DataBean.DataListBean> list = new ArrayList<>();
                    // A missing data object or list is treated as an empty page rather than an
                    // error.
                    if(videoListEntity.getData()!=null && videoListEntity.getData().getDataList()!=null){
                        list = videoListEntity.getData().getDataList();
                    }
                    // An empty first page shows the empty panel and returns with isFirst still
                    // true, so the next successful reply still takes this first-page path.
                    if (isFirst) {
                        if(list.size()==0){
                            recyclerView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        }else{
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                        }
                        // total_page is taken only from non-empty first pages and from later
                        // pages; the early return above skips it.
                        total_page = videoListEntity.getData().getTotalPage();
                        noticeListAdapter = new ExpertAnswerAdapter(R.layout.item_notice_list, list);
                        noticeListAdapter.setOnLoadMoreListener(QuestionListActivity.this, recyclerView);
                        noticeListAdapter.setOnItemClickListener(questionListItemClick);
                        recyclerView.setAdapter(noticeListAdapter);
                        noticeListAdapter.loadMoreComplete();
                        isFirst = false;
                    } else {
                        // Later pages refresh total_page and append rows; if the reply has no data
                        // object, this line throws and the catch below handles it.
                        total_page = videoListEntity.getData().getTotalPage();
                        noticeListAdapter.addData(list);
                        noticeListAdapter.loadMoreComplete();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or data failure is handled like a failed request: it rolls back
                    // the page or shows the empty state.
                    onFairRespone(response);
                }
            }
        });
    }

    /**
     * Installs an adapter with no rows and the load-more listener, but no item-click listener, and
     * hides the list behind the empty panel.
     */
    private void setEmptyRecycler() {
        ArrayList<QuestionListEntity.DataBean.DataListBean> list = new ArrayList<>();
        noticeListAdapter = new ExpertAnswerAdapter(R.layout.item_notice_list, list);
        noticeListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(noticeListAdapter);
        recyclerView.setVisibility(View.GONE);
        groupEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the detail screen for the tapped problem, with an empty NoticeID; reply is true only
     * for the answer list, and the index is kept in select_position.
     */
    private BaseQuickAdapter.OnItemClickListener questionListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= "+position);
            //获取当前点击条目
            select_position = position;
            List<QuestionListEntity.DataBean.DataListBean> data = noticeListAdapter.getData();
            Bundle bundle = new Bundle();
            bundle.putString("ProblemID", data.get(position).getProblemID());
            bundle.putString("NoticeID", "");
            bundle.putString("user_id", user_id);
            if(TextUtils.equals("answer", flag)){
                bundle.putBoolean("reply", true);
            }else{
                bundle.putBoolean("reply", false);
            }
            UIUtil.toNextActivity(mContext, NoticeDetailActivity.class, bundle);
        }
    };

    @Override
    public void onLoadMoreRequested() {
        // This callback never requests data itself; it only ends load-more when the data is
        // shorter than one page or the last page is showing. Fetching is left to the scroll
        // listener.
        if (noticeListAdapter.getData().size() < limit) {
            //如果获取数据小于请求数据，则说明当前已为所有数据
            noticeListAdapter.loadMoreEnd();
        } else if (page == total_page) {
            noticeListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh starts again from page 1 on the first-page path, and the callback replaces the
        // adapter with one built from the new rows.
        page = 1;
        isFirst = true;
        // Increasing this before the request makes any reply still pending from before the refresh
        // return early.
        loadGeneration++;
        getListData(false);
    }

    /**
     * 刷新某一个条目的已读、未读显示状态
     */
    private void refreshReadState() {
        List<QuestionListEntity.DataBean.DataListBean> data = noticeListAdapter.getData();
        // Sets SIGN to "1" on the row at select_position, then redraws the list so the row shows
        // as read.
        data.get(select_position).setSIGN("1");
        noticeListAdapter.setNewData(data);
        noticeListAdapter.notifyDataSetChanged();
        noticeListAdapter.loadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        // Cancels the last request, then every request tagged with TAG, which also covers earlier
        // load-more requests.
        if (requestCall != null) {
            requestCall.cancel();
        }
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}

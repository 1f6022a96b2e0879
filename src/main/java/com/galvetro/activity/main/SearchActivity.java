/*
 * Search screen for news and video content. Before any search it shows a fixed list of hot words
 * in a flow layout. Typing a term or tapping a hot word starts a paged POST query, and the JSON
 * reply is parsed with Gson into a RecyclerView list. Every search goes through refreshList, which
 * resets page and isFirst and bumps searchGeneration before getListData sends the request; each
 * callback then drops replies from an older generation. The first page with results builds a new
 * adapter, and later pages are appended when the NestedScrollView reaches its bottom. Tapping a
 * result opens either the video player or the news web view.
 */
package com.galvetro.activity.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.information.NewsWebView;
import com.galvetro.activity.video.VideoActivity;
import com.galvetro.adapter.SearchListAdapter;
import com.galvetro.bean.SearchEntity;
import com.galvetro.constants.IntentValue;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.FlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 这个类的目的描述：搜索
 **/

public class SearchActivity extends BaseActivity implements View.OnClickListener,
        EditText.OnEditorActionListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "SearchActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.flow_hot_keyword)
    FlowLayout flowHotKeyword;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.group_hot_key)
    LinearLayout groupHotKey;
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;

    /**
     * 1-based page index sent as currentPage. It is bumped before a scroll-triggered request and
     * stepped back if that request fails.
     */
    private int page = 1;
    /**
     * Stays true until a search's first page returns at least one item. While true, a reply
     * replaces the list instead of appending to it, and a failure shows the empty view instead of
     * rolling the page back.
     */
    private boolean isFirst = true;
    /**
     * Page count taken from the last reply; scroll paging stops once page reaches it. It is zero
     * until a first page with results sets it, so page < total_page is false before then.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount. A list shorter than this is taken to mean that nothing more can
     * be loaded.
     */
    private int limit = 10;
    private Context mContext;
    private RequestCall searchRequestCall;
    private SearchListAdapter searchListAdapter;
    /**
     * Trimmed search term sent as titleQuery. Every page of one search reuses it, so callers set
     * it before calling refreshList.
     */
    private String inputWord = "";
    /**
     * Hot words shown before the first search. They are filled in onCreate before the list is
     * handed to the flow layout.
     */
    private List<String> hotWordList = new ArrayList<>();
    private KProgressHUD mKProgressHUD;
    private Gson gson;
    /**
     * Raised by refreshList; responses from requests sent under an earlier value are ignored.
     */
    private int searchGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();

        //加载热词
        getHotKeyWord();
        // The hot words must already be in the list at this point. The flow layout gets the list
        // together with the click listener that starts a search.
        flowHotKeyword.setFlowLayout(mContext, hotWordList, onItemClickListener, false);

        // initRecyclerView sets the starting state: the results area is hidden and the loading
        // group is visible.
        initRecyclerView();

        setListener();
    }

    //获取热搜词
    private void getHotKeyWord() {
        // The hot words are fixed in code; no request is made for them.
        hotWordList.add("非洲猪瘟");
        hotWordList.add("有机肥");
        hotWordList.add("山东农业大学教授");
        hotWordList.add("环境水利学");
        hotWordList.add("山东省信息进村入户工程");
        hotWordList.add("龙虾");
        hotWordList.add("猪");
    }


    private void initRecyclerView() {
        //设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(this);
        //设置刷新动画的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The results area starts hidden. The first accepted reply makes the refresh layout
        // visible and hides the hot-word group.
        swipeRefreshLayout.setVisibility(View.GONE);
        // Glide plays the loading drawable as an animated GIF inside the loading group.
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so that the list scrolls as part of the outer
        // NestedScrollView. Paging is then driven by the scroll listener below.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // This is true only when the view is scrolled exactly to the bottom. For example,
                // a 3000 px child in an 1800 px view matches at scrollY 1200.
                if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                    // Fewer items than one page means there is nothing further to fetch, so the
                    // footer is set to no-more.
                    if (searchListAdapter.getData().size() < limit) {
                        searchListAdapter.loadMoreEnd();
                    } else {
                        // Example: with page 1, total_page 3 and 10 items shown, page becomes 2
                        // and getListData(false) appends that page without showing the full-screen
                        // loading view.
                        if (page < total_page) {
                            LogUtil.w(TAG, "searchListAdapter.getData().size() = " + searchListAdapter.getData().size() +
                                    "   total_page =  " + total_page);
                            page = page + 1;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "searchListAdapter.getData().size() = " + searchListAdapter.getData().size() +
                                    "   total_page =  " + total_page);
                            searchListAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    /**
     * A hot-word tap copies the word into the input box and reads it back trimmed, so inputWord
     * matches what is shown. It then searches with the loading view.
     */
    private FlowLayout.OnItemClickListener onItemClickListener = new FlowLayout.OnItemClickListener() {
        @Override
        public void onItemClick(String content) {
            etSearchInput.setText(content);
            inputWord = etSearchInput.getText().toString().trim();
            refreshList(true);
        }
    };

    /**
     * A result tap raises the item's view count locally, opens the matching screen, and then
     * redraws the list so the new count shows.
     */
    private BaseQuickAdapter.OnItemClickListener searchListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle mBundle = new Bundle();
            List<SearchEntity.DataBean.DataListBean> allDataList = searchListAdapter.getData();
            // The count is raised inside the adapter's own list, so refreshReadState below can
            // redraw it without a new request.
            allDataList.get(position).setPV(allDataList.get(position).getPV() + 1);
            // Items whose CTYPE equals the fixed video type label open VideoActivity; every other
            // item opens NewsWebView.
            if (TextUtils.equals("科技宝典", searchListAdapter.getData().get(position).getCTYPE())) {
                mBundle.putString("videoUrl", allDataList.get(position).getVIDEOURL());
                mBundle.putString("videoTittle", allDataList.get(position).getTITLE());
                // The cover image address is a fixed upload prefix followed by the item's relative
                // IMGURL.
                mBundle.putString("imageUrl", "http://upload.news-portal.example/NJ_Upload/" + allDataList.get(position).getIMGURL());
                UIUtil.toNextActivity(mContext, VideoActivity.class, mBundle);
            } else {
                mBundle.putString("CONTENT_ID", allDataList.get(position).getCONTENT_ID());
                mBundle.putString("tittle", allDataList.get(position).getTITLE());
                mBundle.putString("time", allDataList.get(position).getPUBDATE());
                mBundle.putString("img_url", allDataList.get(position).getIMGURL());
                mBundle.putString("cid", "46761671072541d186f0baf19063cf04");
                mBundle.putString("pv", String.valueOf(allDataList.get(position).getPV()));
                // The news screen is started with IntentValue.COLLECT_REQUEST as its request code,
                // unlike the video screen.
                UIUtil.toNextActivity(SearchActivity.this, NewsWebView.class, mBundle, IntentValue.COLLECT_REQUEST);
            }

            refreshReadState(allDataList);
        }
    };


    private void setListener() {
        etSearchInput.setOnEditorActionListener(this);
        textCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the cancel text is registered with this listener in setListener.
        if (view.getId() == R.id.text_cancel) {
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the unspecified action and DONE start a search; other IME actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
            if (v.getId() == R.id.et_search_input) {
                LogUtil.e(TAG, "onEditorAction");
                inputWord = etSearchInput.getText().toString().trim();
                // Blank or whitespace-only input shows the hint toast instead of searching.
                if (!TextUtils.isEmpty(inputWord)) {
                    refreshList(true);
                } else {
                    ToastUtil.showMessage(mContext, R.string.hint_search);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * Requests one page of inputWord at the current page. isLoading swaps the list for the
     * full-screen loading view; pull-to-refresh and scroll paging pass false to skip that.
     */
    private void getListData(boolean isLoading) {
        if (isLoading) {
            groupLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        searchRequestCall = OkHttpUtils.post().url("http://kj.news-portal.example/NJ_Stnet/mobile/contentQueryList")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("titleQuery", inputWord).tag(TAG).build();
        // Each callback compares this captured value with the current one. For example, a reply to
        // generation 1 that arrives after refreshList has raised the counter to 2 is dropped.
        final int generation = searchGeneration;
        searchRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation != searchGeneration) {
                    return;
                }
                // A failed first page shows the empty view. A failed later page undoes the
                // increment, for example from 3 back to 2, so the next scroll retries the same
                // page.
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page = page - 1;
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSeccussRespone(String response) {
                if (generation != searchGeneration) {
                    return;
                }
                LogUtil.w(TAG, "news_response = " + response);
                // Every accepted reply hides the loading and hot-word groups and shows the results
                // area, before any parsing.
                groupLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                groupHotKey.setVisibility(View.GONE);
                try {
                    SearchEntity mSearchEntity = gson.fromJson(response, SearchEntity.class);
                    List<SearchEntity.DataBean.DataListBean> newDataList = new ArrayList<>();
                    // If data or dataList is missing, newDataList stays an empty list rather than
                    // null.
                    if (mSearchEntity.getData() != null) {
                        if (mSearchEntity.getData().getDataList() != null) {
                            newDataList = mSearchEntity.getData().getDataList();
                        }
                    }
                    if (mSearchEntity.getData() != null) {
                        LogUtil.e(TAG, "total_page:==" + mSearchEntity.getData().getTotalPage());
                    }
                    // Later pages append to the existing adapter and update total_page from the
                    // reply.
                    if (!isFirst) {
                        if (mSearchEntity.getData() != null) {
                            total_page = mSearchEntity.getData().getTotalPage();
                        }
                        searchListAdapter.addData(newDataList);
                        searchListAdapter.loadMoreComplete();
                    } else {
                        // An empty first page shows the empty view and leaves isFirst true, so the
                        // next reply is also handled as a first page.
                        if (newDataList.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                            total_page = mSearchEntity.getData().getTotalPage();
                            // Each search's first page gets a new adapter, which drops the
                            // previous search's items. Only after that is isFirst cleared, so
                            // later replies append.
                            searchListAdapter = new SearchListAdapter(R.
                                    layout.item_news_infor_new, newDataList);
                            searchListAdapter.setOnLoadMoreListener(SearchActivity.this, recyclerView);
                            searchListAdapter.setOnItemClickListener(searchListItemClick);
                            recyclerView.setAdapter(searchListAdapter);
                            isFirst = false;
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only printed. The finally block still stops the refresh
                    // spinner.
                    e.printStackTrace();
                } finally {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFairRespone(String response) {
                if (generation != searchGeneration) {
                    return;
                }
                // Handled the same way as onError: the empty view on a first page, and a page
                // rollback otherwise.
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);
                    setEmptyRecycler();
                } else {
                    page = page - 1;
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts the current term from page 1 without the full-screen loading
        // view.
        refreshList(false);
    }


    private void refreshList(boolean isLoading) {
        // Resetting page and isFirst makes the next reply replace the list. Bumping
        // searchGeneration discards replies still in flight from the previous search.
        page = 1;
        isFirst = true;
        searchGeneration++;
        getListData(isLoading);
    }


    //上拉加载
    @Override
    public void onLoadMoreRequested() {
        // This only sets the footer to no-more when the list is shorter than a page or the last
        // page is loaded. Next pages are requested by the scroll listener in initRecyclerView.
        if (searchListAdapter.getData().size() < limit) {
            searchListAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                searchListAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Installs an adapter built from a newly created SearchEntity, then hides the list behind the
     * empty view.
     */
    private void setEmptyRecycler() {
        SearchEntity mNewsInforEntity = new SearchEntity();
        searchListAdapter = new SearchListAdapter(R.layout.item_news_infor_new, mNewsInforEntity.getData().getDataList());
        searchListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(searchListAdapter);
        recyclerView.setVisibility(View.GONE);
        groupEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Re-sets the adapter to the given list and redraws it. The item click passes the adapter's
     * own list, so only edited fields such as the view count change on screen.
     */
    private void refreshReadState(List<SearchEntity.DataBean.DataListBean> newList) {
        searchListAdapter.setNewData(newList);
        searchListAdapter.notifyDataSetChanged();
        searchListAdapter.loadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged TAG so that no callback updates this screen's views after
        // it is destroyed.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}

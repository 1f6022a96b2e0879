/*
 * Shows a paged list of experts filtered by the industry id passed in the arguments, fetching each
 * page with a POST request. The first fetch runs on lazyLoad, pull-to-refresh restarts from page
 * 1, and further pages are requested when the NestedScrollView reaches its bottom. The scroll
 * listener, onRefresh and the request callbacks share page, total_page, isFirst and isLoadingMore.
 * isFirst decides whether a response builds a new adapter or appends to the current one. Tapping a
 * row opens ExpertDetailActivity with that row's fields in a Bundle.
 */
package com.galvetro.fragment.personal;

import android.content.Context;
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.expert.ExpertDetailActivity;
import com.galvetro.adapter.ExpertListAdapter;
import com.galvetro.bean.ExpertsEntity;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExpertCommunityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "ExpertCommunityFragment";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.img_loading)
    ImageView imgLoading;      //加载图片
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;  //加载层
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;    //无数据显示

    /**
     * 1-based page number sent as currentPage. It is raised before a scroll-triggered request and
     * lowered again when that request fails.
     */
    private int page = 1;
    /**
     * True until a first page has been handled. While it is true, a response replaces the adapter
     * instead of appending, and a failure shows the empty layer.
     */
    private boolean isFirst = true;     //是否为第一次加载
    /**
     * Makes lazyLoad send the initial request only once per fragment instance.
     */
    private boolean isLazy = true;      //是否为第一次加载  懒加载
    /**
     * Page count from the last successful response. It is 0 before then, so the scroll listener's
     * page < total_page test is false until data arrives.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount. It is also the threshold: fewer loaded items than this means
     * there is no further page.
     */
    private int limit = 10;
    /**
     * Set while a scroll-triggered request is in flight, so repeated scroll events at the bottom
     * send only one request. Every callback clears it.
     */
    private boolean isLoadingMore = false;
    private ExpertListAdapter expertListAdapter;
    private Context mContext;
    private Gson gson;
    //提示框
    private KProgressHUD mKProgressHUD;
    /**
     * Static reference to the last instance built by getFragment; onDestroy clears it.
     */
    private static ExpertCommunityFragment expertCareFragment;

    private String id = "";

    /**
     * Stores the industry id under the "ID" argument key, which initData reads back.
     */
    public static ExpertCommunityFragment getFragment(String Id) {
        expertCareFragment = new ExpertCommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", Id);
        expertCareFragment.setArguments(bundle);
        return expertCareFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_care;
    }

    @Override
    public void initData() {
        mContext = getActivity();
        // This id is sent as INDUSTRY in every list request.
        id = getArguments().getString("ID");
        gson = new Gson();
        initRecyclerView();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The animated loading layer stays visible, and the list and divider stay hidden, until
        // the first response arrives.
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //设置recyclerView布局方式为纵向
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The list sits inside the NestedScrollView, which does the scrolling; its listener below
        // starts page loads.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child's height minus the viewport
                // height. For example, 3000 px of content in a 1200 px view triggers at scrollY
                // 1800.
                if (!isLoadingMore && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Fewer items than one page means the first response was the only page.
                    if (expertListAdapter.getData().size() < limit) {
                        //新加载的，不够一页，直接显示没有更多了
                        expertListAdapter.loadMoreEnd();
                    } else {
                        // With page 2 of total_page 3, page becomes 3 and that page is fetched. At
                        // page 3 the listener marks the end of loading instead.
                        if (page < total_page) {
                            LogUtil.w(TAG, "expertListAdapter.getData().size() = " + expertListAdapter.getData().size() + "   total_page =  " + total_page);
                            page++;
                            isLoadingMore = true;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "expertListAdapter.getData().size() = " + expertListAdapter.getData().size() + "   total_page =  " + total_page);
                            expertListAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isLazy) {
            isLazy = false;
            getListData(true);
        }
    }

    @Override
    public void setClick() {

    }

    @Override
    public void onRefresh() {
        // Cancels a pending request so it cannot apply old data after the reset. onError ignores
        // exceptions whose text contains "Canceled".
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        page = 1;
        // With isFirst set, the page-1 response rebuilds the adapter rather than appending to the
        // old rows.
        isFirst = true;
        getListData(false);
    }

    /**
     * 获取数据
     */
    private RequestCall newsRequestCall;

    private void getListData(boolean isLazyLoad) {
        // NAME, CITY and ISONLINE are sent empty; only page, page size and industry id vary. The
        // TAG tag lets onDestroy cancel the call through cancelTag.
        newsRequestCall = OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/professorList")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("NAME", "")
                .addParams("CITY", "")
                .addParams("ISONLINE", "")
                .addParams("INDUSTRY", id)
                .tag(TAG).build();
        newsRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                isLoadingMore = false;
                // Cancelled calls, from onRefresh or onDestroy, leave the views untouched.
                if (!e.toString().contains("Canceled")) {
                    // A failed first load shows the empty layer. A failed later page rolls page
                    // back: if page 3 fails, page returns to 2 and the next scroll to the bottom
                    // asks for page 3 again.
                    if (isFirst) {
                        if (groupLoading != null) {
                            groupLoading.setVisibility(View.GONE);
                        }
                        setEmptyRecycler();
                    } else if (page > 1) {
                        page--;
                    }
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            protected void onFairRespone(String response) {
                isLoadingMore = false;
                if (isFirst) {
                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }
                    setEmptyRecycler();
                } else if (page > 1) {
                    page--;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onSeccussRespone(String news_response) {
                LogUtil.w(TAG, "news_response = " + news_response);
                try {
                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }

                    ExpertsEntity expertsEntity = gson.fromJson(news_response, ExpertsEntity.class);
                    List<ExpertsEntity.DataBean.DataListBean> data = new ArrayList<>();
                    // Missing data or dataList leaves an empty list rather than null, so the size
                    // check below works.
                    if (null != expertsEntity.getData() && null != expertsEntity.getData().getDataList()) {
                        data = expertsEntity.getData().getDataList();
                    }
                    if (null != expertsEntity.getData()) {
                        LogUtil.e(TAG, "total_page:==" + expertsEntity.getData().getTotalPage());
                    }
                    if (isFirst) {
                        //第一次加载
                        if (data.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            lineView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                            // Returning inside try still runs the finally block, which clears
                            // isLoadingMore.
                            return;
                        }
                        lineView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        groupEmpty.setVisibility(View.GONE);
                        total_page = expertsEntity.getData().getTotalPage();
                        // A new adapter replaces any previous one, which is how a refresh drops
                        // the old rows.
                        expertListAdapter = new ExpertListAdapter(R.layout.item_expert_list, data);
                        expertListAdapter.setOnLoadMoreListener(ExpertCommunityFragment.this, recyclerView);
                        expertListAdapter.setOnItemClickListener(expertListItemClick);
                        recyclerView.setAdapter(expertListAdapter);
                        expertListAdapter.loadMoreComplete();
                        isFirst = false;
                    } else {
                        // Later pages append to the existing rows and update total_page.
                        total_page = expertsEntity.getData().getTotalPage();
                        expertListAdapter.addData(data);
                        expertListAdapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or view error on the first load falls back to the empty layer. On
                    // later pages the list and the page counter are left as they are.
                    if (isFirst) {
                        setEmptyRecycler();
                    }
                } finally {
                    isLoadingMore = false;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * 没有数据
     */
    private void setEmptyRecycler() {
        // Gives the list an empty adapter, which the scroll listener and onLoadMoreRequested read,
        // then hides the list and shows the empty layer. Exceptions are caught and printed.
        try {
            //无数据
            ArrayList<ExpertsEntity.DataBean.DataListBean> contentList = new ArrayList<>();
            lineView.setVisibility(View.GONE);
            expertListAdapter = new ExpertListAdapter(R.layout.item_expert_list, contentList);
            expertListAdapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(expertListAdapter);

            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 列表的点击事件
     * 查看详情
     */
    private BaseQuickAdapter.OnItemClickListener expertListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        // Copies the tapped row's fields into the Bundle for ExpertDetailActivity. Industry and
        // specialty go under "flow" as a JSON array, each only if non-empty, so a blank specialty
        // yields a one-element array.
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            //数据
            Bundle bundle = new Bundle();
            bundle.putString("name", expertListAdapter.getData().get(position).getNAME());
            bundle.putString("image", expertListAdapter.getData().get(position).getIMGURL());
            bundle.putString("state", expertListAdapter.getData().get(position).getISONLINE());

            List<String> tagList = new ArrayList<>();
            if (!TextUtils.isEmpty(expertListAdapter.getData().get(position).getINDUSTRY())) {
                tagList.add(expertListAdapter.getData().get(position).getINDUSTRY());
            }
            if (!TextUtils.isEmpty(expertListAdapter.getData().get(position).getSPECIALTY())) {
                tagList.add(expertListAdapter.getData().get(position).getSPECIALTY());
            }
            bundle.putString("flow", gson.toJson(tagList));
            bundle.putString("p_type", expertListAdapter.getData().get(position).getPTYPE());
            bundle.putString("id", expertListAdapter.getData().get(position).getUSER_ID());

            UIUtil.toNextActivity(mContext, ExpertDetailActivity.class, bundle);
        }
    };

    /**
     * Called through the adapter's load-more listener. It only marks the end of data, when fewer
     * than limit items are loaded or page equals total_page. Page requests come from the scroll
     * listener.
     */
    @Override
    public void onLoadMoreRequested() {
        if (expertListAdapter.getData().size() < limit) {
            //新加载的，不够一页，直接显示没有更多了
            expertListAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                //data全部加载完毕
                expertListAdapter.loadMoreEnd();
            }
        }
    }


    @Override
    public void onDestroy() {
        // Cancels the tracked request and any others tagged TAG, so no callback touches views
        // after the fragment is gone. It also drops the static instance reference.
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        if (expertCareFragment != null) {
            expertCareFragment = null;
        }
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

}

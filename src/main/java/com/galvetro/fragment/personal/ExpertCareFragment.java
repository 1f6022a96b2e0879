/*
 * Shows a paged list of the experts the current user follows, filtered by the industry id passed
 * in through getFragment. The first fetch runs from lazyLoad, pull-to-refresh restarts at page
 * one, and scrolling the NestedScrollView to its bottom requests the next page. All three go
 * through getListData, whose callbacks replace the adapter while isFirst is true and append to it
 * afterwards. page, total_page, isFirst and isLoadingMore are shared by the scroll listener, the
 * callbacks and onLoadMoreRequested, and a failed page load rolls page back. Tapping an item opens
 * the detail screen for a result, and a matching result reloads page one.
 */
package com.galvetro.fragment.personal;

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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.expert.ExpertDetailActivity;
import com.galvetro.adapter.ExpertListAdapter;
import com.galvetro.bean.ExpertsEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.IntentValue;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as both the swipe-refresh listener and the adapter's load-more listener. The next-page
 * fetch itself is started by the scroll listener, not by onLoadMoreRequested.
 */
public class ExpertCareFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "ExpertCareFragment";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.line_view)
    View lineView;

    /**
     * 加载中控件
     */
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;

    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;

    /**
     * Page number sent as currentPage. It starts at 1, is raised before a next-page request and
     * lowered again if that request fails, so after a failure it names the last page actually
     * shown.
     */
    private int page = 1;
    /**
     * True until a non-empty first page arrives. While it is true, a successful response replaces
     * the adapter; afterwards responses are appended. Refresh and a matching detail-screen result
     * set it back to true.
     */
    private boolean isFirst = true;
    /**
     * Makes lazyLoad fetch only on its first call.
     */
    private boolean isLazy = true;

    /**
     * Page count reported by the server. It stays 0 until a non-empty first page arrives, so the
     * scroll listener cannot request page 2 before then.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount. A loaded list shorter than this is treated as the whole result.
     */
    private int limit = 10;
    /**
     * Set while a next-page request is in flight, so repeated bottom-of-scroll events do not start
     * a second one. Every callback path clears it.
     */
    private boolean isLoadingMore = false;
    private KProgressHUD mKProgressHUD;
    private Context mContext;
    private ExpertListAdapter expertListAdapter;

    private Gson gson;
    private String id = "";
    /**
     * Holds the last instance built by getFragment; onDestroy clears it.
     */
    private static ExpertCareFragment expertCareFragment;
    /**
     * Latest request, kept so that onRefresh and onDestroy can cancel it.
     */
    private RequestCall newsRequestCall;

    /**
     * Puts ID into the new fragment's arguments, where initData reads it back. A fragment created
     * any other way has null arguments, and initData then throws a NullPointerException.
     */
    public static ExpertCareFragment getFragment(String ID) {
        expertCareFragment = new ExpertCareFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("ID", ID);
        expertCareFragment.setArguments(mBundle);

        return expertCareFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_care;
    }

    @Override
    public void setClick() {

    }

    @Override
    public void initData() {
        mContext = getActivity();

        // The industry id is later sent as the INDUSTRY request parameter.
        id = getArguments().getString("ID");

        gson = new Gson();
        initRecyclerView();
    }

    private void initRecyclerView() {
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        // Until the first response arrives, only the loading animation is visible. The callbacks
        // hide it and then reveal either the list or the empty group.
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
//        加载更多

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is off because the list sits inside the NestedScrollView, which does
        // the scrolling. That is why paging is driven by the scroll view's listener below.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll view sits exactly at its bottom, meaning scrollY
                // equals the child's height minus the viewport height. Example: a 2400 px child in
                // a 1600 px viewport needs scrollY of exactly 800.
                if (!isLoadingMore && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Fewer items than one page, for example 7 with limit 10, means the server has
                    // nothing more to send.
                    if (expertListAdapter.getData().size() < limit) {
                        expertListAdapter.loadMoreEnd();
                    } else {
                        // Example with total_page 3: at page 1 or 2 the page number is raised and
                        // fetched; at page 3 loading is ended.
                        if (page < total_page) {
                            LogUtil.w(TAG, "expertListAdapter.getData().size() = " + expertListAdapter.getData().size() + "   total_page =  " + total_page);
                            page = page + 1;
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
        if (!isLazy) {
            return;
        }
        // Clearing the flag before fetching means any later lazyLoad call returns at once.
        isLazy = false;
        getListData(true);
    }

    @Override
    public void onRefresh() {
        // Cancels any pending request first. Its onError recognises the cancellation and skips its
        // UI changes.
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        // Resetting isFirst makes the next success replace the adapter instead of appending to the
        // old list.
        page = 1;
        isFirst = true;
        getListData(false);
    }


    private void getListData(boolean showLoading) {

        // Builds a POST carrying the page number, page size, current user id and industry id. The
        // TAG tag lets onDestroy cancel it by tag.
        newsRequestCall = OkHttpUtils
                .post()
                .url("http://expert-api.example/NJ_Stnet/mobile/followProfessorList")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("INDUSTRY", id)
                .tag(TAG)
                .build();


        newsRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                isLoadingMore = false;
                // Cancellations from onRefresh or onDestroy are recognised by the exception text
                // and leave the UI alone; isLoadingMore was still cleared above.
                if (!e.toString().contains("Canceled")) {
                    // A failed first load shows the empty state. A failed later page undoes the
                    // page increment, so the next scroll retries the same page. Example: page
                    // moves from 2 to 3, the request fails, and page returns to 2.
                    if (isFirst) {
                        // A late response can arrive after the view binding's unbind has nulled
                        // these fields, hence the null checks.
                        if (groupLoading != null) {
                            groupLoading.setVisibility(View.GONE);
                        }
                        setEmptyRecycler();
                    } else {
                        page = page - 1;
                    }
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            // Handles the non-success response path the same way as a network error that was not a
            // cancellation.
            @Override
            protected void onFairRespone(String response) {
                isLoadingMore = false;
                if (isFirst) {
                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }
                    setEmptyRecycler();
                } else {
                    page = page - 1;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onSeccussRespone(String response) {


                LogUtil.w(TAG, "news_response = " + response);
                try {
                    if (groupLoading != null) {
                        groupLoading.setVisibility(View.GONE);
                    }

                    // A missing data block or missing list is treated as an empty list.
                    ExpertsEntity resources_entity = gson.fromJson(response, ExpertsEntity.class);
                    List<ExpertsEntity.DataBean.DataListBean> list = new ArrayList<>();
                    if (resources_entity.getData() != null) {
                        if (resources_entity.getData().getDataList() != null) {
                            list = resources_entity.getData().getDataList();
                        }
                    }
                    if (resources_entity.getData() != null) {
                        LogUtil.e(TAG, "total_page:==" + resources_entity.getData().getTotalPage());
                    }
                    // An empty first page shows the empty group and returns early; the finally
                    // block still runs.
                    if (isFirst) {
                        if (list.size() == 0) {//数据为空
                            recyclerView.setVisibility(View.GONE);
                            lineView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        }
                        lineView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        groupEmpty.setVisibility(View.GONE);
                        // total_page is set only from a non-empty first page, and that value is
                        // what lets the scroll listener ask for more.
                        total_page = resources_entity.getData().getTotalPage();
                        // A new adapter is built for every first-page load, so a refresh discards
                        // any pages appended earlier.
                        expertListAdapter = new ExpertListAdapter(R.layout.item_expert_list, list);
                        expertListAdapter.setOnLoadMoreListener(ExpertCareFragment.this, recyclerView);
                        expertListAdapter.setOnItemClickListener(expertListItemClick);
                        recyclerView.setAdapter(expertListAdapter);
                        expertListAdapter.loadMoreComplete();
                        isFirst = false;
                    } else {
                        // Later pages update total_page and append their items to the existing
                        // adapter.
                        total_page = resources_entity.getData().getTotalPage();
                        expertListAdapter.addData(list);
                        expertListAdapter.loadMoreComplete();

                    }

                } catch (Exception e) {
                    // Parse errors, and a missing data block on a later page, end up here and are
                    // only printed. The finally block still clears isLoadingMore and the spinner.
                    e.printStackTrace();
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
     * Installs an empty adapter and hides the list. The scroll listener and onLoadMoreRequested
     * then find zero items, fewer than limit, and only end loading.
     */
    private void setEmptyRecycler() {
        try {
            ArrayList<ExpertsEntity.DataBean.DataListBean> list = new ArrayList<>();

            lineView.setVisibility(View.GONE);
            expertListAdapter = new ExpertListAdapter(R.layout.item_expert_list, list);
            expertListAdapter.setOnLoadMoreListener(ExpertCareFragment.this, recyclerView);
            recyclerView.setAdapter(expertListAdapter);
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BaseQuickAdapter.OnItemClickListener expertListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);

            // Copies the tapped expert's fields into the extras that the detail screen receives.
            Bundle bundle = new Bundle();
            bundle.putString("name", expertListAdapter.getData().get(position).getNAME());
            bundle.putString("image", expertListAdapter.getData().get(position).getIMGURL());
            bundle.putString("state", expertListAdapter.getData().get(position).getISONLINE());

//            领域
            List<String> list = new ArrayList<>();
            // flow is a JSON array of the non-empty industry and specialty values. For example, an
            // industry with an empty specialty gives a one-element array.
            if (!TextUtils.isEmpty(expertListAdapter.getData().get(position).getINDUSTRY())) {
                list.add(expertListAdapter.getData().get(position).getINDUSTRY());
            }
            if (!TextUtils.isEmpty(expertListAdapter.getData().get(position).getSPECIALTY())) {
                list.add(expertListAdapter.getData().get(position).getSPECIALTY());
            }
            bundle.putString("flow", gson.toJson(list));
            bundle.putString("p_type", expertListAdapter.getData().get(position).getPTYPE());
            bundle.putString("id", expertListAdapter.getData().get(position).getUSER_ID());

            // Started for a result under CARE_REQUEST, so onActivityResult can reload the list
            // when the detail screen returns CARE_RESULT.
            UIUtil.toNextActivity(getActivity(), ExpertDetailActivity.class, bundle, IntentValue.CARE_REQUEST);

        }
    };

    /**
     * Only ends the adapter's load-more state and fetches nothing, because next pages come from
     * the scroll listener. Loading ends for a short list or once page equals total_page.
     */
    @Override
    public void onLoadMoreRequested() {
        if (expertListAdapter.getData().size() < limit) {
            expertListAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                expertListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
        // Cancels the stored call, and by tag any other getListData request, so no callback
        // reaches a destroyed fragment.
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        if (expertCareFragment != null) {
            expertCareFragment = null;
        }
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从专家详情页（请求码 23）返回结果码 24 时，重新加载第一页
        if (requestCode == IntentValue.CARE_REQUEST && IntentValue.CARE_RESULT == resultCode) {
            // Restarting at page one with isFirst set makes the response replace the adapter with
            // fresh data.
            page = 1;
            isFirst = true;
            getListData(true);
        }
    }

}

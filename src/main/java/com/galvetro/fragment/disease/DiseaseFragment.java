/*
 * Shows a pull-to-refresh list of disease entries for one crop, with each entry opening a detail
 * screen. The entries are built in memory and no request is made. getDiseaseFragment stores
 * crop_id and type_id as arguments, and initData reads them back, sets up the views in a loading
 * state, then calls getLocalData. getLocalData builds the adapter only while isFirst is set, and
 * onRefresh sets isFirst again so the list is rebuilt. The scroll listener and onLoadMoreRequested
 * share page, total_page and limit, and they only end load-more or advance page.
 */
package com.galvetro.fragment.disease;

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
import com.galvetro.activity.diseases.DiseaseDetailActivity;
import com.galvetro.adapter.DiseaseListAdapter;
import com.galvetro.bean.DiseaseBean;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

public class DiseaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "DiseaseFragment";

    /**
     * Set from getActivity in initData and used to start the loading image.
     */
    private Context mContext;
    private Gson gson;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Cancelled in onDestroy only when it is non-null.
     */
    private RequestCall newsRequestCall;

    /**
     * Stays null until getLocalData runs with isFirst set and gets a non-empty list.
     */
    private DiseaseListAdapter mAdapter;
    /**
     * Starts at 1 and goes back to 1 on refresh; the scroll listener raises it only while it is
     * below total_page.
     */
    private int page = 1;
    /**
     * Cleared once the adapter is built, so later getLocalData calls only stop the refresh
     * spinner.
     */
    private boolean isFirst = true;
    private boolean isLazy = true;
    /**
     * Stays 0, so with page at 1 the check page < total_page is false.
     */
    private int total_page = 0;
    /**
     * Page size: a list with fewer items than this ends load-more at once, so six entries (6 < 10)
     * end it.
     */
    private int limit = 10;
    private KProgressHUD mKProgressHUD;
    /**
     * Replaced from the arguments in initData; only the value "1" produces entries.
     */
    private String crop_id = "";
    private String type_id = "";
    private String flag = "";

    /**
     * Always builds a new instance. Arguments go in a Bundle so initData can read them back.
     */
    public static DiseaseFragment getDiseaseFragment(String crop_id, String type_id) {
        DiseaseFragment diseaseFragment = new DiseaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("crop_id", crop_id);
        bundle.putString("type_id", type_id);
        diseaseFragment.setArguments(bundle);
        return diseaseFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_disease;
    }

    @Override
    public void setClick() {

    }

    /**
     * Arguments must be read before getLocalData, which branches on crop_id, and initRecyclerView
     * must run first so the views are set up before the adapter is attached.
     */
    @Override
    public void initData() {
        mContext = getActivity();
        gson = new Gson();
        crop_id = getArguments().getString("crop_id");
        type_id = getArguments().getString("type_id");
        initRecyclerView();

        getLocalData();
    }

    /**
     * Puts the screen in its loading state, with the GIF shown and the list hidden, until
     * getLocalData switches it to the list or the empty view.
     */
    private void initRecyclerView() {
        Glide.with(mContext)
                .asGif()
                .load(R.drawable.loading_bg)
                .into(imgLoading);

        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // With nested scrolling off, the NestedScrollView does the scrolling, so its listener
        // below sees the bottom.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        // Reaching the bottom of the scroll view advances the page or ends loading
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height, for example 2400 − 1600 = 800; this needs an exact match.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();
                    } else if (page < total_page) {
                        // This only advances the page counter and fetches nothing.
                        page++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isLazy) {
            isLazy = false;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isFirst = true;
        getLocalData();
    }

    /**
     * Builds a new list on every call: crop_id "1" gives six entries and any other value gives an
     * empty list. TextUtils.equals accepts a null crop_id.
     */
    private void getLocalData() {
        List<DiseaseBean> diseaseBeanList = new ArrayList<>();

        if (TextUtils.equals("1", crop_id)) {
            diseaseBeanList.add(new DiseaseBean("1","小麦赤霉病","",R.mipmap.icon_crop_1,"从苗期到穗期均可发生，引起苗腐、茎基腐、秆腐和穗腐，以穗腐为害最大。湿度大时，病部均可见粉红色霉层。"));
            diseaseBeanList.add(new DiseaseBean("2","小麦条锈病","",R.mipmap.icon_crop_2,"小麦条锈病主要发生在叶片上，其次是叶鞘和茎秆及穗部。苗期染病，叶片上产生多层轮状排列的鲜黄色夏孢子堆。"));
            diseaseBeanList.add(new DiseaseBean("3","小麦散黑穗病","",R.mipmap.icon_crop_3,"主要在穗部发病，病穗比健穗较早抽出。最初病小穗外面包一层灰色薄膜，成熟后破裂，散出黑粉（病菌的厚垣孢子），黑粉吹散后，只残留裸露的穗轴。"));
            diseaseBeanList.add(new DiseaseBean("4","小麦纹枯病","",R.mipmap.icon_crop_4,"小麦受纹枯病菌侵染后，在各生育期出现烂芽、病苗枯死、花秆烂茎、枯孕白穗等症状。"));
            diseaseBeanList.add(new DiseaseBean("5","小麦白粉病","",R.mipmap.icon_crop_5,"白粉病在苗期至成株期均可为害。主要为害叶片，严重时也可为害叶鞘、茎..."));
            diseaseBeanList.add(new DiseaseBean("6","小麦根腐病","",R.mipmap.icon_crop_6,"小麦种子、幼芽、幼苗、成株根系、茎叶和穗部均可受害，以根部受害最重。"));

        }

        if (isFirst) {

            groupLoading.setVisibility(View.GONE);

            // Returns before isFirst is cleared, so a later refresh tries again; mAdapter stays
            // unset.
            if (diseaseBeanList.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                groupEmpty.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                return;
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                groupEmpty.setVisibility(View.GONE);
            }
            mAdapter = new DiseaseListAdapter(R.layout.item_disease, diseaseBeanList);
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            mAdapter.setOnItemClickListener(diseaseListItemClick);
            recyclerView.setAdapter(mAdapter);
            // Marks load-more as finished for this first batch.
            mAdapter.loadMoreComplete();

            isFirst = false;
        }

        // Stops the spinner on every call, including refreshes after the first load.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Passes the id and name of the tapped entry to DiseaseDetailActivity under the keys "id" and
     * "name".
     */
    private BaseQuickAdapter.OnItemClickListener diseaseListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);

            Bundle bundle = new Bundle();
            // Reads from mAdapter, the adapter this listener was attached to in getLocalData.
            List<DiseaseBean> data = mAdapter.getData();
            bundle.putString("id",data.get(position).getId());
            bundle.putString("name",data.get(position).getName());
            UIUtil.toNextActivity(getActivity(), DiseaseDetailActivity.class, bundle);
        }
    };

    @Override
    public void onLoadMoreRequested() {
        if (mAdapter.getData().size() < limit) {
            mAdapter.loadMoreEnd();
        } else if (page == total_page) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
        super.onDestroy();
    }
}

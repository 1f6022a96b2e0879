/*
 * Shows a list of disease entries for one crop id and type id pair, built from data held in this
 * class. The factory stores the ids in the fragment arguments, and initData reads them and sets up
 * the views. The first lazyLoad, or any pull-to-refresh, calls getLocalData, which creates the
 * adapter and shows either the list or the empty group. Tapping an entry opens
 * DiseaseDetailActivity with that entry's id and name. The paging fields are shared by the scroll
 * listener and the load-more callback, which end loading once fewer than limit items are shown or
 * the last page is reached.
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

public class Disease2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "Disease2Fragment";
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
    private DiseaseListAdapter mAdapter;
    private Context mContext;
    private KProgressHUD mKProgressHUD;

    private Gson gson;
    private RequestCall newsRequestCall;
    /**
     * Current page, set back to 1 on refresh and advanced only by the scroll listener while it is
     * below total_page.
     */
    private int page = 1;
    /**
     * While true, the next getLocalData rebuilds the adapter and the view visibility; it turns
     * false once a non-empty list is shown and true again on refresh.
     */
    private boolean isFirst = true;
    /**
     * Guards lazyLoad so the initial load runs once per fragment instance.
     */
    private boolean isLazy = true;
    private int total_page = 0;
    /**
     * Page size; a list shorter than this is treated as having no further pages.
     */
    private int limit = 10;
    private String crop_id = "";
    private String type_id = "";
    private String flag = "";

    /**
     * Each call makes a new fragment. The ids go in the arguments so initData can read them back.
     */
    public static Disease2Fragment getDisease2Fragment(String crop_id, String type_id) {
        Disease2Fragment disease2Fragment = new Disease2Fragment();
        Bundle args = new Bundle();
        args.putString("crop_id", crop_id);
        args.putString("type_id", type_id);
        disease2Fragment.setArguments(args);
        return disease2Fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_disease;
    }

    @Override
    public void initData() {
        mContext = getActivity();
        gson = new Gson();
        // Both ids come from the arguments set by getDisease2Fragment, and getLocalData compares
        // them as strings.
        crop_id = getArguments().getString("crop_id");
        type_id = getArguments().getString("type_id");
        initRecyclerView();
    }

    @Override
    public void setClick() {

    }

    private void initRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Start in the loading state; getLocalData replaces it with the list or the empty group.
        groupLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The list sits inside nestedScrollview, which does the scrolling, so the end of the list
        // is detected on the scroll view below rather than on the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        /*
         *滑到底部自动加载
         * */
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when the offset equals the content height minus the
                // viewport height; for example, 2000 px of content in a 1500 px view reaches it at
                // scrollY 500.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // The six local entries are below limit 10, so loading ends at once.
                    if (mAdapter.getData().size() < limit) {
                        mAdapter.loadMoreEnd();
                    } else {
                        if (page < total_page) {
                            page++;
                        } else {
                            mAdapter.loadMoreEnd();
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
            getLocalData();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting isFirst makes getLocalData build a fresh adapter instead of only stopping the
        // spinner.
        page = 1;
        isFirst = true;
        getLocalData();
    }

    /**
     * 加载本地数据
     */
    private void getLocalData() {
        List<DiseaseBean> mList = new ArrayList<>();
        // A crop id other than "1" leaves the list empty, which shows the empty group; type id "2"
        // gives entries with ids 7 to 12, and any other type gives ids 13 to 18.
        if (TextUtils.equals("1", crop_id)) { //小麦
            if (TextUtils.equals("2", type_id)) {
                mList.add(new DiseaseBean("7", "小麦根腐病", "", R.mipmap.icon_crop_6, "小麦种子、幼芽、幼苗、成株根系、茎叶和穗部均可受害，以根部受害最重。"));
                mList.add(new DiseaseBean("8", "小麦纹枯病", "", R.mipmap.icon_crop_4, "小麦受纹枯病菌侵染后，在各生育期出现烂芽、病苗枯死、花秆烂茎、枯孕白穗等症状。"));
                mList.add(new DiseaseBean("9", "小麦散黑穗病", "", R.mipmap.icon_crop_3, "主要在穗部发病，病穗比健穗较早抽出。最初病小穗外面包一层灰色薄膜，成熟后破裂，散出黑粉（病菌的厚壁孢子），黑粉吹散后，只残留裸露的穗轴。"));
                mList.add(new DiseaseBean("10", "小麦条锈病", "", R.mipmap.icon_crop_2, "小麦条锈病主要发生在叶片上，其次是叶鞘和茎秆及穗部。苗期染病，叶片上产生多层轮状排列的鲜黄色夏孢子堆。"));
                mList.add(new DiseaseBean("11", "小麦白粉病", "", R.mipmap.icon_crop_5, "白粉病在苗期至成株期均可为害。主要为害叶片，严重时也可为害叶鞘、茎..."));
                mList.add(new DiseaseBean("12", "小麦赤霉病", "", R.mipmap.icon_crop_1, "从苗期到穗期均可发生，引起苗腐、茎基腐、秆腐和穗腐，以穗腐为害最大。湿度大时，病部均可见粉红色霉层。"));
            } else {
                mList.add(new DiseaseBean("13", "小麦散黑穗病", "", R.mipmap.icon_crop_3, "主要在穗部发病，病穗比健穗较早抽出。最初病小穗外面包一层灰色薄膜，成熟后破裂，散出黑粉（病菌的厚壁孢子），黑粉吹散后，只残留裸露的穗轴。"));
                mList.add(new DiseaseBean("14", "小麦条锈病", "", R.mipmap.icon_crop_2, "小麦条锈病主要发生在叶片上，其次是叶鞘和茎秆及穗部。苗期染病，叶片上产生多层轮状排列的鲜黄色夏孢子堆。"));
                mList.add(new DiseaseBean("15", "小麦赤霉病", "", R.mipmap.icon_crop_1, "从苗期到穗期均可发生，引起苗腐、茎基腐、秆腐和穗腐，以穗腐为害最大。湿度大时，病部均可见粉红色霉层。"));
                mList.add(new DiseaseBean("16", "小麦纹枯病", "", R.mipmap.icon_crop_4, "小麦受纹枯病菌侵染后，在各生育期出现烂芽、病苗枯死、花秆烂茎、枯孕白穗等症状。"));
                mList.add(new DiseaseBean("17", "小麦白粉病", "", R.mipmap.icon_crop_5, "白粉病在苗期至成株期均可为害。主要为害叶片，严重时也可为害叶鞘、茎..."));
                mList.add(new DiseaseBean("18", "小麦根腐病", "", R.mipmap.icon_crop_6, "小麦种子、幼芽、幼苗、成株根系、茎叶和穗部均可受害，以根部受害最重。"));
            }
        }
        // After the first non-empty build, later calls only stop the refresh spinner, and the list
        // built above is not used.
        if (isFirst) {
            groupLoading.setVisibility(View.GONE);
            if (mList.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                groupEmpty.setVisibility(View.VISIBLE);
                // Needed here because the return skips the setRefreshing call at the end.
                swipeRefreshLayout.setRefreshing(false);
                return;
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                groupEmpty.setVisibility(View.GONE);
                mAdapter = new DiseaseListAdapter(R.layout.item_disease, mList);
                mAdapter.setOnLoadMoreListener(this, recyclerView);
                mAdapter.setOnItemClickListener(diseaseListItemClick);
                recyclerView.setAdapter(mAdapter);
                // The new adapter starts with its load-more state completed, so the load-more
                // checks can run on the first scroll.
                mAdapter.loadMoreComplete();
                isFirst = false;
            }
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    // 　item 点击事件
    private BaseQuickAdapter.OnItemClickListener diseaseListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle mBundle = new Bundle();
            // The position indexes the adapter's current data, so the id and name match the tapped
            // row.
            List<DiseaseBean> data = mAdapter.getData();
            mBundle.putString("id", data.get(position).getId());
            mBundle.putString("name", data.get(position).getName());
            UIUtil.toNextActivity(getActivity(), DiseaseDetailActivity.class, mBundle);
        }
    };

    @Override
    public void onLoadMoreRequested() {
        // Same end checks as the scroll listener, but this never advances page; when the list has
        // at least limit items and page differs from total_page, the load-more state is left as it
        // is.
        if (mAdapter.getData().size() < limit) {
            mAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check means a fragment that holds no request skips the cancel.
        if (newsRequestCall != null) {
            newsRequestCall.cancel();
        }
    }
}

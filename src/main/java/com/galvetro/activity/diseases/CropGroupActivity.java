/*
 * Lists the crops of one crop group in a pull-to-refresh RecyclerView and opens CropActivity for a
 * tapped crop. onCreate reads the group id and name from the extras, sets up the title, refresh
 * colour, loading GIF and list, registers the listeners and then loads the list. The list is built
 * in memory from fixed entries chosen by group id "1", "2" or "3". Any other id leaves the list
 * empty and shows the empty view. A pull-to-refresh resets the paging state and rebuilds the list.
 * A tap passes that crop's id and name in a Bundle under the "id" and "name" keys that
 * CropActivity reads.
 */
package com.galvetro.activity.diseases;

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
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.CropListAdapter;
import com.galvetro.bean.CropGroupBean;
import com.galvetro.util.UIUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

public class CropGroupActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "CropGroupActivity";

    private Context mContext;

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;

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

    private RequestCall requestCall;

    private Gson gson;

    private CropListAdapter mAdapter;


    /**
     * Set true before every load so that getListData builds and attaches a new adapter. It is
     * switched to false once the adapter is in place.
     */
    private boolean isFirst = true;

    /**
     * limit is the page size that onLoadMoreRequested compares against. page and total_page are
     * the current and the last page numbers.
     */
    private int limit = 10;
    private int page = 1;
    private int total_page = 0;

    private String crop_group_id = "";
    private String crop_group_name = "";


    /**
     * A shared list that getListData clears and refills on each load. The same list instance is
     * passed to the adapter's constructor.
     */
    private List<CropGroupBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_group);
        ButterKnife.bind(this);
        mContext = this;

        getIntentValue();
        initView();

        setListener();

        refreshList(true);
    }

    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The "" defaults keep both fields non-null when a key is absent. With no extras
                // at all, both stay at their initial empty values.
                crop_group_id = bundle.getString("id", "");
                crop_group_name = bundle.getString("name", "");
            }
        }
    }

    private void initView() {
        tvTitleContent.setText(crop_group_name);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the RecyclerView does not take part in the enclosing
        // NestedScrollView's nested scroll handling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }


    private void setListener() {
        imgTitleBack.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        nestedScrollview.setOnScrollChangeListener(pullListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshList(false);
    }

    /**
     * Resetting isFirst and page to 1 makes every load, including the first one from onCreate,
     * rebuild the adapter from page one.
     */
    private void refreshList(boolean isFromStart) {
        isFirst = true;
        page = 1;

        getListData();
    }


    /**
     * 获取列表数据
     */
    private void getListData() {

        // Clearing first means each call replaces the list contents rather than appending to them.
        mList.clear();

        // TextUtils.equals compares by content and accepts null. An id such as "4" or "" matches
        // no branch, which leaves the list empty.
        if (TextUtils.equals("1", crop_group_id)) {
            mList.add(new CropGroupBean("1", "小麦", "", R.mipmap.crop_1, 10, 20, 5));
            mList.add(new CropGroupBean("2", "花生", "", R.mipmap.crop_2, 12, 21, 7));
            mList.add(new CropGroupBean("3", "玉米", "", R.mipmap.crop_3, 22, 32, 6));
            mList.add(new CropGroupBean("4", "马铃薯", "", R.mipmap.crop_4, 11, 24, 9));
        } else if (TextUtils.equals("2", crop_group_id)) {
            mList.add(new CropGroupBean("5", "黄瓜", "", R.mipmap.crop_5, 10, 20, 5));
            mList.add(new CropGroupBean("6", "丝瓜", "", R.mipmap.crop_6, 12, 21, 7));
            mList.add(new CropGroupBean("7", "南瓜", "", R.mipmap.crop_7, 22, 32, 6));
            mList.add(new CropGroupBean("8", "冬瓜", "", R.mipmap.crop_8, 11, 24, 9));
        } else if (TextUtils.equals("3", crop_group_id)) {
            mList.add(new CropGroupBean("9", "辣椒", "", R.mipmap.crop_9, 10, 20, 5));
            mList.add(new CropGroupBean("10", "西红柿", "", R.mipmap.crop_10, 12, 21, 7));
            mList.add(new CropGroupBean("11", "茄子", "", R.mipmap.crop_11, 22, 32, 6));
            mList.add(new CropGroupBean("12", "萝卜", "", R.mipmap.crop_12, 11, 24, 9));
        }


        // The views are switched and the adapter is built only in the first-load state. When the
        // list is empty, the method returns early with the RecyclerView gone, the empty view shown
        // and the spinner stopped, so no adapter is attached.
        if (isFirst) {
            if (mList.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                groupEmpty.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                return;
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                groupEmpty.setVisibility(View.GONE);
            }

            mAdapter = new CropListAdapter(R.layout.item_crop, mList);
            // Passing the RecyclerView with the listener lets the adapter call onLoadMoreRequested
            // when the end of the list is reached.
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            mAdapter.setOnItemClickListener(itemClick);
            recyclerView.setAdapter(mAdapter);
            // Puts the adapter's load-more footer back into its idle state once the data is set.
            mAdapter.loadMoreComplete();
            isFirst = false;
        }

        // Reached on every non-empty path, so a spinner started by a pull is stopped whether or
        // not an adapter was built.
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Fewer items than limit means everything fits on one page, so loading ends. Each group
        // has four entries, and since 4 < 10, loadMoreEnd is called. Otherwise loading ends only
        // when page equals total_page.
        if (mAdapter.getData().size() < limit) {
            mAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    private NestedScrollView.OnScrollChangeListener pullListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            int childHeight = v.getChildAt(0).getMeasuredHeight();
            int currentHeight = v.getMeasuredHeight();
        }
    };

    private BaseQuickAdapter.OnItemClickListener itemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            // Looks up the tapped crop in the adapter's data by position. A null or empty id or
            // name is replaced with "", so CropActivity receives non-null strings under both keys.
            CropGroupBean cropGroupBean = mAdapter.getData().get(position);
            bundle.putString("id", TextUtils.isEmpty(cropGroupBean.getId()) ? "" : cropGroupBean.getId());
            bundle.putString("name", TextUtils.isEmpty(cropGroupBean.getName()) ? "" : cropGroupBean.getName());
            UIUtil.toNextActivity(mContext, CropActivity.class, bundle);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels requestCall only if it is set, and does so before the superclass teardown.
        if (requestCall != null)
            requestCall.cancel();
        super.onDestroy();
    }
}

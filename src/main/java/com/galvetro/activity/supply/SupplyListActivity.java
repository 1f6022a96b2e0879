/*
 * Shows a paged, filterable list of supply and demand posts, fetched by POST from a remote service
 * and parsed with Gson. Four filter tabs (area, kind, time, supply/demand) each open a popup, and
 * the search field adds a title filter. Every filter change, pull-to-refresh, search action or
 * refresh broadcast resets to page 1. Page 1 replaces the adapter, and reaching the bottom of the
 * scroll view appends the next page. The shared fields page, isFirst and total_page tie each
 * response to the request that asked for it. The area and kind choices are loaded from the server,
 * while the time and supply/demand choices come from Model arrays.
 */
package com.galvetro.activity.supply;

import android.content.Context;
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
import android.view.inputmethod.EditorInfo;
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
import com.galvetro.adapter.SupplyListAdapter;
import com.galvetro.bean.AreaCityEntity;
import com.galvetro.bean.SupplyListEntity;
import com.galvetro.bean.TimeSelectEntity;
import com.galvetro.bean.TypeEntity;
import com.galvetro.broadcastReceiver.RefreshSupplyReceiver;
import com.galvetro.constants.Model;
import com.galvetro.util.AppUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.AreaSelectPopuWindow;
import com.galvetro.view.ClearEditText;
import com.galvetro.view.StateSelectPopuWindow;
import com.galvetro.view.SupplyKindSelectPopWindows;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The activity itself acts as the click handler, the pull-to-refresh listener, the adapter's
 * load-more listener and the search field's editor-action listener.
 */
public class SupplyListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener {
    private static final String TAG = "SupplyListActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text_supply)
    TextView textSupply;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;
    @BindView(R.id.tv_supply_area)
    TextView tvSupplyArea;
    @BindView(R.id.img_supply_area)
    ImageView imgSupplyArea;
    @BindView(R.id.tv_supply_time)
    TextView tvSupplyTime;
    @BindView(R.id.img_supply_time)
    ImageView imgSupplyTime;
    @BindView(R.id.tv_supply_kind)
    TextView tvSupplyKind;
    @BindView(R.id.img_supply_kind)
    ImageView imgSupplyKind;
    @BindView(R.id.tv_supply_demand)
    TextView tvSupplyDemand;
    @BindView(R.id.img_supply_demand)
    ImageView imgSupplyDemand;
    private Context mContext;
    /**
     * Holds the most recent list request so onDestroy can cancel it; each getListData call
     * overwrites it.
     */
    private RequestCall supplyRequestCall;
    /**
     * Stays null until a first-page response or failure builds it, and a later first-page result
     * replaces it with a new instance.
     */
    private SupplyListAdapter supplyListAdapter;
    private KProgressHUD mKProgressHUD;
    /**
     * One-based page index sent as currentPage. Scrolling to the bottom raises it, refreshList
     * resets it to 1, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * While true, the next successful response counts as page 1 and replaces the adapter. It turns
     * false only after a non-empty first page and turns true again in refreshList.
     */
    private boolean isFirst = true;
    /**
     * Total page count reported by the server, used to stop paging once page reaches it.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount. It also serves as a threshold: a list holding fewer rows than
     * this is treated as complete.
     */
    private int limit = 10;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.group_area)
    RelativeLayout groupArea;
    @BindView(R.id.group_time)
    RelativeLayout groupTime;
    @BindView(R.id.group_kind)
    RelativeLayout groupKind;
    @BindView(R.id.group_demand)
    RelativeLayout groupDemand;
    @BindView(R.id.et_search_input)
    ClearEditText etSearchInput;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.select_group)
    LinearLayout selectGroup;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.line_view)
    View lineView;
    // 地区选择
    private AreaSelectPopuWindow areaSelectPopuWindow;
    // 类别选择
    private StateSelectPopuWindow kindSelectPopuWindow;
    // 时间选择
    private StateSelectPopuWindow timeSelectPopuWindow;
    // 供求选择
    private StateSelectPopuWindow supplySelectPopuWindow;
    // 添加按钮弹出
    private SupplyKindSelectPopWindows supplyKindSelectPopWindows;

    /**
     * Kept in step with areaList, so index i of one list matches index i of the other. Index 0 is
     * the synthetic "全部" entry added after a successful fetch.
     */
    private List<AreaCityEntity.DataBean.CityListBean> cityListBeans = new ArrayList<>();
    private List<String> areaList = new ArrayList<>();
    private String area_check = "全部";
    /**
     * Sent as CITY. It holds the selected city's numeric id as a string, and the "全部" entry's id 0
     * becomes "0", which getListData blanks.
     */
    private String area_check_code = "";

    /**
     * Kind labels at the same indexes as typeListBeans, with the synthetic "全部" entry at index 0.
     */
    private List<String> kindList = new ArrayList<>();
    private List<TypeEntity.DataBean.TypeListBean> typeListBeans = new ArrayList<>();
    private String kind_check = "全部";
    /**
     * Sent as BELONGTOTYPE; the "全部" entry's ID is "", so no kind filter is sent.
     */
    private String kind_check_code = "";

    private String inputWord = "";

    // 时间
    private List<TimeSelectEntity> timeEntityList = new ArrayList<>();
    // 供求
    private List<TimeSelectEntity> supplyEntityList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    private List<String> supplyList = new ArrayList<>();
    private String time_check = "全部";
    /**
     * Sent as CREATEDATE. It starts as "D" before any time choice is made, so the first request
     * already carries a time filter.
     */
    private String time_check_code = "D";
    private String supply_check = "全部";
    /**
     * Sent as STYPE; it stays empty until a choice is made in the supply/demand popup.
     */
    private String supply_check_code = "";
    private Gson gson;
    /**
     * Time in milliseconds of the last search-triggered refresh, used for the 500 ms repeat guard
     * in onEditorAction.
     */
    private long loadTime = 0;
    private RefreshSupplyReceiver updateReceiver;
    /**
     * Created when the activity is constructed, so it runs messages on the main thread. It is
     * given to RefreshSupplyReceiver, and only messages with what == 1 trigger a refresh; all
     * other messages are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                onRefresh();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_list);
        // Must run before any bound view is touched; every later step in onCreate uses the
        // @BindView fields.
        ButterKnife.bind(this);
        // mContext and gson are set before the popup fetches start because their callbacks use
        // both.
        mContext = this;
        gson = new Gson();
        etSearchInput.setHint("请输入您要查找的商品");
        registerReceiver();
        // The area and kind fetches are asynchronous, so their popups may not exist yet when the
        // first list request goes out.
        initAreaPopuWindow();
        initKindPopuWindow();
        initTimePopuWindow();
        initSupplyPopuWindow();
        initSupplyAddPopuWindow();
        setClick();
        initRecyclerView();
        // The first load shows the full-screen loading view instead of the pull-to-refresh
        // spinner.
        getListData(true);
    }

    /**
     * 注册刷新广播
     */
    private void registerReceiver() {
        // The receiver posts to the handler above and is unregistered in onDestroy.
        updateReceiver = new RefreshSupplyReceiver(handler);
        updateReceiver.register(mContext);
    }

    private void initRecyclerView() {
        textSupply.setVisibility(View.VISIBLE);
        // Plays the animated loading drawable in the loading group, which getListData shows while
        // page 1 is fetched.
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mManager);
        // The RecyclerView sits inside a NestedScrollView with nested scrolling off, so the outer
        // view does the scrolling. For that reason the next page is detected by the scroll
        // listener below.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑动到底部时加载下一页
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // A first page shorter than a full page means there is nothing more to load;
                    // for example, 7 rows with limit 10 ends paging.
                    if (supplyListAdapter.getData().size() < limit) {
                        supplyListAdapter.loadMoreEnd();
                    } else {
                        // For example, with page 2 and total_page 5, page becomes 3 and that page
                        // is appended without the loading view.
                        if (page < total_page) {
                            LogUtil.w(TAG, "supplyListAdapter.getData().size() = " + supplyListAdapter.getData().size()
                                    + "   total_page =  " + total_page);
                            page = page + 1;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "supplyListAdapter.getData().size() = " + supplyListAdapter.getData().size()
                                    + "   total_page =  " + total_page);
                            supplyListAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends one list request for the current page and filters. The isShow flag swaps the list for
     * the full-screen loading view and is true only for the first load and for filter changes.
     */
    private void getListData(boolean isShow) {

        if (isShow) {
            groupLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        // The all-areas entry stores id 0, which the area listener turns into "0"; blanking it
        // sends an empty CITY instead.
        if (TextUtils.equals("0", area_check_code))
            area_check_code = "";
        LogUtil.e(TAG, "CITY=" + area_check_code + " BELONGTOTYPE=" + kind_check_code +
                " CREATEDATE=" + time_check_code + " STYPE=" + supply_check_code +
                " TITLE=" + etSearchInput.getText().toString());
        // Search text is read live from the field, not from inputWord. The TAG tag lets onDestroy
        // cancel this request along with the area and kind fetches.
        supplyRequestCall = OkHttpUtils.post().url("http://agri-app.example/service/mobile/supplyDataList")
                .addParams("currentPage", String.valueOf(page)).addParams("showCount", String.valueOf(limit))
                .addParams("CITY", area_check_code).addParams("BELONGTOTYPE", kind_check_code)
                .addParams("CREATEDATE", time_check_code).addParams("STYPE", supply_check_code)
                .addParams("TITLE", etSearchInput.getText().toString())
                .tag(TAG).build();

        // Records the page this request asked for, since page may be reset or advanced before the
        // response arrives.
        final int requestPage = page;
        supplyRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors whose text contains "Canceled" are ignored, so a request cancelled by
                // onDestroy leaves the UI alone.
                if (!e.toString().contains("Canceled")) {
                    // A failed first page shows the empty view. A failed later page lowers page so
                    // the next bottom scroll asks for it again; for example, if page 3 fails, page
                    // goes back to 2 and the next bottom scroll requests 3.
                    if (isFirst) {
                        groupLoading.setVisibility(View.GONE);
                        setEmptyRecycler();
                    } else {
                        page = page - 1;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFairRespone(String response) {
                // The non-success branch of MyCallback gets the same handling as a network error,
                // but with no check for cancellation.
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
                // Drops a late response for a later page that arrives after a refresh. For
                // example, if page 3 is in flight and a filter changes, isFirst becomes true; page
                // 3 then returns with requestPage 3 and is discarded rather than shown as page 1.
                if (isFirst && requestPage != 1) {
                    return;
                }
                LogUtil.w(TAG, "news_response = " + response);
                groupLoading.setVisibility(View.GONE);
                try {
                    SupplyListEntity supplyListEntity = gson.fromJson(response, SupplyListEntity.class);
                    // Defaults to an empty list, so a response with no data or no datalist counts
                    // as zero rows.
                    List<SupplyListEntity.DataBean.DatalistBean> datalist = new ArrayList<>();
                    if (supplyListEntity.getData() != null && supplyListEntity.getData().getDatalist() != null)
                        datalist = supplyListEntity.getData().getDatalist();

                    if (supplyListEntity.getData() != null)
                        LogUtil.e(TAG, "total_page:==" + supplyListEntity.getData().getTotalPage());
                    // Later pages update total_page and are appended to the existing adapter.
                    if (!isFirst) {
                        if (supplyListEntity.getData() != null)
                            total_page = supplyListEntity.getData().getTotalPage();
                        supplyListAdapter.addData(datalist);
                        supplyListAdapter.loadMoreComplete();
                    } else {
                        // A non-empty first page builds a new adapter, which discards rows from
                        // the previous filter, and leaves first-page mode.
                        if (datalist.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                            lineView.setVisibility(View.VISIBLE);
                            total_page = supplyListEntity.getData().getTotalPage();
                            supplyListAdapter = new SupplyListAdapter(R.layout.item_supply_list, datalist);
                            supplyListAdapter.setOnLoadMoreListener(SupplyListActivity.this, recyclerView);
                            supplyListAdapter.setOnItemClickListener(supplyListItemClick);
                            recyclerView.setAdapter(supplyListAdapter);
                            supplyListAdapter.loadMoreComplete();
                            isFirst = false;
                        } else {
                            setEmptyRecycler();
                            recyclerView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            lineView.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * For each filter, the label, the arrow and the enclosing group share one case in onClick, so
     * a tap anywhere on a tab opens that filter.
     */
    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        textSupply.setOnClickListener(this);
        tvSupplyArea.setOnClickListener(this);
        imgSupplyArea.setOnClickListener(this);
        tvSupplyTime.setOnClickListener(this);
        imgSupplyTime.setOnClickListener(this);
        tvSupplyKind.setOnClickListener(this);
        imgSupplyKind.setOnClickListener(this);
        tvSupplyDemand.setOnClickListener(this);
        imgSupplyDemand.setOnClickListener(this);
        etSearchInput.setOnEditorActionListener(this);
        groupKind.setOnClickListener(this);
        groupTime.setOnClickListener(this);
        groupArea.setOnClickListener(this);
        groupDemand.setOnClickListener(this);
    }

    /**
     * 供求选择
     */
    private void initSupplyPopuWindow() {
        // Builds a display list and an entity list with the same indexes from the Model name and
        // id arrays. The id array must be at least as long as the name array.
        for (int i = 0; i < Model.List_Supply_Kind.length; i++) {
            TimeSelectEntity timeSelectEntity = new TimeSelectEntity();
            timeSelectEntity.setName(Model.List_Supply_Kind[i]);
            timeSelectEntity.setId(Model.List_Supply_Kind_Id[i]);
            supplyEntityList.add(timeSelectEntity);
            supplyList.add(Model.List_Supply_Kind[i]);
        }
        supplySelectPopuWindow = new StateSelectPopuWindow(this, supplyList, supplySelectListener);
    }

    private View.OnClickListener supplySelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup stores the tapped row's index as the view tag; that index reads both
            // supplyList and supplyEntityList.
            int position = (Integer) v.getTag();
            supplySelectPopuWindow.setPosition(position);
            supply_check = supplyList.get(position);
            supply_check_code = supplyEntityList.get(position).getId();
            tvSupplyDemand.setText(supply_check);
            tvSupplyDemand.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            supplySelectPopuWindow.dismiss();
            // Passing true restarts from page 1 with the full-screen loading view.
            refreshList(true);
        }
    };

    /**
     * 时间选择
     */
    private void initTimePopuWindow() {
        for (int i = 0; i < Model.List_Supply_Time.length; i++) {
            TimeSelectEntity timeSelectEntity = new TimeSelectEntity();
            timeSelectEntity.setName(Model.List_Supply_Time[i]);
            timeSelectEntity.setId(Model.List_Supply_Time_Id[i]);
            timeEntityList.add(timeSelectEntity);
            timeList.add(Model.List_Supply_Time[i]);
        }
        timeSelectPopuWindow = new StateSelectPopuWindow(this, timeList, timeSelectListener);
    }

    private View.OnClickListener timeSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            timeSelectPopuWindow.setPosition(position);
            time_check = timeList.get(position);
            time_check_code = timeEntityList.get(position).getId();
            tvSupplyTime.setText(time_check);
            tvSupplyTime.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            timeSelectPopuWindow.dismiss();
            refreshList(true);
        }
    };

    /**
     * 类别选择
     */
    private void initKindPopuWindow() {
        // Fetches at startup without opening the popup; if the fetch fails, kindList stays empty
        // and the next tab tap fetches again with isShow true.
        getKindData(false);
    }

    private void getKindData(boolean isShow) {
        OkHttpUtils.post().url("http://agri-app.example/service/mobile/typeList").tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                    }

                    @Override
                    protected void onFairRespone(String response) {
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                    }

                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.w(TAG, "kind_response = " + response);
                        try {
                            TypeEntity typeEntity = gson.fromJson(response, TypeEntity.class);
                            // Only a non-empty list is accepted. It is rebuilt from scratch with a
                            // synthetic "全部" entry whose ID is "" at index 0, then the popup is
                            // recreated.
                            if (typeEntity != null && typeEntity.getData() != null && typeEntity.getData().getTypeList().size() > 0) {
                                typeListBeans.clear();
                                kindList.clear();
                                TypeEntity.DataBean.TypeListBean typeListBean = new TypeEntity.DataBean.TypeListBean();
                                typeListBean.setID("");
                                typeListBean.setNAME("全部");
                                typeListBeans.add(typeListBean);
                                typeListBeans.addAll(typeEntity.getData().getTypeList());
                                for (int i = 0; i < typeListBeans.size(); i++) {
                                    kindList.add(typeListBeans.get(i).getNAME());
                                }
                                kindSelectPopuWindow = new StateSelectPopuWindow(SupplyListActivity.this, kindList, kindSelectListener);
                                // True only when the fetch was started by a tap, so the popup
                                // opens as soon as the data arrives.
                                if (isShow)
                                    kindSelectPopuWindow.showAsDropDown(selectGroup, 0, 0);
                            } else {
                                ToastUtil.showMessage(mContext, R.string.kind_error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private View.OnClickListener kindSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            kindSelectPopuWindow.setPosition(position);
            kind_check = kindList.get(position);
            // typeListBeans and kindList share indexes, so index 0 yields ID "" and no kind
            // filter.
            kind_check_code = typeListBeans.get(position).getID();
            tvSupplyKind.setText(kind_check);
            tvSupplyKind.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            kindSelectPopuWindow.dismiss();
            refreshList(true);
        }
    };

    /**
     * 地区选择
     */
    private void initAreaPopuWindow() {
        // Same pattern as the kind popup: a silent fetch at startup, and a retry with the popup
        // shown on the first tap if it failed.
        getAreaData(false);
    }

    private void getAreaData(boolean isShow) {
        OkHttpUtils.post().url("http://agri-app.example/service/mobile/cityList").tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        ToastUtil.showMessage(mContext, R.string.area_error);
                    }

                    @Override
                    protected void onFairRespone(String response) {
                        ToastUtil.showMessage(mContext, R.string.area_error);
                    }

                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.w(TAG, "area_response = " + response);
                        try {
                            AreaCityEntity areaCityEntity = gson.fromJson(response, AreaCityEntity.class);
                            if (areaCityEntity != null && areaCityEntity.getData() != null && areaCityEntity.getData().getCityList().size() > 0) {
                                cityListBeans.clear();
                                areaList.clear();
                                // Synthetic "全部" entry with id 0. The request uses the id, not the
                                // code, and id 0 ends up as an empty CITY.
                                AreaCityEntity.DataBean.CityListBean allAreasEntry = new AreaCityEntity.DataBean.CityListBean();
                                allAreasEntry.setCity("全部");
                                allAreasEntry.setCode("");
                                allAreasEntry.setId(0);
                                cityListBeans.add(allAreasEntry);
                                cityListBeans.addAll(areaCityEntity.getData().getCityList());
                                for (int i = 0; i < cityListBeans.size(); i++) {
                                    areaList.add(cityListBeans.get(i).getCity());
                                }
                                areaSelectPopuWindow = new AreaSelectPopuWindow(SupplyListActivity.this, areaList, areaSelectListener);
                                if (isShow)
                                    areaSelectPopuWindow.showAsDropDown(selectGroup, 0, 0);
                            } else {
                                ToastUtil.showMessage(mContext, R.string.area_error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private View.OnClickListener areaSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            areaSelectPopuWindow.setPosition(position);
            area_check = areaList.get(position);
            // The numeric id becomes a string; for the "全部" entry this gives "0", which
            // getListData blanks.
            area_check_code = String.valueOf(cityListBeans.get(position).getId());
            tvSupplyArea.setText(area_check);
            tvSupplyArea.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            areaSelectPopuWindow.dismiss();
            refreshList(true);
        }
    };

    /**
     * 添加按钮弹出
     */
    private void initSupplyAddPopuWindow() {
        // The popup gets one listener for each of its three buttons: sell, buy and labor.
        supplyKindSelectPopWindows = new SupplyKindSelectPopWindows(this, supplyAddListener,
                demandAddListener, employAddListener);
    }

    private View.OnClickListener supplyAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each button passes a type code ("S", "D" or "") and a label to the add screen.
            goToAddPage("S", "我要卖");
        }
    };
    private View.OnClickListener demandAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            goToAddPage("D", "我要买");
        }
    };
    private View.OnClickListener employAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            goToAddPage("", "用工");
        }
    };

    /**
     * Sends the label under "tag" and the code under "type" to SupplyAddActivity, then dismisses
     * the popup.
     */
    private void goToAddPage(String type, String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("type", type);
        UIUtil.toNextActivity(mContext, SupplyAddActivity.class, bundle);
        supplyKindSelectPopWindows.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.text_supply:
                // The add popup opens only if AppUtil.checkIsLogin returns true.
                if (AppUtil.checkIsLogin(mContext, true))
                    supplyKindSelectPopWindows.showAtScreenBottom(v);
                break;
            case R.id.tv_supply_area:
            case R.id.img_supply_area:
            case R.id.group_area:
                refreshAreaView();
                // An empty areaList means the startup fetch has not succeeded, so it fetches again
                // and opens the popup when the data arrives.
                if (areaList.size() == 0) {
                    getAreaData(true);
                } else
                    areaSelectPopuWindow.showAsDropDown(selectGroup, 0, 0);
                break;
            case R.id.tv_supply_time:
            case R.id.img_supply_time:
            case R.id.group_time:
                refreshTimeView();
                // The time and supply/demand popups are built synchronously in onCreate, so they
                // can be shown without a check.
                timeSelectPopuWindow.showAsDropDown(selectGroup, 0, 0);
                break;
            case R.id.tv_supply_kind:
            case R.id.img_supply_kind:
            case R.id.group_kind:
                refreshKindView();
                if (kindList.size() == 0) {
                    getKindData(true);
                } else
                    kindSelectPopuWindow.showAsDropDown(selectGroup, 0, 0);
                break;
            case R.id.tv_supply_demand:
            case R.id.img_supply_demand:
            case R.id.group_demand:
                refreshDemandView();
                supplySelectPopuWindow.showAsDropDown(selectGroup, 0, 0);
                break;
        }
    }

    /**
     * Each of the four refresh*View methods highlights one tab's arrow and text and resets the
     * other three to the normal icon and white text.
     */
    private void refreshAreaView() {
        Glide.with(mContext).load(R.mipmap.arrow_selected_icon).into(imgSupplyArea);
        tvSupplyArea.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgSupplyKind);
        tvSupplyKind.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgSupplyTime);
        tvSupplyTime.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgSupplyDemand);
        tvSupplyDemand.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
    }

    private void refreshKindView() {
        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgSupplyArea);
        tvSupplyArea.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
        Glide.with(mContext).load(R.mipmap.arrow_selected_icon).into(imgSupplyKind);
        tvSupplyKind.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgSupplyTime);
        tvSupplyTime.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgSupplyDemand);
        tvSupplyDemand.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
    }

    private void refreshTimeView() {
        Glide.with(mContext).load(R.mipmap.arrow_selected_icon).into(imgSupplyTime);
        tvSupplyTime.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgSupplyKind);
        tvSupplyKind.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgSupplyDemand);
        tvSupplyDemand.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgSupplyArea);
        tvSupplyArea.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
    }

    private void refreshDemandView() {
        Glide.with(mContext).load(R.mipmap.arrow_selected_icon).into(imgSupplyDemand);
        tvSupplyDemand.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgSupplyKind);
        tvSupplyKind.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgSupplyTime);
        tvSupplyTime.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgSupplyArea);
        tvSupplyArea.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, the refresh broadcast and the search action all pass false, so the
        // current list stays visible while the spinner runs.
        refreshList(false);
    }

    /**
     * Resetting page and isFirst together makes the next response replace the adapter; without the
     * reset it would be appended as a later page.
     */
    private void refreshList(boolean isShow) {
        page = 1;
        isFirst = true;
        getListData(isShow);
    }

    /**
     * Only ends the adapter's load-more state and never fetches; pages are requested by the scroll
     * listener in initRecyclerView.
     */
    @Override
    public void onLoadMoreRequested() {
        if (supplyListAdapter.getData().size() < limit) {
            supplyListAdapter.loadMoreEnd();
        } else if (page == total_page) {
            supplyListAdapter.loadMoreEnd();
        }
    }

    /**
     * Installs a new empty adapter so later calls on supplyListAdapter have a target, then swaps
     * the list for the empty view.
     */
    private void setEmptyRecycler() {
        List<SupplyListEntity.DataBean.DatalistBean> datalist = new ArrayList<>();
        lineView.setVisibility(View.GONE);
        supplyListAdapter = new SupplyListAdapter(R.layout.item_supply_list, datalist);
        supplyListAdapter.setOnLoadMoreListener(SupplyListActivity.this, recyclerView);
        recyclerView.setAdapter(supplyListAdapter);
        recyclerView.setVisibility(View.GONE);
        groupEmpty.setVisibility(View.VISIBLE);
    }

    private BaseQuickAdapter.OnItemClickListener supplyListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            // Rows are read by position from the current adapter's data; STYPE, ID and TITLE go to
            // the detail screen under the keys "type", "id" and "tittle".
            bundle.putString("type", supplyListAdapter.getData().get(position).getSTYPE());
            bundle.putString("id", supplyListAdapter.getData().get(position).getID());
            bundle.putString("tittle", supplyListAdapter.getData().get(position).getTITLE());
            UIUtil.toNextActivity(mContext, SupplyDetailActivity.class, bundle);
        }
    };

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // IME_NULL covers an Enter key press, and IME_ACTION_DONE covers the keyboard's done
        // action.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            if (textView.getId() == R.id.et_search_input) {
                LogUtil.e(TAG, "onEditorAction");
                inputWord = etSearchInput.getText().toString().trim();
                // 500 毫秒内重复触发不再刷新
                if (System.currentTimeMillis() - loadTime > 500) {
                    loadTime = System.currentTimeMillis();
                    onRefresh();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the default editor-action handling still
        // runs.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the broadcast receiver, cancels the last list call and every request tagged
        // with TAG, and only then calls super.onDestroy.
        if (updateReceiver != null)
            updateReceiver.unregister(mContext);
        if (supplyRequestCall != null)
            supplyRequestCall.cancel();
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}

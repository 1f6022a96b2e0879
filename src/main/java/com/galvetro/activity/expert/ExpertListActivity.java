/*
 * Shows a paged list of experts that the user can filter by city, online state and industry, or
 * search by name, and lets a logged-in user follow or unfollow the chosen industry. Each filter
 * change, pull-to-refresh or search goes through refreshList, which bumps listGeneration, resets
 * page to 1 and marks the next response as a first page. getListData then posts the current
 * filters and either rebuilds the adapter or appends to it. Scrolling the outer NestedScrollView
 * to its bottom requests the next page while page is below total_page. City and industry options
 * are fetched from the server at creation and fetched again on tap if still empty, while
 * online-state options come from constant arrays in Model.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.ExpertListAdapter;
import com.galvetro.bean.AreaCityEntity;
import com.galvetro.bean.CareIndustryEntity;
import com.galvetro.bean.ExpertsEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.Model;
import com.galvetro.constants.ReceiverAction;
import com.galvetro.util.AppUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.AreaSelectPopuWindow;
import com.galvetro.view.ClearEditText;
import com.galvetro.view.StateSelectPopuWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 专家列表
 */

public class ExpertListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener {

    /**
     * Log tag whose value is also the tag string given to the list request, so cancelTag(TAG) in
     * onDestroy reaches list, area, kind and follow requests alike.
     */
    private static final String TAG = "ExpertListActivity";
    private Context mContext;

    private AreaSelectPopuWindow areaSelectPopuWindow;
    /**
     * Display names for the city popup, index-aligned with cityListBeans; after a successful load
     * index 0 is the "全部" entry, and an empty list means the city request has not succeeded yet.
     */
    private List<String> areaList = new ArrayList<>();
    /**
     * City beans behind the popup; the position chosen there indexes this list to get the numeric
     * id sent as CITY.
     */
    private List<AreaCityEntity.DataBean.CityListBean> cityListBeans = new ArrayList<>();

    private String area_check = "全部";

    private StateSelectPopuWindow stateSelectPopuWindow;
    /**
     * stateList and stateCodeList are paired by position: the label at index i is shown and the
     * code at index i is sent as ISONLINE, so both arrays in Model must keep the same length and
     * order.
     */
    private List<String> stateList = Arrays.asList(Model.List_State);
    private List<String> stateCodeList = Arrays.asList(Model.List_State_Code);

    private StateSelectPopuWindow kindSelectPopuWindow;
    /**
     * Industry names for the kind popup, index-aligned with industryListBeans, with the "全部" entry
     * at index 0 after a successful load.
     */
    private List<String> kindList = new ArrayList<>();
    private List<CareIndustryEntity.DataBean.DataListBean> industryListBeans = new ArrayList<>();

    private String state_check = "全部";
    private String kind_check = "全部";
    /**
     * The starting city code "0" and empty industry code match the ids of the "全部" entries that
     * the area and kind loaders put first.
     */
    private String area_check_code = "" + 0;
    private String state_check_code = "";
    private String kind_check_code = "";
    /**
     * page is 1-based; it is advanced before a next-page request and stepped back by one when that
     * page fails.
     */
    private int page = 1;//当前第几页
    /**
     * While true, the next successful response replaces the adapter instead of appending to it.
     */
    private boolean isFirst = true;
    /**
     * Read from each successful response and compared with page to decide whether another page
     * exists; 0 until the first success.
     */
    private int total_page = 0;
    /**
     * Also used as a size check: a loaded list shorter than one page is treated as complete
     * without consulting total_page.
     */
    private int limit = 10;//一页显示多少条
    private String inputWord = "";

    private Gson gson;

    @BindView(R.id.et_search_input)
    ClearEditText etSearchInput;//输入查找内容
    @BindView(R.id.tv_area)
    TextView tvArea;//地区选择
    @BindView(R.id.img_area)
    ImageView imgArea;//地区选择
    @BindView(R.id.tv_state)
    TextView tvState;//状态选择
    @BindView(R.id.img_state)
    ImageView imgState;//状态选择
    @BindView(R.id.tv_kind)
    TextView tvKind;//专业类别
    @BindView(R.id.img_kind)
    ImageView imgKind;//专业类别

    @BindView(R.id.group_loading)
    LinearLayout groupLoading;//加载loading
    @BindView(R.id.img_loading)
    ImageView imgLoading;//加载动画
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;//空页面

    @BindView(R.id.care_group)
    RelativeLayout careGroup;//关注
    @BindView(R.id.tv_care)
    TextView tvCare;//关注
    @BindView(R.id.img_care)
    ImageView imgCare;//关注
    @BindView(R.id.group_area)
    RelativeLayout groupArea;//地区选择
    @BindView(R.id.group_kind)
    RelativeLayout groupKind;//专业类别
    @BindView(R.id.group_state)
    RelativeLayout groupState;//状态选择

    @BindView(R.id.img_title_part)
    RoundedImageView imgTitlePart;//标题图片
    @BindView(R.id.select_group)
    LinearLayout selectGroup;//选择栏
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;//返回
    @BindView(R.id.text_cancel)
    TextView textCancel;//取消
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;//专家列表
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;//刷新
    /**
     * Outer scroller whose exact bottom position triggers loading of the next page.
     */
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    private ExpertListAdapter expertListAdapter;

    private KProgressHUD mKProgressHUD;

    /**
     * Holds only the most recent call built here; doCare and cancelCare overwrite it too, so
     * onDestroy's direct cancel hits whichever call came last and the tag cancel covers the rest.
     */
    private RequestCall expertRequestCall;//当前请求
    /**
     * Bumped on each list reset; list responses from an older value are ignored.
     */
    private int listGeneration = 0;

    private boolean isRefresh = false;
    /**
     * Time in milliseconds of the last accepted search, used to drop repeated editor actions
     * within 500 ms.
     */
    private long loadTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert);
        // Views must be bound before any helper below runs, since each init step dereferences the
        // bound fields.
        ButterKnife.bind(this);
        mContext = this;

        gson = new Gson();
        etSearchInput.setHint("请输入您要查找的专家姓名");
        // Both init calls start asynchronous fetches; their popup windows stay null until the
        // responses arrive, which is why onClick checks the name lists before showing them.
        initAreaPopuWindow();
        initKindPopuWindow();
        // The state popup is built at once from the constant lists, so it already exists when
        // tapped.
        initStatePopuWindow();
        setClick();
        initRecyclerView();

        // The first load shows the full-screen loading group instead of the swipe spinner.
        getListData(true);//获取专家列表
    }

    private void initRecyclerView() {
        // Animated GIF shown inside the loading group while a first page is in flight.
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);

        swipeRefreshLayout.setOnRefreshListener(this);//设置刷新
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the outer NestedScrollView does the scrolling, and paging is
        // driven by the scroll listener below rather than by the RecyclerView's own scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑动到底部时加载下一页
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Fewer items than one page means the server had no more, e.g. 7 items with
                    // limit 10, so the footer is ended without a request.
                    if (expertListAdapter.getData().size() < limit) {
                        expertListAdapter.loadMoreEnd();
                    } else {
                        // With page 1 and total_page 3 this requests page 2; page is advanced
                        // before the call so the request carries the new number, and the error
                        // handlers step it back.
                        if (page < total_page) {
                            LogUtil.w(TAG, "expertListAdapter.getData().size() = " + expertListAdapter.getData().size() + "   total_page =  " + total_page);
                            page = page + 1;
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


    /**
     * isLoading true swaps the list for the loading group; false keeps the list visible, as for
     * pull-to-refresh and paging where a spinner or footer is already shown.
     */
    private void getListData(boolean isLoading) {
        if (isLoading) {
            groupLoading.setVisibility(View.VISIBLE);//加载中
            recyclerView.setVisibility(View.GONE);
        }

        // Banner and follow button are updated for the current industry before the request is
        // sent.
        loadImage();

        // Captures the generation at send time; each callback compares it with the live field and
        // returns early if refreshList ran in between, so late replies cannot mix results from two
        // filter sets.
        final int generation = listGeneration;
        // Parameters are read from the fields at send time, including the search box text itself,
        // so a later page uses whatever text is in the box at that moment.
        expertRequestCall = OkHttpUtils.post().url("http://server.example/NJ_Stnet/mobile/professorList")
                .addParams("currentPage", String.valueOf(page))//当前页
                .addParams("showCount", String.valueOf(limit))//显示数量
                .addParams("NAME", etSearchInput.getText().toString().trim())//筛选名字
                .addParams("CITY", area_check_code)//城市id，"0"代表全部
                .addParams("ISONLINE", state_check_code)//是否在线
                .addParams("INDUSTRY", kind_check_code)//行业id，""代表全部
                .tag("ExpertListActivity").build();

        expertRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (generation != listGeneration) {
                    return;
                }
                // Exceptions whose text contains "Canceled" come from cancelled calls, such as the
                // cancel in onDestroy, and leave the views untouched.
                if (!e.toString().contains("Canceled")) {
                    // Rolls back the page advanced by the scroll listener: a failed page 3 returns
                    // page to 2, so the next bottom scroll asks for page 3 again.
                    if (!isFirst && page > 1) {
                        page = page - 1;
                    }
                    // Only a first-page failure replaces the list with the empty view; a failed
                    // later page leaves the loaded items in place.
                    if (isFirst) {
                        groupLoading.setVisibility(View.GONE);//加载中
                        setEmptyRecycler();//获取数据失败
                    }
                    // Stops the pull-to-refresh spinner whichever kind of load failed.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFairRespone(String msg) {
                if (generation != listGeneration) {
                    return;
                }
                LogUtil.e(TAG, "msg=" + msg);
                if (!isFirst && page > 1) {
                    page = page - 1;
                }
                if (isFirst) {
                    groupLoading.setVisibility(View.GONE);//加载中
                    setEmptyRecycler();//获取数据失败
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onSeccussRespone(String response) {
                if (generation != listGeneration) {
                    return;
                }
                LogUtil.w(TAG, "expert_response = " + response);
                // The loading group is hidden on any current-generation success, even if parsing
                // below then fails.
                groupLoading.setVisibility(View.GONE);//加载中
                try {
                    ExpertsEntity expertsEntity = gson.fromJson(response, ExpertsEntity.class);
                    List<ExpertsEntity.DataBean.DataListBean> dataBeanList = new ArrayList<>();

                    // A null data block or list becomes an empty page here; if data itself is
                    // null, the getTotalPage call below throws and the catch treats it as a
                    // failure.
                    if (expertsEntity.getData() != null && expertsEntity.getData().getDataList() != null) {
                        dataBeanList = expertsEntity.getData().getDataList();
                    }
                    LogUtil.e(TAG, "total_page:==" + expertsEntity.getData().getTotalPage());
                    if (isFirst) {
                        // An empty first page shows the empty view and returns early, leaving
                        // isFirst true and total_page and the old adapter unchanged.
                        if (dataBeanList.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            groupEmpty.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            groupEmpty.setVisibility(View.GONE);
                        }
                        // total_page is stored only once a first page has at least one item.
                        total_page = expertsEntity.getData().getTotalPage();
                        // A fresh adapter for each first page discards the previous results;
                        // load-more, item click and the footer are wired again every time.
                        expertListAdapter = new ExpertListAdapter(R.layout.item_expert_list, dataBeanList);
                        expertListAdapter.setOnLoadMoreListener(ExpertListActivity.this, recyclerView);
                        expertListAdapter.setOnItemClickListener(expertListItemClick);
                        recyclerView.setAdapter(expertListAdapter);
                        expertListAdapter.loadMoreComplete();
                        // From here on, successful responses of this generation are appended.
                        isFirst = false;
                    } else {
                        // Later pages append to the same adapter, and total_page is taken from
                        // every page, so the limit follows the latest server count.
                        total_page = expertsEntity.getData().getTotalPage();
                        expertListAdapter.addData(dataBeanList);
                        expertListAdapter.loadMoreComplete();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure on a first page shows the empty view; on later pages the
                    // loaded items stay and page is not stepped back.
                    if (isFirst) {
                        setEmptyRecycler();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Reads the tapped expert from expertListAdapter's data, the adapter currently attached, and
     * passes its fields to the detail screen in a Bundle.
     */
    private BaseQuickAdapter.OnItemClickListener expertListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            bundle.putString("name", expertListAdapter.getData().get(position).getNAME());
            bundle.putString("image", expertListAdapter.getData().get(position).getIMGURL());
            bundle.putString("state", expertListAdapter.getData().get(position).getISONLINE());
            // Industry and specialty are collected in that order, skipping empty ones, and sent as
            // a JSON array string under "flow": two names give a two-element array, none give
            // "[]".
            List<String> category = new ArrayList<>();
            if (!TextUtils.isEmpty(expertListAdapter.getData().get(position).getINDUSTRY())) {
                category.add(expertListAdapter.getData().get(position).getINDUSTRY());
            }
            if (!TextUtils.isEmpty(expertListAdapter.getData().get(position).getSPECIALTY())) {
                category.add(expertListAdapter.getData().get(position).getSPECIALTY());
            }
            bundle.putString("flow", gson.toJson(category));
            bundle.putString("p_type", expertListAdapter.getData().get(position).getPTYPE());
            bundle.putString("id", expertListAdapter.getData().get(position).getUSER_ID());
            UIUtil.toNextActivity(mContext, ExpertDetailActivity.class, bundle);
        }
    };


    /**
     * Does nothing when the HUD was never created.
     */
    private void dissProgress() {
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    /**
     * The HUD is created once on first use and reused for each follow or unfollow call.
     */
    private void showProgress() {
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * Picks the banner by the selected industry name; "全部" shows the generic banner and hides the
     * follow group with INVISIBLE so the layout keeps its space, while a name not listed here
     * keeps the current banner but still shows the follow group.
     */
    private void loadImage() {
        if (TextUtils.equals("全部", kind_check)) {
            Glide.with(mContext).load(R.mipmap.expert_nammer2).into(imgTitlePart);
            careGroup.setVisibility(View.INVISIBLE);
        } else {
            careGroup.setVisibility(View.VISIBLE);
            if (TextUtils.equals("粮食", kind_check)) {
                Glide.with(mContext).load(R.mipmap.expert_nammer1).into(imgTitlePart);
            } else if (TextUtils.equals("棉油", kind_check)) {
                Glide.with(mContext).load(R.mipmap.expert_nammer3).into(imgTitlePart);
            } else if (TextUtils.equals("蔬菜", kind_check)) {
                Glide.with(mContext).load(R.mipmap.expert_nammer4).into(imgTitlePart);
            } else if (TextUtils.equals("食用菌", kind_check)) {
                Glide.with(mContext).load(R.mipmap.expert_nammer5).into(imgTitlePart);
            } else if (TextUtils.equals("林果", kind_check)) {
                Glide.with(mContext).load(R.mipmap.expert_nammer6).into(imgTitlePart);
            } else if (TextUtils.equals("畜牧兽医", kind_check)) {
                Glide.with(mContext).load(R.mipmap.expert_nammer7).into(imgTitlePart);
            } else if (TextUtils.equals("水产养殖", kind_check)) {
                Glide.with(mContext).load(R.mipmap.expert_nammer8).into(imgTitlePart);
            } else if (TextUtils.equals("农业机械", kind_check)) {
                Glide.with(mContext).load(R.mipmap.expert_nammer9).into(imgTitlePart);
            }
        }
    }

    /**
     * Area, state and kind each react on their text, arrow and container, all routed to onClick.
     */
    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        imgTitleBack.setVisibility(View.VISIBLE);
        textCancel.setVisibility(View.GONE);
        etSearchInput.setOnEditorActionListener(this);
        // This resource hint replaces the literal hint set in onCreate, because setClick runs
        // after that line.
        etSearchInput.setHint(R.string.hint_search_expert);
        tvArea.setOnClickListener(this);
        imgArea.setOnClickListener(this);
        tvState.setOnClickListener(this);
        imgState.setOnClickListener(this);
        tvKind.setOnClickListener(this);
        imgKind.setOnClickListener(this);
        careGroup.setOnClickListener(this);
        groupArea.setOnClickListener(this);
        groupKind.setOnClickListener(this);
        groupState.setOnClickListener(this);
    }


    private void initStatePopuWindow() {
        stateSelectPopuWindow = new StateSelectPopuWindow(this, stateList, stateSelectListener);
    }

    /**
     * 初始化专业popuWindow
     */
    private void initKindPopuWindow() {
        // Fetches without showing; the popup opens only when a later tap calls getKindData(true).
        getKindData(false);
    }

    /**
     * isShow opens the popup as soon as data arrives, for a tap made before the first fetch
     * succeeded; the list depends on the user because USER_ID is sent, and each entry carries its
     * follow flag.
     */
    private void getKindData(final boolean isShow) {
        OkHttpUtils.post().url("http://server.example/NJ_Stnet/mobile/getProMyFolloweList")
                .addParams("USER_ID", CommonMethod.getUserId())
                .tag(TAG).build().
                execute(new MyCallback() {
                    @Override
                    protected void onFairRespone(String msg) {
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                    }

                    @Override
                    protected void onSeccussRespone(String response) {
                        try {
                            LogUtil.w(TAG, "kind_response = " + response);
                            CareIndustryEntity areaCityEntity = gson.fromJson(response, CareIndustryEntity.class);
                            // A missing or empty list keeps the old options and shows an error
                            // toast; a null list throws inside the try and is only printed.
                            if (areaCityEntity != null && areaCityEntity.getData() != null
                                    && areaCityEntity.getData().getDataList().size() > 0) {
                                industryListBeans.clear();
                                kindList.clear();
                                // The first entry "全部" with empty id and follow flag "N" gives
                                // position 0 the meaning of no industry filter.
                                CareIndustryEntity.DataBean.DataListBean dataListBean = new CareIndustryEntity.DataBean.DataListBean();
                                dataListBean.setId("");
                                dataListBean.setName("全部");
                                dataListBean.setISFollow("N");
                                industryListBeans.add(dataListBean);
                                industryListBeans.addAll(areaCityEntity.getData().getDataList());
                                for (int i = 0; i < industryListBeans.size(); i++) {
                                    kindList.add(industryListBeans.get(i).getName());
                                }
                                // The popup is rebuilt on each successful load so it holds the new
                                // names.
                                kindSelectPopuWindow = new StateSelectPopuWindow(ExpertListActivity.this, kindList, kindSelectListener);
                                if (isShow) {
                                    kindSelectPopuWindow.showAsDropDown(selectGroup, 0, 0);
                                }
                            } else {
                                ToastUtil.showMessage(mContext, R.string.kind_error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                    }
                });
    }

    /**
     * 初始化省市popuWindow
     */
    private void initAreaPopuWindow() {
        // Fetches without showing; a tap made while the list is still empty calls
        // getAreaData(true) instead.
        getAreaData(false);
    }

    private void getAreaData(final boolean isShow) {
        OkHttpUtils.post().url("http://server.example/NJ_Stnet/mobile/cityList").tag(TAG).build().
                execute(new MyCallback() {
                    @Override
                    protected void onFairRespone(String msg) {
                        ToastUtil.showMessage(mContext, R.string.area_error);
                    }

                    @Override
                    protected void onSeccussRespone(String response) {
                        try {
                            LogUtil.w(TAG, "area_response = " + response);
                            AreaCityEntity areaCityEntity = gson.fromJson(response, AreaCityEntity.class);
                            if (areaCityEntity != null && areaCityEntity.getData() != null
                                    && areaCityEntity.getData().getCityList().size() > 0) {
                                cityListBeans.clear();
                                areaList.clear();
                                // The first city entry "全部" has id 0, whose string "0" is what the
                                // list request sends for all cities.
                                AreaCityEntity.DataBean.CityListBean dataBean = new AreaCityEntity.DataBean.CityListBean();
                                dataBean.setCity("全部");
                                dataBean.setCode("");
                                dataBean.setId(0);
                                cityListBeans.add(dataBean);
                                cityListBeans.addAll(areaCityEntity.getData().getCityList());
                                for (int i = 0; i < cityListBeans.size(); i++) {
                                    areaList.add(cityListBeans.get(i).getCity());
                                }

                                areaSelectPopuWindow = new AreaSelectPopuWindow(ExpertListActivity.this, areaList, areaSelectListener);
                                if (isShow) {
                                    areaSelectPopuWindow.showAsDropDown(selectGroup, 0, 0);
                                }
                            } else {
                                ToastUtil.showMessage(mContext, R.string.area_error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        ToastUtil.showMessage(mContext, R.string.area_error);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.care_group:
                // Follow and unfollow run only when AppUtil.checkIsLogin passes.
                if (AppUtil.checkIsLogin(mContext, true)) {
                    // The button label decides the action: "关注" means not yet followed and
                    // triggers a follow, any other label unfollows the current industry.
                    if (TextUtils.equals("关注", tvCare.getText().toString())) {
                        doCare();
                    } else {
                        cancelCare();
                    }
                }
                break;
            case R.id.img_area:
            case R.id.tv_area:
            case R.id.group_area:
                refreshAreaView();
                // Empty names mean the initial fetch has not succeeded, so the data is fetched and
                // the popup opened on arrival; otherwise the existing popup drops below the filter
                // bar.
                if (areaList.size() == 0) {
                    getAreaData(true);
                } else {
                    areaSelectPopuWindow.showAsDropDown(selectGroup, 0, 0);
                }
                break;
            case R.id.img_kind:
            case R.id.tv_kind:
            case R.id.group_kind:
                refreshKindView();
                tvKind.setTextColor(mContext.getResources().getColor(R.color.baseColor));
                if (kindList.size() == 0) {
                    getKindData(true);
                } else {
                    kindSelectPopuWindow.showAsDropDown(selectGroup, 0, 0);
                }
                break;
            case R.id.img_state:
            case R.id.tv_state:
            case R.id.group_state:
                refreshStateView();
                tvState.setTextColor(mContext.getResources().getColor(R.color.baseColor));
                stateSelectPopuWindow.showAsDropDown(selectGroup, 0, 0);
                break;
            case R.id.img_title_back:
                finish();
                break;
        }
    }


    /**
     * The popup tags each row view with its integer position; that position picks both the label
     * and the ISONLINE code, then the list reloads from page 1 with the loading view.
     */
    private View.OnClickListener stateSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            stateSelectPopuWindow.setPosition(position);
            state_check = stateList.get(position);
            state_check_code = stateCodeList.get(position);

            tvState.setText(state_check);
            tvState.setTextColor(mContext.getResources().getColor(R.color.baseColor));

            stateSelectPopuWindow.dismiss();

            refreshList(true);
        }
    };

    /**
     * Also stores kind_position for refreshCareView and sets the follow label from the chosen
     * industry's ISFollow flag: "N" shows the follow text, any other value the cancel text.
     */
    private View.OnClickListener kindSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            kind_position = (Integer) view.getTag();
            kindSelectPopuWindow.setPosition(kind_position);
            kind_check = kindList.get(kind_position);
            kind_check_code = industryListBeans.get(kind_position).getId();

            tvKind.setText(kind_check);
            tvKind.setTextColor(mContext.getResources().getColor(R.color.baseColor));

            kindSelectPopuWindow.dismiss();

            if (TextUtils.equals("N", industryListBeans.get(kind_position).getISFollow())) {
                tvCare.setText(R.string.care);
            } else {
                tvCare.setText(R.string.cancel);
            }
            refreshList(true);
        }
    };

    /**
     * The city id is sent as its decimal string, so picking the "全部" entry with id 0 sends "0".
     */
    private View.OnClickListener areaSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            areaSelectPopuWindow.setPosition(position);
            area_check = areaList.get(position);
            area_check_code = String.valueOf(cityListBeans.get(position).getId());

            tvArea.setText(area_check);
            tvArea.setTextColor(mContext.getResources().getColor(R.color.baseColor));

            areaSelectPopuWindow.dismiss();

            refreshList(true);
        }
    };

    /**
     * Index of the selected industry in industryListBeans and kindList, written by the kind
     * selector and read by refreshCareView; 0 is the "全部" entry.
     */
    private int kind_position = 0;

    /**
     * Highlights the area tab with the selected arrow and base color and resets the other two
     * tabs; the kind and state variants below do the same for their own tab.
     */
    private void refreshAreaView() {
        Glide.with(mContext).load(R.mipmap.arrow_selected_icon).into(imgArea);//地区选择
        tvArea.setTextColor(mContext.getResources().getColor(R.color.baseColor));

        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgKind);//专业类别
        tvKind.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));

        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgState);//状态选择
        tvState.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
    }

    private void refreshKindView() {
        Glide.with(mContext).load(R.mipmap.arrow_selected_icon).into(imgKind);//专业类别
        tvKind.setTextColor(mContext.getResources().getColor(R.color.baseColor));

        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgArea);//地区选择
        tvArea.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));

        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgState);//状态选择
        tvState.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
    }

    private void refreshStateView() {
        Glide.with(mContext).load(R.mipmap.arrow_selected_icon).into(imgState);//状态选择
        tvState.setTextColor(mContext.getResources().getColor(R.color.baseColor));

        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgKind);//专业类别
        tvKind.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));

        Glide.with(mContext).load(R.mipmap.arrow_normal_icon).into(imgArea);//地区选择
        tvArea.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
    }

    /**
     * Pull-to-refresh keeps the list visible and relies on the swipe spinner, which every list
     * callback turns off.
     */
    @Override
    public void onRefresh() {
        refreshList(false);
    }

    /**
     * Bumping the generation invalidates any list request still in flight; page 1 and isFirst make
     * the next reply replace the adapter.
     */
    private void refreshList(boolean isLoading) {
        listGeneration++;
        page = 1;
        isFirst = true;
        getListData(isLoading);
    }

    /**
     * Called by the adapter's load-more mechanism; it never fetches, only marks the end when fewer
     * than limit items are loaded or page equals total_page, leaving the fetching to the scroll
     * listener.
     */
    @Override
    public void onLoadMoreRequested() {
        if (expertListAdapter.getData().size() < limit) {
            expertListAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {//代表没有更多了
                expertListAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Installs an empty adapter so later bottom scrolls see 0 items, below limit, and end
     * load-more instead of requesting further pages.
     */
    private void setEmptyRecycler() {
        ArrayList<ExpertsEntity.DataBean.DataListBean> dataBeanList = new ArrayList<>();
        expertListAdapter = new ExpertListAdapter(R.layout.item_expert_list, dataBeanList);
        expertListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(expertListAdapter);
        recyclerView.setVisibility(View.GONE);
        groupEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL covers the enter key of a hardware keyboard, DONE the soft keyboard's action
        // button.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            switch (v.getId()) {
                case R.id.et_search_input:
                    LogUtil.e(TAG, "onEditorAction");
                    inputWord = etSearchInput.getText().toString().trim();
                    // Repeat events within 500 ms are dropped: a search at 1000 ms followed by one
                    // at 1300 ms runs only the first.
                    if (System.currentTimeMillis() - loadTime > 500) {
                        loadTime = System.currentTimeMillis();
                        refreshList(true);
                    }
                    break;
            }
        }
        // Returning false lets the editor continue its default handling of the action.
        return false;
    }

    /**
     * Unfollows the selected industry by kind_check_code and replaces expertRequestCall with this
     * call; on success refreshCareView flips the label and the cached flag.
     */
    private void cancelCare() {
        showProgress();
        expertRequestCall = OkHttpUtils.post().url("http://server.example/NJ_Stnet/mobile/delFollowIndustry")
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("INDUSTRY_ID", kind_check_code)
                .tag(TAG).build();

        expertRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dissProgress();
                ToastUtil.showMessage(mContext, "取消关注失败！");
            }

            @Override
            protected void onFairRespone(String msg) {
                dissProgress();
                ToastUtil.showMessage(mContext, "取消关注失败！");
            }

            @Override
            protected void onSeccussRespone(String response) {
                dissProgress();
                LogUtil.w(TAG, "expert_care_response = " + response);
                ToastUtil.showMessage(mContext, "关注已取消！");
                refreshCareView();
            }
        });
    }

    /**
     * Follow counterpart of cancelCare, with the same flow and its own toasts.
     */
    private void doCare() {
        showProgress();
        expertRequestCall = OkHttpUtils.post().url("http://server.example/NJ_Stnet/mobile/InsertFollowIndustry")
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("INDUSTRY_ID", kind_check_code)
                .tag(TAG).build();

        expertRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dissProgress();
                ToastUtil.showMessage(mContext, "关注失败！");
            }

            @Override
            protected void onFairRespone(String msg) {
                dissProgress();
                ToastUtil.showMessage(mContext, "关注失败！");
            }

            @Override
            protected void onSeccussRespone(String response) {
                dissProgress();
                LogUtil.w(TAG, "expert_care_response = " + response);
                ToastUtil.showMessage(mContext, "关注成功！");
                refreshCareView();
            }
        });
    }

    /**
     * Flips from the current label rather than from the response body, and writes the new flag
     * into the selected industry bean so reselecting it in the popup shows the matching label.
     */
    private void refreshCareView() {
        if (TextUtils.equals("关注", tvCare.getText().toString())) {
            industryListBeans.get(kind_position).setISFollow("Y");
            tvCare.setText("取消");
        } else {
            industryListBeans.get(kind_position).setISFollow("N");
            tvCare.setText("关注");
        }
    }

    /**
     * Sends a broadcast with action COMMUNITY_TAG and the extra sign set to "refresh" for any
     * receiver of that action.
     */
    private void refreshCommunityPage() {
        Intent intent = new Intent();
        intent.putExtra("sign", "refresh");
        intent.setAction(ReceiverAction.COMMUNITY_TAG);
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelled list calls reach onError, where the list handler checks the exception text for
        // "Canceled" and then leaves the views alone.
        if (expertRequestCall != null) {
            expertRequestCall.cancel();
        }
        // Cancels every request tagged with TAG, including area, kind and follow calls that the
        // field no longer points to.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}

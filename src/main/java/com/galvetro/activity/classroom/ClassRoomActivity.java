/*
 * Shows a two-column grid of recorded lectures fetched page by page from a server through Volley,
 * plus an entry image whose icon and tap behaviour depend on a separately fetched list of live
 * sessions. Category tabs and the search button reset paging and reload the grid. Swipe-to-refresh
 * and a non-cancelled return from a player reload both lists. The fields page, total_page and
 * isFirst are shared between the scroll listener, the tab and search handlers and the response
 * callbacks: isFirst decides whether a response builds a new adapter or appends to the current
 * one. Every request is tagged with TAG so that onDestroy can cancel whatever is still pending.
 */
package com.galvetro.activity.classroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.LiveListAdapter;
import com.galvetro.alive.activity.LiveListActivity;
import com.galvetro.alive.activity.TCLivePlayerActivity;
import com.galvetro.alive.activity.TCLivePublisherActivity;
import com.galvetro.alive.activity.TCVodPlayerActivity;
import com.galvetro.alive.bean.LiveBean;
import com.galvetro.alive.bean.VodBean;
import com.galvetro.application.MyApp;
import com.galvetro.constants.CommonMethod;
import com.galvetro.util.AppUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is itself the handler for view clicks, tab changes, pull-to-refresh and adapter
 * load-more requests, so each of those callbacks below runs on this one instance and shares its
 * fields.
 */
public class ClassRoomActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.et_search_input)
    ClearEditText etSearchInput;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.rb_recommend)
    RadioButton rbRecommend;
    @BindView(R.id.ll_line_recommend)
    LinearLayout llLineRecommend;
    @BindView(R.id.rb_foodstuff)
    RadioButton rbFoodstuff;
    @BindView(R.id.ll_line_foodstuff)
    LinearLayout llLineFoodstuff;
    @BindView(R.id.rb_cottonseed)
    RadioButton rbCottonseed;
    @BindView(R.id.ll_line_cottonseed)
    LinearLayout llLineCottonseed;
    @BindView(R.id.rb_vegetables)
    RadioButton rbVegetables;
    @BindView(R.id.ll_line_vegetables)
    LinearLayout llLineVegetables;
    @BindView(R.id.rb_mushroom)
    RadioButton rbMushroom;
    @BindView(R.id.ll_line_mushroom)
    LinearLayout llLineMushroom;
    @BindView(R.id.rb_fruit)
    RadioButton rbFruit;
    @BindView(R.id.ll_line_fruit)
    LinearLayout llLineFruit;
    @BindView(R.id.rb_veterinary)
    RadioButton rbVeterinary;
    @BindView(R.id.ll_line_veterinary)
    LinearLayout llLineVeterinary;
    @BindView(R.id.rb_aquaculture)
    RadioButton rbAquaculture;
    @BindView(R.id.ll_line_aquaculture)
    LinearLayout llLineAquaculture;
    @BindView(R.id.rb_machinery)
    RadioButton rbMachinery;
    @BindView(R.id.ll_line_machinery)
    LinearLayout llLineMachinery;
    @BindView(R.id.img_studio)
    ImageView imgStudio;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;

    /**
     * Set to this activity in onCreate and used wherever a Context is needed, including inside the
     * anonymous listeners.
     */
    private Context mContext;
    /**
     * Cleared at the start of every tab change in onCheckedChanged.
     */
    private List<LiveBean.DataBean.DataListBean> plist = new ArrayList<>();
    /**
     * Live sessions from the most recent live-list response. getAliveList clears it before each
     * request and okListener appends to it, so it stays empty until the response arrives. The
     * studio image's click branch reads its size.
     */
    private List<LiveBean.DataBean.DataListBean> mlist = new ArrayList<>();
    /**
     * Request code used by both the live player and the replay player. onActivityResult matches it
     * to decide whether to refresh.
     */
    public final static int START_LIVE_PLAY = 100; //点播播放
    /**
     * Time of the last accepted tap, shared by the go-live button and the replay items as a
     * one-second debounce. Zero means no tap has been recorded yet.
     */
    private long mLastClickTime = 0;
    /**
     * Created lazily on the first showProgress call and then reused, so every show and dismiss
     * acts on the same HUD.
     */
    private KProgressHUD mKProgressHUD;
    //下拉刷新
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_more_right)
    TextView tvMoreRight;
    @BindView(R.id.tv_ruler_name)
    TextView tvRulerName;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;

    //历史回看
    private LiveListAdapter liveListAdapter;
    private static final int PAGESIZE = 200;
    /**
     * Sent as showCount. It is also the threshold in the paging checks: a grid holding fewer than
     * 10 items means the first page came back short, so no more pages are requested.
     */
    private int limit = 10; //每页显示多少条
    /**
     * One-based page number sent as currentPage. Search, a tab change and refresh reset it to 1;
     * the scroll listener increments it.
     */
    private int page = 1; //默认第一页
    /**
     * Page count reported by the server. It is updated only from successful, non-empty history
     * responses.
     */
    private int total_page = 0; //总共多少页
    /**
     * Refilled from the search box on every getVodList call, including the page loads triggered by
     * scrolling.
     */
    private String key_word = ""; //关键字
    private String start_time = "";
    private String end_time = "";
    /**
     * When true, the next successful history response replaces the adapter, or shows the empty
     * view if it has no items. It becomes false after a non-empty first page, so later pages are
     * appended instead.
     */
    private boolean isFirst = true;
    private static final String TAG = "ClassRoomActivity";
    private Gson gson;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and the other setup calls, because they all
        // touch bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        initView();
        initRecyclerView();
        // The history request is asynchronous, so its callbacks run after setClick has already
        // wired the listeners.
        getVodList();
        setClick();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The live list is refetched on every resume, so the studio icon reflects current
        // sessions. The history grid, by contrast, loads once in onCreate and again only on
        // search, tab change or refresh.
        AppUtil.initRoom(mContext);
        getAliveList();
    }

    private void initRecyclerView() {
        tvTitleContent.setText(R.string.expert_lecture_hall);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the outer NestedScrollView scrolls the header and the grid
        // together. That is why paging is driven by the scroll listener below and not by the
        // RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        //滑动监听
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                //                    如果在最底部，则滑动不能了，进行加载更多事件
                if (scrollY ==(v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight())){
                    //当已滑动到最下方时，加载更多数据
                    if(liveListAdapter.getData().size()<limit) {
                        liveListAdapter.loadMoreEnd();// 影藏加载更多
                    }else{
                        // Example: page 2 with total_page 3 requests page 3; page 3 with
                        // total_page 3 ends loading instead.
                        if(page < total_page) {
                            LogUtil.w("ClassRoomActivity", "mAdapter.getData().size() = " +liveListAdapter.getData().size() + "   total_page =  " +total_page);
                            // page is bumped before the call because getParams reads the field
                            // when Volley builds the request body.
                            page = page + 1;
                            getVodList();
                        }else{
                            LogUtil.w("ClassRoomActivity", "mAdapter.getData().size() = " +liveListAdapter.getData().size() + "   total_page =  " +total_page);
                            liveListAdapter.loadMoreEnd();// 影藏加载更多
                        }
                    }
                }
            }
        });

    }

    private void initView() {
        String role_id = CommonMethod.getRoleId();
        // The right-hand header text is shown and labelled for going live only for role ids "12"
        // and "13". For any other role it keeps its layout visibility.
        if (TextUtils.equals("12",role_id) || TextUtils.equals("13",role_id)) {
            tvMoreRight.setVisibility(View.VISIBLE);
            tvMoreRight.setText("直播");
        }
    }

    /**
     * 显示提示框
     */
    public void showProgress() {
        // The single HUD is reused, so repeated calls restyle and show the same instance rather
        // than stacking dialogs.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        // A cancellable HUD can be dismissed by the user, so disProgress may find it already
        // closed.
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * 关闭进度提示框
     */
    public void disProgress() {
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        // One listener covers all nine category radio buttons.
        rgSelect.setOnCheckedChangeListener(this);
        imgStudio.setOnClickListener(this);
        tvMoreRight.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_more_right://添加直播相关功能
                // One-second debounce. If the last accepted tap was at 10000 ms, a tap at 10800 ms
                // is ignored and one at 11200 ms opens the publisher. Only accepted taps update
                // mLastClickTime here.
                if((System.currentTimeMillis() - mLastClickTime) > 1000) {
                    mLastClickTime = System.currentTimeMillis();
                    UIUtil.toNextActivity(mContext, TCLivePublisherActivity.class);
                }
                break;
            case R.id.img_studio:
                // With exactly one live session the app plays it directly. With several it opens
                // the live list screen. With none, which includes the time while the live request
                // is still in flight, it shows a "no live broadcast" toast.
                if (mlist.size() > 0) {
                    if (mlist.size() == 1) {
                        startLivePlay(mlist.get(0));
                    } else {
                        UIUtil.toNextActivity(mContext, LiveListActivity.class);
                    }
                }else {
                    ToastUtil.showMessage(mContext,"暂无直播");
                }
                break;
            case R.id.btn_search://搜索功能
                // Resetting page and isFirst makes the search response replace the grid rather
                // than append to it. The keyword is read from the box inside getVodList.
                page = 1;
                isFirst = true;
                getVodList();
                break;

        }

    }

    //启动直播
    private void startLivePlay(LiveBean.DataBean.DataListBean item) {
        // Copies the fields the live player needs from one live entry into extras and opens the
        // player for a result.
        Intent intent = new Intent(mContext, TCLivePlayerActivity.class);
        intent.putExtra("play_url",item.getPlay_url()); //播放地址
        // A null stream name becomes an empty string so the extra is never null.
        intent.putExtra("pusher_id", item.getStream_name() != null?item.getStream_name():"");
        // Falls back to the stream name when the user name is empty.
        intent.putExtra("pusher_name", TextUtils.isEmpty(item.getUser_name())?item.getStream_name():item.getUser_name());
        // An empty avatar becomes "". A value starting with "http" is used as is; anything else is
        // treated as a relative path and prefixed with the upload host.
        intent.putExtra("pusher_avatar", TextUtils.isEmpty(item.getHEADIMGURL())?"":(item.getHEADIMGURL().startsWith("http")?item.getHEADIMGURL():"http://upload.agriclass.example/NJ_Upload/"+item.getHEADIMGURL()));
        intent.putExtra("heart_count", item.getLIKECOUNT());
        intent.putExtra("member_count", item.getUSERCOUNT());
        intent.putExtra("group_id",item.getRoomId());
        // Here the check is contains("http"), so a value with "http" anywhere in it is kept
        // unchanged. Otherwise the same upload-host prefix is added.
        intent.putExtra("cover_pic", TextUtils.isEmpty(item.getLive_cover_url())?"":(item.getLive_cover_url().contains("http")?item.getLive_cover_url():"http://upload.agriclass.example/NJ_Upload/"+item.getLive_cover_url()));
        intent.putExtra("room_title",item.getRoom_title());
        // Started for a result so that a non-cancelled return triggers onRefresh through
        // onActivityResult.
        this.startActivityForResult(intent, START_LIVE_PLAY);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each branch first moves the underline to the chosen tab, then reloads through
        // refreshData with that tab's index from 0 to 8.
        plist.clear();
        switch (checkedId) {
            case R.id.rb_recommend:
                changeRecommendLine();
                refreshData(0);
                break;
            case R.id.rb_foodstuff:
                changeFoodstuffLine();
                refreshData(1);
                break;
            case R.id.rb_cottonseed:
                changeCottonseedLine();
                refreshData(2);
                break;
            case R.id.rb_vegetables:
                changeVegetablesLine();
                refreshData(3);
                break;
            case R.id.rb_mushroom:
                changeMushroomLine();
                refreshData(4);
                break;
            case R.id.rb_fruit:
                changeFruitLine();
                refreshData(5);
                break;
            case R.id.rb_veterinary:
                changeVeterinaryLine();
                refreshData(6);
                break;
            case R.id.rb_aquaculture:
                changeAquacultureLine();
                refreshData(7);
                break;
            case R.id.rb_machinery:
                changeMachineryLine();
                refreshData(8);
                break;
        }

    }

    public void refreshData(int position) {
        // Each position resets to the first page and reloads through getVodList. That request
        // carries the keyword, date range and paging fields.
        page = 1;
        isFirst = true;
        switch (position) {
            case 0://推荐
                getVodList();
                break;
            case 1://粮油作物
                getVodList();
                break;
            case 2://棉油作物
                getVodList();
                break;
            case 3://蔬菜
                getVodList();
                break;
            case 4://食用菌
                getVodList();
                break;
            case 5://果茶
                getVodList();
                break;
            case 6://畜牧兽医
                getVodList();
                break;
            case 7://水产
                getVodList();
                break;
            case 8://机械农机
                getVodList();
                break;
        }
    }

    /**
     * Each of the nine change…Line methods makes exactly one underline VISIBLE and the other eight
     * INVISIBLE rather than GONE, so the hidden lines keep their space and the tab row does not
     * shift.
     */
    private void changeRecommendLine() {
        llLineRecommend.setVisibility(View.VISIBLE);
        llLineFoodstuff.setVisibility(View.INVISIBLE);
        llLineCottonseed.setVisibility(View.INVISIBLE);
        llLineVegetables.setVisibility(View.INVISIBLE);
        llLineMushroom.setVisibility(View.INVISIBLE);
        llLineFruit.setVisibility(View.INVISIBLE);
        llLineVeterinary.setVisibility(View.INVISIBLE);
        llLineAquaculture.setVisibility(View.INVISIBLE);
        llLineMachinery.setVisibility(View.INVISIBLE);
    }

    private void changeFoodstuffLine() {
        llLineRecommend.setVisibility(View.INVISIBLE);
        llLineFoodstuff.setVisibility(View.VISIBLE);
        llLineCottonseed.setVisibility(View.INVISIBLE);
        llLineVegetables.setVisibility(View.INVISIBLE);
        llLineMushroom.setVisibility(View.INVISIBLE);
        llLineFruit.setVisibility(View.INVISIBLE);
        llLineVeterinary.setVisibility(View.INVISIBLE);
        llLineAquaculture.setVisibility(View.INVISIBLE);
        llLineMachinery.setVisibility(View.INVISIBLE);
    }

    private void changeCottonseedLine() {
        llLineRecommend.setVisibility(View.INVISIBLE);
        llLineFoodstuff.setVisibility(View.INVISIBLE);
        llLineCottonseed.setVisibility(View.VISIBLE);
        llLineVegetables.setVisibility(View.INVISIBLE);
        llLineMushroom.setVisibility(View.INVISIBLE);
        llLineFruit.setVisibility(View.INVISIBLE);
        llLineVeterinary.setVisibility(View.INVISIBLE);
        llLineAquaculture.setVisibility(View.INVISIBLE);
        llLineMachinery.setVisibility(View.INVISIBLE);
    }

    private void changeVegetablesLine() {
        llLineRecommend.setVisibility(View.INVISIBLE);
        llLineFoodstuff.setVisibility(View.INVISIBLE);
        llLineCottonseed.setVisibility(View.INVISIBLE);
        llLineVegetables.setVisibility(View.VISIBLE);
        llLineMushroom.setVisibility(View.INVISIBLE);
        llLineFruit.setVisibility(View.INVISIBLE);
        llLineVeterinary.setVisibility(View.INVISIBLE);
        llLineAquaculture.setVisibility(View.INVISIBLE);
        llLineMachinery.setVisibility(View.INVISIBLE);
    }

    private void changeMushroomLine() {
        llLineRecommend.setVisibility(View.INVISIBLE);
        llLineFoodstuff.setVisibility(View.INVISIBLE);
        llLineCottonseed.setVisibility(View.INVISIBLE);
        llLineVegetables.setVisibility(View.INVISIBLE);
        llLineMushroom.setVisibility(View.VISIBLE);
        llLineFruit.setVisibility(View.INVISIBLE);
        llLineVeterinary.setVisibility(View.INVISIBLE);
        llLineAquaculture.setVisibility(View.INVISIBLE);
        llLineMachinery.setVisibility(View.INVISIBLE);
    }

    private void changeFruitLine() {
        llLineRecommend.setVisibility(View.INVISIBLE);
        llLineFoodstuff.setVisibility(View.INVISIBLE);
        llLineCottonseed.setVisibility(View.INVISIBLE);
        llLineVegetables.setVisibility(View.INVISIBLE);
        llLineMushroom.setVisibility(View.INVISIBLE);
        llLineFruit.setVisibility(View.VISIBLE);
        llLineVeterinary.setVisibility(View.INVISIBLE);
        llLineAquaculture.setVisibility(View.INVISIBLE);
        llLineMachinery.setVisibility(View.INVISIBLE);
    }

    private void changeVeterinaryLine() {
        llLineRecommend.setVisibility(View.INVISIBLE);
        llLineFoodstuff.setVisibility(View.INVISIBLE);
        llLineCottonseed.setVisibility(View.INVISIBLE);
        llLineVegetables.setVisibility(View.INVISIBLE);
        llLineMushroom.setVisibility(View.INVISIBLE);
        llLineFruit.setVisibility(View.INVISIBLE);
        llLineVeterinary.setVisibility(View.VISIBLE);
        llLineAquaculture.setVisibility(View.INVISIBLE);
        llLineMachinery.setVisibility(View.INVISIBLE);
    }

    private void changeAquacultureLine() {
        llLineRecommend.setVisibility(View.INVISIBLE);
        llLineFoodstuff.setVisibility(View.INVISIBLE);
        llLineCottonseed.setVisibility(View.INVISIBLE);
        llLineVegetables.setVisibility(View.INVISIBLE);
        llLineMushroom.setVisibility(View.INVISIBLE);
        llLineFruit.setVisibility(View.INVISIBLE);
        llLineVeterinary.setVisibility(View.INVISIBLE);
        llLineAquaculture.setVisibility(View.VISIBLE);
        llLineMachinery.setVisibility(View.INVISIBLE);
    }

    private void changeMachineryLine() {
        llLineRecommend.setVisibility(View.INVISIBLE);
        llLineFoodstuff.setVisibility(View.INVISIBLE);
        llLineCottonseed.setVisibility(View.INVISIBLE);
        llLineVegetables.setVisibility(View.INVISIBLE);
        llLineMushroom.setVisibility(View.INVISIBLE);
        llLineFruit.setVisibility(View.INVISIBLE);
        llLineVeterinary.setVisibility(View.INVISIBLE);
        llLineAquaculture.setVisibility(View.INVISIBLE);
        llLineMachinery.setVisibility(View.VISIBLE);
    }

    /**
     * 直播列表
     */
    private Response.Listener<String> okListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                LogUtil.w(TAG, "response=" +response);
                // Any parse failure throws and lands in the catch below, which shows the default
                // icon.
                LiveBean mLiveBean = gson.fromJson(response, LiveBean.class);
                String sub_code = mLiveBean.getSub_code();
                List<LiveBean.DataBean.DataListBean> mList;
                // A sub_code of "10" is the only case that reads data. "01" shows a server error
                // toast, and any other code changes nothing but the refresh spinner.
                if (TextUtils.equals("10",sub_code)){
                    mList = new ArrayList<>();
                    // The list defaults to empty when data or its list is missing.
                    if(mLiveBean.getData() != null && mLiveBean.getData().getDataList() != null)
                        mList = mLiveBean.getData().getDataList();
                    // getData() is dereferenced here without a null check. If it is null this
                    // throws, and the catch shows the default icon.
                    LogUtil.e("ClassRoomActivity","total_page:=="+mLiveBean.getData().getTotalPage());
                    if (mList != null && mList.size()>0) {
                        // A non-empty list switches the entry image to its active icon and appends
                        // the sessions to mlist. mlist was cleared when the request was sent.
                        Glide.with(mContext).load(R.mipmap.course_enter_icon_1).into(imgStudio);
                        mlist.addAll(mList);
                    }else{
                        Glide.with(mContext).load(R.mipmap.course_enter_icon).into(imgStudio);
                    }
                }else if (TextUtils.equals("01", sub_code)) {
                    Glide.with(mContext).load(R.mipmap.course_enter_icon).into(imgStudio);
                    ToastUtil.showMessage(mContext, "服务器异常,请稍后重试...");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Glide.with(mContext).load(R.mipmap.course_enter_icon).into(imgStudio);
                return;
            }finally {
                // Runs on every path, so the pull-to-refresh spinner always stops once the live
                // response is handled.
                if(swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    };

    /**
     * On a network error it shows a toast, resets the studio icon and stops the spinner. mlist
     * stays empty because getAliveList cleared it before sending.
     */
    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtil.w(TAG, "onErrorResponse=" + error.getMessage());
            error.printStackTrace();
            ToastUtil.showMessage(mContext, R.string.error_net);
            Glide.with(mContext).load(R.mipmap.course_enter_icon).into(imgStudio);
            if(swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    /**
     * 直播列表
     */
    private void getAliveList() {
        // mlist is cleared before sending. Until the response arrives, the studio tap therefore
        // reports no live session.
        mlist.clear();
        StringRequest request = new StringRequest(Request.Method.POST,
                String.format("http://kj.agriclass.example/NJ_Stnet/mobileLiveHandle/livingList"), okListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Fixed parameters ask for the first page of 10 live sessions with an empty
                // keyword. The live list is never paged.
                Map<String, String> params = new HashMap<String, String>();
                try {
                    params.put("KEYWORDS", "");
                    params.put("currentPage", "1");
                    params.put("showCount", "10");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
        };
        request.setTag(TAG);
        // The first attempt times out after 10 s. Volley allows one retry, and the 1.0 backoff
        // multiplier doubles the timeout to 20 s for it.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // The request goes onto the application-wide queue. Its TAG lets onDestroy cancel it.
        MyApp.getInstance().getQueue().add(request);
    }

    //获取回看列表
    private void getVodList() {
        // The keyword is captured each time this runs, so a scroll-triggered page load uses
        // whatever text is in the box at that moment.
        key_word = etSearchInput.getText().toString().trim();
        StringRequest request = new StringRequest(Request.Method.POST,
                String.format("http://kj.agriclass.example/NJ_Stnet/mobileLiveHandle/historyLiveList"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            LogUtil.w(TAG, "response=" +response);
                            VodBean mVodBean = gson.fromJson(response, VodBean.class);
                            String sub_code = mVodBean.getSub_code();
                            List<VodBean.DataBean.DataListBean> mList;
                            // As with the live list, only a sub_code of "10" reads data. Missing
                            // data or a missing list becomes an empty list.
                            if (TextUtils.equals("10",sub_code)){
                                mList = new ArrayList<>();
                                if(mVodBean.getData() != null && mVodBean.getData().getDataList() != null)
                                    mList = mVodBean.getData().getDataList();
                                // A null data object throws here. The catch then shows the empty
                                // view if this was a first-page load.
                                LogUtil.e("ClassRoomActivity","total_page:=="+mVodBean.getData().getTotalPage());
                                if(isFirst) {
                                    // An empty first page hides the grid and shows the empty
                                    // group. The return still passes through finally, and isFirst
                                    // stays true.
                                    if (mList.size() == 0) {
                                        recyclerView.setVisibility(View.GONE);
                                        groupEmpty.setVisibility(View.VISIBLE);
                                        swipeRefreshLayout.setRefreshing(false); //设置刷新状态
                                        return;
                                    } else {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        groupEmpty.setVisibility(View.GONE);
                                        // total_page is stored only from a non-empty first page,
                                        // and again from each appended page below.
                                        total_page = mVodBean.getData().getTotalPage();
                                        LogUtil.e("ClassRoomActivity","newsList.size="+ mList.size());
                                        // A fresh adapter is created over the response list and
                                        // wired to load-more and item clicks before being
                                        // attached. This replaces any earlier results.
                                        liveListAdapter = new LiveListAdapter(R.layout.class_item, mList);
                                        liveListAdapter.setOnLoadMoreListener(ClassRoomActivity.this, recyclerView);
                                        liveListAdapter.setOnItemClickListener(listItemClick);

                                        recyclerView.setAdapter(liveListAdapter);
                                        liveListAdapter.loadMoreComplete();
                                        // Clearing isFirst sends later responses to the append
                                        // branch until search, a tab change or refresh sets it
                                        // again.
                                        isFirst = false;
                                    }
                                }else{
                                    total_page = mVodBean.getData().getTotalPage();
                                    // A later page is appended to the existing adapter, and its
                                    // footer is reset to allow further loads.
                                    liveListAdapter.addData(mList);
                                    liveListAdapter.loadMoreComplete();
                                }
                            }else if (TextUtils.equals("01", sub_code)) {
                                ToastUtil.showMessage(mContext, "服务器异常,请稍后重试...");
                                // An empty view replaces the grid only on a first-page load. A
                                // failed later page leaves the items already shown in place.
                                if(isFirst)
                                    setEmptyRecycler();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception, including a parse failure, follows the same rule: the
                            // empty view appears only for a first-page load.
                            if(isFirst)
                                setEmptyRecycler();
                            return;
                        }finally {
                            // Runs on every path, including the early returns, so the spinner
                            // always stops.
                            if(swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.w(TAG, "onErrorResponse=" + error.getMessage());
                error.printStackTrace();
                ToastUtil.showMessage(mContext, R.string.error_net);
                // A network error clears the grid only on a first-page load. Otherwise the
                // existing items stay and only a toast appears.
                if(isFirst)
                    setEmptyRecycler();
                if(swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                try {
                    params.put("KEYWORDS", key_word);
                    params.put("STARTDATE", start_time);
                    params.put("ENDDATE", end_time);
                    params.put("currentPage", String.valueOf(page));
                    params.put("showCount", String.valueOf(limit));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
        };
        request.setTag(TAG);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        MyApp.getInstance().getQueue().add(request);
    }

    //没有数据时，填充个空的recycler
    private void setEmptyRecycler() {
        try {
            // A new empty adapter, still wired for load-more, replaces any previous one so stale
            // results are not kept in the hidden grid. No item click listener is set because the
            // list is empty.
            List<VodBean.DataBean.DataListBean> mList = new ArrayList<>();
            liveListAdapter = new LiveListAdapter(R.layout.class_item, mList);
            liveListAdapter.setOnLoadMoreListener(ClassRoomActivity.this, recyclerView);
            recyclerView.setAdapter(liveListAdapter);

            // The grid is hidden and the empty-state group is shown in its place.
            recyclerView.setVisibility(View.GONE);
            groupEmpty.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BaseQuickAdapter.OnItemClickListener listItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            try {
                // Positions beyond the adapter's data are ignored.
                if (position >= liveListAdapter.getData().size()) {
                    return;
                }
                // Zero means no tap has been recorded yet, so the first tap always passes.
                if (0 == mLastClickTime || System.currentTimeMillis() - mLastClickTime > 1000) {
                    VodBean.DataBean.DataListBean item = liveListAdapter.getData().get(position);
                    if (item == null) {
                        Log.e(TAG, "live list item is null at position:" + position);
                        return;
                    }
                    // The player is opened first. The view-count request is then sent for the same
                    // item id.
                    startVideoPlay(item);
                    //获取当前视频播放点击量
                    refreshWatchNum(item.getId());

                }
                // The timestamp is updated on every tap, including ignored ones, so rapid tapping
                // keeps extending the block. After an accepted tap at 0 s, a tap at 0.8 s is
                // ignored and resets the clock, so a tap at 1.6 s is ignored too.
                mLastClickTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 开始播放视频
     */
    private void startVideoPlay(VodBean.DataBean.DataListBean item) {
        // Builds the replay player's extras from one history entry and opens it for a result.
        Intent intent = new Intent(mContext,TCVodPlayerActivity.class);
        intent.putExtra("play_url", item.getMedia_url());
        intent.putExtra("pusher_id",item.getUser_id());
        // Falls back to the user id when the user name is empty.
        intent.putExtra("pusher_name", TextUtils.isEmpty(item.getUser_name())?item.getUser_id():item.getUser_name());
        // An empty avatar becomes "". A value starting with "http" is used as is; anything else
        // gets the upload-host prefix.
        intent.putExtra("pusher_avatar", TextUtils.isEmpty(item.getHEADIMGURL())?"":(item.getHEADIMGURL().startsWith("http")?item.getHEADIMGURL():"http://upload.agriclass.example/NJ_Upload/"+item.getHEADIMGURL()));
        // The like and view counts are converted to strings by concatenation before being sent.
        intent.putExtra("heart_count", ""+item.getLIKECOUNT());
        intent.putExtra("member_count", ""+item.getACOUNT());
        // The user id is used as group_id. play_type, file_id and timestamp are sent as empty
        // strings.
        intent.putExtra("group_id", item.getUser_id());
        intent.putExtra("play_type", "");
        intent.putExtra("file_id", "");
        String temp_cover_pic = item.getCover_url();
        // The cover follows the avatar rule: an empty value becomes "", and a relative path gets
        // the upload-host prefix.
        temp_cover_pic = TextUtils.isEmpty(temp_cover_pic)?"":(temp_cover_pic.startsWith("http")?temp_cover_pic:"http://upload.agriclass.example/NJ_Upload/"+temp_cover_pic);
        intent.putExtra("cover_pic", temp_cover_pic);
        intent.putExtra("timestamp", "");
        intent.putExtra("room_title", item.getMedia_name());
        // Uses the same request code as the live player, so returning from either one is handled
        // the same way.
        this.startActivityForResult(intent, START_LIVE_PLAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled return does not refresh.
        // Any other result from a player reloads both lists.
        if (START_LIVE_PLAY == requestCode && resultCode != 0){
            try {
                onRefresh();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
    //刷新观看次数
    private void refreshWatchNum(String id) {
        // Posts the item id with operate_code "04". The listeners ignore the outcome, so a failure
        // is never shown to the user.
        StringRequest request = new StringRequest(Request.Method.POST,
                String.format("http://kj.agriclass.example/NJ_Stnet/mobileLiveHandle/liveULCount"), refreshOkListener, refreshErrorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                try {
                    params.put("operate_code", "04");
                    params.put("id", id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
        };
        request.setTag(TAG);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        MyApp.getInstance().getQueue().add(request);
    }

    /**
     * The response body is discarded. The grid's view counts change only when the list is next
     * reloaded.
     */
    private Response.Listener<String> refreshOkListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
        }
    };

    /**
     * Errors from the view-count request are ignored.
     */
    private Response.ErrorListener refreshErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

        }
    };

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets to the first page and starts both requests. Whichever response finishes first
        // stops the spinner through its finally or error path.
        page = 1;
        isFirst = true;
        getVodList();
        getAliveList();
    }
    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // Nothing is fetched here; pages are requested from the scroll listener. This only hides
        // the footer when the first page came back short or the last page (page equals total_page)
        // is already loaded.
        LogUtil.e("ClassRoomActivity", "============onLoadMoreRequested============");
        if(liveListAdapter.getData().size()<limit)
            liveListAdapter.loadMoreEnd();// 影藏加载更多
        else if(page == total_page)
            liveListAdapter.loadMoreEnd();// 影藏加载更多
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every queued or in-flight request tagged with TAG. Volley does not deliver
        // responses for cancelled requests, so no listener above runs after the views are gone.
        MyApp.getInstance().getQueue().cancelAll(TAG);
    }


}

/*
 * Runs the app's home screen: a banner carousel, a live-broadcast card, two news items, a grid of
 * shortcut modules and an unread-notice badge. initData binds the views and then either draws them
 * from JSON handed over in the host activity's intent extras or, when the "net" extra is false,
 * fetches the city list, banners and news itself. A Timer posts message 5 to the Handler every 30
 * seconds, and MainUpdateReceiver feeds the same Handler, which refetches the live list, the
 * unread count and, while no news is shown, news and banners. Network failures fall back to
 * LitePal-cached news and bundled banner drawables. Every request carries TAG so onDestroy can
 * cancel them together.
 */
package com.galvetro.fragment.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.normetix.business.profarmer.view.ProApplyEntryActivity;
import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;
import com.fenlenix.farmnanniesopenclass.activity.AgriculturalCollegeActivity;
import com.galvetro.R;
import com.galvetro.activity.agri_policy.AgriPolicyActivity;
import com.galvetro.activity.business.BusinessWebView;
import com.galvetro.activity.classroom.ClassRoomActivity;
import com.galvetro.activity.diseases.DiseaseMainActivity;
import com.galvetro.activity.expert.ExpertDetailActivity;
import com.galvetro.activity.expert.ExpertListActivity;
import com.galvetro.activity.information.NewsWebView;
import com.galvetro.activity.information.TechInforActivity;
import com.galvetro.activity.main.MainActivity;
import com.galvetro.activity.main.MoreSettingActivity;
import com.galvetro.activity.main.SearchActivity;
import com.galvetro.activity.market.MarketListActivity;
import com.galvetro.activity.notice.NoticeListActivity;
import com.galvetro.activity.other.MyWebViewActivity;
import com.galvetro.activity.personal.MyCarefulActivity;
import com.galvetro.activity.supply.SupplyDetailActivity;
import com.galvetro.activity.supply.SupplyListActivity;
import com.galvetro.activity.team.TeamListActivity;
import com.galvetro.activity.video.VideoListActivity;
import com.galvetro.adapter.MoreGridAdapter;
import com.galvetro.adapter.NoticeMainAdapter;
import com.galvetro.alive.activity.TCLivePlayerActivity;
import com.galvetro.alive.activity.TCVodPlayerActivity;
import com.galvetro.alive.bean.LiveBean;
import com.galvetro.application.MyApp;
import com.galvetro.bean.AliveShowBean;
import com.galvetro.bean.AreaCityEntity;
import com.galvetro.bean.BannerBean;
import com.galvetro.bean.BannerEntity;
import com.galvetro.bean.NewsEntity;
import com.galvetro.broadcastReceiver.MainUpdateReceiver;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.Model;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.litepal.MainModule;
import com.galvetro.litepal.NewsData;
import com.galvetro.util.AppUtil;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.DateUtils;
import com.galvetro.util.GridDividerItemDecoration;
import com.galvetro.util.LocationUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.ClearEditText;
import com.galvetro.view.LightningView;
import com.galvetro.view.RichText;
import com.galvetro.view.mzbanner.MZBannerView;
import com.galvetro.view.mzbanner.holder.MZHolderCreator;
import com.galvetro.view.mzbanner.holder.MZViewHolder;
import com.galvetro.view.pickerview.listener.OnOptionsSelectListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

/**
 * Acts as the click listener for the header views registered in setClick and as the
 * pull-to-refresh listener set in initRecyclerView.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Also the request tag on every OkHttp and Volley call, which onDestroy cancels by this value.
     */
    private static final String TAG = "MainFragment";
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.title_msg)
    RelativeLayout titleMsg;
    @BindView(R.id.tv_more_news)
    RichText tvMoreNews;
    @BindView(R.id.banner)
    MZBannerView banner;
    Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_news)
    RecyclerView recyclerViewNews;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_location_main)
    TextView tvLocationMain;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_search_input)
    ClearEditText etSearchInput;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_person_alive)
    TextView tvPersonAlive;
    @BindView(R.id.tv_state_alive)
    TextView tvStateAlive;
    @BindView(R.id.tv_watch_alive)
    TextView tvWatchAlive;
    @BindView(R.id.group_alive)
    LinearLayout groupAlive;
    @BindView(R.id.tv_tittle_alive)
    TextView tvTittleAlive;
    @BindView(R.id.img_person)
    ImageView imgPerson;
    @BindView(R.id.group_lecture)
    RelativeLayout groupLecture;
    @BindView(R.id.img_farming_report)
    ImageView imgFarmingReport;
    @BindView(R.id.tv_location)
    RichText tvLocation;
    @BindView(R.id.img_weather)
    ImageView imgWeather;
    @BindView(R.id.light_farming_report)
    LightningView lightFarmingReport;

    /**
     * Created and registered in getLayout with the handler below, so its broadcasts reach
     * handleMessage; unregistered in onDestroy.
     */
    public MainUpdateReceiver updateReceiver;
    private List<BannerEntity.DataBean.DataListBean> bannerList = new ArrayList<>();
    /**
     * Carousel source: either server entries or local placeholders built by getLocalBanner. The
     * page click listener reads it at click time, so its contents must match the pages last passed
     * to setPages.
     */
    private List<BannerBean.DataBean.DataListBean> bannerNewList = new ArrayList<>();
    /**
     * Holds at most two home-page items, filled by getNewsData, getLocalNews or the intent extras;
     * the handler refetches news only while it is empty.
     */
    private List<NewsEntity.DataBean.DataListBean> newsList = new ArrayList<>();
    /**
     * Grid items in display order, shared by reference with moreGridAdapter; after getListData the
     * last item is the unsaved "更多" entry added by addOther.
     */
    private List<MainModule> moduleList = new ArrayList<>();

    /**
     * Page and size for the news request; page is only read here, so the home screen asks for the
     * first page of limit (10) items.
     */
    private int page = 1;
    private int total_page = 0;
    /**
     * Unread-notice count shown on tvNo; set from the intent extra red_num and by
     * refreshReadPoint, and reset to 0 when the user is logged out.
     */
    private int not_read_num = 0;
    @BindView(R.id.tv_no)
    TextView tvNo;
    private int limit = 10;
    /**
     * News channel id sent as CID and used to filter cached news; initData replaces the empty
     * default with a fixed value before any request is made.
     */
    private String cid = "";

    private RequestCall scrollRequestCall;
    /**
     * Reassigned by both getNewsData and refreshReadPoint, so it refers only to whichever started
     * last; cancellation in onDestroy goes through the tag instead.
     */
    private RequestCall newsRequestCall;

    private MoreGridAdapter moreGridAdapter;
    private Context mContext;
    private NoticeMainAdapter inforListAdapter;

    private String[] permissionGroup = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private LocationUtil locationUtil;
    private String city_name = "济南市";
    private Gson gson;
    /**
     * Set by checkAlive when the user taps the live card; the next live-list reply that has rooms
     * opens the first one, and startLivePlay clears the flag.
     */
    private boolean isSkip = false;

    private AnimationDrawable run_row_animaition;
    private Timer mTimer;
    /**
     * Cities for the picker, filled from the intent extra "ad" or by getAddress; while it is
     * empty, a tap on the location label fetches it first.
     */
    private List<AreaCityEntity.DataBean.CityListBean> cityListBeans = new ArrayList<>();
    /**
     * Copied from the intent extra "net" with a default of true; initData uses it to choose
     * between data handed over in the intent and loading from the network.
     */
    private boolean isOk = true;

    private KProgressHUD mKProgressHUD;
    /**
     * Lets lazyLoad skip its first call, since initData has already drawn the banner by then.
     */
    private boolean isFirst = true;

    /**
     * Created without a Looper argument during fragment construction, so handleMessage runs on the
     * thread that built the fragment; the Timer thread and updateReceiver reach the views through
     * it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://更新常用模块
                    moduleList.clear();
                    getListData();
                    break;
                // What 2 refreshes only the unread badge; what 4 rebuilds the module grid and
                // refreshes the badge together.
                case 2:
                    refreshReadPoint();
                    break;
                case 4:
                    moduleList.clear();
                    getListData();
                    refreshReadPoint();
                    break;
                // Posted by timerTask every 30 seconds. Banners and news are reloaded only while
                // newsList is empty, which happens when neither the network nor the cache produced
                // any item, so a filled list is not reloaded on every tick.
                case 5:
                    getAliveList();
                    refreshReadPoint();
                    if (newsList.size() == 0) {
                        getBannerData(false);
                        getNewsData();
                    }
                    break;
            }
        }
    };
    /**
     * Runs on the Timer's own thread, so it only posts message 5 and leaves all view work to the
     * handler.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 5;
            handler.sendMessage(message);
        }
    };
    /**
     * options1 indexes cityListBeans, the same list handed to the picker; the chosen name and id
     * are stored through CommonMethod and the label is updated. An empty list ignores the
     * selection.
     */
    private OnOptionsSelectListener citySelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            if (cityListBeans.size() > 0) {
                String city = cityListBeans.get(options1).getCity();
                tvLocation.setText(city);
                CommonMethod.setCity_name(city);//保存城市信息
                CommonMethod.setCity_id(String.valueOf(cityListBeans.get(options1).getId()));
            }
        }

    };

    /**
     * Opens the article with its id, title, date, image, channel and current view count, then
     * raises the in-memory PV by one and schedules a redraw through refreshReadState; the raised
     * count is not written to the LitePal cache here.
     */
    private BaseQuickAdapter.OnItemClickListener newsListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            LogUtil.w(TAG, "item= "+position);
            Bundle bundle = new Bundle();
            List<NewsEntity.DataBean.DataListBean> data = inforListAdapter.getData();
            bundle.putString("CONTENT_ID",inforListAdapter.getData().get(position).getCONTENT_ID());
            bundle.putString("tittle", inforListAdapter.getData().get(position).getTITLE());
            bundle.putString("time", inforListAdapter.getData().get(position).getPUBDATE());
            bundle.putString("img_url", inforListAdapter.getData().get(position).getIMGURL());
            bundle.putString("cid",cid);
            bundle.putString("pv",String.valueOf(inforListAdapter.getData().get(position).getPV()));
            UIUtil.toNextActivity(mContext, NewsWebView.class,bundle);
            // The count sent to NewsWebView is the one before this view; e.g. a PV of 12 is passed
            // as "12" and the list then shows 13.
            int pv = data.get(position).getPV() + 1;
            data.get(position).setPV(pv);
            refreshReadState(data);
        }
    };

    /**
     * Besides returning the layout, starts the background work: registers updateReceiver and
     * schedules timerTask with no initial delay and a 30000 ms period, so message 5 fires at once
     * and then every 30 seconds until onDestroy cancels the Timer. A TimerTask can be scheduled
     * only once, so this must run once per fragment instance.
     */
    @Override
    public int getLayout() {
        updateReceiver = new MainUpdateReceiver(handler);
        updateReceiver.register(getActivity());
        mTimer = new Timer();
        mTimer.schedule(timerTask, 0, 30000);
        return R.layout.fragment_main;
    }

    /**
     * The first call is skipped because initData already loaded the banner; every later call
     * refetches banners only, not news or modules.
     */
    @Override
    protected void lazyLoad() {
        if (isFirst) {
            isFirst = false;
        } else {
            getBannerData(false);
        }

    }

    /**
     * Order matters: mContext and gson are set before anything uses them, initModuleRecyclerView
     * must run before getListData because getListData dereferences moreGridAdapter, and
     * getIntentValue must run before the isOk check because it sets isOk, the cities, news,
     * banners and unread count.
     */
    @Override
    public void initData() {
        mContext = getActivity();
        gson = new Gson();
        // Makes the search box inert so it works only as a tap target; onClick sends both it and
        // rl_search to SearchActivity.
        etSearchInput.setKeyListener(null);
        etSearchInput.setInputType(EditorInfo.TYPE_NULL);
        etSearchInput.setFocusable(false);
        cid = "46761671072541d186f0baf19063cf04";
        tvLocation.setText(CommonMethod.getCity_name());
        initView();
        // The background is set from an animation-list drawable so that getBackground can be cast
        // to AnimationDrawable; onResume starts it and onPause stops it.
        imgFarmingReport.setBackgroundResource(R.drawable.anim_ask_answer);
        run_row_animaition = (AnimationDrawable) imgFarmingReport.getBackground();
        requestPermission();
        initModuleRecyclerView();
        getListData();
        getIntentValue();
        initRecyclerView();
        // When "net" is false nothing was parsed from the intent, so cities, banners and news come
        // from the network; otherwise the banner, badge and news list are drawn from the intent
        // data, and getLocalBanner has already filled banners if none arrived.
        if (!isOk) {
            getAddress(false);
            getBannerData(true);
            getNewsData();
        } else {
            initBanner();
            refreshRedView();
            addNewsData();
        }
    }


    /**
     * 获取壳传递的数据
     */
    private void getIntentValue() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // Extras are read with defaults, so an absent "net" leaves isOk true and an absent
            // "red_num" gives 0.
            isOk = extras.getBoolean("net", true);
            if (isOk) {
                String ad = extras.getString("ad", "");
                if (!TextUtils.isEmpty(ad)) {
                    // Each extra is a JSON array string parsed with a TypeToken so Gson yields a
                    // typed List; the parsed list replaces the field object instead of filling it,
                    // and a missing extra keeps the current list.
                    cityListBeans = gson.fromJson(ad, new TypeToken<List<AreaCityEntity.DataBean.CityListBean>>() {
                    }.getType());
                }
                String news = extras.getString("news", "");
                if (!TextUtils.isEmpty(news)) {
                    newsList = gson.fromJson(news, new TypeToken<List<NewsEntity.DataBean.DataListBean>>() {
                    }.getType());
                }
                String banner = extras.getString("banner", "");
                if (!TextUtils.isEmpty(banner)) {
                    bannerNewList = gson.fromJson(banner, new TypeToken<List<BannerBean.DataBean.DataListBean>>() {
                    }.getType());
                    if (bannerNewList.size() == 0) {
                        getLocalBanner();
                    }
                }else{
                    getLocalBanner();
                }
                not_read_num = extras.getInt("red_num", 0);
            }
        }
    }

    private void initView() {
        // Shows the live card only while the stored alive-show state is on; getAliveShowState
        // below refreshes that state and reapplies this visibility.
        groupAlive.setVisibility(CommonMethod.getAliveShowState() ? View.VISIBLE : View.GONE);
    }


    /**
     * Posts USER_ID and reads data.noticeCount from the reply using the BannerEntity model; a null
     * body or a parse failure leaves the badge unchanged, and the failure callback does nothing.
     */
    private void refreshReadPoint() {
        String url= "http://app.example/NJ_Stnet/mobile/noticeCount";
        newsRequestCall = OkHttpUtils.post().url(url).addParams("USER_ID", CommonMethod.getUserId()).tag(TAG).build();
        newsRequestCall.execute(new MyCallback() {
            @Override
            protected void onSeccussRespone(String response) {
                try {
                    BannerEntity entity = gson.fromJson(response, BannerEntity.class);
                    if (entity != null && entity.getData() != null) {
                        not_read_num = entity.getData().getNoticeCount();
                        refreshRedView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFairRespone(String response) {
            }
        });
    }

    /**
     * 刷新不可读计数
     */
    private void refreshRedView() {
        // Only logged-in users see a count: zero hides the badge and, e.g., 3 shows "3"; a
        // logged-out user gets the count zeroed and the badge hidden.
        if (AppUtil.checkIsLogin(mContext, false)) {
            if (not_read_num == 0) {
                tvNo.setVisibility(View.GONE);
            } else {
                tvNo.setVisibility(View.VISIBLE);
                tvNo.setText(String.valueOf(not_read_num));
            }
        } else {
            not_read_num = 0;
            tvNo.setVisibility(View.GONE);
        }
    }

    /**
     * 获取城市列表
     */
    private void getAddress(final boolean isShow) {
        // Loads the city list; with isShow true the picker opens as soon as it arrives, which is
        // how onClick handles the first tap on the location label. An empty list, a failure reply
        // or a transport error shows area_error, while a parse exception is only logged.
        String url="http://app.example/NJ_Stnet/mobile/cityList";
        OkHttpUtils.post().url(url).tag(TAG).build().execute(new MyCallback() {
            @Override
            protected void onFairRespone(String response) {
                ToastUtil.showMessage(mContext, R.string.area_error);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG, "area_response = " + response);
                try {
                    AreaCityEntity entity = gson.fromJson(response, AreaCityEntity.class);
                    if (entity != null && entity.getData() != null && entity.getData().getCityList().size() > 0) {
                        cityListBeans = entity.getData().getCityList();
                        if (isShow) {
                            CustomDialogUtils.showPickName(mContext, "山东省", cityListBeans, null, null, citySelect);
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


    /**
     * Sets up pull-to-refresh, with this fragment handling onRefresh, and a vertical list for news
     * with nested scrolling off and focus disabled.
     */
    private void initRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerViewNews.setLayoutManager(manager);
        recyclerViewNews.setNestedScrollingEnabled(false);//禁止惯性
        recyclerViewNews.setFocusable(false);
    }

    /**
     * 获取新闻数据
     */
    private void getNewsData() {
        // Without a connection the spinner is stopped and the cache is used. A parse exception, a
        // failure reply or a transport error also falls back to getLocalNews.
        if (NetUtil.isNetworkConnected(mContext)) {
            String url= "http://app.example/NJ_Stnet/mobile/contentList";
            newsRequestCall = OkHttpUtils.post().url(url)
                    .addParams("currentPage", String.valueOf(page))
                    .addParams("showCount", String.valueOf(limit))
                    .addParams("CID", cid)
                    .tag(TAG).build();
            newsRequestCall.execute(new MyCallback() {
                @Override
                protected void onSeccussRespone(String response) {
                    LogUtil.w(TAG, "news_response = " + response);
                    try {
                        NewsEntity entity = gson.fromJson(response, NewsEntity.class);
                        // Cleared before the fill, so e.g. a reply whose data holds an empty list
                        // shows no news, while a reply with no data object fails at getTotalPage
                        // and falls through to the cache.
                        newsList.clear();
                        List<NewsEntity.DataBean.DataListBean> list = new ArrayList<>();
                        if (entity.getData() != null && entity.getData().getDataList() != null) {
                            list = entity.getData().getDataList();
                            if (list.size() > 0) {
                                //首页只显示前两条
                                for (int i = 0; i < 2 && i < list.size(); i++) {
                                    newsList.add(list.get(i));
                                }
                            }
                        }
                        // Every returned item is offered to the cache, not only the two shown, so
                        // getLocalNews can later serve the newest two.
                        saveNewsToLocal(list);
                        LogUtil.e(TAG, "total_page:==" + entity.getData().getTotalPage());
                        total_page = entity.getData().getTotalPage();
                        addNewsData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        getLocalNews();
                    }
                }

                @Override
                protected void onFairRespone(String response) {
                    ToastUtil.showMessage(mContext, "加载新闻失败...");
                    getLocalNews();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    getLocalNews();
                }
            });
        } else {
            swipeRefreshLayout.setRefreshing(false);
            getLocalNews();
        }
    }

    /**
     * 读取本地新闻缓存
     */
    private void getLocalNews() {
        // Takes the two newest cached rows for the current CID, falling back to the two newest of
        // any channel when none match, and copies them field by field into list beans so the
        // adapter gets the same type as network data. An empty cache leaves the list empty.
        List<NewsData> list = DataSupport.where("CID = ?", cid).order("PUBDATE desc").limit(2).find(NewsData.class);
        if (list.size() == 0) {
            list = DataSupport.order("PUBDATE desc").limit(2).find(NewsData.class);
        }
        newsList.clear();
        for (int i = 0; i < list.size(); i++) {
            NewsEntity.DataBean.DataListBean bean = new NewsEntity.DataBean.DataListBean();
            bean.setCID(list.get(i).getCID());
            bean.setCONTENT_ID(list.get(i).getCONTENT_ID());
            bean.setCREATEDATE(list.get(i).getCREATEDATE());
            bean.setCREATEUSER(list.get(i).getCREATEUSER());
            bean.setIMGURL(list.get(i).getIMGURL());
            bean.setINFOSOURCE(list.get(i).getINFOSOURCE());
            bean.setPUBDATE(list.get(i).getPUBDATE());
            bean.setPV(list.get(i).getPV());
            bean.setTITLE(list.get(i).getTITLE());
            newsList.add(bean);
        }
        addNewsData();
    }

    /**
     * 缓存首页新闻
     */
    private void saveNewsToLocal(List<NewsEntity.DataBean.DataListBean> newsList) {
        // Inserts only items whose CONTENT_ID is not stored yet, so a cached row keeps the PV and
        // other values from its first save; the parameter hides the newsList field.
        for (int i = 0; i < newsList.size(); i++) {
            List<NewsData> list = DataSupport.where("CONTENT_ID = ?", newsList.get(i).getCONTENT_ID()).find(NewsData.class);
            if (list.size() == 0) {
                NewsData newsData = new NewsData();
                newsData.setCID(newsList.get(i).getCID());
                newsData.setCONTENT_ID(newsList.get(i).getCONTENT_ID());
                newsData.setCREATEDATE(newsList.get(i).getCREATEDATE());
                newsData.setCREATEUSER(newsList.get(i).getCREATEUSER());
                newsData.setIMGURL(newsList.get(i).getIMGURL());
                newsData.setINFOSOURCE(newsList.get(i).getINFOSOURCE());
                newsData.setPUBDATE(newsList.get(i).getPUBDATE());
                newsData.setPV(newsList.get(i).getPV());
                newsData.setTITLE(newsList.get(i).getTITLE());
                newsData.save();
            }
        }
    }


    /**
     * Builds a fresh adapter over newsList on each call and reattaches the click listener, so
     * callers only refill newsList; inforListAdapter thus refers to the adapter currently shown.
     */
    private void addNewsData() {
        inforListAdapter = new NoticeMainAdapter(R.layout.item_news_infor, newsList);
        inforListAdapter.setOnItemClickListener(newsListItemClick);
        recyclerViewNews.setAdapter(inforListAdapter);
    }

    /**
     * Waits 1500 ms on a Handler bound to the calling thread, then feeds the list back so the
     * raised PV appears; the field is read when the delay ends, so a newer adapter set by
     * addNewsData receives this list.
     */
    private void refreshReadState(final List<NewsEntity.DataBean.DataListBean> newData) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                inforListAdapter.setNewData(newData);
                inforListAdapter.notifyDataSetChanged();
                //当前加载完成
                inforListAdapter.loadMoreComplete();
            }
        }, 1500);
    }

    /**
     * 首页常用模块
     */
    private void getListData() {
        // Loads this user's shown modules in creation order; isShow is stored as the text "true"
        // or "false", hence the string argument. With none stored, getDataByLocal seeds defaults;
        // otherwise each module gets its icon from Model by name before the removals below.
        moduleList.clear();
        List<MainModule> moduleData = DataSupport.where("isShow = ? and user_id = ?", "true", CommonMethod.getUserId()).order("create_time asc").find(MainModule.class);

        if (moduleData.size() == 0) {
            getDataByLocal();

        } else {
            moduleList.addAll(moduleData);
            boolean hasPestLibrary = false;
            boolean hasFarmSupplies = false;
            boolean hasExpertLecture = false;
            int pestLibraryPosition = 0;
            int farmSuppliesPosition = 0;
            int expertLecturePosition = 0;
            for (int i = 0; i < moduleList.size(); i++) {
                moduleList.get(i).setImg_resources(Model.getAppIconId(moduleList.get(i).getName()));
                if (TextUtils.equals("病虫害库", moduleList.get(i).getName())) {
                    hasPestLibrary = true;
                    pestLibraryPosition = i;
                }
                if (TextUtils.equals("掌上农资", moduleList.get(i).getName())) {
                    hasFarmSupplies = true;
                    farmSuppliesPosition = i;
                }
                if (TextUtils.equals("专家讲堂", moduleList.get(i).getName())) {
                    hasExpertLecture = true;
                    expertLecturePosition = i;
                }
            }

            // The database delete removes every row with that name for this user, so the module
            // stays gone on the next load.
            if (hasPestLibrary) {
                moduleList.remove(pestLibraryPosition);
                DataSupport.deleteAll(MainModule.class, "name = ? and user_id = ?", "病虫害库", CommonMethod.getUserId());
            }
            // Each removal shifts later items left, so earlier removals are subtracted from later
            // indices: with "病虫害库" at 2, "掌上农资" at 5 and "专家讲堂" at 7, the calls remove 2, then 5 -
            // 1 = 4, then 7 - 1 - 1 = 5. Only the last match of each name is recorded by the loop.
            if (hasFarmSupplies) {
                moduleList.remove(hasPestLibrary && pestLibraryPosition < farmSuppliesPosition ? farmSuppliesPosition - 1 : farmSuppliesPosition);
                DataSupport.deleteAll(MainModule.class, "name = ? and user_id = ?", "掌上农资", CommonMethod.getUserId());
            }
            // "专家讲堂" is removed and deleted only while the live feature is hidden; otherwise it
            // stays.
            if (!CommonMethod.getAliveShowState() && hasExpertLecture) {
                moduleList.remove(expertLecturePosition - (hasPestLibrary && pestLibraryPosition < expertLecturePosition ? 1 : 0) - (hasFarmSupplies && farmSuppliesPosition < expertLecturePosition ? 1 : 0));
                DataSupport.deleteAll(MainModule.class, "name = ? and user_id = ?", "专家讲堂", CommonMethod.getUserId());
            }
            addDisplayModel();
            // addDisplayModel tops the list up to 8 before "更多" is appended, so a full grid has 9
            // tiles, three rows of the three-column layout.
            addOther();
        }
        // Hands the same list object back to the adapter and redraws the whole grid.
        moreGridAdapter.setData(moduleList);
        moreGridAdapter.notifyDataSetChanged();
    }


    /**
     * 添加默认模型
     */
    private void addDisplayModel() {
        // Takes the user's hidden modules oldest first until 8 are shown; each one taken is marked
        // shown, stamped via DateUtils.getTodayDateTime and saved, so it belongs to the shown set
        // from then on. "专家讲堂" is skipped while the live feature is hidden. E.g. 6 shown and 5
        // hidden adds the first 2 eligible hidden ones.
        if (moduleList.size() < 8) {
            List<MainModule> moduleData = DataSupport.where("isShow = ? and user_id = ?", "false", CommonMethod.getUserId()).order("create_time asc").find(MainModule.class);
            for (int i = 0; moduleList.size() < 8 && i < moduleData.size(); i++) {
                MainModule module = moduleData.get(i);
                if (CommonMethod.getAliveShowState() || !TextUtils.equals("专家讲堂", module.getName())) {
                    module.setCreate_time(DateUtils.getTodayDateTime());
                    module.setIsShow("true");
                    module.save();
                    moduleList.add(module);
                }
            }
        }
    }


    /**
     * 初始添加首页功能
     */
    private void getDataByLocal() {
        // Seeds the grid from the Model.List_Main_Module names and their resource ids, which must
        // be index-aligned; when the live feature is hidden the "专家讲堂" slot is replaced by the
        // first entry of the List_More_Module_Formal arrays.
        for (int i = 0; i < Model.List_Main_Module.length; i++) {
            if (!CommonMethod.getAliveShowState() && TextUtils.equals("专家讲堂", Model.List_Main_Module[i])) {
                addModule(Model.List_More_Module_Formal[0], Model.List_More_Module_Resources_Formal[0]);
            } else {
                addModule(Model.List_Main_Module[i], Model.List_Main_Module_Resources[i]);
            }
        }
        addOther();
    }

    /**
     * Always appends to moduleList; the row is saved only if the user has no module with this name
     * yet, otherwise the stored row is left as it is.
     */
    private void addModule(String name, int res) {
        MainModule module = new MainModule();
        module.setName(name);
        module.setImg_resources(res);
        module.setIsShow("true");
        module.setUser_id(CommonMethod.getUserId());
        module.setCreate_time(DateUtils.getTodayDateTime());
        module.setOther("");
        List<MainModule> list = DataSupport.where("name = ? and user_id = ?", name, CommonMethod.getUserId()).order("create_time asc").find(MainModule.class);
        if (list.size() == 0) {
            module.save();
        }
        moduleList.add(module);
    }

    /**
     * The "更多" tile is built in memory only, never saved and without a user id, so the database
     * queries in getListData never return it and it is added again on each rebuild.
     */
    private void addOther() {
        MainModule moreModule = new MainModule();
        moreModule.setName("更多");
        moreModule.setImg_resources(R.mipmap.menu_icon9);
        moreModule.setIsShow("true");
        moreModule.setCreate_time(DateUtils.getTodayDateTime());
        moreModule.setOther("");
        moduleList.add(moreModule);
    }


    /**
     * 初始化常用模块RecyclerView
     */
    private void initModuleRecyclerView() {
        // Three columns; the adapter receives moduleList and onItemClickListener, which resolves
        // clicks through the clicked view's Integer tag.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(mContext, true));
        moreGridAdapter = new MoreGridAdapter(moduleList, onItemClickListener);
        recyclerView.setAdapter(moreGridAdapter);
    }


    /**
     * 获取图片地址
     */
    private void getBannerData(boolean isFirst) {
        // On success a non-empty data list replaces bannerNewList and the carousel is redrawn; an
        // empty or missing list, a failure reply, a transport error or no connection falls back to
        // local images. A parse exception only stops the spinner and keeps the current pages.
        if (NetUtil.isNetworkConnected(mContext)) {
            String url= "http://app.example/NJ_Stnet/mobile/RotationChartList";
            scrollRequestCall = OkHttpUtils.post().url(url).addParams("USER_ID", CommonMethod.getUserId()).tag(TAG).build();
            scrollRequestCall.execute(new MyCallback() {
                @Override
                protected void onSeccussRespone(String response) {
                    LogUtil.w(TAG, "img_response = " + response);
                    try {
                        BannerBean entity = gson.fromJson(response, BannerBean.class);
                        if (entity != null && entity.getData() != null && entity.getData().getDataList() != null) {
                            bannerNewList = entity.getData().getDataList();
                            if(bannerNewList.size()==0){
                                getLocalBanner();
                            }else{
                                initBanner();
                            }
                        } else {
                            getLocalBanner();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onFairRespone(String response) {
                    swipeRefreshLayout.setRefreshing(false);
                    getLocalBanner();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    swipeRefreshLayout.setRefreshing(false);
                    getLocalBanner();
                }
            });
        } else {
            getLocalBanner();
        }
    }

    /**
     * 获取本地banner资源
     */
    private void getLocalBanner() {
        // Builds placeholder entries with empty PTYPE, URL and IMGURL and stores each
        // Model.List_Banner resource id as text in TITLE; NewBannerPaddingViewHolder.onBind parses
        // TITLE back to an int when IMGURL is empty. The empty PTYPE makes these pages ignore
        // clicks. The list is cleared in place, not replaced.
        LogUtil.e(TAG, "img_response=getLocalBanner");
        bannerNewList.clear();
        for (int i = 0; i < Model.List_Banner.length; i++) {
            BannerBean.DataBean.DataListBean bean = new BannerBean.DataBean.DataListBean();
            bean.setPTYPE("");
            bean.setURL("");
            bean.setIMGURL("");
            bean.setTITLE(String.valueOf(Model.List_Banner[i]));
            bannerNewList.add(bean);
        }
        swipeRefreshLayout.setRefreshing(false);
        initBanner();
    }

    /**
     * 初始化轮播数据
     */
    private void initBanner() {
        // The listener looks the entry up in bannerNewList by page position at click time, so the
        // list must still be the one passed to setPages; an empty PTYPE or one outside the five
        // handled codes does nothing.
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                BannerBean.DataBean.DataListBean bean = bannerNewList.get(position);
                if (bean != null) {
                    //获取广告位标志
                    String flag = bean.getPTYPE();
                    LogUtil.e(TAG, "flag=" + flag);
                    if (!TextUtils.isEmpty(flag)) {
                        switch (flag) {
                            case "94"://资讯类型
                                goToNews(bean);
                                break;
                            case "95"://专家类型
                                goToExpert(bean);
                                break;
                            case "98"://直播类型
                                goToLive(bean);
                                break;
                            case "99"://历史视频类型
                                goToHistory(bean);
                                break;
                            case "97"://供需类型
                                goToSupply(bean);
                                break;
                        }
                    }
                }
            }
        });
        banner.setIndicatorVisible(true);
        banner.setIndicatorPadding(10,0,10,0);
        // Replaces the carousel pages each time initBanner runs; the creator builds one
        // NewBannerPaddingViewHolder per page.
        banner.setPages(bannerNewList, new MZHolderCreator<NewBannerPaddingViewHolder>() {
            @Override
            public NewBannerPaddingViewHolder createViewHolder() {
                return new NewBannerPaddingViewHolder();
            }
        });
        banner.start();
    }

    /**
     * Does nothing when the banner entry carries no supply data.
     */
    private void goToSupply(BannerBean.DataBean.DataListBean bean) {
        BannerBean.DataBean.DataListBean.SupplyDataBean supplyData = bean.getSupplyData();
        if (supplyData != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", supplyData.getSTYPE());
            bundle.putString("id", supplyData.getID());
            bundle.putString("tittle", supplyData.getTITLE());
            UIUtil.toNextActivity(mContext, SupplyDetailActivity.class, bundle);
        }
    }

    /**
     * Industry and specialty, when present, go into a list sent as a JSON array under "flow"; e.g.
     * both present gives a two-element array and neither gives "[]". Nothing opens without expert
     * data.
     */
    private void goToExpert(BannerBean.DataBean.DataListBean bean) {
        BannerBean.DataBean.DataListBean.ExpertDataBean expertData = bean.getExpertData();
        if (expertData != null) {
            Bundle bundle = new Bundle();
            bundle.putString("name", expertData.getNAME());
            bundle.putString("image", expertData.getIMGURL());
            bundle.putString("state", expertData.getISONLINE());
            List<String> flow = new ArrayList<>();
            if (!TextUtils.isEmpty(expertData.getINDUSTRY())) {
                flow.add(expertData.getINDUSTRY());
            }
            if (!TextUtils.isEmpty(expertData.getSPECIALTY())) {
                flow.add(expertData.getSPECIALTY());
            }
            bundle.putString("flow", gson.toJson(flow));
            bundle.putString("p_type", expertData.getPTYPE());
            bundle.putString("id", expertData.getUSER_ID());
            UIUtil.toNextActivity(mContext, ExpertDetailActivity.class, bundle);
        }
    }

    /**
     * Opens the article only when the entry has news data with a non-empty CONTENT_ID; the channel
     * passed is this fragment's cid.
     */
    private void goToNews(BannerBean.DataBean.DataListBean bean) {
        BannerBean.DataBean.DataListBean.NewsDataBean newsData = bean.getNewsData();
        if (newsData != null) {
            String CONTENT_ID = newsData.getCONTENT_ID();
            if (!TextUtils.isEmpty(CONTENT_ID)) {
                Bundle bundle = new Bundle();
                bundle.putString("CONTENT_ID", CONTENT_ID);
                bundle.putString("tittle", newsData.getTITLE());
                bundle.putString("img_url", newsData.getIMGURL());
                bundle.putString("cid",cid);
                UIUtil.toNextActivity(mContext, NewsWebView.class,bundle);
            }
        }
    }

    /**
     * Requires a logged-in user. Relative avatar and cover paths get the upload prefix: e.g. a
     * cover of "live/a.jpg" becomes the prefix plus "live/a.jpg", an http URL is kept and a null
     * cover becomes "". The avatar is tested with startsWith("http"), the cover with
     * contains("http"). Without live data it opens ClassRoomActivity instead.
     */
    private void goToLive(BannerBean.DataBean.DataListBean bean) {
        if (AppUtil.checkIsLogin(mContext, true)) {
            BannerBean.DataBean.DataListBean.AliveDataBean aliveData = bean.getAliveData();
            if (aliveData != null) {
                Intent intent = new Intent(mContext, TCLivePlayerActivity.class);
                intent.putExtra("play_url", aliveData.getPlay_url());
                intent.putExtra("pusher_id", aliveData.getStream_name() != null ? aliveData.getStream_name() : "");
                intent.putExtra("pusher_name", TextUtils.isEmpty(aliveData.getUser_name()) ? aliveData.getStream_name() : aliveData.getUser_name());
                intent.putExtra("pusher_avatar", TextUtils.isEmpty(aliveData.getHEADIMGURL()) ? "" : aliveData.getHEADIMGURL().startsWith("http") ? aliveData.getHEADIMGURL() : "http://upload.example/NJ_Upload/"+aliveData.getHEADIMGURL());
                intent.putExtra("heart_count", aliveData.getLIKECOUNT());
                intent.putExtra("member_count", aliveData.getUSERCOUNT());
                intent.putExtra("group_id", aliveData.getRoomId());
                intent.putExtra("cover_pic", aliveData.getLive_cover_url() == null ? "" : aliveData.getLive_cover_url().contains("http") ? aliveData.getLive_cover_url() : "http://upload.example/NJ_Upload/"+aliveData.getLive_cover_url());
                intent.putExtra("room_title", aliveData.getRoom_title());
                startActivity(intent);
            } else {
                UIUtil.toNextActivity(mContext, ClassRoomActivity.class);
            }
        }
    }

    /**
     * Uses the same prefixing as goToLive for avatar and cover, but the like and viewer counts are
     * passed as strings, group_id reuses the uploader's user id, and no login check is made.
     */
    private void goToHistory(BannerBean.DataBean.DataListBean bean) {
        BannerBean.DataBean.DataListBean.VideoDataBean videoData = bean.getVideoData();
        if (videoData != null) {
            Intent intent = new Intent(mContext, TCVodPlayerActivity.class);
            intent.putExtra("play_url", videoData.getMedia_url());
            intent.putExtra("pusher_id", videoData.getUser_id());
            intent.putExtra("pusher_name", TextUtils.isEmpty(videoData.getUser_name()) ? videoData.getUser_id() : videoData.getUser_name());
            intent.putExtra("pusher_avatar", TextUtils.isEmpty(videoData.getHEADIMGURL()) ? "" : videoData.getHEADIMGURL().startsWith("http") ? videoData.getHEADIMGURL() : "http://upload.example/NJ_Upload/"+videoData.getHEADIMGURL());
            intent.putExtra("heart_count", "" + videoData.getLIKECOUNT());
            intent.putExtra("member_count", "" + videoData.getACOUNT());
            intent.putExtra("group_id", videoData.getUser_id());
            intent.putExtra("play_type", "");
            intent.putExtra("file_id", "");
            intent.putExtra("cover_pic", videoData.getCover_url().startsWith("http")?videoData.getCover_url():"http://upload.example/NJ_Upload/"+videoData.getCover_url());
            intent.putExtra("timestamp", "");
            intent.putExtra("room_title", videoData.getMedia_name());
            startActivity(intent);
        }
    }


    /**
     * Dispatches on the module's name, so names stored in the database must match these literals
     * exactly; unknown names do nothing. After any click, even one that only shows a dialog, the
     * host is cast to MainActivity and updateLL is called, so this fragment must live in
     * MainActivity.
     */
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            switch (moduleList.get(position).getName()) {
                case "农业政策":
                    UIUtil.toNextActivity(mContext, AgriPolicyActivity.class);
                    break;
                case "科技资讯":
                    UIUtil.toNextActivity(mContext, TechInforActivity.class);
                    break;
                case "专家讲堂":
                    if (AppUtil.checkIsLogin(mContext, true)) {
                        UIUtil.toNextActivity(mContext, ClassRoomActivity.class);
                    }
                    break;
                case "科技宝典":
                    Bundle videoBundle = new Bundle();
                    videoBundle.putString("tittle", "科技宝典");
                    videoBundle.putString("flag", "");
                    UIUtil.toNextActivity(mContext, VideoListActivity.class, videoBundle);
                    break;
                case "农业专家":
                    UIUtil.toNextActivity(mContext, ExpertListActivity.class);
                    break;
                case "市场行情":
                    UIUtil.toNextActivity(mContext, MarketListActivity.class);
                    break;
                case "云上智农":
                    if (AppUtil.checkIsLogin(mContext, true)) {
                        Intent intent = new Intent(mContext, ProApplyEntryActivity.class);
                        startActivity(intent);
                    }
                    break;
                case "服务日志":
                    CommonMethod.getRoleId();
                    UIUtil.toNextActivity(mContext, MainContentActivity.class);
                    break;
                case "我的关注":
                    if (AppUtil.checkIsLogin(mContext, true)) {
                        Bundle careBundle = new Bundle();
                        careBundle.putString("tittle", "我的关注");
                        careBundle.putString("id", "");
                        UIUtil.toNextActivity(mContext, MyCarefulActivity.class, careBundle);
                    }
                    break;
                case "购票服务":
                    Bundle ticketBundle = new Bundle();
                    ticketBundle.putString("tittle", "购票服务");
                    ticketBundle.putString("url", "http://m.ctrip.com/html5/");
                    UIUtil.toNextActivity(mContext, MyWebViewActivity.class, ticketBundle);
                    break;
                case "天气预报":
                    Bundle weatherBundle = new Bundle();
                    weatherBundle.putString("tittle", "天气预报");
                    weatherBundle.putString("url", "https://apip.weatherdt.com/h5.html?id=YOUR_WEATHER_ID");
                    UIUtil.toNextActivity(mContext, MyWebViewActivity.class, weatherBundle);
                    break;
                case "酒店预定":
                    Bundle hotelBundle = new Bundle();
                    hotelBundle.putString("tittle", "酒店预定");
                    hotelBundle.putString("url", "http://m.ctrip.com/html5/");
                    UIUtil.toNextActivity(mContext, MyWebViewActivity.class, hotelBundle);
                    break;
                case "新型职业农民培训":
                    CustomDialogUtils.alertComingSoonDialog(mContext, getResources().getString(R.string.coming_soon));
                    break;
                case "创新团队":
                    UIUtil.toNextActivity(mContext, TeamListActivity.class);
                    break;
                case "农资推荐":
                    CustomDialogUtils.alertComingSoonDialog(mContext, getResources().getString(R.string.coming_soon));
                    break;

                case "农情上报":
                    if (AppUtil.checkIsLogin(mContext, true)) {
                        UIUtil.toNextActivity(mContext, MainContentActivity.class);
                    }
                    break;

                case "供需发布":
                    UIUtil.toNextActivity(mContext, SupplyListActivity.class);
                    break;
                case "金融服务":
                    CustomDialogUtils.alertComingSoonDialog(mContext, getResources().getString(R.string.coming_soon));
                    break;

                case "掌上农资":
                    UIUtil.toNextActivity(mContext, BusinessWebView.class);
                    break;

                case "更多":
                    UIUtil.toNextActivity(mContext, MoreSettingActivity.class);//更多列表
                    break;

                case "农保姆":
                    if (AppUtil.checkIsLogin(mContext, true)) {
                        UIUtil.toNextActivity(mContext, AgriculturalCollegeActivity.class);
                    }
                    break;

                case "病虫害库":
                    UIUtil.toNextActivity(mContext, DiseaseMainActivity.class);
                    break;
            }
            ((MainActivity) getActivity()).updateLL();
        }
    };

    /**********************************************
     * 获取直播列表
     ********************************************/
    private List<LiveBean.DataBean.DataListBean> liveList = new ArrayList<>();

    /**
     * Clears liveList, then posts a Volley form request for the first page of 10 live rooms with
     * an empty keyword; okListener and errorListener handle the reply on the main thread.
     */
    private void getAliveList() {
        liveList.clear();
        StringRequest request = new StringRequest(Request.Method.POST, String.format("http://app.example/NJ_Stnet/mobileLiveHandle/livingList"), okListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                try {
                    map.put("KEYWORDS", "");
                    map.put("currentPage", "1");
                    map.put("showCount", "10");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return map;
            }
        };
        request.setTag(TAG);
        // One retry after a 10000 ms timeout; Volley grows the timeout by the multiplier on each
        // retry, so with 1.0 the retry waits 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, /*超时时间  */
                1, /*最大重发次数  */
                1.0f));
        MyApp.getInstance().getQueue().add(request);
    }

    /**
     * Sub_code "10" is success: the first room fills the card and, if isSkip was set by a tap,
     * playback starts; an empty list shows the idle state. "01" shows the idle state and a
     * server-error toast; any other code leaves the card as it was.
     */
    private Response.Listener<String> okListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                LogUtil.w(TAG, "response=" + response);
                LiveBean model = gson.fromJson(response, LiveBean.class);
                if (TextUtils.equals("10", model.getSub_code())) {
                    List<LiveBean.DataBean.DataListBean> dataLists = new ArrayList<>();
                    if (model.getData() != null && model.getData().getDataList() != null) {
                        dataLists = model.getData().getDataList();
                    }
                    LogUtil.e(TAG, "total_page:==" + model.getData().getTotalPage());
                    if (dataLists != null && dataLists.size() > 0) {
                        // liveList keeps every returned room, though only the first is displayed
                        // or played.
                        liveList.addAll(dataLists);
                        tvTittleAlive.setText(dataLists.get(0).getRoom_title());
                        tvPersonAlive.setText("主讲：" + dataLists.get(0).getUser_name());
                        tvStateAlive.setText("直播中");
                        tvPersonAlive.setVisibility(View.VISIBLE);
                        if (isSkip) {
                            startLivePlay(liveList.get(0));
                        }
                    } else {
                        clearAlive();
                    }
                } else if (TextUtils.equals("01", model.getSub_code())) {
                    clearAlive();
                    ToastUtil.showMessage(mContext, "服务器异常,请稍后重试...");
                }
            } catch (Exception e) {
                e.printStackTrace();
                clearAlive();
            } finally {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    /**
     * Any Volley error, including a timeout after the retry, shows the idle live state; the
     * refresh spinner is not stopped here.
     */
    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtil.w(TAG, "onErrorResponse=" + error.getMessage());
            error.printStackTrace();
            clearAlive();
        }
    };

    /**
     * Shared idle state for empty lists, error codes, parse failures and network errors.
     */
    private void clearAlive() {
        tvTittleAlive.setText("暂无直播");
        tvStateAlive.setText("未直播");
        tvPersonAlive.setVisibility(View.GONE);
    }

    /**
     * Clears isSkip first so later timer polls do not reopen the player; the extras mirror
     * goToLive, with the same prefixing of relative avatar and cover paths.
     */
    private void startLivePlay(LiveBean.DataBean.DataListBean dataListBean) {
        isSkip = false;
        Intent matchIntent = new Intent(mContext, TCLivePlayerActivity.class);
        matchIntent.putExtra("play_url", dataListBean.getPlay_url());
        matchIntent.putExtra("pusher_id", dataListBean.getStream_name() != null ? dataListBean.getStream_name() : "");
        matchIntent.putExtra("pusher_name", TextUtils.isEmpty(dataListBean.getUser_name()) ? dataListBean.getStream_name() : dataListBean.getUser_name());
        matchIntent.putExtra("pusher_avatar", TextUtils.isEmpty(dataListBean.getHEADIMGURL()) ? "" : dataListBean.getHEADIMGURL().startsWith("http") ? dataListBean.getHEADIMGURL() : "http://upload.example/NJ_Upload/"+dataListBean.getHEADIMGURL());
        matchIntent.putExtra("heart_count", dataListBean.getLIKECOUNT());
        matchIntent.putExtra("member_count", dataListBean.getUSERCOUNT());
        matchIntent.putExtra("group_id", dataListBean.getRoomId());
        matchIntent.putExtra("cover_pic", dataListBean.getLive_cover_url() == null ? "" : dataListBean.getLive_cover_url().contains("http") ? dataListBean.getLive_cover_url() : "http://upload.example/NJ_Upload/"+dataListBean.getLive_cover_url());
        matchIntent.putExtra("room_title", dataListBean.getRoom_title());
        startActivity(matchIntent);
    }

    /**
     * Stores "isAlive" as true only when sub_code is "10" and status is "Y"; a null body, other
     * codes, a parse exception or a transport error store false. Both paths then stop the spinner,
     * update the live card and rebuild the module grid, because getListData and addDisplayModel
     * keep or drop "专家讲堂" by this state.
     */
    private void getAliveShowState() {
        String url="http://app.example/NJ_Stnet/mobileLiveHandle/getzbzt";
        OkHttpUtils.post().url(url).tag(TAG).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UserSharedUtil.putBoolean(mContext, "isAlive", false);
                groupAlive.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                getListData();//更新常用模块
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    AliveShowBean bean = gson.fromJson(response, AliveShowBean.class);
                    if (bean != null) {
                        if (TextUtils.equals("10", bean.getSub_code())) {
                            if (TextUtils.equals("Y", bean.getStatus())) {//展示
                                UserSharedUtil.putBoolean(mContext, "isAlive", true);
                            } else {//不展示
                                UserSharedUtil.putBoolean(mContext, "isAlive", false);
                            }
                        } else {
                            UserSharedUtil.putBoolean(mContext, "isAlive", false);
                        }
                    } else {
                        UserSharedUtil.putBoolean(mContext, "isAlive", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UserSharedUtil.putBoolean(mContext, "isAlive", false);
                } finally {
                    swipeRefreshLayout.setRefreshing(false);
                    groupAlive.setVisibility(CommonMethod.getAliveShowState() ? View.VISIBLE : View.GONE);
                    getListData();//更新常用模块
                }
            }
        });
    }


    /**
     * Fires five independent requests; the spinner is stopped by the first of the banner,
     * live-list or show-state callbacks to finish, not after all of them.
     */
    @Override
    public void onRefresh() {
        getBannerData(false);
        getNewsData();
        getAliveList();
        refreshReadPoint();
        getAliveShowState();
    }

    /**
     * Static, holding no fragment reference; initBanner's creator builds one per page, and
     * createView must run before onBind because onBind loads into mImageView.
     */
    public static class NewBannerPaddingViewHolder implements MZViewHolder<BannerBean.DataBean.DataListBean> {

        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_padding, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean.DataBean.DataListBean data) {
            // 数据绑定
            String imgurl = data.getIMGURL();
            // Remote image: a relative path gets the upload prefix, e.g. "b/1.png" loads from the
            // prefix plus "b/1.png"; default_pic1 shows while loading and on error.
            if (!TextUtils.isEmpty(imgurl)) {
                if (!imgurl.startsWith("http")) {
                    imgurl = "http://upload.example/NJ_Upload/"+imgurl;
                }
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.default_pic1)
                        .dontAnimate()
                        .error(R.mipmap.default_pic1);
                Glide.with(context).load(imgurl).apply(options).into(mImageView);
            } else {
                // Local placeholder: TITLE holds a drawable resource id as text, written by
                // getLocalBanner; a non-numeric TITLE is logged and the view keeps whatever it
                // showed.
                try {
                    int img = Integer.parseInt(data.getTITLE());
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.default_pic1)
                            .dontAnimate()
                            .error(R.mipmap.default_pic1);
                    Glide.with(context).load(img).apply(options).into(mImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same binding rules as NewBannerPaddingViewHolder, for BannerEntity list items.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<BannerEntity.DataBean.DataListBean> {

        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_padding, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerEntity.DataBean.DataListBean data) {
            // 数据绑定
            String imgurl = data.getIMGURL();
            if (!TextUtils.isEmpty(imgurl)) {
                if (!imgurl.startsWith("http")) {
                    imgurl = "http://upload.example/NJ_Upload/"+imgurl;
                }
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.default_pic1)
                        .dontAnimate()
                        .error(R.mipmap.default_pic1);
                Glide.with(context).load(imgurl).apply(options).into(mImageView);
            } else {
                try {
                    int img = Integer.parseInt(data.getTITLE());
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.default_pic1)
                            .dontAnimate()
                            .error(R.mipmap.default_pic1);
                    Glide.with(context).load(img).apply(options).into(mImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound view fields back to null here, while requests tagged with TAG
        // are cancelled only later in onDestroy.
        unbinder.unbind();
    }


    /**
     * run_row_animaition is assigned in initData, so initData must have run before the first
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        banner.start();
        run_row_animaition.start();
    }

    /**
     * Pauses the carousel and stops the animation only if it is running, mirroring onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        banner.pause();
        if (run_row_animaition.isRunning()) {
            run_row_animaition.stop();
        }
    }

    /**
     * Routes every header view to onClick below; the search box and its container share one case.
     */
    @Override
    public void setClick() {
        tvMoreNews.setOnClickListener(this);//更多新闻
        imgFarmingReport.setOnClickListener(this);//农情上报
        tvLocation.setOnClickListener(this);//所在地区
        imgWeather.setOnClickListener(this);//天气预报
        titleMsg.setOnClickListener(this);//消息
        rlSearch.setOnClickListener(this);//调用搜索
        groupLecture.setOnClickListener(this);//专家直播
        etSearchInput.setOnClickListener(this);
        lightFarmingReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
            case R.id.et_search_input://跳转搜索页面
                UIUtil.toNextActivity(mContext, SearchActivity.class);
                break;

            case R.id.group_lecture://跳转直播页面
                // Acts only for a logged-in user when the last poll found at least one room;
                // checkAlive then refetches so the current first room is played.
                if (AppUtil.checkIsLogin(mContext, true) && liveList.size() > 0) {
                    checkAlive();
                }
                break;
            case R.id.img_farming_report:
                if (AppUtil.checkIsLogin(mContext, true)) {
                    UIUtil.toNextActivity(mContext, MainContentActivity.class);
                }
                break;

            // The first tap with no cached cities fetches them and opens the picker when they
            // arrive; later taps open it at once.
            case R.id.tv_location:
                //更换区域
                if (cityListBeans.size() == 0) {
                    getAddress(true);
                } else {
                    CustomDialogUtils.showPickName(mContext, "山东省", cityListBeans, null, null, citySelect);
                }
                break;

            case R.id.img_weather://天气预报
                Bundle bundle = new Bundle();
                bundle.putString("tittle", "天气预报");
                bundle.putString("url","https://apip.weatherdt.com/h5.html?id=YOUR_WEATHER_ID");
                UIUtil.toNextActivity(mContext, MyWebViewActivity.class, bundle);
                break;
            case R.id.tv_more_news:
                //跳转到资讯更多列表
                UIUtil.toNextActivity(mContext, TechInforActivity.class);
                break;
            case R.id.title_msg:
                //消息
                if (AppUtil.checkIsLogin(mContext, true)) {
                    Bundle noticeBundle = new Bundle();
                    noticeBundle.putString("flag", "notice");
                    UIUtil.toNextActivity(mContext, NoticeListActivity.class, noticeBundle);
                }
                break;
            case R.id.light_farming_report:
                if (AppUtil.checkIsLogin(mContext, true)) {
                    UIUtil.toNextActivity(mContext, MainContentActivity.class);
                }
                break;
        }
    }

    /**
     * Sets isSkip before fetching so okListener opens the first room of this reply; if that reply
     * has no rooms, isSkip stays set and a later timer poll that finds one opens it.
     */
    private void checkAlive() {
        liveList.clear();
        isSkip = true;
        getAliveList();
    }


    /**
     * Asks for fine and coarse location; the callbacks only show toasts, one for a partial grant
     * and one each for a permanent (quick) or ordinary denial.
     */
    public void requestPermission() {
        XXPermissions.with(getActivity())
                .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission(permissionGroup)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (!isAll) {
                            ToastUtil.showMessage(mContext, "获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予获取地理位置权限");
                        } else {
                            ToastUtil.showMessage(mContext, "获取地理位置权限失败");
                        }

                    }
                });
    }

    /**
     * On each fix that carries a city name, shows it on tvLocation and keeps it in city_name;
     * onDestroy releases the helper's client when one was created.
     */
    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(AMapLocation bundle) {
                if (bundle != null && !TextUtils.isEmpty(bundle.getCity())) {
                    city_name = bundle.getCity();//获取定位城市的名称
                    LogUtil.e(TAG, "refreshLocation==========" + bundle.getCity());
                    tvLocation.setText(city_name);
                }
            }
        });
    }

    /**
     * Undoes what getLayout started and cancels every pending Volley and OkHttp request by TAG;
     * the Timer is cancelled before its task so no further message 5 is queued.
     */
    @Override
    public void onDestroy() {
        if (locationUtil != null) locationUtil.destoryClient();
        if (updateReceiver != null) {
            updateReceiver.unregister(mContext);
        }
        if (mTimer != null) {//取消
            mTimer.cancel();
            mTimer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        MyApp.getInstance().getQueue().cancelAll(TAG);
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}

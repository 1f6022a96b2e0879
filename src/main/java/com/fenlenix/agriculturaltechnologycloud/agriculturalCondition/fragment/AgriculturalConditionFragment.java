/*
 * Shows a paged list of farm-condition posts: either everyone's posts, narrowed by city and type
 * filters, or, when the "isMine" argument is true, only the stored account's posts with the filter
 * bar hidden. initView finds the views, reads the arguments and builds one PopupWindow whose list
 * and adapter serve the city, type and time choices. It also attaches the listener classes, each
 * of which holds this fragment and writes its package-visible fields directly. initData depends on
 * viewContext from initView, so it must run after it; it fills the choice lists and makes the
 * first loadData call. loadData sends page, cityFilter, typeFilter and accountId to
 * ApiService.listAgri, and FarmMessageCallback merges the reply into farmMessages, with page,
 * refreshing, popupMode and the two filters acting as the state the listeners and callback share.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.address.CityDataManager;
import com.fenlenix.agriculturaltechnologycloud.address.CityInfoBean;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.adapter.NewMyFarmMessageAdapter;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.bean.NewNongQingBean;
import com.fenlenix.agriculturaltechnologycloud.log.adapter.ChoiceTypeAdapter;
import com.fenlenix.agriculturaltechnologycloud.main.BaseFragment;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;
import com.fenlenix.agriculturaltechnologycloud.view.VpSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 农情
 */
public class AgriculturalConditionFragment extends BaseFragment {
    PullToRefreshListView messageList;

    /**
     * Empty for the public list, or the stored "accountId" preference in mine mode; passed to
     * listAgri so the server can narrow results to one account.
     */
    private String accountId;

    /**
     * Set both by the view binding class and again by findViewById in initView, so either path
     * leaves it pointing at the same layout view.
     */
    @BindView(com.galvetro.R.id.refresh_fragment_course_primary)
    VpSwipeRefreshLayout refreshFragmentCoursePrimary;
    private RelativeLayout updateLayout;
    private LinearLayout screenLayout;
    LinearLayout emptyLayout;
    private EditText searchEditText;
    private LinearLayout selectLayout;
    private ATTitleBar titleBar;
    /**
     * Single popup reused for all three choice lists; its contents and height are swapped by the
     * click listeners before each show.
     */
    PopupWindow popupWindow;
    private LinearLayout typeLayout;
    TextView typeText;
    LinearLayout locationLayout;
    TextView locationText;

    Context viewContext;
    /**
     * One-based page sent to listAgri: pull-up adds one, pull-down, filters and a returning post
     * reset it to 1, and the callback steps it back after an empty or failed later page.
     */
    int page = 1;
    boolean isMine;
    /**
     * When true, the callback clears farmMessages before appending, so a reload replaces the list
     * instead of extending it.
     */
    boolean refreshing;
    int screenHeight;

    /**
     * Empty string means no filter; typeFilter otherwise holds a code "1" to "6" chosen in
     * FilterItemClickListener.
     */
    String cityFilter = "", typeFilter = "";

    ChoiceTypeAdapter choiceAdapter;
    NewMyFarmMessageAdapter messageAdapter;
    private ListView popupListView;

    /**
     * City names with "全国" inserted at index 0, which FilterItemClickListener treats as clearing
     * the city filter.
     */
    ArrayList<String> cityNames;
    ArrayList<String> timeTypes;
    List<String> typeNames;
    /**
     * Row order in the type popup; the filter listener maps by text, so reordering changes only
     * the display order.
     */
    private String[] typeLabels = {"全部", "病虫草害", "苗情", "自然灾害", "墒情", "疫情", "其他"};

    static final String TAG = AgriculturalConditionFragment.class.getSimpleName();
    /**
     * Backing list for the adapter, owned here and appended to or cleared by the callback and the
     * filter listener.
     */
    List<NewNongQingBean.ResultBean> farmMessages = new ArrayList<>();
    /**
     * Which list the popup is showing: 1 city, 2 type, 3 time; written on open and read on item
     * click.
     */
    int popupMode;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_agricultural_condition;
    }

    @Override
    protected final void initData() {

        // Uses viewContext, which initView assigns.
        CityDataManager cityDataManager = new CityDataManager(viewContext);
        List<CityInfoBean> cityList = cityDataManager.getCityList();

        cityNames = new ArrayList<>();
        // Copies the city names one by one; an empty city list leaves only the "全国" entry added
        // below.
        for (int i = 0; i < cityList.size(); i++) {
            cityNames.add(cityList.get(i).getName());
        }
        cityNames.add(0, "全国");

        typeNames = new ArrayList<>();
        for (int i = 0; i < typeLabels.length; i++) {
            typeNames.add(typeLabels[i]);
        }
        timeTypes = new ArrayList<>();
        // The time list has a single entry, so choosing it only reloads with the current filters.
        timeTypes.add("按时间");

        // First request goes out with page 1, both filters empty and the accountId chosen in
        // initView.
        loadData();
    }

    @Override
    protected final void initView(View view) {
        super.initView(view);
        viewContext = getContext();
        page = 1;
        refreshFragmentCoursePrimary = view.findViewById(R.id.refresh_fragment_course_primary);
        updateLayout = view.findViewById(R.id.update_fragment_agricultural_condition);
        screenLayout = view.findViewById(R.id.lin_expert_screen);
        selectLayout = view.findViewById(R.id.select);
        messageList = view.findViewById(R.id.my_message_lv);
        // Replaced further down by PULL_FROM_END, so only the pull-up load of the next page is
        // active on this list.
        messageList.setMode(PullToRefreshBase.Mode.BOTH);
        titleBar = view.findViewById(R.id.sendmessage_title);
        emptyLayout = view.findViewById(R.id.ll_empty_fragment_course_primary);
        typeText = view.findViewById(R.id.type);
        typeLayout = view.findViewById(R.id.search_type);
        locationText = view.findViewById(R.id.location);
        locationLayout = view.findViewById(R.id.searchlocation);
        searchEditText = view.findViewById(R.id.search);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // With no arguments, or no "isMine" key, isMine stays false and the public list is
            // shown.
            isMine = bundle.getBoolean("isMine", false);
        }
        if (isMine) {
            accountId = PreferenceUtils.getString(viewContext, "accountId", "");
            titleBar.setTitle("我的农情");
            selectLayout.setVisibility(View.GONE);
        } else {
            accountId = "";
        }
        updateLayout.setOnClickListener(new OpenSendMessageListener(this));
        // Not focusable, so the box cannot take typed input here and serves to show its hint.
        searchEditText.setFocusable(false);
        refreshFragmentCoursePrimary.setOnRefreshListener(new RefreshListener(this));

        messageList.setOnScrollListener(new ListScrollListener(this));
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_expert_library_major, null, false);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupListView = popupView.findViewById(R.id.lv_pop_expert_library_major);
        choiceAdapter = new ChoiceTypeAdapter(getContext());
        // A background is set together with outside-touchable so that taps outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        popupListView.setAdapter(choiceAdapter);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupListView.setOnItemClickListener(new FilterItemClickListener(this));

        // 上拉与下拉监听
        messageList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        messageList.setOnRefreshListener(new PullRefreshListener(this));
        messageList.setOnItemClickListener(new FarmMessageItemClickListener(this));
        locationLayout.setOnClickListener(new LocationClickListener(this));
        typeLayout.setOnClickListener(new TypeClickListener(this));
        screenLayout.setOnClickListener(new TimeClickListener(this));
        searchEditText.setHint("请输入要搜索的农情");
    }

    /**
     * Requests pages of 10 items; the result arrives in FarmMessageCallback, which decides whether
     * to append or replace.
     */
    final void loadData() {
        Log.e(TAG, "走这个方法了吗");
        ApiService.listAgri(viewContext, accountId, page + "", "10", cityFilter, typeFilter, "", "",

                new FarmMessageCallback(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 111 is the request code used by OpenSendMessageListener; only that request returning
        // result code 3 reloads the list from page 1 with the old items replaced.
        if (requestCode == 111 && resultCode == 3) {
            refreshing = true;
            page = 1;
            loadData();
        }
    }
}

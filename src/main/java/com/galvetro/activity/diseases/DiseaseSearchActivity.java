/*
 * Shows disease search results for a keyword. It reads a keyword, a title and a JSON list of hot
 * words from the launching Intent, then shows either the recommended hot-word panel (when there is
 * no keyword) or search results. A search can start from the keyboard action, a hot-word tap or
 * pull-to-refresh, and each one goes through refreshList, which resets isFirst and calls
 * getLocalData. getLocalData fills mList with hard-coded rows only for one fixed keyword, hands
 * the list to the adapter, records the keyword in the local SearchKeyWord table, and then sets
 * which panels are visible. The paging fields page, total_page and limit are shared by the scroll
 * listener and onLoadMoreRequested.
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
import com.google.gson.reflect.TypeToken;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.CropDiseaseSearchAdapter;
import com.galvetro.bean.DiseaseBean;
import com.galvetro.constants.CommonMethod;
import com.galvetro.litepal.SearchKeyWord;
import com.galvetro.util.DateUtils;
import com.galvetro.util.UIUtil;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.ClearEditText;
import com.galvetro.view.FlowLayout;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DiseaseSearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    private static final String TAG = "DiseaseSearchActivity";

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.group_search)
    RelativeLayout groupSearch;
    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.flow_recommend_keyword)
    FlowLayout flowRecommendKeyword;
    @BindView(R.id.group_recommend_search)
    LinearLayout groupRecommendSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;  //上拉加载
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_search_input)
    ClearEditText etSearchInput;
    @BindView(R.id.group_recycler)
    LinearLayout groupRecycler;

    private Context mContext;
    private Gson gson;
    /**
     * Only touched in onDestroy, where it is cancelled if non-null.
     */
    private RequestCall requestCall;
    private CropDiseaseSearchAdapter mAdapter;
    /**
     * Replaced by the parsed "key_list" extra in getIntentValue before onCreate hands it to the
     * flow layout; stays empty when that extra is missing or empty.
     */
    private List<String> hotWordList = new ArrayList<>();
    /**
     * Trimmed search text; an empty value selects the recommendation panel instead of a search.
     */
    private String inputWord = "";      //搜索输入关键字
    private String recommendTitle = ""; //推荐的标题
    /**
     * Starts at 1 and is raised by the scroll listener only while it is below total_page.
     */
    private int page = 1;
    /**
     * True while the current refresh has not yet filled the fixed rows; it decides between
     * setNewData and addData and whether the empty view may appear.
     */
    private boolean isFirst = true;
    /**
     * Set to 1 by the one branch that produces data, so no second page is ever requested.
     */
    private int total_page = 0;
    /**
     * Threshold for load-more: fewer rows than this means the list has ended.
     */
    private int limit = 10;

    /**
     * Backing list given to the adapter; getLocalData clears it before each fill.
     */
    private List<DiseaseBean> mList = new ArrayList<>();

    private FlowLayout.OnItemClickListener onItemClickListener = new FlowLayout.OnItemClickListener() {
        @Override
        public void onItemClick(String keyword) {
            //点击热词
            etSearchInput.setText(keyword);
            // Read back from the edit text so the keyword is trimmed the same way as typed input.
            inputWord = etSearchInput.getText().toString().trim();
            refreshList(true);
        }
    };
    private NestedScrollView.OnScrollChangeListener pullListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Fires only when scrolled exactly to the bottom: with a 2400px child and a 1600px
            // viewport, that is at scrollY 800.
            if (scrollY == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                //判断RecyclerView的数据加载完毕
                if(mAdapter.getData().size() < limit){
                    mAdapter.loadMoreEnd();
                }else{
                    // With page 1 and total_page 1 this test fails, so loadMoreEnd runs instead.
                    if (page < total_page) {
                        //加载下一页数据
                        page = page + 1;
                        // isFirst is false by now, so getLocalData appends through addData.
                        getLocalData();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        }
    };
    private BaseQuickAdapter.OnItemClickListener itemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            List<DiseaseBean> datalist = mAdapter.getData();
            // Only rows whose type is 2 open the detail screen; taps on other rows do nothing.
            if(2 == datalist.get(position).getType()){
                //详情
                bundle.putString("id", datalist.get(position).getId());
                bundle.putString("name", datalist.get(position).getName());
                UIUtil.toNextActivity(mContext, DiseaseDetailActivity.class, bundle);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_search);
        // Binding must come before any view access; getIntentValue runs before initView because
        // initView reads inputWord.
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();

        getIntentValue();
        initView();
        // Runs after getIntentValue so the parsed hot words, not the empty default list, are laid
        // out.
        flowRecommendKeyword.setFlowLayout(mContext, hotWordList, onItemClickListener, false);
        setListener();
    }

    private void getIntentValue(){
        Intent intent = getIntent();
        if(null != intent){
            Bundle bundle =intent.getExtras();
            if(null != bundle){
                // The "" defaults keep inputWord and recommendTitle non-null for the isEmpty
                // checks.
                inputWord = bundle.getString("key", "");
                recommendTitle = bundle.getString("title", "");
                //上页传过来的热词
                String listjson = bundle.getString("key_list", "");
                if(!TextUtils.isEmpty(listjson)){
                    hotWordList = gson.fromJson(listjson, new TypeToken<List<String>>(){}.getType());
                }
            }
        }
    }

    private void initView(){
        tvTitleContent.setText("搜索结果");

        //加载gif动态图预处理
        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);
        // Must run before refreshList below, because getLocalData uses mAdapter.
        initRecyclerView();

        if(TextUtils.isEmpty(inputWord)){
            //初次进入 - 显示推荐，无输入词
            groupRecommendSearch.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
            tvRecommendTitle.setText(recommendTitle);
        }else{
            //联想界面输入有输入词
            groupRecommendSearch.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            etSearchInput.setText(inputWord);
            refreshList(true);
        }
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
    }

    private void initRecyclerView(){
        //设置基布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        // With nested scrolling off, the NestedScrollView scrolls the whole list, so pullListener
        // can detect the bottom.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        mAdapter = new CropDiseaseSearchAdapter(R.layout.item_search_crop, mList);
        // Ties the adapter's load-more callback to onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this,recyclerView);
        mAdapter.setOnItemClickListener(itemClick);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * visible=true hides the empty and list groups and shows the loading panel; pull-to-refresh
     * passes false because the swipe spinner already shows progress.
     */
    private void refreshList(boolean visible){
        // Reset so the next fill replaces the adapter data instead of appending to it.
        isFirst = true;
        if(visible){
            groupEmpty.setVisibility(View.GONE);
            groupRecycler.setVisibility(View.GONE);
            groupLoading.setVisibility(View.VISIBLE);
        }
        getLocalData();
    }

    private void getLocalData(){
        try {
            mList.clear();

            // Only this one keyword yields rows; any other keyword leaves mList empty.
            if(TextUtils.equals("小麦", inputWord)){
                if(isFirst){
                    mList.add(new DiseaseBean("0", "小麦", 1, 10, 20, 5));
                    mList.add(new DiseaseBean("1", "小麦赤霉病", "", R.mipmap.icon_crop_1, "从苗期到穗期均可发生，引起苗腐、茎基腐、秆腐和穗腐，以穗腐为害最大。湿度大时，病部均可见粉红色霉层。", 2));
                    mList.add(new DiseaseBean("2", "小麦条锈病", "", R.mipmap.icon_crop_2, "小麦条锈病主要发生在叶片上，其次是叶鞘和茎秆及穗部。苗期染病，叶片上产生多层轮状排列的鲜黄色夏孢子堆。", 2));
                    mList.add(new DiseaseBean("3", "小麦散黑穗病", "", R.mipmap.icon_crop_3, "主要在穗部发病，病穗比健穗较早抽出。最初病小穗外面包一层灰色薄膜，成熟后破裂，散出黑粉（病菌的厚垣孢子），黑粉吹散后，只残留裸露的穗轴。", 2));
                    mList.add(new DiseaseBean("4", "小麦纹枯病", "", R.mipmap.icon_crop_4, "小麦受纹枯病菌侵染后，在各生育期出现烂芽、病苗枯死、花秆烂茎、枯孕白穗等症状。", 2));
                    mList.add(new DiseaseBean("5", "小麦白粉病", "", R.mipmap.icon_crop_5, "白粉病在苗期至成株期均可为害。主要为害叶片，严重时也可为害叶鞘、茎...", 2));
                    mList.add(new DiseaseBean("6", "小麦根腐病", "", R.mipmap.icon_crop_6, "小麦种子、幼芽、幼苗、成株根系、茎叶和穗部均可受害，以根部受害最重。", 2));

                    // One page in total, so both load-more paths end the list.
                    total_page = 1;
                    mAdapter.setNewData(mList);
                    mAdapter.loadMoreComplete();
                    // Later calls for this keyword go to the addData branch until refreshList
                    // resets the flag.
                    isFirst = false;
                }else{
                    mAdapter.addData(mList);
                    mAdapter.loadMoreComplete();
                }
                groupRecycler.setVisibility(View.VISIBLE);
            }else{
                // Any other keyword hands the adapter the cleared, empty list.
                mAdapter.setNewData(mList);
                mAdapter.loadMoreComplete();
            }

            //处理搜索记录
            dealSearchRecord();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Runs even if filling or recording throws: hides the recommendation and loading
            // panels and stops the swipe spinner.
            groupRecommendSearch.setVisibility(View.GONE);
            groupLoading.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            // isFirst is still true only when no fixed rows were loaded, so another keyword gives
            // an empty mList here and shows groupEmpty.
            if(isFirst){
                if(null == mList || mList.size() == 0){
                    groupRecycler.setVisibility(View.GONE);
                    groupEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void dealSearchRecord(){
        // Empty keywords are never recorded.
        if(!TextUtils.isEmpty(inputWord)){
            // Fetches the 8 newest records; only these are checked for a duplicate, so a keyword
            // older than the 8th gets a new row.
            List<SearchKeyWord> msearchKeyWords = DataSupport.limit(8).order("time desc").find(SearchKeyWord.class);
            if(null != msearchKeyWords && msearchKeyWords.size() > 0){
                //存在本地
                boolean existRecord = false;
                for (int i=0; i<msearchKeyWords.size(); i++){
                    // Exact match; only the first match is updated and the loop stops there.
                    if(TextUtils.equals(inputWord, msearchKeyWords.get(i).getKeyWord())){
                        existRecord = true;
                        //更新
                        updateDataToLocal(msearchKeyWords, i);
                        break;
                    }
                }
                if(!existRecord){
                    saveDataToLocal();
                }
            }else{
                //不存在存本地
                saveDataToLocal();
            }
        }
    }

    private void updateDataToLocal(List<SearchKeyWord> msearchKeyWords, int index){
        SearchKeyWord updateKeyWord = msearchKeyWords.get(index);
        // A fresh time moves the keyword to the front of the newest-first order.
        updateKeyWord.setTime(DateUtils.getTodayDateTime());
        updateKeyWord.save();
    }

    private void saveDataToLocal(){
        SearchKeyWord keyWord = new SearchKeyWord();
        keyWord.setKeyWord(inputWord);  //检索关键字
        keyWord.setUser_id(CommonMethod.getUserId()); //用户id
        keyWord.setTime(DateUtils.getTodayDateTime()); //搜索时间
        keyWord.save();
    }

    private void setListener(){
        imgTitleBack.setOnClickListener(this);
        etSearchInput.setOnEditorActionListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Bottom-of-scroll detection here is what advances paging.
        nestedScrollview.setOnScrollChangeListener(pullListener);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.img_title_back){
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL is Enter from a hardware key, IME_ACTION_DONE the soft keyboard's done. Returning
        // false leaves the event unconsumed, so default handling still runs.
        if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) && v.getId() == R.id.et_search_input) {
            // Trimmed so that input made only of spaces counts as empty and shows the hint toast
            // instead of searching.
            inputWord = etSearchInput.getText().toString().trim();
            if(!TextUtils.isEmpty(inputWord)){
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                groupRecommendSearch.setVisibility(View.GONE);
                refreshList(true);
            }else{
                swipeRefreshLayout.setVisibility(View.GONE);
                groupRecommendSearch.setVisibility(View.VISIBLE);
                ToastUtil.showMessage(mContext, R.string.hint_search);
            }
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Refreshes without the loading panel, since the swipe spinner is already showing.
        refreshList(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the same limit test as the scroll listener; when page equals total_page the list is
        // ended, and otherwise nothing happens here.
        if(mAdapter.getData().size() < limit){
            mAdapter.loadMoreEnd();
        }else{
            if (page == total_page) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no request was ever stored.
        if (null != requestCall){
            requestCall.cancel();
        }
        super.onDestroy();
    }
}

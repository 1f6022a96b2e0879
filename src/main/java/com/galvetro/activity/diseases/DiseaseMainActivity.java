/*
 * Shows the pest and disease library entry screen: a search bar, three crop-category tiles with
 * fixed counts, and a flow of tappable keywords. On every resume the keyword flow is rebuilt from
 * up to eight stored search keywords, newest first, or from a fixed hot-word list when none are
 * stored, and the heading text is set to match the source. hotWordList is the state shared by
 * these steps: it feeds the flow layout and is sent as JSON, with the heading text, to the search
 * screen. Tile taps open the crop group screen with an id and name, and onDestroy cancels any
 * request still held.
 */
package com.galvetro.activity.diseases;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.litepal.SearchKeyWord;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.view.FlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

/**
 * description: 病虫害库一级页面
 */
public class DiseaseMainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "DiseaseMainActivity";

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
    @BindView(R.id.tv_field_crops_count)
    TextView tvFieldCropsCount;
    @BindView(R.id.group_field_crops)
    LinearLayout groupFieldCrops;
    @BindView(R.id.tv_melon_fruit_count)
    TextView tvMelonFruitCount;
    @BindView(R.id.group_melon_fruit)
    LinearLayout groupMelonFruit;
    @BindView(R.id.tv_vegetables_count)
    TextView tvVegetablesCount;
    @BindView(R.id.group_vegetables)
    LinearLayout groupVegetables;
    @BindView(R.id.group_crop_type)
    LinearLayout groupCropType;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;

    private Context mContext;

    /**
     * Holds the keywords now on screen; checkSearchHistory rewrites it on every resume, so it
     * matches the flow layout whenever a search is launched from here.
     */
    private List<String> hotWordList = new ArrayList<>();
    /**
     * Assigned only in getCountData; it stays null otherwise, which is why onDestroy checks it
     * before cancelling.
     */
    private RequestCall requestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease);
        // Binding must come before initView and setClickListener, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        mContext = this;
        // The three tile counts are fixed strings set here, not values read from any source.
        initView();
        setClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in onCreate, so coming back from the search screen
        // shows any keywords stored meanwhile.
        checkSearchHistory();
    }

    private void initView() {
        tvTitleContent.setText("病虫害库");
        tvFieldCropsCount.setText("31");
        tvMelonFruitCount.setText("24");
        tvVegetablesCount.setText("15");
    }

    private void setClickListener() {
        imgTitleBack.setOnClickListener(this);
        groupSearch.setOnClickListener(this);
        groupFieldCrops.setOnClickListener(this);
        groupMelonFruit.setOnClickListener(this);
        groupVegetables.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the five views registered in setClickListener reach this switch; any other id falls
        // through with no action.
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.group_search:
                // An empty key opens the search screen with no preset keyword.
                gotoSearchPage("");
                break;
            case R.id.group_field_crops:
                gotoCropGroupPage("1", "大田作物");
                break;
            case R.id.group_melon_fruit:
                gotoCropGroupPage("2", "瓜果类");
                break;
            case R.id.group_vegetables:
                gotoCropGroupPage("3", "蔬菜类");
                break;
        }
    }

    /**
     * 检查数据库中是否有搜索历史
     */
    private void checkSearchHistory() {
        // Reads only the keyWord column of at most eight rows, newest time first; with ten stored
        // keywords, the two oldest are left out.
        List<SearchKeyWord> lists = DataSupport.select("keyWord")
                .limit(8).order("time desc").find(SearchKeyWord.class);
        // Stored history takes precedence; the fixed hot words are used only when no row is
        // returned.
        if (lists != null && lists.size() > 0) {
            tvRecommendTitle.setText("历史记录");
            // Cleared before refilling so entries from an earlier resume are not repeated.
            hotWordList.clear();
            for (int i = 0; i < lists.size(); i++) {
                hotWordList.add(lists.get(i).getKeyWord());
            }
        } else {
            tvRecommendTitle.setText("热门搜索");
            getHotKeyWord();
        }
        // Runs on both branches, after hotWordList has been filled.
        initFlowLayoutView();
    }

    private void getHotKeyWord() {
        // Replaces whatever was shown before with this fixed list, displayed in insertion order.
        hotWordList.clear();
        hotWordList.add("小麦");
        hotWordList.add("玉米");
        hotWordList.add("白粉病");
        hotWordList.add("纹枯病");
        hotWordList.add("白粉病");
        hotWordList.add("根腐病");
        hotWordList.add("小麦散黑穗病");
    }

    private void initFlowLayoutView() {
        // Removes the tags from the previous resume before the layout is rebuilt from hotWordList.
        flowRecommendKeyword.removeAllViews();
        flowRecommendKeyword.setFlowLayout(mContext, hotWordList, onItemClickListener, false);
    }

    /**
     * A tapped tag starts a search with the tag's text as the key.
     */
    private FlowLayout.OnItemClickListener onItemClickListener = new FlowLayout.OnItemClickListener() {
        @Override
        public void onItemClick(String key) {
            gotoSearchPage(key);
        }
    };

    /**
     * 跳转到搜索结果页
     *
     * @param key 关键字
     */
    private void gotoSearchPage(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        // The heading text tells the search screen whether key_list holds history or hot words.
        bundle.putString("title", tvRecommendTitle.getText().toString());
        // Sent as a JSON array string, for example ["小麦","玉米"], so the whole list fits in one
        // bundle string.
        bundle.putString("key_list", new Gson().toJson(hotWordList));
        UIUtil.toNextActivity(mContext, DiseaseSearchActivity.class, bundle);
    }

    /**
     * 跳转到对应的作物类型结果页
     *
     * @param cropId   作物类型ID
     * @param cropName 作物类型名称
     */
    private void gotoCropGroupPage(String cropId, String cropName) {
        Bundle bundle = new Bundle();
        // The id is one of "1", "2" or "3", matching the three tiles in onClick.
        bundle.putString("id", cropId);
        bundle.putString("name", cropName);
        UIUtil.toNextActivity(mContext, CropGroupActivity.class, bundle);
    }

    /**
     * 获取各种类型作物的数量
     */
    private void getCountData() {
        requestCall = OkHttpUtils.post().url("")
                .addParams("", "").addParams("", "").build();
        requestCall.execute(new MyCallback() {
            @Override
            protected void onSeccussRespone(String response) {

            }

            @Override
            protected void onFairRespone(String response) {

            }

            @Override
            public void onError(Call call, Exception e, int code) {
                super.onError(call, e, code);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // requestCall is null unless getCountData has run; cancelling stops its callbacks from
        // running after the activity is gone.
        if (requestCall != null) {
            requestCall.cancel();
        }
        super.onDestroy();
    }
}

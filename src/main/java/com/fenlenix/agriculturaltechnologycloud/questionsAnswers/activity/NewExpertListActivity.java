/*
 * Shows a paged, pull-to-refresh list of experts fetched by POST, filtered by region code, tag and
 * product strings and an expert name. Region comes from an address picker, and tags or products
 * from a popup grid filled from a cached JSON string or a tag request. The fields pageNo,
 * searchName, regionCode, tags, products and showProgress are the shared state that every
 * requestExpertList call reads. Each filter handler sets some of that state and then calls
 * requestExpertList. A tapped row either opens a detail flow or is handed back to the caller.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.address.AddressDialog;
import com.fenlenix.agriculturaltechnologycloud.address.CityInfoBean;
import com.fenlenix.agriculturaltechnologycloud.address.OnAddressSelectedListener;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.NewExpertListAdapter;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.SelectorQuTypeAdapter;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ATQuestionList;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ExpertListBean;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SelectorQuTypeBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家列表页
 */
public class NewExpertListActivity extends AppCompatActivity implements View.OnClickListener, OnAddressSelectedListener {

    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.lin_expert_region)
    LinearLayout linRegion;
    @BindView(R.id.lin_expert_type)
    LinearLayout linType;
    @BindView(R.id.lin_expert_screen)
    LinearLayout linSreen;


    @BindView(R.id.lin_expert_classification)
    LinearLayout linClassification;

    @BindView(R.id.txt_expert_region)
    TextView txtRegion;
    @BindView(R.id.txt_expert_type)
    TextView txtType;
    @BindView(R.id.txt_expert_classification)
    TextView txtClassification;
    @BindView(R.id.list_expert)
    PullToRefreshListView listView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_go)
    TextView searchGo;
    @BindView(R.id.ll_search_expert)
    LinearLayout llSearchExpert;
    @BindView(R.id.activity_forward)
    LinearLayout activityForward;
    /**
     * Sent as the "name" parameter on every list request; the search button and the search bar
     * toggle set it.
     */
    String searchName = "";
    String keyword = ""; //搜索关键字
    String sortField = "quesTime";  //排序字段
    String sortOrder = ""; //排序方式
    /**
     * 1-based page index sent with a fixed page size of 15; a name search and a region choice both
     * reset it to 1.
     */
    int pageNo = 1;
    /**
     * Set true by a name search and by a region choice.
     */
    boolean searchActive = false; //是否是搜索操作

    NewExpertListAdapter expertAdapter;

    private GridView gridView;
    private AddressDialog regionPicker;

    List<ExpertListBean> expertList;

    private List<ATQuestionList.ResultBean> results = new ArrayList<>();

    private int userType;

    /**
     * Sent as "xzqhcode"; "0" matches the single "全国" entry given to the region picker.
     */
    String regionCode = "0";
    String classificationFilter = "";
    String typeFilter = "";

    private String classificationLabel = "";
    private String typeLabel = "";
    private String regionLabel = "";
    private String keywordLabel = "";

    PopupWindow popupWindow;

    private ProgressDialog progressDialog;
    /**
     * Sent as the "tags" and "products" parameters on each list request; both start empty.
     */
    private String tags="", products="";
    /**
     * When false, requestExpertList does not reopen the progress dialog. A name search or a pull sets it
     * false and a region choice sets it true.
     */
    boolean showProgress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionTokenUtil.finishIfNoSession(this);
        setContentView(R.layout.activity_expert_list);
        // ADJUST_RESIZE shrinks the layout when the keyboard opens, so the search field stays
        // visible; STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this);

        // BOTH enables pulling from the top and from the bottom; pulls go to
        // ExpertListRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("获取数据中...");
        // Shown before the first request, so requestExpertList finds it already showing and does
        // not show it again.
        progressDialog.show();
        listView.setVerticalScrollBarEnabled(true);  //添加滚动条
        expertAdapter = new NewExpertListAdapter(this);
        listView.setAdapter(expertAdapter);


        userType = PreferenceUtils.getInt(getApplicationContext(), "userType", -1);

        expertList = new ArrayList<>();
        List<CityInfoBean> cityList = new ArrayList<>();
        // The picker starts with one entry whose code "0" equals the default regionCode.
        CityInfoBean cityInfoBean = new CityInfoBean("全国", "0");
        cityList.add(cityInfoBean);
        regionPicker = new AddressDialog(NewExpertListActivity.this,cityList);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();

        // Inflated without a parent, so the popup's own width and height apply rather than any
        // root layout parameters.
        final View layout = LayoutInflater.from(this).inflate(R.layout.new_tag_item, null, false);

        gridView=layout.findViewById(R.id.gv_gype);

        // The final true makes the popup focusable, so it takes touches and the back key dismisses
        // it.
        popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable, even one with no bitmap, is what lets outside touches dismiss the
        // popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        titleBar.setBackClickListener(new ExpertListBackClickListener(this));
        linRegion.setOnClickListener(this);
        linType.setOnClickListener(this);
        linClassification.setOnClickListener(this);
        regionPicker.setOnAddressSelectedListener(this);
        // With detail=true a tapped expert opens AskActivity; else the expert goes back to the asker
        // (AskActivity's request 2000 reads result 2001 and the extra "expert").
        boolean detail = getIntent().getBooleanExtra("detail",false);
        if(detail){
            listView.setOnItemClickListener(new ExpertItemClickListener(this));
        } else {
            listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    // The pull-to-refresh list puts a header at position 0, so tapping the first
                    // expert row (position 1) returns expertList.get(0).
                    setResult(2001, new android.content.Intent().putExtra("expert", expertList.get(position - 1)));
                    finish();
                }
            });
        }

        listView.setOnRefreshListener(new ExpertListRefreshListener(this));
        titleBar.showSearch();
        titleBar.setSearchClickListener(new ExpertSearchToggleListener(this));
        gridView.setOnItemClickListener(new ExpertTypeItemClickListener(this));
        // The first page loads with regionCode "0" and an empty name, empty tags and empty
        // products.
        requestExpertList();
    }

    /**
     * Does nothing when the dialog is absent or already hidden, so callers can call it more than
     * once.
     */
    public final void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    final void requestExpertList() {
        // The dialog is skipped when showProgress is false (after a name search) or when it is
        // already showing.
        if (progressDialog != null && !progressDialog.isShowing() && showProgress == true) {
            progressDialog.show();
        }
        // Page size is fixed at 15 and typeid at 1, with 30-second connect, read and write
        // timeouts; for example, pageNo 2 sends "2". The response goes to ExpertListCallback,
        // which holds this activity.
        OkHttpUtils.post().url("http://service.example//mobile/expert/expertList.shtml").addParams("pageNo", String.valueOf(pageNo + "")).addParams("pageSize", "15").addParams("xzqhcode", regionCode)
                .addParams("tags", tags).addParams("products", products)
                .addParams("name", searchName)
                .addParams("typeid", "1")
                .build().connTimeOut(30 * 1000).readTimeOut(30 * 1000).writeTimeOut(30 * 1000).execute(new ExpertListCallback(this));
    }

    @OnClick({R.id.search_go})
    public void onViewClicked() {
        // Trimmed, so input made only of spaces counts as empty and shows the toast without
        // sending a request.
        searchName = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchName)) {
            ToastUtils.showShortToast(this,"请输入专家姓名");
            return;
        }
        // A new name search starts from page 1 and runs without reopening the progress dialog.
        pageNo = 1;
        searchActive = true;
        showProgress = false;
        requestExpertList();
    }

    // 切换专家搜索栏的显示状态
    static void toggleSearchBar(NewExpertListActivity activity) {
        if (activity.llSearchExpert.getVisibility() == View.VISIBLE) {
            activity.llSearchExpert.setVisibility(View.GONE);
            activity.searchName = "";
            return;
        }
        activity.llSearchExpert.setVisibility(View.VISIBLE);
        activity.searchName = activity.etSearch.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // Both filter rows share one popup and grid: types use a height of 500 and products a
        // height of 300, and both drop down under txtType.
        int id = v.getId();
        if (id == R.id.lin_expert_region) {
            regionPicker.show();

        } else if (id == R.id.lin_expert_type) {
            popupWindow.setHeight(500);
            // A cached tag list under "my_search_tags" is shown directly; when nothing is cached,
            // tags are requested with typeId "5" and expectType "0".
            String searchTags = PreferenceUtils.getString(this,"my_search_tags","");
            if(TextUtils.isEmpty(searchTags)){
                requestTags("5","0");
            }else {
                Log.e("装甲库",searchTags);
                showSelectorTypes(searchTags,"5");
            }
            // The popup opens immediately, before any requested tag list has arrived.
            popupWindow.showAsDropDown(txtType,0,10);


        } else if (id == R.id.lin_expert_classification) {
            popupWindow.setHeight(300);
            String searchProducts = PreferenceUtils.getString(this,"my_search_products","");
            if(TextUtils.isEmpty(searchProducts)){
                // Products use typeId "3" and expectType "2", with the cache key
                // "my_search_products".
                requestTags("3","2");
            }else{
                showSelectorTypes(searchProducts,"3");
            }
            popupWindow.showAsDropDown(txtType,0,10);
        }
    }

    /**
     * typeId is passed to SearchTagCallback along with the activity.
     */
    private void requestTags(String typeId, final String expectType) {
        OkHttpUtils.get().url("http://service.example//mobile/knowledge/getTags.shtml").addParams("typeId", typeId)
                .addParams("expectType", expectType)
                .build().execute(new SearchTagCallback(this, typeId));
    }

    /**
     * Parses the JSON into a list and puts a "全部" entry with id 0 first when typeId is "5" or "3".
     * For example, "5" with two parsed tags gives three items: "全部" (id 0, typeid 5) followed by
     * the two tags. Other typeIds get no extra entry.
     */
    final void showSelectorTypes(String string, String typeId) {
        List<SelectorQuTypeBean> types = (List<SelectorQuTypeBean>) JsonUtil.fromJsonToList(string,
                new SelectorTypeListToken(this).getType());
        // One adapter is created on first use and reused for both lists; setTypes replaces its
        // items.
        if (typeAdapter == null) {
            typeAdapter = new SelectorQuTypeAdapter(this);
            gridView.setAdapter(typeAdapter);
        }
        if(typeId.equals("5")){
            SelectorQuTypeBean typeBean = new SelectorQuTypeBean();
            typeBean.setName("全部");
            typeBean.setId(0);
            typeBean.setTypeid(5);
            types.add(0, typeBean);
        }else if(typeId.equals("3")){
            SelectorQuTypeBean typeBean = new SelectorQuTypeBean();
            typeBean.setName("全部");
            typeBean.setId(0);
            typeBean.setTypeid(3);
            types.add(0, typeBean);
        }

        typeAdapter.setTypes(types);
    }

    /**
     * Null until showSelectorTypes first runs.
     */
    SelectorQuTypeAdapter typeAdapter;

    @Override
    public final  void onAddressSelected(String province, String city, String region, String code) {
        // The label shows the most specific non-empty name (region, then city, then province); an
        // empty code leaves the label unchanged.
        if(!TextUtils.isEmpty(code)){
            if(!TextUtils.isEmpty(region)){
                txtRegion.setText(region);
            }else if(!TextUtils.isEmpty(city)){
                txtRegion.setText(city);
            }else {
                txtRegion.setText(province);
            }
        }
        // Stored even when empty, and sent as "xzqhcode" on the next request.
        regionCode = code;
        regionPicker.dismiss();
        searchActive = true;
        pageNo = 1;
        // A region change shows the progress dialog again and reloads from page 1.
        showProgress = true;
        requestExpertList();
    }
}

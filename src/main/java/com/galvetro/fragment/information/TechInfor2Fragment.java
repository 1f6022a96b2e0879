/*
 * Shows a paged news list for one category, chosen by the CID argument, inside a swipe-to-refresh
 * nested scroll view. initData reads the CID, picks the banner image, sets up the list and fills
 * it first from the local LitePal cache; lazyLoad then fetches page 1 from the server once, and
 * onRefresh fetches it again. getListData makes every server request: a first-page response
 * replaces the adapter and caches new rows, and later pages are appended when the scroll view
 * reaches its bottom. The fields page, total_page, isFirst and isLoading are shared by the scroll
 * listener, the request callbacks and refresh, and keep those flows in step.
 */
package com.galvetro.fragment.information;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.activity.information.NewsWebView;
import com.galvetro.adapter.InforListAdapter;
import com.galvetro.bean.NewsEntity;
import com.galvetro.constants.IntentValue;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.litepal.NewsData;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

/**
 * Acts as its own refresh listener and load-more listener. The list adapter is replaced on every
 * first-page load and on every failed first load, so code that holds the adapter must read
 * inforListAdapter again rather than keep an old reference.
 */
public class TechInfor2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "Disease2Fragment";

    @BindView(R.id.img_title_part)
    RoundedImageView imgTitlePart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Gson gson;
    private InforListAdapter inforListAdapter;
    private Context mContext;
    private KProgressHUD mKProgressHUD;
    /**
     * Page number sent as currentPage, starting at 1. It is raised before a next-page request and
     * lowered again when that request fails, so after a failure it names the last page that
     * loaded.
     */
    private int page = 1;
    /**
     * True while the next response should replace the whole list (the first load or a refresh). It
     * is set to false only after a first-page success, and onRefresh sets it back to true.
     */
    private boolean isFirst = true;
    /**
     * Makes lazyLoad fetch from the server only once per instance.
     */
    private boolean isLazy = true;
    /**
     * Page count reported by the server. It is 0 until a response arrives, so before then page <
     * total_page is false and the scroll listener ends load-more.
     */
    private int total_page = 0;
    /**
     * Page size sent as showCount. It is also the threshold below which the list counts as
     * complete.
     */
    private int limit = 10;
    /**
     * True while a request is in flight. The scroll listener checks it so that reaching the bottom
     * twice does not start two next-page requests.
     */
    private boolean isLoading = false;
    /**
     * The latest request, kept so that onRefresh and onDestroy can cancel it.
     */
    private RequestCall newsRequestCall;
    private String cid = "";
    /**
     * Label set by getNewsFlag. It stays empty for a CID that is not in that method's list.
     */
    private String flag = "";
    private static TechInfor2Fragment techInfor2Fragment;

    public TechInfor2Fragment() {

    }

    /**
     * The CID argument selects the category. The static field holds the most recently created
     * instance until that instance is destroyed.
     */
    public static TechInfor2Fragment getTechInfor2Fragment(String cid) {
        techInfor2Fragment = new TechInfor2Fragment();
        Bundle bundle = new Bundle();
        // The key must match the one initData reads back.
        bundle.putString("CID", cid);
        techInfor2Fragment.setArguments(bundle);
        return techInfor2Fragment;
    }

    @Override
    public void initData() {
        // Order matters here. cid must be read before getNewsFlag maps it and before getLocalData
        // filters the cache by it.
        mContext = getActivity();
        gson = new Gson();
        Bundle bundle = getArguments();
        // getArguments is null unless the instance came from getTechInfor2Fragment, and this line
        // then throws.
        cid = bundle.getString("CID");
        getNewsFlag();
        LogUtil.e(TAG, "cid=" + cid);
        initRecyclerView();
        getLocalData();

    }

    /**
     * Maps each known category ID to a label and a banner image. An unknown ID leaves flag empty
     * and the banner unchanged. It needs mContext set and imgTitlePart bound, which is why
     * initData runs it after both.
     */
    private void getNewsFlag() {
        if (TextUtils.equals(cid, "46761671072541d186f0baf19063cf04")) {
            flag = "科技资讯";
            Glide.with(mContext).load(R.mipmap.tech_news_banner).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "abc12c572765472c9d0611e059970200")){
            flag = "科技创新";
            Glide.with(mContext).load(R.mipmap.tech_news_banner1).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "77712c572765472c9d0611e059970200")){
            flag = "科技成果";
            Glide.with(mContext).load(R.mipmap.tech_news_banner5).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "7e04e6dc086544a8891ae0e2825962ff")){
            flag = "教育培训";
            Glide.with(mContext).load(R.mipmap.tech_news_banner3).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "280b221074ac443ab6ca7840acb7946e")){
            flag = "专家顾问团";
            Glide.with(mContext).load(R.mipmap.tech_news_banner6).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "cbaf7df379d44f529241416691a7dafd")){
            flag = "创新团队";
            Glide.with(mContext).load(R.mipmap.tech_news_banner7).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "687f7df379d44f529241416691a7dafd")){
            flag = "技术推广";
            Glide.with(mContext).load(R.mipmap.tech_news_banner2).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "7e0745f2ae144c27b6836a7bedf6a91b")){
            flag = "科普宣传";
            Glide.with(mContext).load(R.mipmap.tech_news_banner4).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "3565c4cc49f04676b5ce6e6aa5ddf02a")){
            flag = "通知公告";
            Glide.with(mContext).load(R.mipmap.policy_banner1).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "84530138782743b0a3c2d9c3b54bc3a4")){
            flag = "信息公开";
            Glide.with(mContext).load(R.mipmap.policy_banner2).into(imgTitlePart);
        }else if(TextUtils.equals(cid, "f70989afb0194175a8690e570eb6a38c")){
            flag = "制度办法";
            Glide.with(mContext).load(R.mipmap.policy_banner3).into(imgTitlePart);
        }
    }

    private void getLocalData() {
        List<NewsData> temp_list = DataSupport.where("CID = ?", cid).order("PUBDATE desc").limit(10).find(NewsData.class);
        LogUtil.e("DiseaseFragment", "temp_list.size=" + temp_list.size());
        // When no cached row matches the category, the 10 newest cached rows of any category are
        // shown instead.
        if (temp_list.size() == 0)
            temp_list = DataSupport.order("PUBDATE desc").limit(10).find(NewsData.class);
        // Copies each cached row into the bean type the server returns, so a single adapter class
        // serves both sources.
        List<NewsEntity.DataBean.DataListBean> newsList = new ArrayList<>();
        for (int i = 0; i < temp_list.size(); i++) {
            NewsEntity.DataBean.DataListBean dataListBean = new NewsEntity.DataBean.DataListBean();
            dataListBean.setCID(temp_list.get(i).getCID());
            dataListBean.setCONTENT_ID(temp_list.get(i).getCONTENT_ID());
            dataListBean.setCREATEDATE(temp_list.get(i).getCREATEDATE());
            dataListBean.setCREATEUSER(temp_list.get(i).getCREATEUSER());
            dataListBean.setIMGURL(temp_list.get(i).getIMGURL());
            dataListBean.setINFOSOURCE(temp_list.get(i).getINFOSOURCE());
            dataListBean.setPUBDATE(temp_list.get(i).getPUBDATE());
            dataListBean.setPV(temp_list.get(i).getPV());
            dataListBean.setTITLE(temp_list.get(i).getTITLE());
            newsList.add(dataListBean);
        }
        // This adapter has no load-more listener and no empty view. The first-page response from
        // lazyLoad replaces it; if that request fails, setEmptyRecycler replaces it with an empty
        // list.
        inforListAdapter = new InforListAdapter(R.layout.item_news_infor_new, newsList);
        inforListAdapter.setOnItemClickListener(newsListItemClick);
        recyclerView.setAdapter(inforListAdapter);
    }

    /**
     * Applies the same ID-to-banner mapping as getNewsFlag without setting flag.
     */
    private void loadImage() {
        if (TextUtils.equals(cid, "46761671072541d186f0baf19063cf04")) {
            Glide.with(mContext).load(R.mipmap.tech_news_banner).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "abc12c572765472c9d0611e059970200")){
            Glide.with(mContext).load(R.mipmap.tech_news_banner1).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "77712c572765472c9d0611e059970200")){
            Glide.with(mContext).load(R.mipmap.tech_news_banner5).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "7e04e6dc086544a8891ae0e2825962ff")){
            Glide.with(mContext).load(R.mipmap.tech_news_banner3).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "280b221074ac443ab6ca7840acb7946e")){
            Glide.with(mContext).load(R.mipmap.tech_news_banner6).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "cbaf7df379d44f529241416691a7dafd")){
            Glide.with(mContext).load(R.mipmap.tech_news_banner7).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "687f7df379d44f529241416691a7dafd")){
            Glide.with(mContext).load(R.mipmap.tech_news_banner2).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "7e0745f2ae144c27b6836a7bedf6a91b")){
            Glide.with(mContext).load(R.mipmap.tech_news_banner4).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "3565c4cc49f04676b5ce6e6aa5ddf02a")){
            Glide.with(mContext).load(R.mipmap.policy_banner1).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "84530138782743b0a3c2d9c3b54bc3a4")){
            Glide.with(mContext).load(R.mipmap.policy_banner2).into(imgTitlePart);
        } else if(TextUtils.equals(cid, "f70989afb0194175a8690e570eb6a38c")){
            Glide.with(mContext).load(R.mipmap.policy_banner3).into(imgTitlePart);
        }
    }

    /**
     * 资讯列表
     */
    private void initRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the outer NestedScrollView does the scrolling. For
        // that reason paging is driven by its scroll listener below and not by the adapter.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, 3000 px of content in a 1200 px view triggers at scrollY
                // 1800.
                if (!isLoading && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Fewer than limit items means the first page was short, so there is nothing
                    // more to fetch.
                    if (inforListAdapter.getData().size() < limit) {
                        inforListAdapter.loadMoreEnd();
                    } else {
                        // For example, at page 2 of total_page 5, page becomes 3 and that page is
                        // requested; at page 5 loading ends.
                        if (page < total_page) {
                            LogUtil.w(TAG, "inforListAdapter.getData().size() = " + inforListAdapter.getData().size() + "   total_page =  " + total_page);
                            // The page is raised before the request; the failure paths in
                            // getListData lower it again.
                            page++;
                            getListData(false);
                        } else {
                            LogUtil.w(TAG, "inforListAdapter.getData().size() = " + inforListAdapter.getData().size() + "   total_page =  " + total_page);
                            inforListAdapter.loadMoreEnd();
                            return;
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
            getListData(true);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_tech_infor;
    }

    @Override
    public void setClick() {

    }

    @Override
    public void onRefresh() {
        // The running request is cancelled first so its callback cannot append an older page after
        // the reset. Its onError leaves state alone because the error text contains Canceled.
        if (newsRequestCall != null)
            newsRequestCall.cancel();
        page = 1;
        // With isFirst set, the next success replaces the adapter instead of appending to it.
        isFirst = true;
        getListData(false);
    }

    private void getListData(boolean isLazyLoad) {
        // This fragment's own tag lets onDestroy cancel this request through cancelTag.
        isLoading = true;
        // currentPage and showCount come from page and limit. The call is stored in
        // newsRequestCall so it can be cancelled.
        newsRequestCall = OkHttpUtils
                .post()
                .url("http://news.example/NJ_Stnet/mobile/contentList")
                .addParams("currentPage", String.valueOf(page))
                .addParams("showCount", String.valueOf(limit))
                .addParams("CID", cid)
                .tag(this)
                .build();
        newsRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (mKProgressHUD != null)
                    mKProgressHUD.dismiss();
                // A cancelled request reports an exception whose text contains Canceled. That case
                // changes nothing, because onRefresh has already reset paging for its new request,
                // or the fragment is being destroyed.
                if (!e.toString().contains("Canceled")) {
                    isLoading = false;
                    // A failed next-page request rolls back its page increment; a failed first
                    // page shows the empty list instead.
                    if (!isFirst)
                        page--;
                    if (isFirst)
                        setEmptyRecycler();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFairRespone(String response) {
                if (mKProgressHUD != null)
                    mKProgressHUD.dismiss();
                isLoading = false;
                if (!isFirst)
                    page--;
                if (isFirst)
                    setEmptyRecycler();
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG, "news_response = " + response);
                if (mKProgressHUD != null)
                    mKProgressHUD.dismiss();
                try {
                    NewsEntity newsEntity = gson.fromJson(response, NewsEntity.class);
                    List<NewsEntity.DataBean.DataListBean> list = new ArrayList<>();
                    // A missing data or dataList leaves the list empty, so a first page then shows
                    // the empty view.
                    if (newsEntity.getData() != null && newsEntity.getData().getDataList() != null)
                        list = newsEntity.getData().getDataList();
                    // When data is missing, the previous total_page is kept.
                    int totalPage = newsEntity.getData() != null ? newsEntity.getData().getTotalPage() : total_page;
                    LogUtil.e(TAG, "total_page:==" + totalPage);
                    if (isFirst) {
                        total_page = totalPage;
                        // The first page gets a new adapter with load-more, empty view and click
                        // handling attached, which replaces the cache-backed adapter from
                        // getLocalData or the previous list.
                        inforListAdapter = new InforListAdapter(R.layout.item_news_infor_new, list);
                        inforListAdapter.setOnLoadMoreListener(TechInfor2Fragment.this, recyclerView);
                        inforListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
                        inforListAdapter.setOnItemClickListener(newsListItemClick);
                        recyclerView.setAdapter(inforListAdapter);
                        inforListAdapter.loadMoreComplete();
                        /*保存到本地*/
                        saveNewsToLocal(list);
                        isFirst = false;
                    } else {
                        total_page = totalPage;
                        // A later page is appended to the current adapter's data.
                        inforListAdapter.addData(list);
                        inforListAdapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure rolls back the page increment of a next-page request, the
                    // same as onError.
                    if (!isFirst)
                        page--;
                } finally {
                    // isLoading and the refresh spinner are cleared whether parsing succeeded or
                    // failed.
                    isLoading = false;
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Swaps in an empty adapter so the empty view shows. Any exception is printed and leaves the
     * previous adapter in place.
     */
    private void setEmptyRecycler() {
        try {
            List<NewsEntity.DataBean.DataListBean> empty = new ArrayList<>();
            inforListAdapter = new InforListAdapter(R.layout.item_news_infor_new, empty);
            inforListAdapter.setOnLoadMoreListener(this, recyclerView);
            inforListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
            recyclerView.setAdapter(inforListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Only ends load-more and never requests a page, because next pages come from the scroll
        // listener. It ends when the list is shorter than limit or the last page has been reached.
        if (inforListAdapter.getData().size() < limit) {
            inforListAdapter.loadMoreEnd();
        } else {
            if (page == total_page) {
                inforListAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Passes the clicked item's fields to NewsWebView. It then raises that item's PV by one
     * locally so the list can show the new read count.
     */
    private BaseQuickAdapter.OnItemClickListener newsListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            List<NewsEntity.DataBean.DataListBean> newsList = inforListAdapter.getData();
            bundle.putString("CONTENT_ID", newsList.get(position).getCONTENT_ID());
            bundle.putString("tittle", newsList.get(position).getTITLE());
            bundle.putString("time", newsList.get(position).getPUBDATE());
            bundle.putString("img_url", newsList.get(position).getIMGURL());
            bundle.putString("cid", cid);
            // This is the count before the increment on the next lines.
            bundle.putString("pv", String.valueOf(newsList.get(position).getPV()));
            int newPv = newsList.get(position).getPV() + 1;
            newsList.get(position).setPV(newPv);
            UIUtil.toNextActivity(getActivity(), NewsWebView.class, bundle, IntentValue.COLLECT_REQUEST);
            refreshReadState(newsList);
        }
    };

    private void refreshReadState(final List<NewsEntity.DataBean.DataListBean> newData) {
        // Reapply the list after a short delay so the updated read counts show
        final InforListAdapter clickedAdapter = inforListAdapter;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (clickedAdapter != inforListAdapter)
                    return;
                inforListAdapter.setNewData(newData);
                inforListAdapter.notifyDataSetChanged();
                inforListAdapter.loadMoreComplete();
            }
        }, 1500);
    }

    /**
     * Inserts each item whose CONTENT_ID is not yet cached, running one query per item. Rows
     * already cached are not updated, so their PV and other fields keep the values first saved.
     */
    private void saveNewsToLocal(List<NewsEntity.DataBean.DataListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            List<NewsData> cachedRows = DataSupport.where("CONTENT_ID = ?", list.get(i).getCONTENT_ID()).find(NewsData.class);
            if (cachedRows.size() == 0) {
                NewsData newsData = new NewsData();
                newsData.setCID(list.get(i).getCID());
                newsData.setCONTENT_ID(list.get(i).getCONTENT_ID());
                newsData.setCREATEDATE(list.get(i).getCREATEDATE());
                newsData.setCREATEUSER(list.get(i).getCREATEUSER());
                newsData.setIMGURL(list.get(i).getIMGURL());
                newsData.setINFOSOURCE(list.get(i).getINFOSOURCE());
                newsData.setPUBDATE(list.get(i).getPUBDATE());
                newsData.setPV(list.get(i).getPV());
                newsData.setTITLE(list.get(i).getTITLE());
                newsData.save();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the stored call, and cancelTag also covers any other request made with this
        // fragment as tag.
        if (newsRequestCall != null)
            newsRequestCall.cancel();
        OkHttpUtils.getInstance().cancelTag(this);
        // The static reference is cleared only if it still points at this instance, so destroying
        // an older fragment leaves a newer one's reference in place.
        if (techInfor2Fragment == this)
            techInfor2Fragment = null;
        super.onDestroy();
    }
}

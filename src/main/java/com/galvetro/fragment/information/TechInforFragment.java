/*
 * Shows one news category as a list. The category id in the fragment arguments picks a label and a
 * banner, and stored rows for that id fill the list at once. A paged POST to the content-list
 * service then replaces those rows, and later pages are appended as the user scrolls. The fields
 * page, total_page, isFirst and isLoadingMore coordinate the first load, pull-to-refresh and
 * scroll paging. The first successful page is saved to the local database so a later start has
 * rows to show, and clicking an item opens the article screen and raises its view count in the
 * list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 * Serves as the pull-to-refresh listener of its swipe layout and as the load-more listener of each
 * adapter it builds with one.
 */
public class TechInforFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "DiseaseFragment";


    private Context mContext;
    /**
     * Holds the instance made by the latest getTechInforFragment call; each call overwrites it.
     */
    private static TechInforFragment techInforFragment;
    @BindView(R.id.img_title_part)
    RoundedImageView imgTitlePart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * The latest list request; onRefresh and onDestroy cancel it.
     */
    private RequestCall newsRequestCall;
    /**
     * Dismissed, when set, on every request outcome.
     */
    private KProgressHUD mKProgressHUD;

    private Gson gson;

    /**
     * 1-based page number sent as currentPage. The scroll listener advances it, and onPageFailed
     * steps it back when a later page fails.
     */
    private int page = 1;
    /**
     * Set while a scroll-triggered page request is running so that repeated bottom-of-scroll
     * events do not request another page; every request outcome clears it.
     */
    private boolean isLoadingMore = false;
    /**
     * Stays true until a successful response builds a fresh adapter. While it is true, a response
     * replaces the list and a non-cancel failure shows the empty view.
     */
    private boolean isFirst = true;
    private boolean isLazy = true;
    /**
     * Page count from the last successful response. It is 0 before that, so the scroll listener
     * cannot page past page 1 until data has arrived.
     */
    private int total_page = 0;
    /**
     * Sent as showCount. A list shorter than this is treated as one final page.
     */
    private int limit = 10;
    private String cid = "";
    /**
     * Category label set by getNewsFlag; it stays empty for an id that matches no branch.
     */
    private String flag = "";
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;

    private InforListAdapter inforListAdapter;

    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;
    /**
     * Passes the clicked item's fields to the article screen and then bumps its view count in the
     * adapter's list.
     */
    private BaseQuickAdapter.OnItemClickListener newsListItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.w(TAG, "item= " + position);
            Bundle bundle = new Bundle();
            List<NewsEntity.DataBean.DataListBean> newData = inforListAdapter.getData();
            bundle.putString("CONTENT_ID", newData.get(position).getCONTENT_ID());
            bundle.putString("tittle", newData.get(position).getTITLE());
            bundle.putString("time", newData.get(position).getPUBDATE());
            bundle.putString("img_url", newData.get(position).getIMGURL());
            bundle.putString("cid", cid);
            // The count passed on is the one before this click; the list item is then incremented,
            // e.g. 7 is sent and the row later shows 8.
            bundle.putString("pv", String.valueOf(newData.get(position).getPV()));
            int pv = newData.get(position).getPV() + 1;
            newData.get(position).setPV(pv);
            // Starts the article screen for a result, using the collect request code.
            UIUtil.toNextActivity(getActivity(), NewsWebView.class, bundle, IntentValue.COLLECT_REQUEST);
            // Redraws the list after a delay so the incremented count appears.
            refreshReadState(newData);
        }
    };

    /**
     * Builds a fresh instance with cid under "CID" in its arguments, where initData reads it.
     */
    public static TechInforFragment getTechInforFragment(String cid) {
        techInforFragment = new TechInforFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CID", cid);
        techInforFragment.setArguments(bundle);
        return techInforFragment;
    }

    @Override
    public void initData() {

        // Order matters: cid must be read before getNewsFlag derives flag and the banner, and before
        // getLocalData queries by it.
        mContext = getActivity();
        gson = new Gson();
        // Needs the arguments set by getTechInforFragment; without them getArguments returns null
        // and this line throws.
        cid = getArguments().getString("CID");
        getNewsFlag();
        LogUtil.e(TAG, "cid=" + cid);
        initRecyclerView();
        //从本地获取最新的10条内容
        getLocalData();
        // The stored rows stay on screen until this first request answers and replaces them.
        getListData(true);
    }

    /**
     * 获取类型
     */
    private void getNewsFlag() {
        // Compares cid with eleven fixed ids. A match sets the label and loads that category's
        // bundled banner through Glide; an unmatched id leaves the label empty and the banner
        // unchanged.
        if (TextUtils.equals(cid, "46761671072541d186f0baf19063cf04")) {

            flag = "科技资讯";
            Glide.with(mContext).load(R.mipmap.tech_news_banner).into(imgTitlePart);

        } else if (TextUtils.equals(cid, "abc12c572765472c9d0611e059970200")) {

            flag = "科技创新";
            Glide.with(mContext).load(R.mipmap.tech_news_banner1).into(imgTitlePart);

        } else if (TextUtils.equals(cid, "77712c572765472c9d0611e059970200")) {

            flag = "科技成果";
            Glide.with(mContext).load(R.mipmap.tech_news_banner5).into(imgTitlePart);

        } else if (TextUtils.equals(cid, "7e04e6dc086544a8891ae0e2825962ff")) {

            flag = "教育培训";
            Glide.with(mContext).load(R.mipmap.tech_news_banner3).into(imgTitlePart);

        } else if (TextUtils.equals(cid, "280b221074ac443ab6ca7840acb7946e")) {

            flag = "专家顾问团";
            Glide.with(mContext).load(R.mipmap.tech_news_banner6).into(imgTitlePart);

        } else if (TextUtils.equals(cid, "cbaf7df379d44f529241416691a7dafd")) {

            flag = "创新团队";
            Glide.with(mContext).load(R.mipmap.tech_news_banner7).into(imgTitlePart);

        } else if (TextUtils.equals(cid, "687f7df379d44f529241416691a7dafd")) {

            flag = "技术推广";
            Glide.with(mContext).load(R.mipmap.tech_news_banner2).into(imgTitlePart);

        } else if (TextUtils.equals(cid, "7e0745f2ae144c27b6836a7bedf6a91b")) {

            flag = "科普宣传";
            Glide.with(mContext).load(R.mipmap.tech_news_banner4).into(imgTitlePart);

        } else if (TextUtils.equals(cid, "3565c4cc49f04676b5ce6e6aa5ddf02a")) {

            flag = "通知公告";
            Glide.with(mContext).load(R.mipmap.policy_banner1).into(imgTitlePart);

        } else if (TextUtils.equals(cid, "84530138782743b0a3c2d9c3b54bc3a4")) {

            flag = "信息公开";
            Glide.with(mContext).load(R.mipmap.policy_banner2).into(imgTitlePart);

        } else if (TextUtils.equals(cid, "f70989afb0194175a8690e570eb6a38c")) {

            flag = "制度办法";
            Glide.with(mContext).load(R.mipmap.policy_banner3).into(imgTitlePart);

        }
    }

    private void getLocalData() {
        // If nothing of this category is stored, the 10 newest rows of any category are shown instead.
        List<NewsData> newsDataList = DataSupport.where("CID = ?", cid).order("PUBDATE desc").limit(10).find(NewsData.class);
        if (newsDataList.size() == 0) {
            newsDataList = DataSupport.order("PUBDATE desc").limit(10).find(NewsData.class);
        }

        // Copies each stored row into the network bean type so that one adapter class serves both
        // sources.
        List<NewsEntity.DataBean.DataListBean> dataListBeanList = new ArrayList<>();
        for (int i = 0; i < newsDataList.size(); i++) {
            NewsEntity.DataBean.DataListBean dataListBean = new NewsEntity.DataBean.DataListBean();
            dataListBean.setCID(newsDataList.get(i).getCID());
            dataListBean.setCONTENT_ID(newsDataList.get(i).getCONTENT_ID());
            dataListBean.setCREATEDATE(newsDataList.get(i).getCREATEDATE());
            dataListBean.setCREATEUSER(newsDataList.get(i).getCREATEUSER());
            dataListBean.setIMGURL(newsDataList.get(i).getIMGURL());
            dataListBean.setINFOSOURCE(newsDataList.get(i).getINFOSOURCE());
            dataListBean.setPUBDATE(newsDataList.get(i).getPUBDATE());
            dataListBean.setPV(newsDataList.get(i).getPV());
            dataListBean.setTITLE(newsDataList.get(i).getTITLE());
            dataListBeanList.add(dataListBean);
        }
        // This adapter has no load-more listener; the first successful response replaces it with
        // one that does.
        inforListAdapter = new InforListAdapter(R.layout.item_news_infor_new, dataListBeanList);
        inforListAdapter.setOnItemClickListener(newsListItemClick);
        recyclerView.setAdapter(inforListAdapter);
    }

    /**
     * Loads the same banner as getNewsFlag for the same ids, but leaves the label alone.
     */
    private void loadImage() {
        if (TextUtils.equals(cid, "46761671072541d186f0baf19063cf04")) {
            Glide.with(mContext).load(R.mipmap.tech_news_banner).into(imgTitlePart);
        } else if (TextUtils.equals(cid, "abc12c572765472c9d0611e059970200")) {
            Glide.with(mContext).load(R.mipmap.tech_news_banner1).into(imgTitlePart);
        } else if (TextUtils.equals(cid, "77712c572765472c9d0611e059970200")) {
            Glide.with(mContext).load(R.mipmap.tech_news_banner5).into(imgTitlePart);
        } else if (TextUtils.equals(cid, "7e04e6dc086544a8891ae0e2825962ff")) {
            Glide.with(mContext).load(R.mipmap.tech_news_banner3).into(imgTitlePart);
        } else if (TextUtils.equals(cid, "280b221074ac443ab6ca7840acb7946e")) {
            Glide.with(mContext).load(R.mipmap.tech_news_banner6).into(imgTitlePart);
        } else if (TextUtils.equals(cid, "cbaf7df379d44f529241416691a7dafd")) {
            Glide.with(mContext).load(R.mipmap.tech_news_banner7).into(imgTitlePart);
        } else if (TextUtils.equals(cid, "687f7df379d44f529241416691a7dafd")) {
            Glide.with(mContext).load(R.mipmap.tech_news_banner2).into(imgTitlePart);
        } else if (TextUtils.equals(cid, "7e0745f2ae144c27b6836a7bedf6a91b")) {
            Glide.with(mContext).load(R.mipmap.tech_news_banner4).into(imgTitlePart);
        } else if (TextUtils.equals(cid, "3565c4cc49f04676b5ce6e6aa5ddf02a")) {
            Glide.with(mContext).load(R.mipmap.policy_banner1).into(imgTitlePart);
        } else if (TextUtils.equals(cid, "84530138782743b0a3c2d9c3b54bc3a4")) {
            Glide.with(mContext).load(R.mipmap.policy_banner2).into(imgTitlePart);
        } else if (TextUtils.equals(cid, "f70989afb0194175a8690e570eb6a38c")) {
            Glide.with(mContext).load(R.mipmap.policy_banner3).into(imgTitlePart);
        }
    }


    /**
     * 滑动监听
     */
    private void initRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, so paging is
        // driven by its scroll listener below.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrolled exactly to the bottom and no page request is running.
                // The bottom is child height minus viewport height, e.g. 2400 - 1800 = 600.
                if (!isLoadingMore && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {

                    // Fewer than limit items means there is no next page, so load-more is ended.
                    if (inforListAdapter.getData().size() < limit) {
                        inforListAdapter.loadMoreEnd();
                    } else if (page < total_page) {
                        LogUtil.w(TAG, "inforListAdapter.getData().size() = " + inforListAdapter.getData().size() + "   total_page =  " + total_page);
                        page++;
                        isLoadingMore = true;
                        getListData(false);
                    } else {
                        LogUtil.w(TAG, "inforListAdapter.getData().size() = " + inforListAdapter.getData().size() + "   total_page =  " + total_page);
                        inforListAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_tech_infor;
    }

    @Override
    protected void lazyLoad() {
        // Only clears isLazy on the first call; nothing is loaded here.
        if (isLazy) {
            isLazy = false;
        }
    }


    @Override
    public void setClick() {

    }

    @Override
    public void onRefresh() {
        // Cancels any request still running so that its answer cannot land after the reset.
        if (null != newsRequestCall) {
            newsRequestCall.cancel();
        }
        // Resetting page and isFirst makes the next response replace the adapter rather than
        // append to it.
        page = 1;
        isFirst = true;
        getListData(false);
    }

    /**
     * Sends page, limit and cid to the content-list service and applies the answer according to
     * isFirst. On success it replaces or appends rows; on failure it restores paging state and may
     * show the empty view.
     */
    private void getListData(final boolean showLoading) {

        // The request is tagged with this instance so onDestroy can cancel it through cancelTag.
        final int requestPage = page;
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
                // Runs for cancelled calls too, so the paging state is restored before the cancel
                // check below.
                onPageFailed(requestPage);

                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }

                // Cancelled calls skip the empty view and the refresh reset, so a cancel from
                // onRefresh does not clear the list that the new request will fill.
                if (!e.toString().contains("Canceled")) {
                    if (isFirst) {
                        setEmptyRecycler();
                    }

                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            protected void onFairRespone(String response) {
                // A response that MyCallback classes as a failure is handled like an error, but
                // without the cancel check.
                onPageFailed(requestPage);
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }

                //第一次加载数据时显示空白布局
                if (isFirst) {
                    setEmptyRecycler();
                }

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onSeccussRespone(String news_response) {

                LogUtil.w(TAG, "news_response = " + news_response);

                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }

                try {
                    // A parse failure lands in the catch and leaves the list unchanged; the
                    // finally block still clears isLoadingMore and the refresh spinner.
                    NewsEntity newsEntity = gson.fromJson(news_response, NewsEntity.class);
                    List<NewsEntity.DataBean.DataListBean> dataList = new ArrayList<>();

                    // A missing data block or list gives an empty page rather than null.
                    if (newsEntity.getData() != null && newsEntity.getData().getDataList() != null) {
                        dataList = newsEntity.getData().getDataList();
                    }

                    // When the data block is absent, the previous total_page is kept.
                    int totalPage = newsEntity.getData() != null ? newsEntity.getData().getTotalPage() : total_page;
                    LogUtil.e(TAG, "total_page:==" + totalPage);


                    if (isFirst) {
                        //赋值页数
                        total_page = totalPage;
                        inforListAdapter = new InforListAdapter(R.layout.item_news_infor_new, dataList);
                        // Binds this fragment as the load-more listener to the recycler view.
                        inforListAdapter.setOnLoadMoreListener(TechInforFragment.this, recyclerView);
                        // Shown in place of the list when it has no items.
                        inforListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
                        inforListAdapter.setOnItemClickListener(newsListItemClick);
                        recyclerView.setAdapter(inforListAdapter);
                        inforListAdapter.loadMoreComplete();

                        saveNewsToLocal(dataList);//保存服务器返回的结果到本地数据库
                        isFirst = false;//置位否
                    } else {
                        //赋值页数
                        total_page = totalPage;
                        // Later pages are appended to the current adapter's data.
                        inforListAdapter.addData(dataList);
                        inforListAdapter.loadMoreComplete();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    isLoadingMore = false;

                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }


    /**
     * Rolls back a failed later page. E.g. if the page 3 request fails while page is still 3, page
     * returns to 2 and the next bottom scroll asks for page 3 again. Page 1 is never decremented,
     * and a failure whose page no longer matches is ignored.
     */
    private void onPageFailed(int requestPage) {
        isLoadingMore = false;
        if (requestPage > 1 && page == requestPage) {
            page--;
        }
    }

    /**
     * 加载失败调用
     */
    private void setEmptyRecycler() {

        // Swaps in an empty adapter that shows the empty view. isFirst stays true, so the next
        // success builds a fresh adapter again.
        try {
            List<NewsEntity.DataBean.DataListBean> dataList = new ArrayList<>();
            inforListAdapter = new InforListAdapter(R.layout.item_news_infor_new, dataList);
            inforListAdapter.setOnLoadMoreListener(this, recyclerView);
            inforListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
            recyclerView.setAdapter(inforListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // Only ends load-more, on a short list or on the last page; otherwise it does nothing,
        // because the scroll listener issues the page requests.
        if (inforListAdapter.getData().size() < limit) {
            inforListAdapter.loadMoreEnd();
        } else if (page == total_page) {
            inforListAdapter.loadMoreEnd();
        }
    }

    /**
     * 刷新 状态
     *
     * @param newData 处理后的模板view数据
     */
    private void refreshReadState(final List<NewsEntity.DataBean.DataListBean> newData) {
        // Remembers the adapter at click time. If a refresh or reload replaced it within the 1500
        // ms delay, the run returns without pushing the old list into the new adapter.
        final InforListAdapter clickedAdapter = inforListAdapter;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (clickedAdapter != inforListAdapter) {
                    return;
                }
                // Sets the clicked list, which now holds the incremented count, and redraws it.
                inforListAdapter.setNewData(newData);
                inforListAdapter.notifyDataSetChanged();
                inforListAdapter.loadMoreComplete();
            }
        }, 1500);
    }


    /**
     * Inserts each item whose CONTENT_ID is not yet stored, using one query per item. Rows already
     * stored keep their old values.
     */
    private void saveNewsToLocal(List<NewsEntity.DataBean.DataListBean> dataBeanList) {
        for (int i = 0; i < dataBeanList.size(); i++) {
            List<NewsData> listDB = DataSupport.where("CONTENT_ID = ?", dataBeanList.get(i).getCONTENT_ID()).find(NewsData.class);
            if (listDB.size() == 0) {
                NewsData newsData = new NewsData();
                newsData.setCID(dataBeanList.get(i).getCID());
                newsData.setCONTENT_ID(dataBeanList.get(i).getCONTENT_ID());
                newsData.setCREATEDATE(dataBeanList.get(i).getCREATEDATE());
                newsData.setCREATEUSER(dataBeanList.get(i).getCREATEUSER());
                newsData.setIMGURL(dataBeanList.get(i).getIMGURL());
                newsData.setINFOSOURCE(dataBeanList.get(i).getINFOSOURCE());
                newsData.setPUBDATE(dataBeanList.get(i).getPUBDATE());
                newsData.setPV(dataBeanList.get(i).getPV());
                newsData.setTITLE(dataBeanList.get(i).getTITLE());
                newsData.save();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the last call and anything else tagged with this instance. These cancellations
        // reach onError, which ignores them.
        if (null != newsRequestCall) {
            newsRequestCall.cancel();
        }
        OkHttpUtils.getInstance().cancelTag(this);
        // Clears the static reference only while it still points here, so a newer instance stays
        // recorded.
        if (techInforFragment == this) {
            techInforFragment = null;
        }
        super.onDestroy();
    }

}

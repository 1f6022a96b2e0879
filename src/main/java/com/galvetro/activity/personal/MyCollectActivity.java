/*
 * Shows the signed-in user's collected items as a paged list fetched from a server, with
 * pull-to-refresh, load-more on reaching the bottom, tap to open and a per-row delete. onCreate
 * sets up the views and then getListData(boolean) posts for the page held in page. Its callback
 * either builds the adapter on the first load or appends to it. The fields page, isFirst and
 * total_page are shared by the callbacks, the scroll listener and refreshList, which resets them
 * to page 1 and first-load state. A delete, a pull to refresh and a flagged return from a detail
 * screen all end in refreshList.
 */
package com.galvetro.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.information.NewsWebView;
import com.galvetro.adapter.CollectListAdapter;
import com.galvetro.adapter.CollectListNewAdapter;
import com.galvetro.bean.CollectListEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.IntentValue;
import com.galvetro.litepal.MyCollect;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

/**
 * 收藏
 */
public class MyCollectActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  private Context mContext;
  /**
   * Holds the most recent list or delete request. Both reuse this field, and cancellation goes by
   * tag, not through it.
   */
  private RequestCall requestCall;
  private static final String TAG = "MyCollectActivity";
  @BindView(R.id.img_title_back)
  ImageView imgTitleBack;
  @BindView(R.id.tv_title_content)
  TextView tvTitleContent;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.nested_scrollview)
  NestedScrollView nestedScrollview;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.img_loading)
  ImageView imgLoading;
  @BindView(R.id.group_loading)
  LinearLayout groupLoading;
  @BindView(R.id.group_empty)
  LinearLayout groupEmpty;
  /**
   * One-based page number sent as currentPage. loadMoreWeb increments it before fetching, and
   * failed later loads decrement it back.
   */
  private int page = 1;
  /**
   * True until a first-page response builds mAdapter with rows. While it is true, responses
   * replace the list instead of appending, and failures show the empty state instead of rolling
   * page back.
   */
  private boolean isFirst = true;

  /**
   * Page count reported by the server. loadMoreWeb fetches only while page is below it, so with 3
   * pages, page goes 1, 2, 3 and then stops.
   */
  private int total_page = 0;
  /**
   * Rows per page, sent as showCount. It is also compared with the adapter's row count: fewer than
   * 10 rows shown means there is no next page.
   */
  private int limit = 10;
  private String user_id ="";
  private CollectListAdapter collectListAdapter;
  private KProgressHUD mKProgressHUD;
  private List<MyCollect> mList = new ArrayList<>();
  /**
   * Adapter for server rows. It is set by the first successful load or by setEmptyRecycler, and it
   * is read by the scroll, load-more and item-click handlers.
   */
  private CollectListNewAdapter mAdapter;
  private Gson gson;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_collect);
    // Views are bound here, so every later step may use the @BindView fields.
    ButterKnife.bind(this);
    mContext = this;
    // Read before any request, since the list call sends it as USER_ID.
    user_id = CommonMethod.getUserId();
    // Created before the first request because the success callback parses with it.
    gson  = new Gson();
    initView();
    setClick();
    initRecyclerView();
    // Runs last because the callback hides the loading group and attaches an adapter, which
    // initRecyclerView has prepared.
    getListData(true);
  }

  private void initView() {
    tvTitleContent.setText(R.string.my_collect);
  }

  private void getListData(int limit, int offset) {
    total_page = (int) Math.ceil((DataSupport.where("uid = ?", user_id).count(MyCollect.class)) / (double) this.limit);
    List<MyCollect> list = DataSupport.where("uid = ?", user_id)
        .order("create_time desc")
        .limit(this.limit)
        .offset((this.page-1) * this.limit)
        .find(MyCollect.class);
    if (list.size() > 0){
      mList.addAll(list);
    }
    if (isFirst) {
      collectListAdapter = new CollectListAdapter(R.layout.item_collect_list, list, deleteClick);
      collectListAdapter.setOnLoadMoreListener(this, recyclerView);
      collectListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
      collectListAdapter.setOnItemClickListener(listItemClick);
      recyclerView.setAdapter(collectListAdapter);
      collectListAdapter.loadMoreComplete();
      isFirst = false;
    } else {
      collectListAdapter.addData(list);
      collectListAdapter.loadMoreComplete();
    }
    swipeRefreshLayout.setRefreshing(false);
  }

  private void initRecyclerView() {
    // Plays the GIF loading image while groupLoading is visible. The list stays hidden until the
    // first response chooses between rows and the empty view.
    Glide.with(mContext)
        .asGif()
        .load(R.drawable.loading_bg)
        .into(imgLoading);
    groupLoading.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    recyclerView.setLayoutManager(manager);
    // The list sits inside a NestedScrollView, so its own nested scrolling is off, and reaching
    // the bottom is detected on the scroll view below.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setFocusable(false);
    nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bottom is reached when scrollY equals content height minus viewport height, for
        // example 2000 - 800 = 1200. Only an exact match triggers loading.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
          loadMoreWeb();
        }
      }
    });
  }

  /**
   * Decides whether another page exists. If fewer than limit rows are shown (say 7), everything
   * fit on one page and load-more ends. Otherwise the next page is fetched only while page is
   * below total_page: page 2 of 3 becomes 3, while page 3 of 3 ends. It reads mAdapter, which the
   * first response or setEmptyRecycler assigns.
   */
  private void loadMoreWeb() {
    if (mAdapter.getData().size() < limit) {
      mAdapter.loadMoreEnd();
    } else {
      if (page < total_page) {
        LogUtil.w(TAG,"mAdapter.getData().size() = " + mAdapter.getData().size() +"   total_page =  "+total_page);
        // Incremented before the request, so the callback's failure paths undo it with page--.
        page++;
        getListData(false);
      } else {
        LogUtil.w(TAG,"mAdapter.getData().size() = " + mAdapter.getData().size() +"   total_page =  "+total_page);
        mAdapter.loadMoreEnd();
      }
    }
  }

  private void loadMoreLocal() {
    if (collectListAdapter.getData().size() < limit) {
      collectListAdapter.loadMoreEnd();
    } else {
      if (page < total_page) {
        LogUtil.w(TAG,"collectListAdapter.getData().size() = " + collectListAdapter.getData().size() +"   total_page =  "+total_page);
        page++;
        getListData(limit, (page - 1) * limit);
      } else {
        LogUtil.w(TAG,"collectListAdapter.getData().size() = " + collectListAdapter.getData().size() +"   total_page =  "+total_page);
        collectListAdapter.loadMoreEnd();
      }
    }
  }

  private void setClick() {
    imgTitleBack.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_title_back:
        finish();
        break;
    }
  }

  /**
   * 获取数据
   */
  private void getListData(boolean showProgress) {
    // Reassigns the shared requestCall. Tagging with TAG lets onDestroy cancel the request.
    requestCall =
        OkHttpUtils.post().url("http://portal.example/NJ_Stnet/mobile/getCollectionList")
            .addParams("currentPage", String.valueOf(page))
            .addParams("showCount", String.valueOf(limit))
            .addParams("USER_ID", user_id)
            .tag(TAG)
            .build();
    // Captures the page this request was built for, because page may change before the response
    // arrives, for example when a refresh resets it to 1.
    final int requestPage = page;
    requestCall.execute(new MyCallback() {
      @Override
      protected void onFairRespone(String msg) {
        // A server-reported failure on the first load leaves an empty list. On a later load it
        // rolls back the page++ done in loadMoreWeb, so the same page is asked for on the next
        // scroll.
        if (isFirst) {
          groupLoading.setVisibility(View.GONE);
          setEmptyRecycler();
        } else {
          page--;
        }
        swipeRefreshLayout.setRefreshing(false);
      }

      @Override
      protected void onSeccussRespone(String response) {
        // Drops a late response for page 2 or higher that arrives after a refresh has set isFirst
        // again, so stale rows are not shown as the new first page.
        if (isFirst && requestPage != 1) {
          return;
        }
        try {
          groupLoading.setVisibility(View.GONE);
          CollectListEntity listEntity = gson.fromJson(response, CollectListEntity.class);
          // Starts empty, so a missing data or dataList is handled as zero rows, not as a null
          // list.
          List<CollectListEntity.DataBean.DataListBean> list = new ArrayList<>();
          if (listEntity.getData() != null && listEntity.getData().getDataList() != null) {
            list = listEntity.getData().getDataList();
          }
          if (listEntity.getData() != null) {
            LogUtil.e(TAG,"total_page:==" + listEntity.getData().getTotalPage());
          }
          if (isFirst) {
            // An empty first page shows the empty view. isFirst stays true, so the next response
            // is still treated as a first load.
            if (list.size() == 0) {
              setEmptyRecycler();
              recyclerView.setVisibility(View.GONE);
              groupEmpty.setVisibility(View.VISIBLE);
              swipeRefreshLayout.setRefreshing(false);
              return;
            }
            recyclerView.setVisibility(View.VISIBLE);
            groupEmpty.setVisibility(View.GONE);
            // getData() is non-null here because a non-empty list could only have come from it.
            total_page = listEntity.getData().getTotalPage();
            // A new adapter replaces any earlier one, which is how a refresh discards the old
            // rows.
            mAdapter = new CollectListNewAdapter(R.layout.item_collect_list, list,deleteClick);
            mAdapter.setOnLoadMoreListener(MyCollectActivity.this, recyclerView);
            mAdapter.setOnItemClickListener(webListItemClick);
            recyclerView.setAdapter(mAdapter);
            mAdapter.loadMoreComplete();
            isFirst = false;
          } else {
            // Appends the next page. page keeps its incremented value, and total_page is updated
            // when the server sent data.
            if (listEntity.getData() != null) {
              total_page = listEntity.getData().getTotalPage();
            }
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
          }
          swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
          e.printStackTrace();
          // Parse or view errors land here. On the first load they fall back to the empty view; on
          // a later load the shown list is left as it was.
          if (isFirst) {
            groupLoading.setVisibility(View.GONE);
            setEmptyRecycler();
          }
          swipeRefreshLayout.setRefreshing(false);
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Transport errors get the same handling as server failures: the empty view on the first
        // load, otherwise page is stepped back.
        if (isFirst) {
          groupLoading.setVisibility(View.GONE);
          setEmptyRecycler();
        } else {
          page--;
        }
        swipeRefreshLayout.setRefreshing(false);
      }
    });
  }

  /**
   * Installs an empty adapter with the load-more listener, so mAdapter is not left null after a
   * failed first load. It then shows the empty group in place of the list.
   */
  private void setEmptyRecycler() {
    List<CollectListEntity.DataBean.DataListBean> list = new ArrayList<>();
    mAdapter = new CollectListNewAdapter(R.layout.item_collect_list, list,deleteClick);
    mAdapter.setOnLoadMoreListener(MyCollectActivity.this, recyclerView);
    recyclerView.setAdapter(mAdapter);
    recyclerView.setVisibility(View.GONE);
    groupEmpty.setVisibility(View.VISIBLE);
  }

  /**
   * 刷新
   */
  @Override
  public void onRefresh() {
    // The swipe spinner is stopped by whichever callback branch ends the request.
    refreshList(false);
  }

  /**
   * Resetting page and isFirst before the request makes the response rebuild the adapter from page
   * 1 instead of appending.
   */
  private void refreshList(boolean showProgress) {
    this.page = 1;
    isFirst = true;
    getListData(showProgress);
  }

  /**
   * 加载更多
   */
  @Override
  public void onLoadMoreRequested() {
    // Only ends load-more: when fewer than limit rows are shown (e.g. 7) or when the last page is
    // reached. Fetching the next page happens in loadMoreWeb from the scroll listener, not here.
    if (mAdapter.getData().size() < limit) {
      mAdapter.loadMoreEnd();
    } else {
      if (page == total_page) {
        mAdapter.loadMoreEnd();
      }
    }
  }

  private BaseQuickAdapter.OnItemClickListener listItemClick = new BaseQuickAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      LogUtil.w(TAG,"item= "+position);
      Bundle bundle = new Bundle();
      bundle.putString("CONTENT_ID", collectListAdapter.getData().get(position).getContent_id());
      bundle.putString("tittle", collectListAdapter.getData().get(position).getTittle());
      bundle.putString("time", collectListAdapter.getData().get(position).getPublic_time());
      bundle.putString("img_url", collectListAdapter.getData().get(position).getImg_url());
      bundle.putString("cid", "");
      bundle.putString("pv", String.valueOf(collectListAdapter.getData().get(position).getPv()));
      bundle.putString("flag", "myCollect");
      UIUtil.toNextActivity(MyCollectActivity.this, NewsWebView.class, bundle, IntentValue.COLLECT_REQUEST);
    }
  };

  /**
   * Opens NewsWebView with the tapped row of mAdapter. cid is always empty, pv is "0" and flag is
   * "myCollect", and COLLECT_REQUEST is the request code onActivityResult checks.
   */
  private BaseQuickAdapter.OnItemClickListener webListItemClick = new BaseQuickAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      LogUtil.w(TAG,"item= "+position);
      Bundle bundle = new Bundle();
      bundle.putString("CONTENT_ID", mAdapter.getData().get(position).getCONTENT_ID());
      bundle.putString("tittle", mAdapter.getData().get(position).getTITLE());
      bundle.putString("time", mAdapter.getData().get(position).getCREATEDATE());
      bundle.putString("img_url", mAdapter.getData().get(position).getIMGURL());
      bundle.putString("cid", "");
      bundle.putString("pv", "0");
      bundle.putString("flag", "myCollect");
      UIUtil.toNextActivity(MyCollectActivity.this, NewsWebView.class, bundle, IntentValue.COLLECT_REQUEST);
    }
  };

  /**
   * Passed to both adapters as the row delete handler. The clicked view's tag must hold the
   * content id as a String, or the cast fails.
   */
  private View.OnClickListener deleteClick = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      deleteWeb((String) v.getTag());
    }

    private void deleteWeb(String contentId) {
      // Shows a cancellable spinner, and each callback below dismisses it.
      showProgress("\u6b63\u5728\u5220\u9664\uff0c\u8bf7\u7a0d\u540e...");
      // Reads the user id afresh from CommonMethod instead of the cached user_id field, and reuses
      // the shared requestCall and TAG.
      requestCall = OkHttpUtils.post()
          .url("http://portal.example/NJ_Stnet/mobile/deleteCollection")
          .addParams("USER_ID", CommonMethod.getUserId())
          .addParams("CONTENT_ID", contentId)
          .tag(TAG)
          .build();
      requestCall.execute(new MyCallback() {
        @Override
        protected void onFairRespone(String msg) {
          dismissProgress();
          ToastUtil.showMessage(mContext, "\u5220\u9664\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
        }

        @Override
        protected void onSeccussRespone(String response) {
          dismissProgress();
          ToastUtil.showMessage(mContext, "\u5220\u9664\u4fe1\u606f\u6210\u529f");
          // After a successful delete the whole list is reloaded from page 1, so the rows and
          // total_page match the server again.
          refreshList(true);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
          super.onError(call, e, id);
          dismissProgress();
          ToastUtil.showMessage(mContext, "\u5220\u9664\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
        }
      });
    }
  };

  private void deleteLocal(String contentId) {
    if (DataSupport.deleteAll(MyCollect.class, "uid = ? and content_id = ?", user_id, contentId) > 0) {
      ToastUtil.showMessage(mContext, "\u5220\u9664\u6210\u529f");
      mList.clear();
      isFirst = true;
      getListData(limit * page, 0);
    } else {
      ToastUtil.showMessage(mContext, "\u5220\u9664\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
    }
  }

  private void dismissProgress() {
    // The null check covers a dismiss before any spinner has been created.
    if (mKProgressHUD != null) {
      mKProgressHUD.dismiss();
    }
  }

  private void showProgress(String msg) {
    // One HUD is created lazily and reused. Each call re-applies the style and message before
    // showing.
    if (mKProgressHUD == null) {
      mKProgressHUD = new KProgressHUD(mContext);
    }
    mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setDetailsLabel(msg)
        .setCancellable(true)
        .setAnimationSpeed(2)
        .setDimAmount(0.5f)
        .show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads only when the screen opened with COLLECT_REQUEST returns COLLECT_RESULT with an
    // extra "refresh" set to true. Any other result leaves the list as it is.
    if (requestCode == IntentValue.COLLECT_REQUEST && resultCode == IntentValue.COLLECT_RESULT && data != null && data.getBooleanExtra("refresh", false)) {
      refreshList(true);
    }
  }

  @Override
  protected void onDestroy() {
    // Cancels in-flight list and delete requests, all built with tag TAG, before the activity is
    // torn down.
    OkHttpUtils.getInstance().cancelTag(TAG);
    super.onDestroy();
  }
}

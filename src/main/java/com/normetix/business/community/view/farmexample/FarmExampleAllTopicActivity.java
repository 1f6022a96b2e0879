/*
 * Shows a paged list of hot topics with the user's subscribed topics as a nested list in its
 * header, plus a keyword search that reuses the same adapter. The presenter loads data and calls
 * back into showAllTopicData, showSearchResult, noMoreData or receiveDataError. One currentPage
 * counter serves both browsing and search, and topicPage saves the browse page while a search is
 * active. Each first-page load sends the per-user refresh time cached in ACache and then stores a
 * new one. RxBus events keep subscription flags in sync and reload everything when user info
 * arrives.
 */
package com.normetix.business.community.view.farmexample;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.model.UserFavoriteTopicRefreshModel;
import com.normetix.business.community.presenter.FarmExampleAllTopicPresenter;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.view.CommunitySearchRecyclerView;
import com.normetix.business.community.view.adapter.FarmExampleAllTopicRecyclerAdapter;
import com.normetix.business.community.view.adapter.FarmExampleMyTopicRecyclerAdapter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ActivityFarmExampleAllTopicBinding;
import com.normetix.common.utils.ACache;
import com.normetix.common.utils.DateUtil;
import com.normetix.common.utils.GsonFactory;
import com.normetix.common.utils.StringUtil;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.Utility;
import com.normetix.common.view.BlankFooterView;
import com.normetix.common.view.NormetixSearchBar;
import com.normetix.common.view.SimpleTextHeaderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FarmExampleAllTopicActivity extends BaseActivity<ActivityFarmExampleAllTopicBinding> implements BaseQuickAdapter.RequestLoadMoreListener, FarmExampleAllTopicView {
    @Inject
    FarmExampleAllTopicPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;

    /**
     * Holds hot topics while browsing and search results while searching.
     */
    private FarmExampleAllTopicRecyclerAdapter allTopicAdapter;
    /**
     * Nested list of subscribed topics, inserted as the first header of allTopicAdapter.
     */
    private CommunitySearchRecyclerView recycleMyTopic;
    private FarmExampleMyTopicRecyclerAdapter myAdapter;

    /**
     * After trimming holds at most 6 items; when trimmed it is a subList view, so removals also
     * change the list the server delivered.
     */
    private List<SNSTopicItemViewModel> myTopicList;
    /**
     * Only the first page of hot topics is kept, which is what gets restored when a search is
     * cleared.
     */
    private List<SNSTopicItemViewModel> hotTopicList;

    private final String KEY_USER_REFRESH_TIME = "KEY_USER_REFRESH_TIME";
    private NormetixSearchBar searchBar;

    /**
     * Page of whichever list is showing; an empty searchKeyword means browse mode.
     */
    private int currentPage = 1;
    private int topicPage = 1;
    private String searchKeyword = "";
    /**
     * Topic whose subscribe request is in flight, read by favoriteTopicResult to build the
     * broadcast.
     */
    private SNSTopicItemViewModel operateSuscribeItem;

    @Override
    @InjectComponent("CommunityComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Registered before the first load so subscription and user events aren't missed;
        // unregistered in onDestroy.
        RxBus.getDefault().register(this);
        viewBinding.recyclerTopic.setLayoutManager(new LinearLayoutManager(this));
        allTopicAdapter = new FarmExampleAllTopicRecyclerAdapter();
        allTopicAdapter.setOnLoadMoreListener(this, viewBinding.recyclerTopic);
        allTopicAdapter.setEmptyView(R.layout.view_empty, viewBinding.flayoutRoot);
        viewBinding.recyclerTopic.setAdapter(allTopicAdapter);
        configNormalTopicAdapterListener();
        loadTopicData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_example_all_topic;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void initActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(1);
            }
            //初始化显示ActionBar，只展示自定义布局
            actionBar.setDisplayShowCustomEnabled(true);
            // Setting only DISPLAY_SHOW_CUSTOM clears title and home options, leaving just the
            // custom search bar.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.view_normetix_search_bar_with_button);
            searchBar = actionBar.getCustomView().findViewById(R.id.view_searchbar);
            searchBar.setEditable(true);
            searchBar.setHintText("输入话题关键字");
            searchBar.setSearchListener(this::searchAction);

            ImageView backView = actionBar.getCustomView().findViewById(R.id.img_back_button);
            backView.setOnClickListener(v -> {
                onBackPressed();
            });
            TextView txtSearch = actionBar.getCustomView().findViewById(R.id.txt_search);
            txtSearch.setOnClickListener(v -> {
                // Hides the keyboard, then searches the current text exactly as submitting from
                // the search bar does.
                UIUtil.hideSoftInputFromWindow(searchBar.getEdtSearchInput());
                searchAction(searchBar.getSearchText());
            });
        }
    }

    private void configNormalTopicAdapterListener() {
        allTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the subscribe area reacts; other child views are ignored.
            if (view.getId() == R.id.rlayout_subscribe) {
                subscribeTopic((SNSTopicItemViewModel) adapter.getItem(position));
            }
        });

        allTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpToTopicDetailView((SNSTopicItemViewModel) adapter.getItem(position));
            }
        });
    }

    private void configMyTopicAdapterListener() {
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpToTopicDetailView((SNSTopicItemViewModel) adapter.getItem(position));
            }
        });
    }

    @CheckLogin
    private void subscribeTopic(SNSTopicItemViewModel topicItem) {
        operateSuscribeItem = topicItem;
        // Requests the opposite of the current state: a subscribed topic sends 0, an unsubscribed
        // one sends 1.
        ArticleItemTool.getDefault().subscribeSNSTopic(topicItem.subjectId, operateSuscribeItem.hasSubscribed ? 0 : 1, result -> {
            // Reset from this callback's own topic, so if a second request started meanwhile the
            // result is still reported for the topic that was answered.
            operateSuscribeItem = topicItem;
            favoriteTopicResult(result);
        });
    }

    private void favoriteTopicResult(SimpleViewModel result) {
        if (result.isSuccess) {
            //广播，我的页
            Map<String, Object> params = new HashMap<>();
            params.put("extra_id", operateSuscribeItem.subjectId);
            params.put("extra_data", true);
            // This activity also receives the event in snsSubscribeStatusChange, which updates
            // both lists, so the view changes only after the server confirms.
            RxBus.getDefault().post("sns_subscribe_status_change", params);
        } else {
            showHUD(result.message, -1);
        }
    }

    private void searchAction(String keyword) {
        // Repeating the current keyword, including an empty one while already browsing, does
        // nothing.
        if (keyword.equals(searchKeyword)) {
            return;
        }
        if (TextUtils.isEmpty(searchKeyword)) {
            // The browse page is saved only when entering search from browse mode, not when
            // switching between keywords.
            topicPage = currentPage;
        }
        searchKeyword = keyword;
        if (TextUtils.isEmpty(searchKeyword)) {
            // Restores the cached lists with currentPage forced to 1 so showAllTopicData rebuilds
            // the headers, then resumes the browse page. Example: browse to page 3, search and
            // load to page 2, clear: topicPage is 3, so the next load-more asks for page 4.
            currentPage = 1;
            showAllTopicData(myTopicList, hotTopicList);
            currentPage = topicPage;
        } else {
            currentPage = 1;
            presenter.searchTopic(searchKeyword, currentPage);
        }
    }

    private void loadTopicData() {
        presenter.loadAllTopicData(currentPage, getLastReadTime());
    }

    @Override
    public void showAllTopicData(List<SNSTopicItemViewModel> myTopicList, List<SNSTopicItemViewModel> hotTopicList) {
        // Page 1 rebuilds all headers and replaces data; later pages just append hot topics.
        if (currentPage == 1) {
            if (allTopicAdapter.getHeaderLayoutCount() != 0) {
                allTopicAdapter.removeAllHeaderView();
            }
            if (Utility.listHasElement(myTopicList)) {
                // The nested list and its header are rebuilt for each list received from the
                // server and reused when the cached lists are restored.
                if (recycleMyTopic == null || myTopicList != this.myTopicList) {
                    recycleMyTopic = new CommunitySearchRecyclerView(this, false, false);
                    myAdapter = new FarmExampleMyTopicRecyclerAdapter();
                    myAdapter.bindToRecyclerView(recycleMyTopic);
                    // More than 6 topics makes the header show a "more" link that opens the full
                    // subscribed list.
                    boolean showMore = myTopicList.size() > 6 ? true : false;
                    SimpleTextHeaderView headView = new SimpleTextHeaderView(this, "我的订阅话题", showMore);
                    if (myAdapter.getHeaderLayoutCount() != 0) {
                        myAdapter.removeAllHeaderView();
                    }
                    myAdapter.addHeaderView(headView);
                    myAdapter.addFooterView(new BlankFooterView(this));
                    if (showMore) {
                        headView.setOnClickListener(v -> {
                            jumpToMyTopicView();
                        });
                    }
                    configMyTopicAdapterListener();
                }
                if (myTopicList.size() > 6) {
                    this.myTopicList = myTopicList.subList(0, 6);
                } else {
                    this.myTopicList = myTopicList;
                }
                myAdapter.setNewData(this.myTopicList);
                allTopicAdapter.addHeaderView(recycleMyTopic, 0);
            } else {
                this.myTopicList = myTopicList;
            }
            this.hotTopicList = hotTopicList;
            allTopicAdapter.setNewData(hotTopicList);

            //热门推荐话，其他订阅位置写死，游标改变后要调整此处
            int startPos = Utility.listHasElement(this.myTopicList) ? this.myTopicList.size() + 1 : 0;
            SimpleTextHeaderView hotHeaderView = new SimpleTextHeaderView(this, "热门推荐话题");
            allTopicAdapter.addHeaderView(hotHeaderView, startPos);
            // Stored only after a first page is shown, so the next first-page load sends this
            // time.
            saveRefreshTime();
        } else {
            allTopicAdapter.addData(hotTopicList);
            allTopicAdapter.loadMoreComplete();
        }
        // Re-enabled after every delivery so scrolling can ask for the next page.
        allTopicAdapter.setEnableLoadMore(true);

    }

    @Override
    public void showSearchResult(List<SNSTopicItemViewModel> list) {
        if (currentPage == 1) {
            // Drops the nested list and hot header so results show alone; clearing the keyword
            // rebuilds them from the cached lists.
            allTopicAdapter.removeAllHeaderView();
            allTopicAdapter.setNewData(list);
        } else {
            allTopicAdapter.addData(list);
            allTopicAdapter.loadMoreComplete();
        }
        allTopicAdapter.setEnableLoadMore(true);
    }


    @Override
    public void noMoreData() {
        // Marks the current list as fully loaded so scrolling stops requesting pages until
        // load-more is enabled again.
        allTopicAdapter.loadMoreEnd(false);
    }

    @Override
    public void receiveDataError(String errorTxt) {
        showHUD(errorTxt, -1);
        if (currentPage > 1) {
            // Undoes the increment from onLoadMoreRequested so a retry asks for the same page.
            // Example: loading page 3 fails, currentPage drops to 2 and the retry requests 3
            // again; page 1 never goes below 1.
            currentPage = currentPage - 1;
        }
        allTopicAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; the request goes to the browse or search endpoint
        // depending on whether a keyword is set.
        currentPage = currentPage + 1;
        if (TextUtils.isEmpty(searchKeyword)) {
            loadTopicData();
        } else {
            presenter.searchTopic(searchKeyword, currentPage);
        }
    }

    private long getLastReadTime() {
        ACache mCache = ACache.get(this);
        long defaultTime = DateUtil.getTimesmorning();
        // The key includes the user id, so each user has their own time; with nothing stored,
        // DateUtil.getTimesmorning() is sent instead.
        String historyStr = mCache.getAsString(KEY_USER_REFRESH_TIME + userInfoModel.getUserId());
        if (!TextUtils.isEmpty(historyStr)) {
            UserFavoriteTopicRefreshModel timeModel = GsonFactory.newGson().fromJson(historyStr, UserFavoriteTopicRefreshModel.class);
            return timeModel.time;
        }
        return defaultTime;
    }

    private void saveRefreshTime() {
        ACache mCache = ACache.get(this);
        UserFavoriteTopicRefreshModel timeModel = new UserFavoriteTopicRefreshModel(userInfoModel.getUserId(),
                System.currentTimeMillis());
        String historyStr = StringUtil.toString(timeModel);
        mCache.put(KEY_USER_REFRESH_TIME + userInfoModel.getUserId(), historyStr);
    }

    private void jumpToMyTopicView() {
        LPRouter.go(this, "farm_example_my_topic");
    }

    private void jumpToTopicDetailView(SNSTopicItemViewModel itemModel) {
        Map<String, Object> params = new HashMap<>();
        // The whole topic model is passed under extra_data to the detail route.
        params.put("extra_data", itemModel);
        LPRouter.go(this, "farm_example_topic_detail", params);
    }


    @Subscribe(
            tags = {
                    @Tag("sns_subscribe_status_change")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void snsSubscribeStatusChange(HashMap<String, Object> map) {
        if (map != null) {
            // The map must carry an Integer under extra_id, since the cast unboxes it directly.
            int subjectId = (int) map.get("extra_id");
            if (subjectId > 0) {

                if (Utility.listHasElement(myTopicList) && myAdapter != null) {
                    for (SNSTopicItemViewModel item : myTopicList) {
                        if (item.subjectId == subjectId) {
                            // The loop breaks right after removing, so the for-each iterator is
                            // never advanced over the changed list; only the first matching entry
                            // is removed.
                            myTopicList.remove(item);
                            myAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

                if (Utility.listHasElement(hotTopicList)) {
                    for (SNSTopicItemViewModel item : hotTopicList) {
                        if (item.subjectId == subjectId) {
                            // Toggled rather than set, so each event flips the hot topic's
                            // subscribe state once.
                            item.hasSubscribed = !item.hasSubscribed;
                            allTopicAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }


    @Subscribe(
            tags = {
                    @Tag("user_info_query_success")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void userInfoQuerySuccess(UserInfoModel userInfoModel) {
        if (userInfoModel != null) {
            // Clears the list and restarts in browse mode at page 1; the refresh time is then read
            // under the newly queried user's id.
            allTopicAdapter.getData().clear();
            allTopicAdapter.notifyDataSetChanged();
            searchKeyword = "";
            currentPage = 1;
            loadTopicData();
        }
    }
}

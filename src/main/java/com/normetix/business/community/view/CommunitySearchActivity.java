/*
 * Drives one community search screen whose behaviour is chosen by the search type in the routed
 * searchModel: type 0 searches users, type 4 lists followed and recently mentioned users (or
 * searches users once a keyword is typed), type 2 shows a mixed result of topics, users and
 * articles, and type 3 lists topic sections. initAdapter installs the adapter for that type,
 * loadData or searchAction asks the presenter for a page, and the presenter answers through the
 * CommunitySearchView callbacks, which either replace or append data depending on pageNumber.
 * pageNumber and searchText are shared by every request path: a new search resets the page to 1,
 * load-more increments it, and a failed load-more steps it back. Bus subscriptions registered in
 * onCreateSubView and removed in onDestroy patch article and topic items in place when other
 * screens change likes, comments or subscriptions.
 */
package com.normetix.business.community.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.githang.statusbar.StatusBarCompat;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.community.model.ArticleDetailViewModel;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.CommunitySearchModel;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.model.SimpleSectionViewModel;
import com.normetix.business.community.presenter.CommunitySearchPresenter;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.tool.CommunityUserInfoTool;
import com.normetix.business.community.view.adapter.CommunityArticleVideoItemTool;
import com.normetix.business.community.view.adapter.CommunitySearchUserRecyclerAdapter;
import com.normetix.business.community.view.adapter.FarmExampleAllTopicRecyclerAdapter;
import com.normetix.business.community.view.adapter.NewListArticleItemAdapter;
import com.normetix.business.community.view.adapter.SimpleSectionAdapter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.SensorEventTool;
import com.normetix.common.databinding.ActivityCommunitySearchBinding;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.Utility;
import com.normetix.common.view.BlankFooterView;
import com.normetix.common.view.NormetixItemDecoration;
import com.normetix.common.view.NormetixSearchBar;
import com.normetix.common.view.SimpleTextHeaderView;
import com.normetix.common.view.TextMoreHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CommunitySearchActivity extends BaseActivity<ActivityCommunitySearchBinding> implements BaseQuickAdapter.RequestLoadMoreListener, CommunitySearchView {

    /**
     * Routing payload that selects the search type and its options; it is read throughout, so it
     * must be present once onCreateSubView starts.
     */
    @Extra("extra_data")
    public CommunitySearchModel searchModel;

    private NormetixSearchBar searchBar;
    /**
     * Number of nested header sections already inserted above the mixed-search article list; each
     * new section goes in at this index, so topics end up above users when both appear.
     */
    private int headerViewIndex = 0;

    private CommunitySearchUserRecyclerAdapter allFollowUserAdapter;
    private NewListArticleItemAdapter articleItemAdapter;
    private FarmExampleAllTopicRecyclerAdapter topicRecyclerAdapter;
    private CommunitySearchUserRecyclerAdapter recentTagUserAdapter;
    private SimpleSectionAdapter sectionAdapter;
    /**
     * Nested lists used as adapter headers. In the user modes recycleLimitContent holds the recent
     * users; in the mixed mode it holds the topics and userSectionList holds the users. Null means
     * the section is not attached.
     */
    private CommunitySearchRecyclerView recycleLimitContent, userSectionList;
    private TextMoreHeaderView articleTextMoreHeaderView;
    private SimpleTextHeaderView followUserHeader;
    /**
     * Topics from the latest mixed search, kept so subscription events from the bus can update the
     * rows that topicRecyclerAdapter shows.
     */
    private List<SNSTopicItemViewModel> mSectionList;

    /**
     * One-based page of the current query. It is set to 1 by searchAction, incremented before each
     * load-more request and decremented when a later page fails, so page 1 replaces data and any
     * higher page appends it.
     */
    private int pageNumber = 1;
    /**
     * Keyword of the current query; load-more pages and the "see more" headers reuse it, so it
     * must match what the list shows.
     */
    private String searchText = "";
    /**
     * Topic models for type 3, indexed by the clicked row position when a section row is tapped;
     * page 1 replaces the list and later pages append to it.
     */
    private List<SNSTopicItemViewModel> mTopicList = new ArrayList<>();

    @Inject
    CommunitySearchPresenter presenter;

    @Inject
    UserInfoModel userInfoModel;

    /**
     * The topic whose subscribe request is in flight, so favoriteTopicResult knows which item to
     * flip. It holds only the most recently tapped topic.
     */
    private SNSTopicItemViewModel operateSuscribeItem;

    @Override
    @InjectComponent("CommunityComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Runs before searchModel is read below.
        LPRouter.bind(this);
        // The status bar colour is set only on API 19 through 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this,
                    getResources().getColor(R.color.normetix_bg_content), true);
        }

        // searchBar is used here, so it must already have been created by initActionBar.
        searchText = searchModel.getSearchWord();
        // With an empty word, the model's empty-keyword flag is passed through; any non-empty word
        // is passed together with true.
        if (TextUtils.isEmpty(searchText)) {
            searchBar.setDefaultSearchText(searchText, searchModel.getSearchEmptyKeyword());
        } else {
            searchBar.setDefaultSearchText(searchText, true);
        }

        // Registers the @Subscribe handlers below; the matching unregister is in onDestroy.
        RxBus.getDefault().register(this);
        initAdapter();
        CommunityArticleVideoItemTool.getDefault().configRecyclerViewPlayer(this, viewBinding.recyclerContentList);
        // Types 0, 3 and 4 load their first page now; type 2 waits for a search.
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_search;
    }

    /**
     * Picks the adapter for the search type, then adds a 1dp divider in the window background
     * colour and a vertical layout manager. Types 0 and 4 get 16dp side padding; types 2 and 3 get
     * none. Any other type gets no adapter, only the divider and layout manager.
     */
    private void initAdapter() {
        int headerFooterPadding = 0;
        int headerSpacePadding = 0;
        headerSpacePadding = UIUtil.dip2pixel(this, 1);

        switch (searchModel.getSearchType()) {
            case 0: {
                headerFooterPadding = UIUtil.dip2pixel(this, 16);
                initUserAdapter();
            }
            break;
            case 2:
                articleItemAdapter = new NewListArticleItemAdapter(new ArrayList<>());
                articleItemAdapter.setOnLoadMoreListener(this);
                articleItemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

                // The empty view is set only for the article adapter, so types 0, 3 and 4 show a
                // blank list when nothing comes back.
                articleItemAdapter.setEmptyView(R.layout.view_empty, viewBinding.llayoutRoot);
                viewBinding.recyclerContentList.setAdapter(articleItemAdapter);
                viewBinding.recyclerContentList.setLayoutManager(new LinearLayoutManager(this));
                articleItemAdapter.setIshideBtnSubscribe(true);
                // Child-view clicks inside an article row are handed back to the adapter together
                // with the row's model, so the adapter decides what each tapped view does.
                articleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        articleItemAdapter.globalClickAction(view, position, articleItemAdapter.getData().get(position));
                    }
                });
                headerFooterPadding = 0;
                break;
            case 4: {
                headerFooterPadding = UIUtil.dip2pixel(this, 16);
                initUserAdapter();
            }
            break;
            case 3:
                sectionAdapter = new SimpleSectionAdapter(false);
                sectionAdapter.setOnLoadMoreListener(this);
                sectionAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

                viewBinding.recyclerContentList.setAdapter(sectionAdapter);
                viewBinding.recyclerContentList.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped position indexes mTopicList directly, so that list must stay
                        // in the same order and length as the sections shown.
                        jumpToTopicDetailView(mTopicList.get(position));
                    }
                });
                headerFooterPadding = 0;
                break;
        }
        viewBinding.recyclerContentList.addItemDecoration(new NormetixItemDecoration.Builder()
                .setContext(this)
                .setDeviderSpace(headerSpacePadding)
                .setColor(getResources().getColor(R.color.normetix_bg_window))
                .setPadding(headerFooterPadding)
                .build());
        // Set last, so it replaces the layout manager set earlier in the article branch.
        viewBinding.recyclerContentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Shared by types 0 and 4. A row tap goes to selectUserAction, which either returns the user
     * to the caller or opens the user's profile.
     */
    private void initUserAdapter() {
        allFollowUserAdapter = new CommunitySearchUserRecyclerAdapter();
        allFollowUserAdapter.setOnLoadMoreListener(this);
        allFollowUserAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        viewBinding.recyclerContentList.setAdapter(allFollowUserAdapter);
        viewBinding.recyclerContentList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunitySearchUserRecyclerAdapter userAdapter = (CommunitySearchUserRecyclerAdapter) adapter;
                selectUserAction(userAdapter.getItem(position));
            }
        });
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Passing 0 for both animations turns off the transition animation, here for opening a
        // screen and below for going back.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied each time the screen resumes.
        getSupportActionBar().setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(this, false));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any inline video playing in the article list when the screen leaves the
        // foreground.
        CommunityArticleVideoItemTool.getDefault().releaseVideoPlayer();
    }

    @Override
    protected void initActionBar() {
        // Replaces the title with a custom search bar layout that has a back button, an editable
        // search field and a search text button. The back arrow of the action bar is turned off
        // because the layout supplies its own.
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(1);
            }
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.view_normetix_search_bar_with_button);
            searchBar = actionBar.getCustomView().findViewById(R.id.view_searchbar);
            searchBar.setEditable(true);
            searchBar.setHintText("输入关键字");
            // Submitting from the keyboard and tapping the search text button both end in
            // searchAction with the current text.
            searchBar.setSearchListener(this::searchAction);
            ImageView imgBack = actionBar.getCustomView().findViewById(R.id.img_back_button);
            imgBack.setOnClickListener(view -> onBackPressed());
            TextView txtSearch = actionBar.getCustomView().findViewById(R.id.txt_search);
            txtSearch.setOnClickListener(view -> {
                // 隐藏输入法
                UIUtil.hideSoftInputFromWindow(searchBar.getEdtSearchInput());
                // 执行搜索
                searchAction(searchBar.getSearchText());
            });
        }
    }

    /**
     * Starts a new query from page 1. The keyword and page are stored before the empty check, so
     * an empty keyword that is refused still clears the stored keyword. The progress indicator
     * shown here is dismissed by the presenter callbacks.
     */
    public void searchAction(String keyword) {
        this.searchText = keyword;
        pageNumber = 1;
        // An empty keyword is searched only if the model allows empty searches. For example, the
        // "see more topics" screen is opened with empty searches allowed, and the "see more users"
        // screen with them refused.
        if (TextUtils.isEmpty(keyword) && !searchModel.getSearchEmptyKeyword()) {
            return;
        }

        showProgressText("", false);

        switch (searchModel.getSearchType()) {
            case 0: {
                loadUserList(keyword, searchModel.getSearchID());
            }
            break;
            case 2:
                searchMixContent(keyword);
                break;
            case 4: {
                if (TextUtils.isEmpty(keyword)) { // 主要是考虑到查询的时候允许输入空字符的情况
                    loadFollowUsers(keyword);
                } else {
                    loadUserList(keyword, searchModel.getSearchID());
                }
            }
            break;
            case 3:
                loadCrops(keyword);
                break;
        }
    }

    /**
     * Loads the first page when the screen opens, using the keyword from the routing model.
     */
    private void loadData() {
        switch (searchModel.getSearchType()) {
            case 0: {
                loadUserList(searchText, searchModel.getSearchID());
            }
            break;
            case 2:
                break;
            case 4: {
                loadFollowUsers(searchText);
            }
            break;
            case 3:
                loadCrops(searchText);
                break;
        }
    }

    /**
     * The presenter gets the page first, then the model's search ID, then the typed keyword, which
     * is the reverse of this method's parameter order.
     */
    private void loadUserList(String keyword, String secondKeyword) {
        presenter.loadUserList(pageNumber, secondKeyword, keyword);
    }

    private void loadFollowUsers(String keyword) {
        // The keyword is not passed on: the request is made with only the page and the logged-in
        // user's id.
        presenter.loadFollowUser(pageNumber, userInfoModel.getUserId());
    }

    private void searchMixContent(String keyword) {
        presenter.searchMixContent(pageNumber, keyword);
    }

    private void loadCrops(String keyword) {
        presenter.searchCrop(pageNumber, keyword);
    }

    @Override
    public void showFollowUserList(List<CommunityUserViewModel> recentUserList, List<CommunityUserViewModel> followUserList) {
        dismissProgressText();
        if (Utility.listHasElement(recentUserList)) {
            if (recycleLimitContent == null) {
                recycleLimitContent = new CommunitySearchRecyclerView(this, false);
                recentTagUserAdapter = new CommunitySearchUserRecyclerAdapter();
                recycleLimitContent.setAdapter(recentTagUserAdapter);
                SimpleTextHeaderView headerView = new SimpleTextHeaderView(this, "最近@的人");
                recentTagUserAdapter.addHeaderView(headerView);
                recentTagUserAdapter.addFooterView(new BlankFooterView(this));
                recycleLimitContent.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CommunitySearchUserRecyclerAdapter userAdapter = (CommunitySearchUserRecyclerAdapter) adapter;
                        selectUserAction(userAdapter.getItem(position));
                    }
                });
                // Index 0 puts the recent-users section above any other header of the main list.
                allFollowUserAdapter.addHeaderView(recycleLimitContent, 0);
            }
            recentTagUserAdapter.setNewData(recentUserList);
        } else {
            if (pageNumber == 1 && recycleLimitContent != null) {
                allFollowUserAdapter.removeHeaderView(recycleLimitContent);
                recycleLimitContent = null;
            }
        }
        if (pageNumber == 1) {
            if (searchModel.getSearchType() == 4) {
                if (followUserHeader == null) {
                    followUserHeader = new SimpleTextHeaderView(this, "关注的人");
                    allFollowUserAdapter.addHeaderView(followUserHeader);
                } else {
                    allFollowUserAdapter.removeHeaderView(followUserHeader);
                    followUserHeader = null;
                }
            }
            allFollowUserAdapter.setNewData(followUserList);
        } else {
            allFollowUserAdapter.addData(followUserList);
            allFollowUserAdapter.loadMoreComplete();
        }
        // Load-more is turned back on after each result. The paging ends only when noMoreContent
        // is called.
        allFollowUserAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request so the presenter is asked for the next one. For
        // example, after page 1 the first load-more asks for page 2.
        pageNumber++;

        switch (searchModel.getSearchType()) {
            case 2:
                searchMixContent(searchText);
                break;
            case 4:
                // Later pages come from the same query as the first: followed users for an empty
                // keyword, the user search otherwise (see searchAction).
                if (TextUtils.isEmpty(searchText)) {
                    loadFollowUsers(searchText);
                } else {
                    loadUserList(searchText, searchModel.getSearchID());
                }
                break;
            case 3:
                loadCrops(searchText);
                break;
            case 0: {
                loadUserList(searchText, searchModel.getSearchID());
            }
            break;
        }
    }

    @Override
    public void noMoreContent() {
        dismissProgressText();

        switch (searchModel.getSearchType()) {
            case 2:
                articleItemAdapter.loadMoreEnd(false);
                break;
            case 4:
            case 0: {
                allFollowUserAdapter.loadMoreEnd(false);
            }
            break;
            case 3:
                sectionAdapter.loadMoreEnd(false);
                break;
        }
    }

    @Override
    public void showMixSearchContent(List<CommunityUserViewModel> userList, List<SNSTopicItemViewModel> topicList, List<IInfomationItem> articleList) {
        // Each article model is marked as the new article layout with its author subscribe button
        // hidden, before the adapter binds it.
        for (IInfomationItem item : articleList) {
            if (item instanceof CommunityArticleRecyclerViewModel) {
                ((CommunityArticleRecyclerViewModel) item).isNewArticleType = true;
                ((CommunityArticleRecyclerViewModel) item).isShowUserSubscribeBtn = false;
            }
        }
        mSectionList = topicList;
        // 记录搜索
        boolean isTopicHasString = false;
        // Flags whether any topic name contains the keyword. An empty keyword counts as found for
        // any topic, because every string contains the empty string.
        for (SNSTopicItemViewModel item : topicList) {
            if (item.subjectName.contains(searchText)) {
                isTopicHasString = true;
                break;
            }
        }
        // The second argument is true only when users, topics and articles are all non-empty.
        SensorEventTool.getDefault().snsSearch(searchText,
                userList.size() != 0 && topicList.size() != 0 && articleList.size() != 0,
                isTopicHasString);

        dismissProgressText();
        if (Utility.listHasElement(topicList)) {
            if (recycleLimitContent == null) {
                recycleLimitContent = new CommunitySearchRecyclerView(this, false, false);
                topicRecyclerAdapter = new FarmExampleAllTopicRecyclerAdapter();
                recycleLimitContent.setAdapter(topicRecyclerAdapter);
                // "See more topics" opens another instance of this screen as type 3 with the same
                // keyword and empty searches allowed.
                TextMoreHeaderView headerView = new TextMoreHeaderView(this, "相关话题", "查看更多相关话题", topicList.size(), false, new TextMoreHeaderView.onItemClickedListener() {
                    @Override
                    public void onItemClicked() {
                        HashMap<String, Object> map = new HashMap<>(1);
                        CommunitySearchModel model = new CommunitySearchModel.Builder()
                                .setSearchType(3)
                                .setNeedSelectResult(false)
                                .setSearchWord(searchText)
                                .setSearchEmptyKeyword(true)
                                .build();
                        map.put("extra_data", model);
                        LPRouter.go(CommunitySearchActivity.this, "community_search", map);
                    }
                });
                recycleLimitContent.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("extra_data", topicRecyclerAdapter.getData().get(position));
                        LPRouter.go(CommunitySearchActivity.this, "farm_example_topic_detail", map);
                    }
                });
                // Only a tap on the subscribe area of a topic row toggles its subscription; other
                // taps go to the item listener above and open the topic.
                topicRecyclerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.rlayout_subscribe) {
                        subscribeTopic(topicRecyclerAdapter.getItem(position));
                    }
                });
                topicRecyclerAdapter.addHeaderView(headerView);
                // Inserted at the current section count, then the count is raised so the next
                // section goes below it.
                articleItemAdapter.addHeaderView(recycleLimitContent, headerViewIndex);
                headerViewIndex++;
            }
            // At most three topics are shown; with five topics, subList(0, 3) keeps the first
            // three. subList is a view backed by the returned list.
            topicRecyclerAdapter.setNewData(topicList.size() > 3 ? topicList.subList(0, 3) : topicList);
        } else {
            if (pageNumber == 1 && recycleLimitContent != null) {
                articleItemAdapter.removeHeaderView(recycleLimitContent);
                recycleLimitContent = null;
            }
        }
        if (Utility.listHasElement(userList)) {
            if (userSectionList == null) {
                userSectionList = new CommunitySearchRecyclerView(this,
                        false, false, Utility.listHasElement(topicList));
                // recentTagUserAdapter is also the field used for recent users in the user modes;
                // in the mixed mode it holds the user section.
                recentTagUserAdapter = new CommunitySearchUserRecyclerAdapter("", true);
                userSectionList.setAdapter(recentTagUserAdapter);
                // "See more users" opens this screen as type 0 with the same keyword, an empty
                // search ID and empty searches refused.
                TextMoreHeaderView headerView = new TextMoreHeaderView(this, "用户", "查看更多相关用户", userList.size(), false, new TextMoreHeaderView.onItemClickedListener() {
                    @Override
                    public void onItemClicked() {
                        HashMap<String, Object> map = new HashMap<>(1);
                        CommunitySearchModel model = new CommunitySearchModel.Builder()
                                .setSearchType(0)
                                .setNeedSelectResult(false)
                                .setSearchWord(searchText)
                                .setSearchID("")
                                .setSearchEmptyKeyword(false)
                                .build();
                        map.put("extra_data", model);
                        LPRouter.go(CommunitySearchActivity.this, "community_search", map);
                    }
                });
                userSectionList.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CommunitySearchUserRecyclerAdapter userAdapter = (CommunitySearchUserRecyclerAdapter) adapter;
                        selectUserAction(userAdapter.getItem(position));
                    }
                });
                recentTagUserAdapter.addHeaderView(headerView);
                articleItemAdapter.addHeaderView(userSectionList, headerViewIndex);
                headerViewIndex++;
            }
            recentTagUserAdapter.setNewData(userList.size() > 3 ? userList.subList(0, 3) : userList);
        } else {
            if (pageNumber == 1 && userSectionList != null) {
                articleItemAdapter.removeHeaderView(userSectionList);
                userSectionList = null;
            }
        }
        if (Utility.listHasElement(articleList)) {
            if (articleTextMoreHeaderView == null) {
                articleTextMoreHeaderView = new TextMoreHeaderView(this, "相关帖子", "", 0, true, new TextMoreHeaderView.onItemClickedListener() {
                    @Override
                    public void onItemClicked() {

                    }
                });
                // The posts header goes in at the current section count without raising it, so it
                // follows the topic and user sections inserted so far.
                articleItemAdapter.addHeaderView(articleTextMoreHeaderView, headerViewIndex);
            }
        } else {
            articleItemAdapter.removeHeaderView(articleTextMoreHeaderView);
        }
        // Page 1 replaces the articles, while later pages append them and close the load-more
        // state. Headers are managed separately above and are not affected by setNewData.
        if (pageNumber == 1) {
            articleItemAdapter.setNewData(articleList);
        } else {
            articleItemAdapter.addData(articleList);
            articleItemAdapter.loadMoreComplete();
        }
        articleItemAdapter.setEnableLoadMore(true);
    }

    @Override
    public void showCropSearchResult(List<SimpleSectionViewModel> modelList, List<SNSTopicItemViewModel> topicList) {
        if (pageNumber == 1) {
            sectionAdapter.setNewData(modelList);
            mTopicList = topicList;
        } else {
            sectionAdapter.addData(modelList);
            sectionAdapter.loadMoreComplete();
            mTopicList.addAll(topicList);
        }
        sectionAdapter.setEnableLoadMore(true);
    }

    @Override
    public void loadDataError(String errorMessage) {
        showToast("暂时无法搜索相关内容");
        dismissProgressText();
        if (pageNumber > 1) {
            pageNumber--;
            switch (searchModel.getSearchType()) {
                case 2:
                    articleItemAdapter.loadMoreFail();
                    break;
                case 4:
                case 0:
                    allFollowUserAdapter.loadMoreFail();
                    break;
                case 3:
                    sectionAdapter.loadMoreFail();
                    break;
            }
        }
    }

    /**
     * When the caller asked for a result, the chosen user is posted on the bus and the screen
     * closes. Otherwise the user's profile is opened.
     */
    private void selectUserAction(CommunityUserViewModel model) {
        if (searchModel.getNeedSelectResult()) {
            RxBus.getDefault().post("community_search_selected_user", model);
            onBackPressed();
        } else {
            CommunityUserInfoTool.newInstance().jumpToUserDetailView(this, model.userId);
        }
    }

    @Subscribe(
            tags = {
                    @Tag("community_article_info_change")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void articleItemInfoChange(ArticleDetailViewModel model) {
        // Only an article reported as no longer valid is handled. The first row with the same
        // article id is removed from the data list and the whole list is redrawn.
        if (!model.isValid && articleItemAdapter != null) {
            IInfomationItem deleteItem = null;
            for (IInfomationItem item : articleItemAdapter.getData()) {
                if (item instanceof CommunityArticleRecyclerViewModel) {
                    if (((CommunityArticleRecyclerViewModel) item).articleId.equals(model.articleID)) {
                        deleteItem = item;
                        break;
                    }
                }
            }
            if (deleteItem != null) {
                articleItemAdapter.getData().remove(deleteItem);
                articleItemAdapter.notifyDataSetChanged();
            }
        }
    }

    // 订阅话题
    @CheckLogin
    private void subscribeTopic(SNSTopicItemViewModel topicItem) {
        operateSuscribeItem = topicItem;
        // Sends 0 when the topic is already subscribed and 1 when it is not. The callback flips
        // the local flag only if the request succeeds.
        ArticleItemTool.getDefault().subscribeSNSTopic(topicItem.subjectId,
                topicItem.hasSubscribed ? 0 : 1, model -> this.favoriteTopicResult(model));
    }

    private void favoriteTopicResult(SimpleViewModel model) {
        if (model.isSuccess) {
            // Flips the topic held in operateSuscribeItem. Because the nested list shows rows from
            // the same topic list, a full redraw picks up the change.
            operateSuscribeItem.hasSubscribed = !operateSuscribeItem.hasSubscribed;
            topicRecyclerAdapter.notifyDataSetChanged();
        } else {
            // A failed request leaves the flag unchanged and shows the server message.
            showHUD(model.message, -1);
        }
    }


    @Subscribe(
            tags = {
                    @Tag("sns_subscribe_status_change")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void snsSubscribeStatusChange(HashMap<String, Object> map) {
        // Needs a positive integer "extra_id" and a boolean "extra_data". The matching topic's
        // subscribed flag is flipped, and both counts move by one in the reported direction.
        // favoriteCountInUI must hold plain decimal digits, or Integer.valueOf throws. For
        // example, "12" becomes "13" on subscribe.
        if (map != null && (int) map.get("extra_id") > 0) {
            int subjectID = (int) map.get("extra_id");
            boolean isSubscribe = (boolean) map.get("extra_data");
            // topicSubscribe below listens on the same tag and updates the topic info inside
            // article rows; this handler covers only the mixed-search topic section.
            if (Utility.listHasElement(mSectionList) && topicRecyclerAdapter != null) {
                for (SNSTopicItemViewModel item : mSectionList) {
                    if (item.subjectId == subjectID) {
                        item.hasSubscribed = !item.hasSubscribed;
                        if (isSubscribe) {
                            item.favoriteCount++;
                            item.favoriteCountInUI = String.valueOf(Integer.valueOf(item.favoriteCountInUI) + 1);
                        } else {
                            item.favoriteCount--;
                            item.favoriteCountInUI = String.valueOf(Integer.valueOf(item.favoriteCountInUI) - 1);
                        }
                        topicRecyclerAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag("community_user_subscribe")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void userSubscribeAction(CommunityArticleRecyclerViewModel model) {
        // Flips the subscribe flag on every article by the same author, not just the first one,
        // and shows their subscribe buttons.
        if (model != null && articleItemAdapter != null) {
            for (IInfomationItem item : articleItemAdapter.getData()) {
                if (item instanceof CommunityArticleRecyclerViewModel) {
                    CommunityArticleRecyclerViewModel currentModel = (CommunityArticleRecyclerViewModel) item;
                    if (currentModel.userID == model.userID) {
                        currentModel.hasSubscribed = !currentModel.hasSubscribed;
                        currentModel.isShowUserSubscribeBtn = true;
                    }
                }
            }
            articleItemAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe(
            tags = {
                    @Tag("farm_example_subscribe_topic")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void topicSubscribeAction(CommunityArticleRecyclerViewModel model) {
        // Flips the subscribed flag of every article tagged with the same topic id. Unlike
        // topicSubscribe, it toggles the flag rather than setting it.
        if (model != null && articleItemAdapter != null) {
            for (IInfomationItem item : articleItemAdapter.getData()) {
                if (item instanceof CommunityArticleRecyclerViewModel) {
                    CommunityArticleRecyclerViewModel currentModel = (CommunityArticleRecyclerViewModel) item;
                    if (currentModel.topicInfo.subjectId == model.topicInfo.subjectId) {
                        currentModel.topicInfo.hasSubscribed = !currentModel.topicInfo.hasSubscribed;
                    }
                }
            }
            articleItemAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("farm_example_refresh_list_praise_status")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void updateListItemPraiseStatus(HashMap<String, Object> map) {
        if (map != null && articleItemAdapter != null) {
            // String.valueOf accepts either a string or a number under "threadId". An operation of
            // 1 marks the post as liked and adds one like; any other value unmarks it and removes
            // one.
            String threadId = String.valueOf(map.get("threadId"));
            int operation = (int) map.get("operation");
            int itemPosition = findItemPositionByThreadId(threadId);
            if (itemPosition != -1) {
                // The position comes from findItemPositionByThreadId, which only returns positions
                // of CommunityArticleRecyclerViewModel rows, so this cast holds.
                CommunityArticleRecyclerViewModel currentModel = (CommunityArticleRecyclerViewModel) articleItemAdapter.getData().get(itemPosition);
                currentModel.hasClickedLike = operation == 1;
                if (operation == 1) {
                    currentModel.likeCount++;
                } else {
                    currentModel.likeCount--;
                }
                articleItemAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag("community_user_subscribe")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void userSubscribe(String userId) {
        // Shares its tag with userSubscribeAction but takes the author id as a string.
        // Integer.valueOf throws if the id is not numeric. Every matching article is flipped.
        if (!TextUtils.isEmpty(userId) && articleItemAdapter != null) {
            int uid = Integer.valueOf(userId);
            for (IInfomationItem item : articleItemAdapter.getData()) {
                if (item instanceof CommunityArticleRecyclerViewModel) {
                    CommunityArticleRecyclerViewModel currentModel = (CommunityArticleRecyclerViewModel) item;
                    if (currentModel.userID == uid) {
                        currentModel.hasSubscribed = !currentModel.hasSubscribed;
                        currentModel.isShowUserSubscribeBtn = true;
                    }
                }
            }
            articleItemAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("sns_subscribe_status_change")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void topicSubscribe(HashMap<String, Object> map) {
        if (map != null && articleItemAdapter != null) {
            // Sets the topic's subscribed state from the event value rather than toggling it, so
            // repeated events leave the flag consistent.
            int topicId = (int) map.get("extra_id");
            boolean subscribeStatus = (boolean) map.get("extra_data");
            for (IInfomationItem item : articleItemAdapter.getData()) {
                if (item instanceof CommunityArticleRecyclerViewModel) {
                    CommunityArticleRecyclerViewModel currentModel = (CommunityArticleRecyclerViewModel) item;
                    if (currentModel.topicInfo.subjectId == topicId) {
                        currentModel.topicInfo.hasSubscribed = subscribeStatus;
                    }
                }
            }
            articleItemAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("update_list_comment_count")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void updateListCommentCount(HashMap<String, Object> map) {
        if (map != null && articleItemAdapter != null) {
            // Ignores the event unless "extra_type" is true. Only the first article whose id
            // matches "extra_data" gets one more comment. The list is redrawn even when nothing
            // matched.
            boolean needRefresh = (boolean) map.get("extra_type");
            if (!needRefresh) {
                return;
            }

            for (IInfomationItem item : articleItemAdapter.getData()) {
                if (item instanceof CommunityArticleRecyclerViewModel) {
                    CommunityArticleRecyclerViewModel currentModel = (CommunityArticleRecyclerViewModel) item;
                    if (currentModel.articleId.equals(String.valueOf(map.get("extra_data")))) {
                        currentModel.commentCount++;
                        break;
                    }
                }
            }
            articleItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the index of the first article whose id equals threadId within the adapter's data
     * list, not counting header views, or -1 when none matches.
     */
    private int findItemPositionByThreadId(String threadId) {
        int position = -1;
        for (IInfomationItem item : articleItemAdapter.getData()) {
            if (item instanceof CommunityArticleRecyclerViewModel) {
                CommunityArticleRecyclerViewModel currentItem = (CommunityArticleRecyclerViewModel) item;
                if (TextUtils.equals(threadId, currentItem.articleId)) {
                    position = articleItemAdapter.getData().indexOf(item);
                    break;
                }
            }
        }
        return position;
    }

    private void jumpToTopicDetailView(SNSTopicItemViewModel model) {
        // Opens the topic detail screen, passing the topic model under the same "extra_data" key
        // this screen reads its own model from.
        HashMap<String, Object> map = new HashMap<>();
        map.put("extra_data", model);
        LPRouter.go(this, "farm_example_topic_detail", map);
    }
}

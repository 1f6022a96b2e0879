/*
 * Shows a paged, pull-to-refresh list of community articles in a RecyclerView and keeps the shown
 * items in step with events broadcast over RxBus. A factory method stores the query mode in both
 * fields and the arguments Bundle; onCreateViewInner reads them back, wires the adapter and swipe
 * layout, and either refreshes at once or waits for lazyLoad. onRefresh and onLoadMoreRequested
 * set currentPage and call loadData, which picks a presenter request by requestCondition. Results
 * arrive through receiveData, noMoreData or receiveDataError, which reset the refresh and
 * load-more state, while the subscribed handlers edit adapter items in place and redraw.
 */
package com.normetix.business.community.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseFragment;
import com.normetix.business.community.model.ArticleDetailViewModel;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.presenter.CommunityArticleListPresenter;
import com.normetix.business.community.view.adapter.CommunityArticleVideoItemTool;
import com.normetix.business.community.view.adapter.NewListArticleItemAdapter;
import com.normetix.common.NormetixRefreshListener;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.SensorEventTool;
import com.normetix.common.databinding.FragmentCommunityArticleListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CommunityArticleListFragment extends BaseFragment<FragmentCommunityArticleListBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CommunityArticleListView {
    private int cropID = 0;
    private int articleType = 0;
    private int postType = 0;
    /**
     * One-based page number: set to 1 by onRefresh, raised by onLoadMoreRequested and lowered
     * again by receiveDataError, and read by receiveData to choose between replacing and
     * appending.
     */
    private int currentPage;
    private int requestCondition = -1; //请求控制条件 10:默认文章列表 20：按照pagetype请求文章列表 30: 个人文章列表 40：好问 50：用户文章列表
    private String userID;
    private boolean bindUser = false;
    private NewListArticleItemAdapter articleItemAdapter;
    private NormetixRefreshListener refreshListener;
    /**
     * Keeps registration and unregistration paired, so a view rebuilt while the fragment stays
     * attached does not register twice; it is cleared in onDetach.
     */
    private boolean hasRegisterRxBus = false;
    /**
     * Handed to the adapter's setIshideBtnSubscribe when the adapter is built.
     */
    private boolean isShowItemBtnSubscribe = true;
    private boolean isShowTopicDetail = false;
    private List<Integer> mentionUserList;
    @Inject
    CommunityArticleListPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;

    /**
     * Builds a list in mode 10 for one crop ID and article type; the values go into the Bundle
     * too, because Android restores a recreated fragment from its arguments, not from its fields.
     */
    public static CommunityArticleListFragment newInstance(int cropId, int articleType) {
        CommunityArticleListFragment tabFragment = new CommunityArticleListFragment();
        tabFragment.cropID = cropId;
        tabFragment.articleType = articleType;
        tabFragment.requestCondition = 10;
        Bundle args = new Bundle();
        args.putInt("cropID", cropId);
        args.putInt("articleType", articleType);
        args.putInt("requestCondition", 10);
        tabFragment.setArguments(args);
        return tabFragment;
    }

    /**
     * Builds a list in mode 50 for one user's articles; the ID is kept as a String and turned back
     * into an int by loadData.
     */
    public static CommunityArticleListFragment dynamicInstance(int userID, boolean isShowItemBtnSubscribe) {
        CommunityArticleListFragment tabFragment = new CommunityArticleListFragment();
        tabFragment.userID = String.valueOf(userID);
        tabFragment.isShowItemBtnSubscribe = isShowItemBtnSubscribe;
        tabFragment.requestCondition = 50;
        tabFragment.isShowTopicDetail = true;
        Bundle args = new Bundle();
        args.putString("userID", tabFragment.userID);
        args.putBoolean("isShowItemBtnSubscribe", isShowItemBtnSubscribe);
        args.putInt("requestCondition", 50);
        args.putBoolean("isShowTopicDetail", true);
        tabFragment.setArguments(args);
        return tabFragment;
    }

    @InjectComponent("CommunityComponent")
    @Override
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each getter falls back to the current field value, so a key missing from the Bundle
        // keeps the value the factory set.
        Bundle args = getArguments();
        if (args != null) {
            cropID = args.getInt("cropID", cropID);
            articleType = args.getInt("articleType", articleType);
            requestCondition = args.getInt("requestCondition", requestCondition);
            userID = args.getString("userID", userID);
            isShowItemBtnSubscribe = args.getBoolean("isShowItemBtnSubscribe", isShowItemBtnSubscribe);
            isShowTopicDetail = args.getBoolean("isShowTopicDetail", isShowTopicDetail);
        }
        if (!hasRegisterRxBus) {
            RxBus.getDefault().register(this);
            hasRegisterRxBus = true;
        }
        // The adapter must be attached here, before any refresh, because onRefresh and the view
        // callbacks use articleItemAdapter directly.
        viewBinding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeLayout.setOnRefreshListener(this);
        viewBinding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.normetix_colorPrimary));
        initAdapter();

        CommunityArticleVideoItemTool.getDefault().configRecyclerViewPlayer(getContext(), viewBinding.recyclerList);
        // Only these cases load as soon as the view is built; all others wait for lazyLoad.
        if (postType == ICommunity.POST_TYPE_CAPITAL || requestCondition == 40) {
            onRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_article_list;
    }

    @Override
    protected void lazyLoad() {
        // The spinner is shown first; receiveData, noMoreData and receiveDataError all hide it
        // again.
        viewBinding.swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initAdapter() {
        // The adapter starts empty, so the empty view placed in flayoutRoot shows until the first
        // page arrives.
        articleItemAdapter = new NewListArticleItemAdapter(new ArrayList<>());
        articleItemAdapter.setOnLoadMoreListener(this);
        articleItemAdapter.openLoadAnimation(1);
        articleItemAdapter.setEmptyView(R.layout.view_empty, viewBinding.flayoutRoot);
        articleItemAdapter.openLoadAnimation(1);
        articleItemAdapter.setShowTopicInfo(isShowTopicDetail);
        articleItemAdapter.setIshideBtnSubscribe(isShowItemBtnSubscribe);
        viewBinding.recyclerList.setAdapter(articleItemAdapter);
        viewBinding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.normetix_colorPrimary));
        viewBinding.swipeLayout.setOnRefreshListener(this);
        articleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view clicks go to the adapter's globalClickAction with the item at the
                // clicked position.
                articleItemAdapter.globalClickAction(view, position, (IInfomationItem) articleItemAdapter.getData().get(position));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visible pages report a screen view; a page being hidden releases the shared video
        // player.
        if (isVisibleToUser) {
            SensorEventTool.getDefault().trackViewScreen("社区文章/新闻列表", this.getClass().getSimpleName());
        }
        if (!isVisibleToUser) {
            CommunityArticleVideoItemTool.getDefault().releaseVideoPlayer();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (hasRegisterRxBus) {
            RxBus.getDefault().unregister(this);
            hasRegisterRxBus = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every playing video when the fragment pauses.
        Jzvd.resetAllVideos();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while a page loads, so a refresh cannot reset currentPage
        // mid-request; every result callback turns it back on.
        viewBinding.swipeLayout.setEnabled(false);
        currentPage++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off during a refresh and turned back on in receiveData; after pages
        // 1 to 3, a refresh sets the page to 1, so the reply replaces the list.
        articleItemAdapter.setEnableLoadMore(false);
        currentPage = 1;
        loadData();
        // The outside listener is told after the request has been sent.
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    /**
     * A requestCondition with no matching case, such as the default -1, sends no request. Mode 50
     * parses userID with Integer.valueOf, so it needs a numeric string as stored by
     * dynamicInstance.
     */
    private void loadData() {
        switch (requestCondition) {
            case 10:
                presenter.loadArticleList(cropID, articleType, currentPage);
                break;
            case 20:
                presenter.loadArticleList(postType, currentPage);
                break;
            case 30:
                presenter.loadArticleList(postType, currentPage, userID);
                break;
            case 40:
                presenter.loadQuestionList(mentionUserList, currentPage);
                break;
            case 50:
                presenter.loadUserArticleList(currentPage, Integer.valueOf(userID), String.valueOf(1), 0);
                break;

        }
    }


    @Override
    public void receiveData(List<IInfomationItem> data) {
        // The display flags are set on each article before the adapter gets the items.
        for (IInfomationItem item : data) {
            if (item instanceof CommunityArticleRecyclerViewModel) {
                CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
                model.isNewArticleType = true;
                model.isShowUserSubscribeBtn = false;
            }
        }
        // Page 1 replaces the list and ends the pull spinner; a later page appends and closes the
        // load-more footer.
        if (currentPage == 1) {
            articleItemAdapter.setNewData(data);
            viewBinding.swipeLayout.setRefreshing(false);
        } else {
            articleItemAdapter.addData(data);
            articleItemAdapter.loadMoreComplete();
        }
        articleItemAdapter.setEnableLoadMore(true);
        viewBinding.swipeLayout.setEnabled(true);
    }

    @Override
    public void noMoreData() {
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        articleItemAdapter.loadMoreEnd(false);
    }

    @Override
    public void receiveDataError(String message) {
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        // The failed page is taken back, so the next load-more asks for it again: a failure on
        // page 3 leaves currentPage at 2, and the retry requests 3. Page 1 is never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        articleItemAdapter.loadMoreFail();
    }

    @Override
    public void updateLikeStatus(List<Integer> praiseList, List<Integer> subscribeList) {
        // Both lists are read by adapter position, so each must be at least as long as the item
        // list; a value of 1 means liked or subscribed.
        List<IInfomationItem> itemList = articleItemAdapter.getData();
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i) instanceof CommunityArticleRecyclerViewModel) {
                CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) itemList.get(i);
                model.hasClickedLike = praiseList.get(i) == 1;
                model.hasSubscribed = subscribeList.get(i) == 1;
                model.isShowUserSubscribeBtn = true;
            }
        }
        articleItemAdapter.notifyDataSetChanged();
    }

    @Subscribe(
            tags = {
                    @Tag("community_article_info_change")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void articleItemInfoChange(ArticleDetailViewModel articleModel) {
        // Only articles marked invalid are removed; the method returns after the first match, so
        // the loop never goes on over the list it has just changed.
        if (!articleModel.isValid) {
            for (IInfomationItem item : articleItemAdapter.getData()) {
                if (item instanceof CommunityArticleRecyclerViewModel) {
                    CommunityArticleRecyclerViewModel articleItemModel = (CommunityArticleRecyclerViewModel) item;
                    if (articleItemModel.articleId.equals(articleModel.articleID)) {
                        articleItemAdapter.getData().remove(item);
                        articleItemAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag("community_add_article_success")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void postArticleSuccess(String title) {
        // The refresh runs 1500 ms after the event; the Handler is made on the main thread, where
        // this handler is delivered.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 1500);

    }

    @Subscribe(
            tags = {
                    @Tag("farm_example_refresh_list_praise_status")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void updateListItemPraiseStatus(HashMap<String, Object> map) {
        // The map must hold "threadId" and an Integer "operation"; operation 1 adds a like, any
        // other value takes one away. For example, likeCount 5 with operation 1 becomes 6 and
        // hasClickedLike becomes true.
        if (map != null) {
            String threadId = String.valueOf(map.get("threadId"));
            int operation = (int) map.get("operation");
            int position = findItemPositionByThreadId(threadId);
            if (position < 0) {
                return;
            }
            // The position found only ever points at a CommunityArticleRecyclerViewModel, which
            // makes this cast match.
            CommunityArticleRecyclerViewModel itemModel = (CommunityArticleRecyclerViewModel) articleItemAdapter.getData().get(position);
            itemModel.hasClickedLike = operation == 1;
            if (operation == 1) {
                itemModel.likeCount = itemModel.likeCount + 1;
            } else {
                itemModel.likeCount = itemModel.likeCount - 1;
            }
            articleItemAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("farm_example_refresh_list_delete")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void deleteListItem(CommunityArticleRecyclerViewModel model) {
        if (model != null) {
            // Removal goes by equals; with no match the list stays the same but is still redrawn.
            articleItemAdapter.getData().remove(model);
            articleItemAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe(
            tags = {
                    @Tag("farm_example_subscribe_topic")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void topicSubscribeAction(CommunityArticleRecyclerViewModel bindModel) {
        // Every item whose topic has the same subjectId is marked subscribed; this handler only
        // ever sets the flag to true.
        if (bindModel != null) {
            for (IInfomationItem item : articleItemAdapter.getData() ) {
                if (item instanceof CommunityArticleRecyclerViewModel) {
                    CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
                    if (model.topicInfo != null && model.topicInfo.subjectId == bindModel.topicInfo.subjectId) {
                        model.topicInfo.hasSubscribed = true;
                    }
                }
            }
            articleItemAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("community_user_subscribe")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void userSubscribe(String userId) {
        // Each event flips hasSubscribed for every item by that user, so two events for the same
        // user bring back the first state.
        if (!TextUtils.isEmpty(userId)) {
            int subUserId = Integer.valueOf(userId);
            for (IInfomationItem item : articleItemAdapter.getData() ) {
                if (item instanceof CommunityArticleRecyclerViewModel) {
                    CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
                    if (model.userID == subUserId) {
                        model.hasSubscribed = !model.hasSubscribed;
                        model.isShowUserSubscribeBtn = true;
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
        // Runs only when "extra_type" is true; just the first article whose ID matches
        // "extra_data" gets one more comment.
        if (map != null && (boolean) map.get("extra_type")) {
            for (IInfomationItem item : articleItemAdapter.getData() ) {
                if (item instanceof CommunityArticleRecyclerViewModel) {
                    CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
                    if (model.articleId.equals(String.valueOf(map.get("extra_data"))) ) {
                        model.commentCount++;
                        break;
                    }
                }
            }
            articleItemAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Gives the adapter index of the first article whose articleId equals threadId, or -1 when
     * there is none; TextUtils.equals also accepts null on either side.
     */
    private int findItemPositionByThreadId(String threadId) {
        int position = -1;
        for (IInfomationItem item : articleItemAdapter.getData() ) {
            if (item instanceof CommunityArticleRecyclerViewModel) {
                CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
                if (TextUtils.equals(threadId, model.articleId)) {
                    position = articleItemAdapter.getData().indexOf(item);
                    break;
                }
            }
        }
        return position;
    }

    /**
     * The listener is called at the end of every onRefresh.
     */
    public void setRefreshListener(NormetixRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

}

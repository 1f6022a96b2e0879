/*
 * Shows a paged, pull-to-refresh feed of community articles under a topic header, with loading
 * handed to the injected presenter, which answers through the FarmExampleView callbacks. onRefresh
 * sets pageNum back to 1 and reloads both the header topics and the first page.
 * onLoadMoreRequested moves pageNum forward, and receiveData, noMoreData and receiveDataError read
 * pageNum to choose between replacing and appending and to put the swipe layout back. RxBus
 * handlers, registered in onCreateViewInner and unregistered in onDestroy, either patch items of
 * the adapter's list in place or clear the list and reload it. Embedded Jzvd players are reset on
 * pause and when a playing item scrolls out of the list.
 */
package com.normetix.business.community.view.farmexample;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.LoginEvent;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseFragment;
import com.normetix.business.community.model.CommunityArticlePostViewModel;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.CommunitySearchModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.presenter.FarmExamplePresenter;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.view.adapter.CommunityArticleVideoItemTool;
import com.normetix.business.community.view.adapter.CommunityPostAdapter;
import com.normetix.business.community.view.adapter.MainBottomDialogAdapter;
import com.normetix.business.community.view.adapter.NewListArticleItemAdapter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.FragmentFarmExampleBinding;
import com.normetix.common.view.popview.PopMenuItem;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FarmExampleFragment extends BaseFragment<FragmentFarmExampleBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FarmExampleView {

    private NewListArticleItemAdapter articleItemAdapter;
    private MainBottomDialogAdapter bottomDialogAdapter;
    private FarmExampleTopicHeaderView headerView;
    @Inject
    FarmExamplePresenter presenter;
    @Inject
    UserInfoModel userInfoModel;

    /**
     * Page last requested from the presenter. A value of 1 means a fresh list, so receiveData
     * replaces the data instead of appending it, and a failed later page rolls this back by one.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_farm_example;
    }

    @InjectComponent("CommunityComponent")
    @Override
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers the @Subscribe handlers below with the bus. onDestroy unregisters them, so
        // they can fire at any time between these two calls.
        RxBus.getDefault().register(this);


        initAdapter();

        // Starts the first load at once: shows the spinner and requests page 1 together with the
        // favorite topics.
        onRefresh();

        viewBinding.fab.setOnClickListener((View v) -> {
            showPostTypeMenu();
        });
        viewBinding.imageAdd.setOnClickListener(v -> LPRouter.go(this.getContext(), "farm_example_user_search"));

        viewBinding.searchBar.setOnClickListener(v -> toSearchPage());

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any embedded video that is playing once the fragment leaves the foreground.
        Jzvd.resetAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initAdapter() {
        articleItemAdapter = new NewListArticleItemAdapter(new ArrayList<>());
        articleItemAdapter.setOnLoadMoreListener(this);
        articleItemAdapter.openLoadAnimation(1);
        viewBinding.recyclerViewThread.setAdapter(articleItemAdapter);
        viewBinding.recyclerViewThread.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.normetix_colorPrimary));
        viewBinding.swipeLayout.setOnRefreshListener(this);

        // Header that holds the user's topics. showUserTopicData clears and refills it after each
        // refresh.
        headerView = new FarmExampleTopicHeaderView(getActivity());
        articleItemAdapter.addHeaderView(headerView);

        articleItemAdapter.setIshideBtnSubscribe(true);

        articleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                articleItemAdapter.globalClickAction(view, position, (IInfomationItem) articleItemAdapter.getData().get(position));
            }
        });

        viewBinding.recyclerViewThread.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only item views that contain a video_player matter here; for other rows the
                // lookup gives null and the method returns early.
                Jzvd jzvd = view.findViewById(R.id.video_player);
                if (jzvd == null) {
                    return;
                }
                // Stop the playing video once its item scrolls away, unless it is shown fullscreen
                if (null != Jzvd.CURRENT_JZVD && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (null != Jzvd.CURRENT_JZVD && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.resetAllVideos();
                    }
                }
            }

        });
        // Hands the list to the shared video tool for its player setup, once the adapter and
        // layout manager are in place.
        CommunityArticleVideoItemTool.getDefault().configRecyclerViewPlayer(getContext(), viewBinding.recyclerViewThread,false);
    }

    private void toSearchPage() {
        // The search model asks for search type 2, with no result selection and no empty-keyword
        // search. Passing 0, 0 to overridePendingTransition turns off the transition animation for
        // this navigation.
        HashMap<String, Object> extras = new HashMap<>(1);
        extras.put("extra_data", new CommunitySearchModel.Builder()
                .setSearchType(2)
                .setNeedSelectResult(false)
                .setSearchEmptyKeyword(false)
                .build());
        LPRouter.go(getActivity(), "community_search", extras);
        getActivity().overridePendingTransition(0, 0);
    }

    private void loadUserFavoriteTopic() {
        presenter.loadUserFavoriteTopic();
    }

    @Override
    public void onRefresh() {
        // Each refresh starts again from page 1. The spinner set here is stopped later by
        // receiveData, noMoreData or receiveDataError.
        pageNum = 1;
        viewBinding.swipeLayout.setRefreshing(true);
        loadUserFavoriteTopic();
        presenter.loadSNSThread(pageNum);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads, so a refresh can't reset pageNum in the
        // middle of a load-more; the three result callbacks turn it back on. For example, after
        // pages 1 and 2 have loaded, this requests page 3.
        viewBinding.swipeLayout.setEnabled(false);
        pageNum++;
        presenter.loadSNSThread(pageNum);
    }

    @Override
    public void showUserTopicData(List<SNSTopicItemViewModel> topicList, List<SNSTopicItemViewModel> secondTopicList) {
        // headerView is null only until initAdapter has run.
        if (headerView != null) {
            headerView.clearAllTopicData();
            headerView.showTopicData(topicList, secondTopicList);
        }
    }

    public void subscribeUserSuccess(int subscribeResult) {
        // Toggles hasSubscribed on every article whose author has the same userID as
        // currentSubscribeUserItem, which userSubscribeAction stores.
        for (IInfomationItem item : articleItemAdapter.getData()) {
            if (item instanceof CommunityArticleRecyclerViewModel) {
                CommunityArticleRecyclerViewModel articleItem = (CommunityArticleRecyclerViewModel) item;
                if (articleItem.userID == currentSubscribeUserItem.userID) {
                    articleItem.hasSubscribed = !articleItem.hasSubscribed;
                    articleItem.isShowUserSubscribeBtn = true;
                }
            }
        }
        articleItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMoreData() {
        // Ends both the refresh and the load-more states. The false argument keeps the end-of-list
        // footer visible.
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        articleItemAdapter.loadMoreEnd(false);
    }

    @Override
    public void receiveData(List<IInfomationItem> data) {
        // Before display, each article item is marked as the new article type and its author
        // subscribe button is hidden.
        for (IInfomationItem item : data) {
            if (item instanceof CommunityArticleRecyclerViewModel) {
                CommunityArticleRecyclerViewModel articleItem = (CommunityArticleRecyclerViewModel) item;
                articleItem.isNewArticleType = true;
                articleItem.isShowUserSubscribeBtn = false;
            }
        }
        // Page 1 replaces the list and stops the pull spinner, and later pages append and close
        // the load-more footer. For example, a refresh followed by two load-mores sets the list
        // once and then appends pages 2 and 3.
        if (pageNum == 1) {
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
    public void receiveDataError(String message) {
        dismissProgressText();
        showHUD(message, -1);
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        // A failed later page steps pageNum back, so the next load-more asks for the same page
        // again. A failure on page 3 sets it to 2, and the retry then requests 3.
        if (pageNum > 1) {
            pageNum--;
            articleItemAdapter.loadMoreFail();
        }
    }

    /**
     * Items from the latest user and topic subscribe events. subscribeUserSuccess and
     * favoriteTopicResult compare against them.
     */
    private CommunityArticleRecyclerViewModel currentSubscribeUserItem;
    private CommunityArticleRecyclerViewModel currentSubscribeTopicItem;

    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("community_user_subscribe")})
    public void userSubscribeAction(CommunityArticleRecyclerViewModel item) {
        if (item != null) {
            currentSubscribeUserItem = item;

            // Toggles the state on every article by the same author at once, because one author
            // can appear on several rows, and shows their subscribe button.
            for (IInfomationItem temp : articleItemAdapter.getData()) {
                if (temp instanceof CommunityArticleRecyclerViewModel) {
                    CommunityArticleRecyclerViewModel articleItem = (CommunityArticleRecyclerViewModel) temp;
                    if (item.userID == articleItem.userID) {
                        articleItem.hasSubscribed = !articleItem.hasSubscribed;
                        articleItem.isShowUserSubscribeBtn = true;
                    }
                }
            }
            articleItemAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("farm_example_subscribe_topic")})
    public void topicSubscribeAction(CommunityArticleRecyclerViewModel item) {
        if (item != null) {
            // Stored so the asynchronous favoriteTopicResult callback knows which subjectId to
            // toggle.
            currentSubscribeTopicItem = item;
            subscribeTopic(currentSubscribeTopicItem);
        }
    }

    private void subscribeTopic(CommunityArticleRecyclerViewModel item) {
        // Sends 0 when the topic is already subscribed and 1 otherwise, the opposite of the
        // current hasSubscribed value. The result comes back through favoriteTopicResult.
        ArticleItemTool.getDefault().subscribeSNSTopic(
                item.topicInfo.subjectId,
                item.topicInfo.hasSubscribed ? 0 : 1,
                viewModel -> favoriteTopicResult(viewModel)
        );
    }

    private void favoriteTopicResult(SimpleViewModel viewModel) {
        // On success every article that shares the subjectId is toggled, since one topic can be
        // attached to many articles, and then the header topics are reloaded. On failure only the
        // message is shown.
        if (viewModel.isSuccess) {
            for (IInfomationItem temp : articleItemAdapter.getData()) {
                if (temp instanceof CommunityArticleRecyclerViewModel) {
                    CommunityArticleRecyclerViewModel item = (CommunityArticleRecyclerViewModel) temp;
                    if (item.topicInfo.subjectId == currentSubscribeTopicItem.topicInfo.subjectId) {
                        item.topicInfo.hasSubscribed = !item.topicInfo.hasSubscribed;
                    }
                }
            }
            loadUserFavoriteTopic();
            articleItemAdapter.notifyDataSetChanged();
        } else {
            showHUD(viewModel.message, -1);
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,
        tags = {
                @Tag("user_info_query_success")
        })
    public void userInfoQuerySuccess(UserInfoModel userInfoModel){
        if(userInfoModel!=null){
            // The list is cleared before reloading so that items from the earlier user state are
            // not shown during the load.
            articleItemAdapter.getData().clear();
            articleItemAdapter.notifyDataSetChanged();
            onRefresh();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
            @Tag("farm_example_refresh_list_comment_count")})
    public void updateListItemCommentCount(HashMap<String, Object> data) {
        if (data != null) {
            // "extra_type" must hold a Boolean; if the key is missing, unboxing throws a
            // NullPointerException. Only an add raises the count.
            boolean isAdd = (boolean) data.get("extra_type");
            if (isAdd) {
                // The id is turned into a string so that findItemPositionByThreadId can match it
                // against articleId with TextUtils.equals.
                String threadId = String.valueOf(data.get("extra_data"));
                int index = findItemPositionByThreadId(threadId);
                if (index != -1) {
                    CommunityArticleRecyclerViewModel item = (CommunityArticleRecyclerViewModel) articleItemAdapter.getData().get(index);
                    item.commentCount = item.commentCount + 1;
                    articleItemAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("farm_example_refresh_list_praise_status")})
    public void updateListItemPraiseStatus (HashMap<String, Object> data) {
        if (data != null) {
            String threadId = String.valueOf(data.get("threadId"));
            // An operation of 1 marks the item liked and adds one; any other value unmarks it and
            // subtracts one. With likeCount 5, operation 1 gives 6 and liked, and operation 0
            // gives 4 and not liked.
            int operation = (int) data.get("operation");
            int index = findItemPositionByThreadId(threadId);
            if (index != -1) {
                CommunityArticleRecyclerViewModel item = (CommunityArticleRecyclerViewModel) articleItemAdapter.getData().get(index);
                item.hasClickedLike = operation == 1;
                if (operation == 1) {
                    item.likeCount = item.likeCount + 1;
                } else {
                    item.likeCount = item.likeCount - 1;
                }
                articleItemAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("farm_example_refresh_list_delete")})
    public void deleteListItem(CommunityArticleRecyclerViewModel item) {
        if (item != null) {
            // Removal uses the list's remove, so the event's object must equal an item in the list
            // or nothing is removed.
            articleItemAdapter.getData().remove(item);
            articleItemAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("sns_subscribe_status_change")})
    public void updateAllTopicSubscribeStatus(HashMap<String, Object> data) {
        if (data != null) {
            int topicId = 0;
            // Only a positive "extra_id" sets every matching article to the given state and
            // reloads the header. "extra_id" must be present as an Integer, and "extra_data" as a
            // Boolean, or unboxing fails.
            if ((int) data.get("extra_id") > 0) {
                topicId = (int) data.get("extra_id");
                boolean isSubscribed = (boolean) data.get("extra_data");

                for (IInfomationItem temp : articleItemAdapter.getData()) {
                    if (temp instanceof CommunityArticleRecyclerViewModel) {
                        CommunityArticleRecyclerViewModel item = (CommunityArticleRecyclerViewModel) temp;
                        if (item.topicInfo.subjectId == topicId) {
                            item.topicInfo.hasSubscribed = isSubscribed;
                        }
                    }
                }
                loadUserFavoriteTopic();
                articleItemAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("community_add_article_success")})
    public void addArticleSuccess(String message) {
        // Waits 1500 ms on the root view before it clears the list and reloads from page 1.
        viewBinding.llayoutRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                articleItemAdapter.getData().clear();
                articleItemAdapter.notifyDataSetChanged();
                onRefresh();
            }
        }, 1500);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("rx_login_state_change")})
    public void logoutRefresh(LoginEvent event) {
        // Only state 1 clears and reloads the list; every other login state is ignored.
        if (event.getState() == 1) {
            articleItemAdapter.getData().clear();
            articleItemAdapter.notifyDataSetChanged();
            onRefresh();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("update_list_comment_count")
            })
    public void updateListCommentCount(HashMap<String, Object> data) {
        if (data != null) {
            boolean isAdd = (boolean) data.get("extra_type");
            if (isAdd) {
                // Unlike updateListItemCommentCount, this compares articleId directly and stops at
                // the first match. The adapter is notified even when nothing matched.
                for (IInfomationItem temp : articleItemAdapter.getData()) {
                    if (!(temp instanceof CommunityArticleRecyclerViewModel)) {
                        continue;
                    }
                    CommunityArticleRecyclerViewModel item = (CommunityArticleRecyclerViewModel) temp;
                    if (item.articleId.equals(String.valueOf(data.get("extra_data")))) {
                        item.commentCount = item.commentCount + 1;
                        break;
                    }
                }
                articleItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the position in the adapter data of the first article whose articleId equals
     * threadId, or -1 when there is none. The header view is not counted.
     */
    private int findItemPositionByThreadId(String threadId) {
        int index = -1;
        for (IInfomationItem temp : articleItemAdapter.getData()) {
            if (temp instanceof CommunityArticleRecyclerViewModel) {
                CommunityArticleRecyclerViewModel item = (CommunityArticleRecyclerViewModel) temp;
                if (TextUtils.equals(threadId, item.articleId)) {
                    index = articleItemAdapter.getData().indexOf(temp);
                    break;
                }
            }
        }
        return index;
    }

    public void showPostTypeMenu() {
        // Post-type options appear in the footer's horizontal list. initDialogPlusFooterView
        // creates bottomDialogAdapter, so the footer must be built before its click listener is
        // set below.
        List<PopMenuItem> itemList = ArticleItemTool.getDefault().buildCommunityPopMenuItem(getActivity());
        ArrayList<PopMenuItem> menuList = new ArrayList<>();

        View footerView = initDialogPlusFooterView(itemList);

        final DialogPlus dialogPlus = DialogPlus.newDialog(getActivity())
                .setContentHolder(new GridHolder(3))
                .setGravity(Gravity.BOTTOM)
                .setAdapter(new CommunityPostAdapter(getActivity(), menuList))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(null)
                .setOnCancelListener(null)
                .setExpanded(false)
                .setCancelable(true)
                .setFooter(footerView)
                .create();
        dialogPlus.show();

        // The footer's cancel text only closes the dialog.
        footerView.findViewById(R.id.txt_cancel).setOnClickListener(v -> dialogPlus.dismiss());

        bottomDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PopMenuItem item = itemList.get(position);
                // Only items with a positive tag open the post page, and items whose title equals
                // the fixed escaped string are left out. The dialog closes whichever item is
                // tapped.
                if (item.getTag() > 0) {
                    if (!item.getTitle().equals("\u77ed\u89c6\u9891")) {
                        CommunityArticlePostViewModel model = new CommunityArticlePostViewModel();
                        // The post model carries the tag as postType, the original post mode and
                        // the current user's id. It is routed under "extra_data" with "extra_id" 0
                        // and the special-column flag set.
                        model.postType = item.getTag();
                        model.postMode = ICommunity.POST_MODE_ORIGINAL;
                        model.userID = NormetixApp.getAppComponent().getUserInfo().getUserId();

                        HashMap<String, Object> extras = new HashMap<>(1);
                        extras.put("extra_data", model);
                        extras.put("extra_id", 0);
                        extras.put("extra_is_special_cloumn", true);
                        LPRouter.go(NormetixApp.getCurrentActivity(), "community_post_article", extras);
                    }
                }
                dialogPlus.dismiss();
            }
        });
    }

    private View initDialogPlusFooterView(List<PopMenuItem> dataList) {
        // The layout is inflated with no parent. Each call puts a new MainBottomDialogAdapter in
        // the bottomDialogAdapter field, replacing any earlier one, and fills it with dataList.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_dialog, null);
        RecyclerView recyclerView = footerView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        bottomDialogAdapter = new MainBottomDialogAdapter();
        recyclerView.setAdapter(bottomDialogAdapter);

        bottomDialogAdapter.setNewData(dataList);
        return footerView;
    }
}

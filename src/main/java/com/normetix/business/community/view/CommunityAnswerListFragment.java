/*
 * Shows one user's posts of a given type as a paged, pull-to-refresh list, flagging each item for
 * answer-style display. Refresh and load-more both set currentPage and call the presenter, which
 * reports back through receiveData, noMoreData or receiveDataError. While one kind of load runs,
 * the other gesture is disabled so currentPage cannot change mid-request. The fragment also
 * listens on the RxBus to drop articles reported invalid, and releases the shared video player
 * when paused.
 */
package com.normetix.business.community.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseFragment;
import com.normetix.business.community.model.ArticleDetailViewModel;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.presenter.CommunityArticleListPresenter;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.view.adapter.CommunityArticleRecyclerAdapter;
import com.normetix.business.community.view.adapter.CommunityArticleVideoItemTool;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.FragmentCommunityAnswerListBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommunityAnswerListFragment extends BaseFragment<FragmentCommunityAnswerListBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CommunityArticleListView {

    @Inject
    CommunityArticleListPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;
    private CommunityArticleRecyclerAdapter adapter;
    /**
     * One-based page of the latest request. Page 1 replaces the list and higher pages append.
     */
    private int currentPage = 1;
    private int postType;
    private int userId;

    /**
     * postType and userId are kept in the fragment arguments and passed on every page request.
     */
    public static CommunityAnswerListFragment newInstance(int postType, int userId) {
        CommunityAnswerListFragment fragment = new CommunityAnswerListFragment();
        fragment.postType = postType;
        fragment.userId = userId;
        Bundle args = new Bundle();
        args.putInt("postType", postType);
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Load-more stays off until receiveData turns it back on, so it cannot advance currentPage
        // while page 1 loads.
        adapter.setEnableLoadMore(false);
        currentPage = 1;
        loadArticleList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled until the page answers, so a refresh cannot reset
        // currentPage under an append.
        viewBinding.swipeLayout.setEnabled(false);
        ++currentPage;
        loadArticleList();
    }

    @Override
    public void noMoreData() {
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        // Stops both indicators and tells the adapter that no further pages exist.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void receiveData(List<IInfomationItem> dataList) {
        // Only CommunityArticleRecyclerViewModel items are kept; other IInfomationItem kinds are
        // dropped.
        List<CommunityArticleRecyclerViewModel> articleList = new ArrayList<>();
        for (IInfomationItem item : dataList) {
            if (item instanceof CommunityArticleRecyclerViewModel) {
                CommunityArticleRecyclerViewModel viewModel = (CommunityArticleRecyclerViewModel) item;
                viewModel.isAnswerType = true;
                articleList.add(viewModel);
            }
        }
        if (currentPage == 1) {
            adapter.setNewData(articleList);
            viewBinding.swipeLayout.setRefreshing(false);
        } else {
            adapter.addData(articleList);
            adapter.loadMoreComplete();
        }
        // Both gestures are re-enabled after any successful page.
        adapter.setEnableLoadMore(true);
        viewBinding.swipeLayout.setEnabled(true);
    }

    @Override
    public void receiveDataError(String msg) {
        // A failed page is un-counted so the next load-more asks for it again. For example, a
        // failure on page 3 sets currentPage back to 2, and the retry requests 3. A failed first
        // page stays at 1.
        if (currentPage > 1) {
            --currentPage;
        }
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        adapter.loadMoreFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_answer_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is reached through CommunityArticleVideoItemTool.getDefault(), so it is
        // released whenever this fragment pauses.
        CommunityArticleVideoItemTool.getDefault().releaseVideoPlayer();
    }

    @Override
    @InjectComponent("CommunityComponent")
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields set by newInstance are lost if the system recreates the fragment. The arguments
        // restore them, using the current field values as defaults.
        if (getArguments() != null) {
            postType = getArguments().getInt("postType", postType);
            userId = getArguments().getInt("userId", userId);
        }
        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);
        viewBinding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinding.swipeLayout.setOnRefreshListener(this);
        viewBinding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.normetix_colorPrimary));

        initAdapter();

        CommunityArticleVideoItemTool.getDefault().configRecyclerViewPlayer(getActivity(), viewBinding.recyclerList);

        // Shows the spinner and loads page 1 as soon as the view is built.
        viewBinding.swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void updateLikeStatus(List<Integer> counts, List<Integer> list) {
        //do nothing
    }

    private void initAdapter() {
        adapter = new CommunityArticleRecyclerAdapter();
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The view_empty layout is shown inside llayoutRoot while the list has no items.
        adapter.setEmptyView(R.layout.view_empty, viewBinding.llayoutRoot);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setNeedBottomBar(false);
        viewBinding.recyclerList.setAdapter(adapter);
        viewBinding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.normetix_colorPrimary));
        viewBinding.swipeLayout.setOnRefreshListener(this);
        initArticleItemListener();
    }

    private void loadArticleList() {
        // postType is sent as a string; userId and the constant 31 are passed unchanged.
        presenter.loadUserArticleList(currentPage, userId, String.valueOf(postType), 31);
    }

    private void initArticleItemListener() {
        // Item actions go to the listener that ArticleItemTool builds for this context and
        // adapter.
        adapter.setArticleItemActionListener(ArticleItemTool.getDefault().buildItemActionListener(getContext(), adapter, true));
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("community_article_info_change")})
    public void articleItemInfoChange(ArticleDetailViewModel articleViewModel) {
        // Only articles flagged not valid are handled. The first item with the same article id is
        // removed, and the method returns at once, so the loop never continues over the list it
        // just changed.
        if (!articleViewModel.isValid) {
            for (IInfomationItem viewModel : adapter.getData()) {
                if (viewModel instanceof CommunityArticleRecyclerViewModel && ((CommunityArticleRecyclerViewModel) viewModel).articleId.equals(articleViewModel.articleID)) {
                    adapter.getData().remove(viewModel);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}

/*
 * Shows a topic's threads as a paged, pull-to-refresh list. onRefresh and onLoadMoreRequested set
 * currentPage and ask the presenter; its answers through receiveData, noMoreData and
 * receiveDataError read currentPage to choose between replacing and appending and to restore both
 * triggers. During a refresh load-more is disabled, and during load-more the swipe gesture is
 * disabled, so these two triggers keep one request running at a time.
 */
package com.normetix.business.community.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.base.view.BaseFragment;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.presenter.SNSTopicArticleListPresenter;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.view.adapter.SNSTopicArticleRecyclerAdapter;
import com.normetix.common.NormetixRefreshListener;
import com.normetix.common.R;
import com.normetix.common.databinding.FragmentCommunityArticleListBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One tab of a topic's page: the topic's threads of some types (e.g. articles 12 and 11, or
 * questions 31), paged, pulled to refresh. Page 1 replaces the list, later pages append.
 */
public class SNSTopicArticleListFragment extends BaseFragment<FragmentCommunityArticleListBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CommunityArticleListView {
    @Inject
    SNSTopicArticleListPresenter presenter;

    private int subjectId;
    private List<Integer> threadTypes = new ArrayList<>();
    private boolean showHeat = true;
    /**
     * Page of the request in flight; it must be set before calling the presenter because
     * receiveData and receiveDataError read it.
     */
    private int currentPage = 1;
    private SNSTopicArticleRecyclerAdapter adapter;
    private NormetixRefreshListener refreshListener;

    /**
     * The fields are set for immediate use and also written to the arguments, from which
     * onCreateViewInner reads them back when the fragment is recreated.
     */
    public static SNSTopicArticleListFragment newInstance(int subjectId, List<Integer> threadTypes, boolean showHeat) {
        SNSTopicArticleListFragment fragment = new SNSTopicArticleListFragment();
        fragment.subjectId = subjectId;
        fragment.threadTypes = threadTypes;
        fragment.showHeat = showHeat;
        Bundle args = new Bundle();
        args.putInt("subjectId", subjectId);
        // The Bundle stores an ArrayList, so the given list is copied into one.
        args.putIntegerArrayList("threadTypes", threadTypes == null ? null : new ArrayList<>(threadTypes));
        args.putBoolean("showHeat", showHeat);
        fragment.setArguments(args);
        return fragment;
    }

    @InjectComponent("CommunityComponent")
    @Override
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            subjectId = args.getInt("subjectId", subjectId);
            threadTypes = args.getIntegerArrayList("threadTypes");
            showHeat = args.getBoolean("showHeat", showHeat);
        }
        adapter = new SNSTopicArticleRecyclerAdapter(getContext(), new ArrayList<>());
        // Configured before the adapter is attached to the RecyclerView.
        adapter.setShowHeat(showHeat);
        adapter.setOnLoadMoreListener(this, viewBinding.recyclerList);
        adapter.setEmptyView(R.layout.view_empty, viewBinding.flayoutRoot);
        adapter.setArticleItemActionListener(ArticleItemTool.getDefault().buildItemActionListener(getContext(), adapter, true));
        // Picture rows report taps on their root, which opens the thread.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) ->
                adapter.globalClickAction(view, position, (IInfomationItem) adapter.getData().get(position)));
        viewBinding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerList.setAdapter(adapter);
        viewBinding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.normetix_colorPrimary));
        viewBinding.swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_article_list;
    }

    @Override
    protected void lazyLoad() {
        // Calling onRefresh directly does not switch the spinner on, so it is shown first.
        viewBinding.swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Stops a scroll to the bottom from starting a later page while page 1 reloads.
        adapter.setEnableLoadMore(false);
        // Reset before the request so receiveData replaces the list.
        currentPage = 1;
        presenter.loadArticleList(subjectId, threadTypes, currentPage);
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        viewBinding.swipeLayout.setEnabled(false);
        // Advanced before the request; receiveDataError steps it back if the page fails.
        currentPage++;
        presenter.loadArticleList(subjectId, threadTypes, currentPage);
    }

    @Override
    public void receiveData(List<IInfomationItem> data) {
        // Page 1 replaces the list and ends the spinner; later pages append and end the load-more
        // footer.
        if (currentPage == 1) {
            adapter.setNewData(data);
            viewBinding.swipeLayout.setRefreshing(false);
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
        // Re-enables both triggers disabled by onRefresh and onLoadMoreRequested.
        adapter.setEnableLoadMore(true);
        viewBinding.swipeLayout.setEnabled(true);
    }

    @Override
    public void noMoreData() {
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        // The presenter calls this after receiveData, so the page is already shown; false keeps
        // the end-of-list footer visible.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void receiveDataError(String message) {
        // Rolling back makes the next load-more ask for the same page again: if page 3 fails,
        // currentPage returns to 2 and the retry requests 3; page 1 is never rolled below 1.
        if (currentPage > 1) {
            currentPage--;
        }
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        adapter.loadMoreFail();
    }

    /**
     * The topic list shows no like or follow buttons, so there is nothing to update.
     */
    @Override
    public void updateLikeStatus(List<Integer> praiseList, List<Integer> subscribeList) {
    }

    /**
     * The listener runs each time onRefresh starts a reload, e.g. to refresh the topic header.
     */
    public void setRefreshListener(NormetixRefreshListener refreshListener) {
        // May stay null; onRefresh checks before calling it.
        this.refreshListener = refreshListener;
    }
}

/*
 * Runs a course keyword search screen with paged results and a saved search history.
 * onCreateSubView builds the result list, adds a header holding the history panel and two
 * empty-state panels, then asks the presenter for history. The action-bar search bar and history
 * taps feed searchAction. The presenter answers through receiveData, receiveDataError, noMoreData
 * and loadSearchHistory. searchText and pageNum are shared between the search calls and these
 * answers.
 */
package com.normetix.business.course.view.foronline;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.course.model.viewmodel.CourseListViewModel;
import com.normetix.business.course.model.viewmodel.NgCourseSearchHistoryItemViewModel;
import com.normetix.business.course.presenter.NgCourseSearchPresenter;
import com.normetix.business.course.view.adapter.NgCourseHistoryItemAdapter;
import com.normetix.business.course.view.adapter.NgCourseSearchItemAdapter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ActivityNgCourseSearchBinding;
import com.normetix.common.utils.Utility;
import com.normetix.common.view.NormetixSearchBar;
import com.normetix.dbutil.NgCourseSearchHistoryDBFactory;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public  class NgCourseSearchActivity extends BaseActivity<ActivityNgCourseSearchBinding> implements BaseQuickAdapter.RequestLoadMoreListener, NgCourseSearchView {


    @Inject
    NgCourseSearchPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;

    private NgCourseSearchItemAdapter adapter;
    private NgCourseHistoryItemAdapter historyItemAdapter;
    private View headerView;
    private LinearLayout historyView;
    private RecyclerView recyclerViewHistory;
    private TextView txtClearSerachHistory;

    private LinearLayout llayoutEmptyView;
    private LinearLayout llayoutSearchEmptyView;
    private NormetixSearchBar searchBar;

    /**
     * Last submitted keyword; load-more only sends a request while this is non-empty.
     */
    private String searchText = "";
    /**
     * Page being requested: reset to 1 by each new search and raised by one on each load-more.
     * When a later page fails it drops back, so a failure on page 3 returns it to 2 and the next
     * load-more asks for 3 again.
     */
    private int pageNum = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ng_course_search;
    }


    @InjectComponent("CourseComponent")
    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy so the bus registration ends with the activity.
        RxBus.getDefault().register(this);

        adapter = new NgCourseSearchItemAdapter();
        viewBinding.recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerViewSearch.setAdapter(adapter);
        // Scrolling to the end of the results calls onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseListViewModel viewModel = (CourseListViewModel) adapter.getData().get(position);
                // Opens the course detail route for the clicked course id; every other extra is a
                // fixed value for each click.
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("extra_type","course");
                extras.put("extra_id",viewModel.courseId);
                extras.put("extra_data",0);
                extras.put("extra_code",0);
                extras.put("extra_status", "APPROVED");
                extras.put("extra_search_type", false);
                LPRouter.go(NgCourseSearchActivity.this, "ng_course_detail", extras);
            }
        });

        // Must run after the adapter is created, because the header is attached to that adapter.
        initHeaderView();
        // Before any search, the screen starts by showing stored history.
        presenter.loadNgCourseSearchHistory();
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Zero animation ids remove the transition for every activity started from here, and for
        // leaving through back.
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
    protected void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // Elevation on the action bar is only set on API 21 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(1);
            }
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//选择自定义
            actionBar.setCustomView(R.layout.view_ng_search_bar);

            View mTitleView = actionBar.getCustomView();
            searchBar = mTitleView.findViewById(R.id.view_searchbar);
            searchBar.setEditable(true);
            searchBar.setHintText("搜索课程");
            // Keywords the user submits in the bar go through searchAction.
            searchBar.setSearchListener(this::searchAction);
            TextView txtCancel = mTitleView.findViewById(R.id.txt_cancel);
            txtCancel.setOnClickListener(v -> NgCourseSearchActivity.this.onBackPressed());
        }

    }

    public void searchAction(String keySearchWord) {
        this.searchText = keySearchWord;
        // pageNum is reset before the request so receiveData replaces the list instead of
        // appending to it.
        this.pageNum = 1;
        if (!TextUtils.isEmpty(keySearchWord)) {
            showProgressText("正在搜索", false);
            presenter.loadSearchContentList(this.pageNum, keySearchWord);
        } else {
            // An empty keyword clears the shown results and switches back to the history view.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            presenter.loadNgCourseSearchHistory();
        }

    }

    private void initHeaderView() {
        // The history and empty-state panels live in the result list's header, so they scroll with
        // the results and are toggled by visibility.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_ng_course_search_header, null);
        adapter.addHeaderView(headerView);
        historyView = headerView.findViewById(R.id.rlayout_search_history);
        txtClearSerachHistory = headerView.findViewById(R.id.txt_clear_serach_history);
        recyclerViewHistory = headerView.findViewById(R.id.recycler_view_history);
        llayoutEmptyView = headerView.findViewById(R.id.llayout_empty_view);
        llayoutSearchEmptyView = headerView.findViewById(R.id.llayout_search_empty_view);

        txtClearSerachHistory.setOnClickListener(v -> {
            NgCourseSearchActivity.this.showDeleteHistoryDialog();
        });
        historyItemAdapter = new NgCourseHistoryItemAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Row direction with start justification lets history keys wrap onto new lines from the
        // left.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW); //设置主轴排列方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewHistory.setLayoutManager(flexboxLayoutManager);
        recyclerViewHistory.setAdapter(historyItemAdapter);
        historyItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                NgCourseSearchHistoryItemViewModel itemViewModel = (NgCourseSearchHistoryItemViewModel) adapter.getData().get(position);
                // Runs the stored key as a new search, then puts the same text into the search bar
                // so the bar matches the results.
                NgCourseSearchActivity.this.searchText = itemViewModel.key;
                NgCourseSearchActivity.this.searchAction(NgCourseSearchActivity.this.searchText);
                NgCourseSearchActivity.this.searchBar.setEdtText(NgCourseSearchActivity.this.searchText);
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the check, and an empty keyword sends no request.
        this.pageNum++;
        if (!TextUtils.isEmpty(this.searchText)) {
            this.presenter.loadSearchContentList(this.pageNum, this.searchText);
        }
    }

    @Override
    public void loadSearchHistory(List<NgCourseSearchHistoryItemViewModel> viewModels) {
        // A non-empty history shows the panel and hides both empty views. An empty or null history
        // hides the panel and shows the general empty view, leaving the search-empty view as it
        // was.
        if (Utility.listHasElement(viewModels)) {
            historyView.setVisibility(View.VISIBLE);
            llayoutEmptyView.setVisibility(View.GONE);
            llayoutSearchEmptyView.setVisibility(View.GONE);
            historyItemAdapter.setNewData(viewModels);
        } else {
            historyView.setVisibility(View.GONE);
            llayoutEmptyView.setVisibility(View.VISIBLE);

        }
    }

    private void showDeleteHistoryDialog() {
        // Deletes every stored key for the current user at once, then reloads so the panel shows
        // the empty state.
        NgCourseSearchHistoryDBFactory.deleteAllSearchHistory(userInfoModel.getUserId());
        presenter.loadNgCourseSearchHistory();
    }

    @Override
    public void noMoreData() {
        // Ends paging; passing false keeps the adapter's end-of-list footer visible.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void receiveData(List<CourseListViewModel> viewModels) {
        dismissProgressText();
        historyView.setVisibility(View.GONE);
        llayoutEmptyView.setVisibility(View.GONE);
        // An empty or null result list shows the no-results panel inside the header.
        llayoutSearchEmptyView.setVisibility(Utility.listHasElement(viewModels)? View.GONE : View.VISIBLE);
        if (pageNum == 1) {
            adapter.setNewData(viewModels);
        } else {
            adapter.addData(viewModels);
        }
        // Lets the adapter fire onLoadMoreRequested again for the next page.
        adapter.loadMoreComplete();

    }

    @Override
    public void receiveDataError(String errorMessage) {
        dismissProgressText();
        showToast(errorMessage);
        // A failure on page 1 only shows the message; later pages roll back the counter and mark
        // the load-more as failed so it can retry.
        if (pageNum > 1) {
            pageNum--;
            adapter.loadMoreFail();
        }
    }
}

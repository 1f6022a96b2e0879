/*
 * Shows a paged course list with pull-to-refresh and load-more, either for one category or, when
 * the id is 0, the recommended list. onRefresh resets pageNum to 0 and onLoadMoreRequested
 * increments it before asking the presenter. The presenter answers through the NgCourseListView
 * callbacks: receiveData replaces the list on page 0 and appends otherwise, receiveDataError rolls
 * back the page, and noMoreData ends paging. During a request, refresh turns off load-more and
 * load-more turns off swipe, and each callback turns swipe back on.
 */
package com.normetix.business.course.view.foronline;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.view.BaseFragment;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.presenter.NgCourseListPresenter;
import com.normetix.business.course.view.adapter.NgCourseMainInnerAdapter;
import com.normetix.common.R;
import com.normetix.common.databinding.FragmentNgCourseListBinding;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixItemDecoration;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class NgCourseListFragment extends BaseFragment<FragmentNgCourseListBinding> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, NgCourseListView {

    @Inject
    NgCourseListPresenter presenter;

    private NgCourseMainInnerAdapter adapter;
    private int pageNum = 0;
    private int categoryId = 0;
    /**
     * Private and only ever false here; it is passed to the adapter and the detail route, and it
     * makes the load guards always pass.
     */
    private boolean isZhiNong = false;

    public static NgCourseListFragment newInstance(int categoryId){
        NgCourseListFragment fragment = new NgCourseListFragment();
        // categoryId is set on the field and kept in the arguments Bundle.
        fragment.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_ng_course_list;
    }

    @Override
    @InjectComponent("CourseComponent")
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation the field is back to 0, so the id is read back from the arguments; the
        // current field value is only the fallback.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId", categoryId);
        }
        initCourseAdapter();
        viewBinding.swipeLayout.setColorSchemeColors(NormetixApp.primaryColor());
        viewBinding.swipeLayout.setOnRefreshListener(this);
        // Shows the spinner and loads page 0 at once, without waiting for a user pull.
        viewBinding.swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initCourseAdapter() {
        adapter = new NgCourseMainInnerAdapter(isZhiNong);
        // The adapter swaps in the empty layout whenever its data is empty.
        adapter.setEmptyView(R.layout.view_empty, viewBinding.llayoutRoot);
        adapter.setOnLoadMoreListener(this, viewBinding.recyclerView);
        // The clicked row's model is read from the adapter's data at that position.
        adapter.setOnItemClickListener((adapter, view, position) -> showCourseTopicDetail((CourseDetailInfoViewModel) adapter.getData().get(position)));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        NormetixItemDecoration itemDecoration = new NormetixItemDecoration.Builder()
                .setContext(getContext())
                .setColor(getResources().getColor(R.color.normetix_div_item))
                .setPadding(ValueUtil.dp2px(getContext(), 12.0F))
                .setDeviderSpace(UIUtil.dip2pixel(getContext(), 0.5f))
                .build();
        viewBinding.recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onRefresh() {
        // Blocks load-more while page 0 is reloading, so a scroll cannot raise pageNum in the
        // middle of a refresh.
        adapter.setEnableLoadMore(false);
        pageNum = 0;
        // the recommend channel loads nothing when isZhiNong is set
        if (categoryId != 0 || !isZhiNong) {
            // Category 0 stands for the recommended list.
            if (categoryId == 0) {
                presenter.loadRecommendCourses(pageNum);
            } else {
                presenter.loadCourseByCategoryId(categoryId, pageNum);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe stays disabled until receiveData, receiveDataError or noMoreData turns it back on.
        viewBinding.swipeLayout.setEnabled(false);
        // After page 0 has loaded, the first load-more requests page 1.
        pageNum++;
        if (categoryId != 0 || !isZhiNong) {
            if (categoryId == 0) {
                presenter.loadRecommendCourses(pageNum);
            } else {
                presenter.loadCourseByCategoryId(categoryId, pageNum);
            }
        }
    }

    @Override
    public void noMoreData() {
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        // Passing false keeps the adapter's end-of-list footer visible.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void receiveData(List<CourseDetailInfoViewModel> dataList) {
        viewBinding.recyclerView.setVisibility(View.VISIBLE);
        viewBinding.cardView.setVisibility(View.GONE);
        viewBinding.image.setVisibility(View.GONE);
        // Page 0 replaces the list, so a refresh drops pages loaded earlier; later pages append.
        if(pageNum == 0){
            adapter.setNewData(dataList);
        } else {
            adapter.addData(dataList);
        }
        // Turns load-more back on after onRefresh turned it off.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreComplete();
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);

    }

    @Override
    public void receiveDataError(String errorMessage) {
        showHUD(errorMessage, -1);
        // Undoes the increment. If page 2 fails, pageNum goes back to 1 and the next load-more
        // asks for 2 again; page 0 stays 0.
        if (pageNum > 0) {
            pageNum--;
        }
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        // Lets the adapter show its load-more failure state.
        adapter.loadMoreFail();

    }

    private void showCourseTopicDetail(CourseDetailInfoViewModel item){
        HashMap<String, Object> params = new HashMap<>();
        params.put("extra_type", "course");
        params.put("extra_id", item.courseId);
        params.put("extra_data", 0);
        params.put("extra_code", 0);
        // The status is passed as "APPROVED" only for approved courses and as an empty string
        // otherwise.
        params.put("extra_status", item.courseStatus.equals("APPROVED") ? "APPROVED" : "");
        params.put("extra_search_type", isZhiNong);
        LPRouter.go(getContext(), "ng_course_detail", params);
    }
}

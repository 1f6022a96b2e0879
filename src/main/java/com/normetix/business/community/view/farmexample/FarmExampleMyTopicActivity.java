/*
 * Shows a paged list of topic items that the injected presenter fetches using a page number and a
 * per-user last-read timestamp, and opens a detail route when an item is tapped. On creation it
 * sets up the list, requests page 1, and only then stores the current time as the user's new
 * refresh time, so that request uses the time saved on the previous visit. The presenter answers
 * through receiveData, noMoreData or receiveDataError. The adapter's load-more callback advances
 * currentPage and asks for the next page.
 */
package com.normetix.business.community.view.farmexample;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.model.UserFavoriteTopicRefreshModel;
import com.normetix.business.community.presenter.FarmExampleMyTopicPresenter;
import com.normetix.business.community.view.adapter.FarmExampleMyTopicRecyclerAdapter;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityFarmExampleMyTopicBinding;
import com.normetix.common.utils.ACache;
import com.normetix.common.utils.DateUtil;
import com.normetix.common.utils.GsonFactory;
import com.normetix.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FarmExampleMyTopicActivity extends BaseActivity<ActivityFarmExampleMyTopicBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, FarmExampleMyTopicView {

    @Inject
    FarmExampleMyTopicPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;

    protected FarmExampleMyTopicRecyclerAdapter myAdapter;
    /**
     * Holds the same items as the adapter but as a separate list, because page 1 hands the adapter
     * a copy.
     */
    protected List<SNSTopicItemViewModel> myTopicList;
    private final String KEY_USER_REFRESH_TIME = "KEY_USER_REFRESH_TIME";
    /**
     * Page numbers start at 1; page 1 replaces the list and later pages append to it.
     */
    protected int currentPage = 1;
    /**
     * Zero means not read yet. Once set, it stays fixed for this screen, so every page is queried
     * with the same timestamp even after saveRefreshTime stores a newer one.
     */
    private long lastReadTime;

    @Override
    @InjectComponent("CommunityComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        setTitle("我的话题");
        configRecyclerView();
        loadTopicData();
        // This must run after loadTopicData, because that call reads the stored time and this one
        // overwrites it with now.
        saveRefreshTime();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_example_my_topic;
    }

    protected void configRecyclerView() {
        viewBinding.recyclerTopic.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new FarmExampleMyTopicRecyclerAdapter();
        myAdapter.setOnLoadMoreListener(this, viewBinding.recyclerTopic);
        myAdapter.setEmptyView(R.layout.view_empty, viewBinding.flayoutRoot);
        viewBinding.recyclerTopic.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedTopicAction((SNSTopicItemViewModel) adapter.getItem(position));
            }
        });
    }

    protected void selectedTopicAction(SNSTopicItemViewModel item) {
        jumpToTopicDetailView(item);
    }

    protected void loadTopicData() {
        // Only the first load reads the cache, which the save in onCreateSubView changes right
        // afterwards.
        if (lastReadTime == 0) {
            lastReadTime = getLastReadTime();
        }
        presenter.loadMyTopicData(currentPage, lastReadTime);
    }


    @Override
    public void noMoreData() {
        this.myAdapter.loadMoreEnd(false);
    }

    @Override
    public void receiveData(List<SNSTopicItemViewModel> topicList) {
        if (currentPage == 1) {
            this.myTopicList = topicList;
            // Copying the list keeps the adapter's data apart from myTopicList, so later addAll
            // calls do not add each item twice.
            this.myAdapter.setNewData(topicList == null ? null : new ArrayList<>(topicList));
        } else {
            this.myTopicList.addAll(topicList);
            this.myAdapter.addData(topicList);
            this.myAdapter.loadMoreComplete();
        }
        this.myAdapter.setEnableLoadMore(true);
    }

    @Override
    public void receiveDataError(String msg) {
        showHUD(msg, -1);
        // This rolls the page back so the next load-more request retries it. For example, if page
        // 3 fails, currentPage drops to 2, and the next request raises it to 3 again. A failure on
        // page 1 leaves the page at 1.
        if (currentPage > 1) currentPage--;
        this.myAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        loadTopicData();
    }

    // Last saved refresh time of the user, or the start of today if none was saved
    private long getLastReadTime() {
        ACache aCache = ACache.get(this);
        long todayStart = DateUtil.getTimesmorning();
        // The key ends with the user id, so each user on the device keeps a separate refresh time.
        String userRefreshTime = aCache.getAsString(KEY_USER_REFRESH_TIME + userInfoModel.getUserId());

        if (!TextUtils.isEmpty(userRefreshTime)) {
            UserFavoriteTopicRefreshModel refreshModel =
                    GsonFactory.newGson().fromJson(userRefreshTime, UserFavoriteTopicRefreshModel.class);
            return refreshModel.time;
        }
        return todayStart;
    }

    private void saveRefreshTime() {
        ACache aCache = ACache.get(this);
        // The cache stores the current time as JSON together with the user id, and getLastReadTime
        // reads that JSON on a later visit.
        UserFavoriteTopicRefreshModel refreshModel = new UserFavoriteTopicRefreshModel(userInfoModel.getUserId(), System.currentTimeMillis());
        String userRefreshTime = StringUtil.toString(refreshModel);

        aCache.put(KEY_USER_REFRESH_TIME + userInfoModel.getUserId(), userRefreshTime);
    }

    private void jumpToTopicDetailView(SNSTopicItemViewModel topicItem) {
        HashMap<String, Object> datas = new HashMap<>();
        // The tapped item is passed whole to the detail route under the key "extra_data".
        datas.put("extra_data", topicItem);
        LPRouter.go(this, "farm_example_topic_detail", datas);
    }
}

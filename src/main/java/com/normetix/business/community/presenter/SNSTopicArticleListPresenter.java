/*
 * Builds one topic's thread-list request, filtered by thread types joined into one comma-separated
 * string (types 12 and 11 become "12,11") and ordered by publish time, then forwards each page to
 * the view as IInfomationItem rows.
 */
package com.normetix.business.community.presenter;

import android.text.TextUtils;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.model.ThreadListRequestModel;
import com.normetix.business.community.view.CommunityArticleListView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Pages through a topic's threads of the given types (articles, questions), newest first.
 */
public class SNSTopicArticleListPresenter extends BasePresenter<CommunityInteractor, CommunityArticleListView> {
    /**
     * A page with fewer than 10 threads is taken as the last one.
     */
    private final int pageSize = 10;

    public void loadArticleList(int subjectId, List<Integer> threadTypes, int pageNum) {
        ThreadListRequestModel requestModel = new ThreadListRequestModel();
        requestModel.pageNum = pageNum;
        requestModel.pageSize = pageSize;
        requestModel.subjectId = String.valueOf(subjectId);
        requestModel.threadTypes = TextUtils.join(",", threadTypes);
        requestModel.orderBy = "publish_time";
        interactor.loadThreadList(requestModel).subscribe(articleList -> {
            List<IInfomationItem> items = new ArrayList<>();
            for (CommunityArticleRecyclerViewModel item : articleList) {
                // Shown with the picture rows of the topic list.
                item.isNewItem = true;
                items.add(item);
            }
            view.receiveData(items);
            if (articleList.size() < pageSize) {
                view.noMoreData();
            }
        }, throwable -> {
            Timber.e(throwable);
            // The fragment's receiveDataError ignores the message and only resets its paging
            // state.
            view.receiveDataError(throwable.getMessage());
        });
    }
}

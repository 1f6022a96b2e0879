/*
 * Fetches a topic's info and, for a signed-in user, runs a one-id status query before reloading
 * the header; each outcome ends in a single loadTopicInfo call.
 */
package com.normetix.business.community.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.view.farmexample.FarmExampleTopicDetailView;
import com.normetix.common.utils.Utility;

import java.util.Collections;

import timber.log.Timber;

/**
 * Reloads the header of a topic's page.
 */
public class FarmExampleTopicDetailPresenter extends BasePresenter<CommunityInteractor, FarmExampleTopicDetailView> {

    /**
     * For a signed-in user the subscribe flag is filled from sns.user.favorite.subject.status. A
     * failed load hands null to the view.
     */
    public void queryTopicInfo(int subjectId) {
        interactor.querySNSSubjectInfo(subjectId).subscribe(topicItem -> {
            if (userInfoModel.isGuest()) {
                view.loadTopicInfo(topicItem);
                return;
            }
            // The query carries one id, so at most one status is read; listHasElement guards an
            // empty reply.
            interactor.userFavoriteSubjectStatus(userInfoModel.getUserId(), Collections.singletonList(subjectId))
                    .subscribe(statusList -> {
                        topicItem.hasSubscribed = Utility.listHasElement(statusList) && statusList.get(0) == 1;
                        view.loadTopicInfo(topicItem);
                    }, throwable -> {
                        // A failed status query still shows the topic, with hasSubscribed left as
                        // loaded.
                        Timber.e(throwable);
                        view.loadTopicInfo(topicItem);
                    });
        }, throwable -> {
            Timber.e(throwable);
            view.loadTopicInfo(null);
        });
    }
}

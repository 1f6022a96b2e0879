/*
 * Each public method asks the interactor for one search, pushes the results to the view, and calls
 * noMoreContent when the page that decides paging has fewer items than requested. loadFollowUser
 * and searchMixContent combine requests with Observable.zip. Their output therefore appears only
 * once every part has answered, and any part that fails without a fallback sends the whole call to
 * loadError. Topics in a mixed search first pass through withSubscribeStatus, which sets each
 * topic's subscribed flag from a second request.
 */
package com.normetix.business.community.presenter;

import android.util.Pair;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.model.SimpleSectionViewModel;
import com.normetix.business.community.model.ThreadListRequestModel;
import com.normetix.business.community.view.CommunitySearchView;
import com.normetix.common.utils.Utility;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Searches the community: users, the users one follows, topics, and a mix of users, topics and
 * threads for one keyword.
 */
public class CommunitySearchPresenter extends BasePresenter<CommunityInteractor, CommunitySearchView> {
    /**
     * Twenty items per page; every paging check below compares a result size against it.
     */
    private final int pageSize = 20;
    /**
     * Users and topics shown above the threads of a mixed search (the screen shows three).
     */
    private final int mixSectionSize = 4;

    /**
     * searchID narrows the users to one subject (topic); empty means all.
     */
    public void loadUserList(int pageNum, String searchID, String keyword) {
        interactor.userList(pageSize, pageNum, keyword, searchID, "", null)
                .subscribe(userList -> {
                    // An empty recent list keeps this call in the same two-list form that
                    // loadFollowUser uses.
                    view.showFollowUserList(new ArrayList<>(), userList);
                    // A short page marks the end. A full page of 20 does not, so one more request,
                    // possibly empty, follows.
                    if (userList.size() < pageSize) {
                        view.noMoreContent();
                    }
                }, this::loadError);
    }

    /**
     * The followed users; the first page also carries the users recently @-mentioned.
     */
    public void loadFollowUser(int pageNum, int userId) {
        // Recent mentions are requested only on page 1, and if that request fails it becomes an
        // empty list, so the followed users still show.
        Observable<List<CommunityUserViewModel>> recentUsers = pageNum == 1
                ? FarmExampleUserSearchPresenter.loadRecentAtUsers(interactor).onErrorReturnItem(new ArrayList<>())
                : Observable.just(new ArrayList<>());
        Observable.zip(recentUsers, interactor.userSubscriberList(pageNum, pageSize, userId), Pair::new)
                .subscribe(users -> {
                    view.showFollowUserList(users.first, users.second);
                    // Only the followed list decides paging; recent users do not count toward the
                    // 20.
                    if (users.second.size() < pageSize) {
                        view.noMoreContent();
                    }
                }, this::loadError);
    }

    /**
     * Users and topics come with the first page only; later pages bring threads alone.
     */
    public void searchMixContent(int pageNum, String keyword) {
        ThreadListRequestModel requestModel = new ThreadListRequestModel();
        requestModel.pageNum = pageNum;
        requestModel.pageSize = pageSize;
        requestModel.searchWord = keyword;
        requestModel.orderBy = "publish_time";
        Observable<List<CommunityUserViewModel>> users = Observable.just(new ArrayList<>());
        Observable<List<SNSTopicItemViewModel>> topics = Observable.just(new ArrayList<>());
        // Users and topics come as one page of four each, always page 1, whatever pageNum the
        // threads use.
        if (pageNum == 1) {
            users = interactor.userList(mixSectionSize, 1, keyword, "", "", null);
            topics = interactor.loadSubjectList(1, mixSectionSize, keyword).flatMap(this::withSubscribeStatus);
        }
        // The threads are copied into a List<IInfomationItem> because Java generics are invariant,
        // so a list of the concrete model type cannot be passed where that list type is expected.
        Observable.zip(users, topics, interactor.loadThreadList(requestModel), (userList, topicList, articleList) -> {
            List<IInfomationItem> items = new ArrayList<>();
            for (CommunityArticleRecyclerViewModel item : articleList) {
                items.add(item);
            }
            return new MixResult(userList, topicList, items);
        }).subscribe(result -> {
            view.dismissProgressText();
            view.showMixSearchContent(result.users, result.topics, result.articles);
            // Only threads decide paging. For example, page 1 with four users, four topics and 7
            // threads calls noMoreContent, since 7 < 20.
            if (result.articles.size() < pageSize) {
                view.noMoreContent();
            }
        }, this::loadError);
    }

    /**
     * Topics by name, shown as sections; the topics themselves go along for opening them.
     */
    public void searchCrop(int pageNum, String keyword) {
        interactor.loadSubjectList(pageNum, pageSize, keyword)
                .subscribe(topicList -> {
                    List<SimpleSectionViewModel> sectionList = new ArrayList<>();
                    for (SNSTopicItemViewModel topic : topicList) {
                        // isSelected stays false on every section built here.
                        SimpleSectionViewModel section = new SimpleSectionViewModel();
                        section.sectionId = topic.subjectId;
                        section.sectionName = topic.subjectName;
                        section.iconUrl = topic.iconUrl;
                        sectionList.add(section);
                    }
                    view.dismissProgressText();
                    view.showCropSearchResult(sectionList, topicList);
                    if (topicList.size() < pageSize) {
                        view.noMoreContent();
                    }
                }, this::loadError);
    }

    private void loadError(Throwable throwable) {
        Timber.e(throwable);
        view.loadDataError(throwable.getMessage());
    }

    /**
     * Marks the topics the signed-in user subscribed to; guests get the list unchanged.
     */
    private Observable<List<SNSTopicItemViewModel>> withSubscribeStatus(List<SNSTopicItemViewModel> topics) {
        // Returns early when the user is a guest or Utility.listHasElement rejects the list, so no
        // status request is made.
        if (userInfoModel.isGuest() || !Utility.listHasElement(topics)) {
            return Observable.just(topics);
        }
        List<Integer> subjectIds = new ArrayList<>();
        for (SNSTopicItemViewModel item : topics) {
            subjectIds.add(item.subjectId);
        }
        // Statuses are matched to topics by index, and the topics are changed in place. If this
        // request fails, onErrorReturnItem hands back the topics unmarked instead of failing the
        // search.
        return interactor.userFavoriteSubjectStatus(userInfoModel.getUserId(), subjectIds).map(statusList -> {
            // Stops at the shorter list. With four topics and statuses [1, 0], the first topic
            // becomes subscribed, the second does not, and the last two keep their current flag.
            for (int i = 0; i < topics.size() && i < statusList.size(); i++) {
                topics.get(i).hasSubscribed = statusList.get(i) == 1;
            }
            return topics;
        }).onErrorReturnItem(topics);
    }

    /**
     * Carries the three zipped results from the combining function to the subscriber.
     */
    private static class MixResult {
        final List<CommunityUserViewModel> users;
        final List<SNSTopicItemViewModel> topics;
        final List<IInfomationItem> articles;

        MixResult(List<CommunityUserViewModel> users, List<SNSTopicItemViewModel> topics, List<IInfomationItem> articles) {
            this.users = users;
            this.topics = topics;
            this.articles = articles;
        }
    }
}

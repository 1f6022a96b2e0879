/*
 * Carries out one-off actions on community items through a CommunityInteractor given at
 * construction: view and share counts, following a user, deleting, and topic favorites. It holds
 * no view. Each method takes the contract it reports to, so one instance can serve several
 * screens. The view and share counts report nothing back; the other actions pass success or
 * failure to their contract.
 */
package com.normetix.business.community.presenter;

import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.tool.DeletePostItemContract;
import com.normetix.business.community.tool.RefreshRecommendExpertContract;
import com.normetix.business.community.tool.SubscribeSNSTopicContract;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class ArticleItemToolPresenter {
    /**
     * Package-private and set once by the constructor; every method sends its request through it.
     */
    CommunityInteractor interactor;

    public ArticleItemToolPresenter(CommunityInteractor interactor) {
        this.interactor =interactor;
    }

    /**
     * The user id is passed on as a string. Results and errors are both dropped, and the empty
     * error consumer keeps RxJava from treating a failure as unhandled.
     */
    public void threadViewAdd(String threadId, int platformUserId, String appCode){
        interactor.threadViewAdd(threadId, String.valueOf(platformUserId), appCode).subscribe(new Consumer<SimpleViewModel>() {
            @Override
            public void accept(SimpleViewModel simpleViewModel) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Same fire-and-forget handling as threadViewAdd, except that the user id is passed as an int.
     */
    public void threadShareAdd(String threadId, int userId, String appCode,String type){
        interactor.threadShareAdd(threadId, userId, appCode,type).subscribe(new Consumer<SimpleViewModel>() {
            @Override
            public void accept(SimpleViewModel simpleViewModel) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * A response that reports failure and a thrown error both go to refreshExpertListFailed with a
     * message; only a successful response calls subscribeUserSuccess with the operation.
     */
    public void subscribeExpert(int userId, int targetUserId, int operation, RefreshRecommendExpertContract view) {
        interactor.userSubscribe(userId, targetUserId, operation).subscribe(new Consumer<SimpleViewModel>() {
            @Override
            public void accept(SimpleViewModel simpleViewModel) throws Exception {
                if (simpleViewModel.isSuccess) {
                    view.subscribeUserSuccess(operation);
                } else {
                    view.refreshExpertListFailed(simpleViewModel.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.refreshExpertListFailed(throwable.getMessage());
            }
        });
    }

    public void deletePost(String id, int operation, DeletePostItemContract view) {
        // Operation 1 removes a thread and 2 removes a post; any other value sends no request and
        // calls neither callback.
        switch (operation) {
            case 1:
                interactor.removeThread(id).subscribe(simpleViewModel -> {
                    if (simpleViewModel.isSuccess) {
                        // Both outcomes carry the id, so the view can tell which item the result
                        // belongs to.
                        view.deletePostSuccess(id);
                    } else {
                        view.deletePostFailed(id, simpleViewModel.message);
                    }
                }, throwable -> {
                    view.deletePostFailed(id,throwable.getMessage());
                });
                break;
            case 2:
                interactor.removePost(id).subscribe(simpleViewModel -> {
                    if (simpleViewModel.isSuccess) {
                        view.deletePostSuccess(id);
                    } else {
                        view.deletePostFailed(id, simpleViewModel.message);
                    }
                }, throwable -> {
                    view.deletePostFailed(id,throwable.getMessage());
                });
                break;
            default:
                break;
        }
    }

    public void userFavoriteTopic(int subjectId, int userId, int operation, SubscribeSNSTopicContract view) {
        // The interactor takes the user id before the subject id, the reverse of this method's
        // parameters. An error is turned into a failed SimpleViewModel, so the view gets the same
        // callback for both outcomes.
        interactor.favoriteSNSSubject(userId, subjectId, operation).subscribe(simpleViewModel -> {
            view.favoriteTopicResult(simpleViewModel);
        }, throwable -> {
            Timber.d(throwable);
            view.favoriteTopicResult(new SimpleViewModel(false, throwable.getMessage()));
        });
    }
}

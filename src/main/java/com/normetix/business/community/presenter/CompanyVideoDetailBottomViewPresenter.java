package com.normetix.business.community.presenter;

import android.text.TextUtils;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.view.CompanyVideoDetailBottomView;
import com.normetix.common.utils.IpHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Sends the comment written in the bottom bar of a video or article detail page.
 */
public class CompanyVideoDetailBottomViewPresenter extends BasePresenter<CommunityInteractor, CompanyVideoDetailBottomView> {

    /**
     * Empty reply ids comment on the thread itself. imagePath is the already uploaded picture,
     * sent as the only entry of postImgList when not empty.
     */
    public void addComment(String threadId, String content, int postType, String replyId, String masterReplyId, String imagePath) {
        List<String> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(imagePath)) {
            imageList.add(imagePath);
        }
        String ipAddress = weakCurrentContext.get() == null ? "" : IpHelper.getIp(weakCurrentContext.get());
        interactor.postAdd(threadId, postType, userInfoModel.getUserId(), content, 0, "PUBLIC", ipAddress,
                replyId, masterReplyId, imageList)
                .subscribe(simpleViewModel -> view.postComment(simpleViewModel),
                        throwable -> {
                            Timber.e(throwable);
                            view.receiveDataError("评论发布失败");
                        });
    }
}

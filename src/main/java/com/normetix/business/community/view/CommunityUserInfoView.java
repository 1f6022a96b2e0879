/*
 * Follow-request result callbacks, with state 1 meaning follow; failures also carry a message.
 */
package com.normetix.business.community.view;

import com.normetix.base.view.BaseView;

public interface CommunityUserInfoView extends BaseView {

    void subscribeUserOperateSuccess(int subscribeState);

    void subscribeUserOperateFailed(int subscribeState, String tipText);

}

/*
 * Callbacks through which the presenter gives ContactUsActivity either the loaded item list or a
 * failure message.
 */
package com.normetix.business.user.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.community.model.HotInfomationBannaerItemViewModel;

import java.util.List;

public interface DiscoveryMainView extends BaseView {
    void receiveDataSuccess(List<HotInfomationBannaerItemViewModel> discoveryList);

    void receiveDataFailed(String msg);
}

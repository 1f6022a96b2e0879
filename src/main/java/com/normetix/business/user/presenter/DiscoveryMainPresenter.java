/*
 * Asks the interactor for the first page of discovery menu items for an app code and passes the
 * outcome to the view: a list that passes Utility.listHasElement goes to receiveDataSuccess, and
 * any other list or an error goes to receiveDataFailed.
 */
package com.normetix.business.user.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.model.HotInfomationBannaerItemViewModel;
import com.normetix.business.user.interactor.UserInteractor;
import com.normetix.business.user.view.DiscoveryMainView;
import com.normetix.common.utils.Utility;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class DiscoveryMainPresenter extends BasePresenter<UserInteractor, DiscoveryMainView> {
	
	public void loadDiscoveryMenuList(String appCode){
		HashMap<String, Object> params = new HashMap<>();
		params.put("appCode", appCode);
		// The page number and size are fixed, so only the first 20 items are ever requested.
		params.put("pageNum",1);
		params.put("pageSize",20);
		interactor.loadDiscoveryMenuList(params).subscribe(new Consumer<List<HotInfomationBannaerItemViewModel>>() {
            @Override
            public void accept(List<HotInfomationBannaerItemViewModel> results) throws Exception {
                if (Utility.listHasElement(results)) {
                    view.receiveDataSuccess(results);
                } else {
                    // A list that does not pass the check is reported as a failure with a fixed
                    // message, not as a successful empty result.
                    view.receiveDataFailed("获取数据失败");
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable e) throws Exception {
                Timber.e(e);
                // The view receives the throwable's message, which can be null.
                view.receiveDataFailed(e.getMessage());
            }
        });
	}
	
}

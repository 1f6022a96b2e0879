/*
 * Asks the server for the office contacts of a region and hands either the list or the error
 * message to PhoneListView.
 */
package com.normetix.business.profarmer.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.profarmer.interactor.ProFarmerInteractor;
import com.normetix.business.profarmer.view.PhoneListView;

import java.util.HashMap;

import timber.log.Timber;

public class ProApplyPhoneListPresenter extends BasePresenter<ProFarmerInteractor, PhoneListView> {

    /**
     * Asks the contact phones of the office in charge of the given region.
     */
    public void loadPhoneList(String province, String city, String region) {
        // Null names become empty strings, so province, city and region are always present as keys
        // in the request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("province", province == null ? "" : province);
        params.put("city", city == null ? "" : city);
        params.put("region", region == null ? "" : region);
        // On error the throwable is logged with Timber, and its message, which can be null, goes
        // to operationFailed.
        interactor.getPhoneList(params).subscribe(phoneList -> view.receivePhoneList(phoneList), throwable -> {
            Timber.e(throwable);
            view.operationFailed(throwable.getMessage());
        });
    }
}

package com.normetix.business.profarmer.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.profarmer.model.PhoneListViewModel;

import java.util.List;

/**
 * The contact phones of the local application office.
 */
public interface PhoneListView extends BaseView {
    void receivePhoneList(List<PhoneListViewModel> phoneList);

    void operationFailed(String message);
}

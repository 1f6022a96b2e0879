/*
 * Holds the contact entries of the getPhoneList reply. PhoneItem has getters only and is a
 * different class from PhoneListViewModel, which is the type PhoneListView receives.
 */
package com.normetix.business.profarmer.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Reply of getPhoneList: content[]{name, phone}.
 */
public class PhoneListResponseModel extends BaseRespModel {
    private List<PhoneItem> content;

    public List<PhoneItem> getContent() {
        return content;
    }

    public static class PhoneItem {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}

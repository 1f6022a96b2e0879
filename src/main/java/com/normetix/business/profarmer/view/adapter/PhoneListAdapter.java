/*
 * RecyclerView adapter that shows PhoneListViewModel entries, each bound into the item_phone_list
 * row layout.
 */
package com.normetix.business.profarmer.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.profarmer.model.PhoneListViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

public class PhoneListAdapter extends BaseQuickAdapter<PhoneListViewModel, RecyclerViewBaseViewHolder> {

    public PhoneListAdapter() {
        super(R.layout.item_phone_list);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, PhoneListViewModel item) {
        helper.setText(R.id.txt_name, item.getName());
        helper.setText(R.id.txt_phone_number, item.getPhone());
    }
}

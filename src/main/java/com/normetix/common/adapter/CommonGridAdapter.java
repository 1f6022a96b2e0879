/*
 * Grid adapter on the project's QuickAdapter that shows each CommonGridItem as an icon and a title
 * in the item_grid_section layout.
 */
package com.normetix.common.adapter;

import android.content.Context;

import com.normetix.common.R;
import com.normetix.common.adapter.item.CommonGridItem;

import java.util.List;

public class CommonGridAdapter extends QuickAdapter<CommonGridItem> {

    public CommonGridAdapter(Context context, List<CommonGridItem> itemList) {
        super(context, R.layout.item_grid_section);
        addAll(itemList);
    }

    @Override
    protected void convert(int position, BaseAdapterHelper helper, CommonGridItem commonGridItem) {
        // Only the icon drawable is shown; iconUrl is not used here.
        helper.displayImage(R.id.ic_section, commonGridItem.getIcon());
        helper.setText(R.id.txt_title, commonGridItem.getItemTitle());
    }

}

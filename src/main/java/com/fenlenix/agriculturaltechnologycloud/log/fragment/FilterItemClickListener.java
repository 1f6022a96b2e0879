/*
 * Resets paging and the shown list, then applies the clicked row as a location or type filter and
 * reloads the log list from page 1.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;

/**
 * Applies the item picked in the filter popup; filterMode selects which filter the position
 * sets.
 */
final class FilterItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final LogFragment fragment;


    FilterItemClickListener(LogFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing the list and setting refreshFromTop, pageNo 1 and startIndex 0 makes the next
        // load start from the first page instead of appending.
        fragment.logList.clear();
        fragment.refreshFromTop = true;
        fragment.pageNo = 1;
        fragment.startIndex = 0;
        if(fragment.filterMode == 1)
        {
            // Row 0 clears the keyword for a nationwide list. Any other row uses the stored
            // citycode, or an empty string if none is saved.
            if(position == 0)
            {
                fragment.searchKeyword = "";
                fragment.location.setText("全国");
            } else
            {
                fragment.searchKeyword = PreferenceUtils.getString(fragment.getActivity(), "citycode", "");
                fragment.location.setText("本地");
            }
            fragment.loadLogList();
        } else
        if(fragment.filterMode == 2)
        {
            // The row position is stored as the id as is. Position 0 resets the label to its
            // placeholder text instead of showing the list item.
            fragment.logTypeId = position;
            if(position == 0)
                fragment.txtServiceType.setText("服务类型");
            else
                fragment.txtServiceType.setText(fragment.serviceTypeItems.get(position));
            fragment.loadLogList();
        } else
        if(fragment.filterMode == 3)
        {
            fragment.serviceTypeId = position;
            if(position == 0)
                fragment.txtLogType.setText("日志类型");
            else
                fragment.txtLogType.setText(fragment.logTypeItems.get(position));
            fragment.loadLogList();
        }
        // The popup is dismissed in every mode, including a mode that matches no branch and so
        // loads nothing after the list was cleared.
        fragment.filterPopup.dismiss();
    }
}

/*
 * Binds search history entries as text chips. When the list uses a FlexboxLayoutManager, each chip
 * is set to grow, so the chips in a line share its leftover width.
 */
package com.normetix.business.course.view.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.normetix.business.course.model.viewmodel.NgCourseSearchHistoryItemViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

public class NgCourseHistoryItemAdapter extends BaseQuickAdapter<NgCourseSearchHistoryItemViewModel,RecyclerViewBaseViewHolder>{

    public NgCourseHistoryItemAdapter() {
        super(R.layout.item_ng_course_history);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, NgCourseSearchHistoryItemViewModel item) {

        helper.setText(R.id.text, item.key);

        TextView textView =helper.getView(R.id.text);
        ViewGroup.LayoutParams layoutParams=textView.getLayoutParams();
        // Other layout managers give plain params, so the flex settings are applied only when this
        // cast holds. setAlignSelf is given the fixed value 1.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams flexboxLp =(FlexboxLayoutManager.LayoutParams)layoutParams;
            flexboxLp.setFlexGrow(1.0f);
            flexboxLp.setAlignSelf(1);
        }
    }
}

/*
 * Binds class schedule rows, each showing a time, its content and the teacher's name.
 */
package com.normetix.business.course.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.course.model.viewmodel.NgClassScheduleItemViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.ValueUtil;

public class NgClassScheduleAdapter extends BaseQuickAdapter<NgClassScheduleItemViewModel,RecyclerViewBaseViewHolder>{
    public NgClassScheduleAdapter() {
        super(R.layout.item_ng_class_schedule);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, NgClassScheduleItemViewModel item) {

        // Only the row whose adapter position equals the data count gets a 24dp bottom margin.
        // Every other row is set back to 0 so a recycled view doesn't keep it. The cast expects
        // the root to be a direct child of the RecyclerView.
        if(helper.getAdapterPosition()==getData().size()){
            LinearLayout layout = helper.getView(R.id.llayout_root);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)layout.getLayoutParams();
            params.bottomMargin = ValueUtil.dp2px(mContext,24);
            layout.setLayoutParams(params);
        } else {
            LinearLayout layout = helper.getView(R.id.llayout_root);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)layout.getLayoutParams();
            params.bottomMargin = 0;
            layout.setLayoutParams(params);
        }

        helper.setText(R.id.time, item.time);
        helper.setText(R.id.content,item.content);
        helper.setText(R.id.teacher, item.teacherName);
    }
}

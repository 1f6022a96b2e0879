/*
 * Binds the rows of a course's teacher list, showing each teacher's avatar, nickname and title,
 * and gives only the first row extra top spacing.
 */
package com.normetix.business.course.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.ValueUtil;

public class NgCourseTeachersAdapter extends BaseQuickAdapter<CourseDetailInfoViewModel.CourseTeacherViewModel, RecyclerViewBaseViewHolder> {
    public NgCourseTeachersAdapter() {
        super(R.layout.item_ng_course_teachers_list);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, CourseDetailInfoViewModel.CourseTeacherViewModel item) {
        RelativeLayout rootView = helper.getView(R.id.rlayout_root);
        // The cast requires the root layout to be the item view itself, a direct child of the
        // RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        // Only position 0 gets a 12dp top margin. Other rows are reset to 0 explicitly because a
        // recycled first row would otherwise keep its margin lower in the list.
        layoutParams.topMargin = helper.getAdapterPosition() == 0 ? ValueUtil.dp2px(mContext, 12) : 0;
        rootView.setLayoutParams(layoutParams);
        helper.setUrlAvatar(R.id.image, item.smallAvatar);
        helper.setText(R.id.txt_name, item.nickname);
        helper.setText(R.id.txt_title, item.title);
    }
}

/*
 * Binds teacher cards with avatar, name and title. Each bind first restores the margins the layout
 * had when the adapter first saw it, then overrides them for the first and last positions.
 */
package com.normetix.business.course.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.UIUtil;

public class NgClassTeacherAdapter extends BaseQuickAdapter<CourseDetailInfoViewModel.CourseTeacherViewModel ,RecyclerViewBaseViewHolder>{
    /**
     * Left, top, right and bottom margins copied from the first bound view's params. Filled once
     * and reused on every later bind.
     */
    private int[] mDefaultMargins;

    public NgClassTeacherAdapter() {
        super(R.layout.item_ng_class_teacher);

    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, CourseDetailInfoViewModel.CourseTeacherViewModel item) {
        // Restore the layout's own margins so recycled views don't keep outer spacing.
        RelativeLayout parentLayout = helper.getView(R.id.llayout_parent);
        RecyclerView.LayoutParams parentParams = (RecyclerView.LayoutParams)parentLayout.getLayoutParams();
        if (mDefaultMargins == null) {
            mDefaultMargins = new int[]{parentParams.leftMargin, parentParams.topMargin, parentParams.rightMargin, parentParams.bottomMargin};
        }
        parentParams.setMargins(mDefaultMargins[0], mDefaultMargins[1], mDefaultMargins[2], mDefaultMargins[3]);
        parentLayout.setLayoutParams(parentParams);
        // First card: left margin 12dp, with top, right and bottom set to 0.
        if(helper.getPosition()==0)
        {
            RelativeLayout relativeLayout = helper.getView(R.id.llayout_parent);
            RecyclerView.LayoutParams  layoutParams = (RecyclerView.LayoutParams)relativeLayout.getLayoutParams();
            layoutParams.setMargins(UIUtil.dip2pixel(mContext,12),0,0,0);
            relativeLayout.setLayoutParams(layoutParams);
        }
        // Last card: left 8dp and right 12dp. This runs after the first-card branch, so with a
        // single teacher, position 0 ends with 8dp left and 12dp right.
        if(helper.getPosition()==getData().size()-1)
        {
            RelativeLayout relativeLayout = helper.getView(R.id.llayout_parent);
            RecyclerView.LayoutParams  layoutParams = (RecyclerView.LayoutParams)relativeLayout.getLayoutParams();
            layoutParams.setMargins(UIUtil.dip2pixel(mContext,8),0, UIUtil.dip2pixel(mContext,12),0);
            relativeLayout.setLayoutParams(layoutParams);
        }
        helper.setUrlAvatar(R.id.image,item.smallAvatar);
        helper.setText(R.id.txt_name, item.nickname);
        helper.setText(R.id.txt_title, item.title);
    }
}

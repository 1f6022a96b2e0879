/*
 * Renders one cell of a selectable category grid. The root view's selected state follows isSelect,
 * and the label switches between a light color at size 16 and black at size 14, both sizes passed
 * through ValueUtil.dp2sp. NewCourseCategoryAdapter creates one of these per parent row and
 * toggles isSelect on tap.
 */
package com.normetix.business.course.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.course.model.viewmodel.CourseCategoryViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.ValueUtil;

public class CourseCategoryItemAdapter extends BaseQuickAdapter<CourseCategoryViewModel, RecyclerViewBaseViewHolder> {
    public CourseCategoryItemAdapter() {
        super(R.layout.item_course_select_category);

    }


    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, CourseCategoryViewModel item) {
        // Both branches set both color and size, so a recycled holder never keeps the look of a
        // cell that was selected before.
        helper.setSelected(R.id.llayout_root,item.isSelect);
        TextView textView = helper.getView(R.id.text);
        if(item.isSelect) {
            textView.setTextColor(mContext.getResources().getColor(com.normetix.common.R.color.normetix_text_color_button_light));
            textView.setTextSize(ValueUtil.dp2sp(mContext,16));
        }
        else{
            textView.setTextColor(mContext.getResources().getColor(com.normetix.common.R.color.normetix_text_color_black));
            textView.setTextSize(ValueUtil.dp2sp(mContext,14));
        }
        helper.setText(R.id.text, item.categoryName);
    }
}

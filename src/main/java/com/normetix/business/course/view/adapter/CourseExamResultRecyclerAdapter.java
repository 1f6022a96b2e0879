/*
 * Shows one exam result per row: the user's choice prefixed by a 1-based number, plus the correct
 * option's title and content. All three texts use the title color when the answer was right and
 * the error color otherwise, and only the first row gets a 32dp top margin.
 */
package com.normetix.business.course.view.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.course.model.viewmodel.CourseExamResultViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.UIUtil;

public class CourseExamResultRecyclerAdapter extends BaseQuickAdapter<CourseExamResultViewModel.ExamResultOptinItem, RecyclerViewBaseViewHolder> {
    public CourseExamResultRecyclerAdapter() {
        super(R.layout.item_recycler_course_exam_result);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, CourseExamResultViewModel.ExamResultOptinItem item) {
        // index is 0-based, so an item with index 0 and chosen title B shows "1.您选择 B".
        helper.setText(R.id.txt_user_select, (item.index + 1) + "." + "您选择 " + item.userSlectedOptionTitle);
        helper.setText(R.id.txt_right_answer, "正确答案【" + item.correctOptionTitle + "】");
        helper.setText(R.id.txt_answer_content, item.correctOptionContent);

        int normalColor = mContext.getResources().getColor(R.color.normetix_text_color_title);
        int wrongColor = mContext.getResources().getColor(R.color.normetix_dialog_text_color_error);
        if (item.isRight) {
            helper.setTextColor(R.id.txt_user_select, normalColor);
            helper.setTextColor(R.id.txt_right_answer, normalColor);
            helper.setTextColor(R.id.txt_answer_content, normalColor);
        } else {
            helper.setTextColor(R.id.txt_user_select, wrongColor);
            helper.setTextColor(R.id.txt_right_answer, wrongColor);
            helper.setTextColor(R.id.txt_answer_content, wrongColor);
        }
        // Every row sets topMargin, 32dp at layout position 0 and 0 elsewhere, so a recycled
        // first-row view doesn't carry the gap. The cast expects txt_user_select to sit in a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.txt_user_select).getLayoutParams();
        if (helper.getLayoutPosition() == 0) {
            params.topMargin = UIUtil.dip2pixel(mContext, 32);
        } else {
            params.topMargin = 0;
        }
    }
}

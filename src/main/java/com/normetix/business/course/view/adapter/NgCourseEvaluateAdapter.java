/*
 * Binds course reviews: avatar, name, review text, a formatted date and a star rating.
 */
package com.normetix.business.course.view.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.course.model.viewmodel.CourseEvalutionViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.TimeFormatUtil;

import java.util.Date;

public class NgCourseEvaluateAdapter extends BaseQuickAdapter<CourseEvalutionViewModel.CourseEvalutionInfo,RecyclerViewBaseViewHolder>{

    public NgCourseEvaluateAdapter() {
        super(R.layout.item_ng_course_evaluate);
    }


    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, CourseEvalutionViewModel.CourseEvalutionInfo item) {

        helper.setUrlAvatar(R.id.image,item.avatar);
        helper.setText(R.id.txt_evaluate_name,item.nickname);
        helper.setText(R.id.txt_evaluate_content,item.content);
        // createTime is converted to a long and used as milliseconds since the epoch for the Date.
        long evalutatTime = Long.valueOf(item.createTime);
        helper.setText(R.id.txt_evaluate_time, TimeFormatUtil.formatToYYYYHMDD(new Date(evalutatTime)));

        RatingBar ratingBar = helper.getView(R.id.ratingbar_score);
        ratingBar.setRating(item.rating);
        // The bar only displays the score. setIsIndicator(true) blocks user input, and a step size
        // of 1 keeps it on whole stars.
        ratingBar.setIsIndicator(true);
        ratingBar.setStepSize(1);
    }
}

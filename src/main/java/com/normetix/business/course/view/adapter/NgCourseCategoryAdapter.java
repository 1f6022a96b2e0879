/*
 * Binds course rows, each with a description, an optional exam entry and a nested vertical list of
 * lessons handled by a new NgCourseLessonAdapter. Tapping the exam entry posts the course id as
 * "to_exam_page" on RxBus. The constructor's type string is passed on to every lesson adapter.
 */
package com.normetix.business.course.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.course.model.viewmodel.NgCourseCategoryItemViewModel;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixItemDecoration;

public class NgCourseCategoryAdapter extends BaseQuickAdapter<NgCourseCategoryItemViewModel, RecyclerViewBaseViewHolder> {

    private String type = "";
    /**
     * Replaced on every bind, so it refers only to the lesson adapter of the row bound most
     * recently.
     */
    private NgCourseLessonAdapter lessonAdapter;

    /**
     * One listener shared by all rows. It reads the course id from the tag set in convert, and the
     * cast expects an Integer there.
     */
    private View.OnClickListener globalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
             if (v.getId() == R.id.llayout_exam) {
                Integer courseId = (Integer) v.getTag();
                 RxBus.getDefault().post("to_exam_page",courseId);
            }
        }
    };

    public NgCourseCategoryAdapter(String type) {
        super(R.layout.item_ng_course_category);
        this.type = type;
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, NgCourseCategoryItemViewModel item) {
        helper.setText(R.id.txt_course_description, item.courseDescription);
        if (item.hasExam) {
            // Visibility follows hasExam. The tag and click listener are set only when the entry
            // is shown.
            helper.setGone(R.id.llayout_exam, true);
            helper.getView(R.id.llayout_exam).setTag(item.courseId);
            helper.getView(R.id.llayout_exam).setOnClickListener(globalListener);
        } else
            helper.setGone(R.id.llayout_exam, false);


        RecyclerView recyclerView = helper.getView(R.id.course_chapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Decorations stay on a recycled RecyclerView, so the divider is added only when none
        // exists yet. Without this check, each rebind would stack another divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new NormetixItemDecoration.Builder()
                    .setContext(mContext)
                    .setColor(mContext.getResources().getColor(R.color.normetix_div_item))
                    .setDeviderSpace(ValueUtil.dp2px(mContext, 0.5f))
                    .build());
        }
        lessonAdapter = new NgCourseLessonAdapter(item.courseDescription, item.courseImage, String.valueOf(item.courseId), type, item.isRecommended, "APPROVED");
        lessonAdapter.setNewData(item.lessons);
        recyclerView.setAdapter(lessonAdapter);

    }
}

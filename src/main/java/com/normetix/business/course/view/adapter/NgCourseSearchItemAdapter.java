/*
 * Binds a course search result row from a CourseListViewModel, showing the image URL, course name
 * and hit text. No click handling is set up here.
 */
package com.normetix.business.course.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.course.model.viewmodel.CourseListViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

public class NgCourseSearchItemAdapter extends BaseQuickAdapter<CourseListViewModel, RecyclerViewBaseViewHolder> {

    public NgCourseSearchItemAdapter() {
        super(R.layout.item_ng_course_search_video);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, CourseListViewModel item) {
        helper.setUrlImage(R.id.image_video_picture, item.courseImgUrl);
        helper.setText(R.id.txt_video_title, item.courseName);
        // The hit text is set as given with no empty check, unlike the heat text in
        // NgCourseMainInnerAdapter.
        helper.setText(R.id.txt_hit, item.video_hit);
    }
}

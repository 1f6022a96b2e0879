/*
 * Builds the course home list from IRecommendCourse items. View type 1 maps to a section layout
 * and type 4 to a guess-you-like layout. Each section row shows a title, an optional check-more
 * link and a nested list of courses bound by a fresh NgCourseMainInnerAdapter. Tapping a nested
 * course routes to "ng_course_detail", and check-more routes to "ng_course_list".
 */
package com.normetix.business.course.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.apt.LPRouter;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.IRecommendCourse;
import com.normetix.business.course.model.viewmodel.NgCourseSectionItemViewModel;
import com.normetix.common.NoScrollLinearLayoutManager;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixItemDecoration;

import java.util.HashMap;
import java.util.List;

public class NgCourseMainAdapter extends BaseMultiItemQuickAdapter<IRecommendCourse, RecyclerViewBaseViewHolder> {

    public NgCourseMainAdapter(List<IRecommendCourse> data) {
        super(data);

        // Each item's getItemType must return one of these two keys for a layout to be picked.
        addItemType(1, R.layout.item_ng_course_main);
        addItemType(4, R.layout.item_ng_course_guess_you_like);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, IRecommendCourse item) {
        // With no default branch, any other item type binds nothing.
        switch (item.getItemType()) {
            case 1:
                setNgCourseItem(helper, item);
                break;
            case 4:
                setNgGuessYouLikeItem(helper, item);
                break;
        }
    }

    private void setNgGuessYouLikeItem(RecyclerViewBaseViewHolder helper, IRecommendCourse item) {

    }

    private void setNgCourseItem(RecyclerViewBaseViewHolder helper, IRecommendCourse item) {
        // The cast requires every type-1 item to be an NgCourseSectionItemViewModel.
        final NgCourseSectionItemViewModel courseItem = (NgCourseSectionItemViewModel) item;
        helper.setText(R.id.txt_section_title, courseItem.sectionTitle);
        // setGone's second argument is visibility, so false hides the link. The click listener is
        // attached only when the link is shown.
        if (!courseItem.showCheckMoreButton) {
            helper.setGone(R.id.txt_check_more, false);
        } else {
            helper.setGone(R.id.txt_check_more, true);
            helper.getView(R.id.txt_check_more).setOnClickListener(v -> {
                // sectionTitle must be non-null. Only a section titled exactly "精选课程" goes through
                // checkMoreCoursesWithoutLogin, which has no CheckLogin, so guests can open that list. Every
                // other section needs login. Both open the same route with the same params.
                if(courseItem.sectionTitle.equals("精选课程")) checkMoreCoursesWithoutLogin(courseItem.sectionTitle, courseItem.sectionId);
                else checkMoreCourses(courseItem.sectionTitle, courseItem.sectionId);
            });
        }
        // A new inner adapter (isZhiNong false) and a new layout manager are set on every bind. A
        // recycled row therefore never keeps the previous section's courses.
        NgCourseMainInnerAdapter adapter = new NgCourseMainInnerAdapter(false);
        adapter.setNewData(courseItem.courseList);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Recycled RecyclerViews keep their decorations. Without this count check, every rebind
        // would stack another divider, thickening the lines.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new NormetixItemDecoration.Builder()
                    .setContext(mContext)
                    .setColor(mContext.getResources().getColor(R.color.normetix_div_item))
                    .setOrientation(RecyclerView.VERTICAL)
                    .setDeviderSpace(ValueUtil.dp2px(mContext, 0.5f))
                    .setPadding(ValueUtil.dp2px(mContext, 12f))
                    .build());
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the inner adapter's data. The cast requires each nested
                // course to be a CourseDetailInfoViewModel.
                CourseDetailInfoViewModel courseInfo = (CourseDetailInfoViewModel) adapter.getData().get(position);
                HashMap<String, Object> params = new HashMap();
                // Only extra_id varies between taps. Type, status "APPROVED", data 0, code 0 and
                // search type false are fixed for every course opened from this list.
                params.put("extra_type", "course");
                params.put("extra_id", courseInfo.courseId);
                params.put("extra_data", 0);
                params.put("extra_code", 0);
                params.put("extra_status", "APPROVED");
                params.put("extra_search_type", false);
                LPRouter.go(mContext, "ng_course_detail", params);
            }
        });
    }

    // Guests are sent to the login screen by the CheckLogin aspect instead of running this
    @CheckLogin
    private void checkMoreCourses(String title, int sectionId) {
        // The body matches checkMoreCoursesWithoutLogin. The two methods differ only in the login
        // check, so any change to the route or params must be made in both.
        HashMap<String, Object> params = new HashMap<>();
        params.put("extra_title", title);
        params.put("extra_id", sectionId);
        LPRouter.go(this.mContext, "ng_course_list", params);
    }

    private void checkMoreCoursesWithoutLogin(String title, int sectionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("extra_title", title);
        params.put("extra_id", sectionId);
        LPRouter.go(this.mContext, "ng_course_list", params);
    }
}

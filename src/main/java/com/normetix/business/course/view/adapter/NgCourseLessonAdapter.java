/*
 * Binds each lesson row of a course: the title text, a title color picked from the selection and
 * read state, a favorite toggle and a row tap. The course details passed to the constructor are
 * attached to every row-tap event. Taps and favorite changes leave the adapter as RxBus posts
 * rather than direct calls: a lock notice, a lesson change or a collection operation. The favorite
 * toggle flips the item's isCollected flag in place and rebinds that row, so the next tap sends
 * the opposite operation.
 */
package com.normetix.business.course.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.business.course.model.viewmodel.CourseLessonViewModel;
import com.normetix.business.course.model.viewmodel.NgLessonCollectEventModel;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.ValueUtil;

import java.util.HashMap;

public class NgCourseLessonAdapter extends BaseQuickAdapter<CourseLessonViewModel, RecyclerViewBaseViewHolder> {

    private String courseTitle = "";
    private String courseImage = "";
    private String courseId = "";
    private boolean isRecommended;
    /**
     * Only the value "course" changes the layout. It must be non-null because convert calls equals
     * on it.
     */
    private String type = "";
    private String courseStatus = "";

    public NgCourseLessonAdapter(String courseTitle, String courseImage, String courseId, String type, boolean isRecommended, String courseStatus) {
        super(R.layout.item_ng_course_lesson);
        this.courseTitle = courseTitle;
        this.courseImage = courseImage;
        this.courseId = courseId;
        this.type = type;
        this.isRecommended = isRecommended;
        this.courseStatus = courseStatus;
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, CourseLessonViewModel item) {
        helper.setText(R.id.txt_lesson_title, item.title);
        // Course rows get a 12dp left margin on the title. The cast requires the title's parent to
        // be a RelativeLayout.
        if(this.type.equals("course")) {
            TextView textView = helper.getView(R.id.txt_lesson_title);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.leftMargin = ValueUtil.dp2px(this.mContext, 12);
            textView.setLayoutParams(layoutParams);
        }
        // Selection outranks read state. A selected lesson that was already read still shows the
        // primary color, not the placeholder color.
        if (item.isSelected) {
            helper.setTextColor(R.id.txt_lesson_title, mContext.getResources().getColor(R.color.normetix_colorPrimary));
        } else {
            if (item.isRead) {
                helper.setTextColor(R.id.txt_lesson_title, mContext.getResources().getColor(R.color.normetix_text_color_placeholder));
            } else {
                helper.setTextColor(R.id.txt_lesson_title, mContext.getResources().getColor(R.color.normetix_text_color_black));
            }
        }
        helper.getView(R.id.llayout_collect_course).setOnClickListener(v -> {
            NgLessonCollectEventModel eventModel = new NgLessonCollectEventModel();
            // The id string is parsed when the user clicks, so a non-numeric id throws
            // NumberFormatException at that moment.
            eventModel.lessonId = Integer.valueOf(item.id);
            // The operation comes from the state before the toggle. A collected lesson sends
            // "remove", and courseLessonFavorite then sets isCollected to false, so the next tap
            // sends "create".
            eventModel.type = item.isCollected ? "remove" : "create";
            eventModel.favoriteId = item.favoriteId;

            courseLessonFavorite(helper, eventModel, item);
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A locked lesson posts only the "locked" notice and carries no lesson data.
                if(item.isLocked) {
                    RxBus.getDefault().post("ng_lesson_islocked", "locked");
                }
                else {
                    HashMap<String, Object> bundle = new HashMap<>();
                    bundle.put("lesson", item);
                    bundle.put("courseTitle", NgCourseLessonAdapter.this.courseTitle);
                    bundle.put("courseImage", NgCourseLessonAdapter.this.courseImage);
                    bundle.put("courseId", NgCourseLessonAdapter.this.courseId);
                    // The flag is sent as the string "1" or "0", not as a boolean, so receivers
                    // must compare strings.
                    bundle.put("isRecommended", NgCourseLessonAdapter.this.isRecommended ? "1" : "0");
                    RxBus.getDefault().post("ng_lesson_change", bundle);
                }
            }
        });
    }

    // Guests are sent to the login screen by the CheckLogin aspect instead of running this
    @CheckLogin
    private void courseLessonFavorite(RecyclerViewBaseViewHolder helper, NgLessonCollectEventModel eventModel, CourseLessonViewModel item) {
        // The event is posted first. Flipping isCollected afterwards keeps the item in step for
        // the next click, and notifyItemChanged rebinds this row at its current adapter position.
        RxBus.getDefault().post("ng_course_lesson_collection_operation", eventModel);
        item.isCollected = !item.isCollected;
        notifyItemChanged(helper.getAdapterPosition());
    }
}

/*
 * Binds one course card inside the nested lists. It shows the cover image, name and heat text,
 * then uses courseStatus to choose the reject reason and status icon, and adds a new badge. Each
 * view is set in every branch, so a recycled card carries nothing over from its previous course.
 */
package com.normetix.business.course.view.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

public class NgCourseMainInnerAdapter extends BaseQuickAdapter<CourseDetailInfoViewModel, RecyclerViewBaseViewHolder> {
    private boolean isZhiNong = false;

    public NgCourseMainInnerAdapter(boolean isZhiNong) {
        super(R.layout.item_ng_course_main_inner);
        this.isZhiNong = isZhiNong;
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, CourseDetailInfoViewModel item) {
        helper.setUrlImage(R.id.image_course, item.smallPicture);
        // A null or empty title writes "", which clears text left over from a recycled card.
        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.txt_course_name, item.title);
        } else {
            helper.setText(R.id.txt_course_name, "");
        }
        // Missing heat likewise writes an empty string instead of leaving the old value.
        if(TextUtils.isEmpty(item.video_heat)) {
            helper.setText(R.id.txt_hit, "");
        }
        else {
            String hitString = isZhiNong ? item.video_heat : item.video_heat;
            helper.setText(R.id.txt_hit, hitString);
        }
        // courseStatus must be non-null. The reject reason is parsed as HTML and shown only for
        // "REJECTED".
        if (item.courseStatus.equals("REJECTED")) {
            helper.setGone(R.id.txt_reject_reason, true);
            helper.setText(R.id.txt_reject_reason, Html.fromHtml(item.rejectReason));
        } else {
            helper.setGone(R.id.txt_reject_reason, false);
        }
        // APPROVED and any unknown status hide the icon, WAIT_APPROVE shows the normal icon and
        // REJECTED shows the reject icon. For example, "REJECTED" shows both the reason text and
        // the reject icon.
        if (item.courseStatus.equals("APPROVED")) {
            helper.setGone(R.id.image_status, false);
        } else if(item.courseStatus.equals("WAIT_APPROVE")){
            helper.setGone(R.id.image_status, true);
            helper.setImageDrawable(R.id.image_status, mContext.getResources().getDrawable(R.drawable.ic_course_status_normal));
        } else if(item.courseStatus.equals("REJECTED")){
            helper.setGone(R.id.image_status, true);
            helper.setImageDrawable(R.id.image_status, mContext.getResources().getDrawable(R.drawable.ic_course_status_reject));
        } else {
            helper.setGone(R.id.image_status, false);
        }
        // The badge is hidden explicitly in the else branch so a recycled card does not keep it.
        if (item.isNew) {
            helper.setGone(R.id.image_is_new, true);
        } else {
            helper.setGone(R.id.image_is_new, false);
        }
    }
}

/*
 * Binds exam answer options and moves a highlight view behind the selected ones. convert sends
 * each row to selectedItem or unSelectedItem according to isSelected. selectedItem grows the
 * highlight to the option layout's size and shows it. unSelectedItem shrinks it back to a 26dp
 * square and hides it. Both then recolor the texts through changeItemStatusView. The public
 * needAnimation flag is read at bind time and inside both transitions, and it chooses between
 * timed animations and instant changes.
 */
package com.normetix.business.course.view.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.course.model.viewmodel.CourseExamOptionViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.SpringInterpolator;
import com.normetix.common.utils.UIUtil;

public class CourseExamOptionRecyclerAdapter extends BaseQuickAdapter<CourseExamOptionViewModel.CourseExamOptionItemViewModel, RecyclerViewBaseViewHolder> {
    /**
     * Pixel size of the collapsed highlight: 26dp, converted once with the activity that is
     * current when the adapter is built.
     */
    private final int defaultBackgroundSize = UIUtil.dip2pixel(NormetixApp.getCurrentActivity(), 26);
    public boolean needAnimation = true;

    public CourseExamOptionRecyclerAdapter() {
        super(R.layout.item_recycler_course_exam);
    }

    @Override
    protected void convert(final RecyclerViewBaseViewHolder helper, CourseExamOptionViewModel.CourseExamOptionItemViewModel item) {
        TextView txtOptionTitle = helper.getView(R.id.txt_option_title);
        TextView txtOptionContent = helper.getView(R.id.txt_option_content);
        final LinearLayout llayoutParticular = helper.getView(R.id.llayout_option);
        final View viewSelectedBG = helper.getView(R.id.view_selected_bg);
        txtOptionTitle.setText(item.itemName);
        txtOptionContent.setText(item.itemContent);
        // Tags the option layout with its item so the delayed runnable below can tell whether the
        // row still shows this option.
        llayoutParticular.setTag(R.id.llayout_option, item);

        if (item.isSelected) {
            if (needAnimation)
                selectedItem(helper.getLayoutPosition(), llayoutParticular, txtOptionContent, txtOptionTitle, viewSelectedBG);
            else {
                // Without animation, a selected row is first reset to the collapsed state and then
                // expanded 150 ms later. selectedItem reads getHeight(), which stays 0 until the
                // row has been laid out.
                unSelectedItem(helper.getLayoutPosition(), txtOptionContent, txtOptionTitle, viewSelectedBG);
                llayoutParticular.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the layout position again because the holder may have moved by the
                        // time this runs. Skipped if the row now shows another option.
                        if (llayoutParticular.getTag(R.id.llayout_option) != item || !item.isSelected)
                            return;
                        selectedItem(helper.getLayoutPosition(), llayoutParticular, txtOptionContent, txtOptionTitle, viewSelectedBG);
                    }
                }, 150);
            }

        } else
            unSelectedItem(helper.getLayoutPosition(), txtOptionContent, txtOptionTitle, viewSelectedBG);
    }

    /**
     * Applies the text styling of one state. Selected gives the title a transparent background, no
     * elevation and light text. Unselected gives it the option drawable, elevation 6 and
     * title-colored text. Does nothing if either view is null.
     */
    private void changeItemStatusView(Boolean isSelected, TextView txtOptionTitle, TextView txtOptionContent) {
        if (txtOptionTitle == null || txtOptionContent == null)
            return;
        if (isSelected) {
            txtOptionTitle.setBackgroundColor(mContext.getResources().getColor(R.color.normetix_full_transparent));
            // setElevation exists only from Lollipop on, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                txtOptionTitle.setElevation(0);
            txtOptionContent.setTextColor(mContext.getResources().getColor(R.color.normetix_text_color_button_light));
            txtOptionTitle.setTextColor(mContext.getResources().getColor(R.color.normetix_text_color_button_light));
        } else {
            txtOptionTitle.setBackground(mContext.getResources().getDrawable(R.drawable.bg_course_exam_option));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                txtOptionTitle.setElevation(6);
            txtOptionContent.setTextColor(mContext.getResources().getColor(R.color.normetix_text_color_title));
            txtOptionTitle.setTextColor(mContext.getResources().getColor(R.color.normetix_text_color_title));
        }

    }

    public void selectedItem(int position, LinearLayout llayoutParticular, TextView txtOptionContent, TextView txtOptionTitle, View viewSelectedBG) {
        // measure(0, 0) passes unspecified specs on both axes, so the measured width is the
        // layout's natural content width, not a width set by the parent.
        llayoutParticular.measure(0, 0);

        SpringInterpolator interpolator = new SpringInterpolator(0.5f);
        // When needAnimation is false, both animator sets get duration 0, so the highlight jumps
        // straight to its final size and alpha.
        long duration = needAnimation ? 600 : 0;
        ObjectAnimator animWidth = ViewPropertyObjectAnimator.animate(viewSelectedBG).width(llayoutParticular.getMeasuredWidth()).get();
        AnimatorSet widthAnimSet = new AnimatorSet();
        widthAnimSet.playTogether(animWidth);
        widthAnimSet.setDuration(duration);
        widthAnimSet.setInterpolator(interpolator);

        // Height targets the laid-out height, not the measured one. This set fades the highlight
        // in over 300 ms with the default interpolator while the width springs over 600 ms.
        ObjectAnimator animHeight = ViewPropertyObjectAnimator.animate(viewSelectedBG).height(llayoutParticular.getHeight()).alpha(1f).get();
        AnimatorSet heightAnimSet = new AnimatorSet();
        heightAnimSet.playTogether(animHeight);
        heightAnimSet.setDuration(needAnimation ? 300 : 0);


        widthAnimSet.start();
        heightAnimSet.start();
        changeItemStatusView(true, txtOptionTitle, txtOptionContent);
    }

    public void unSelectedItem(int position, TextView txtOptionContent, TextView txtOptionTitle, View viewSelectedBG) {
        if (needAnimation) {
            // Shrinks the highlight to the collapsed square and fades it out in 300 ms.
            ObjectAnimator animToUnSelect = ViewPropertyObjectAnimator.animate(viewSelectedBG).width(defaultBackgroundSize).height(defaultBackgroundSize).alpha(0f).get();
            AnimatorSet animToUnSelectSet = new AnimatorSet();
            animToUnSelectSet.playTogether(animToUnSelect);
            animToUnSelectSet.setDuration(300);
            animToUnSelectSet.start();
        } else {
            // Instant path: writes the collapsed size into the existing layout params and sets
            // alpha directly. The cast expects the highlight to sit in a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewSelectedBG.getLayoutParams();
            params.width = defaultBackgroundSize;
            params.height = defaultBackgroundSize;
            viewSelectedBG.setAlpha(0f);
        }
        changeItemStatusView(false, txtOptionTitle, txtOptionContent);
    }
}

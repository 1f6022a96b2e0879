package com.normetix.common.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.common.R;
import com.normetix.common.utils.UIUtil;

/**
 * Section title of a list, with an optional "更多" on the right.
 */
public class SimpleTextHeaderView extends LinearLayout {

    public SimpleTextHeaderView(Context context, String title) {
        this(context, title, false);
    }

    public SimpleTextHeaderView(Context context, String title, boolean showMore) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = UIUtil.dip2pixel(context, 16);
        setPadding(padding, UIUtil.dip2pixel(context, 12), padding, UIUtil.dip2pixel(context, 8));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.normetix_text_color_title));
        addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        if (showMore) {
            TextView moreView = new TextView(context);
            moreView.setText("更多");
            moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            moreView.setTextColor(ContextCompat.getColor(context, R.color.normetix_text_color_placeholder));
            addView(moreView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}

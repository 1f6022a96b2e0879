package com.normetix.common.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.common.R;
import com.normetix.common.utils.UIUtil;

/**
 * Header of a search result section: the title, and a "more" link that calls the listener. The
 * link shows only when hideMore is false, moreText is set and the section has results.
 */
public class TextMoreHeaderView extends LinearLayout {

    public interface onItemClickedListener {
        void onItemClicked();
    }

    public TextMoreHeaderView(Context context, String title, String moreText, int count, boolean hideMore,
                              onItemClickedListener listener) {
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

        if (!hideMore && !TextUtils.isEmpty(moreText) && count > 0) {
            TextView moreView = new TextView(context);
            moreView.setText(moreText);
            moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            moreView.setTextColor(ContextCompat.getColor(context, R.color.normetix_colorPrimary));
            moreView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClicked();
                }
            });
            addView(moreView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}

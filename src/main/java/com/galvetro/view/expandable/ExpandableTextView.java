/*
 * Lays out a text view above a toggle label. Each setText resets the view to collapsed and marks
 * it for a fresh line count. On the next measure pass the text is laid out with no line limit, and
 * only when it exceeds four lines is it capped and the toggle shown, followed by a second measure.
 * Clicking the toggle flips between four lines and all lines.
 */
package com.galvetro.view.expandable;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvetro.R;

/**
 * 可展开的文字：超过 4 行时先只显示 4 行，并在下方显示“展开”，点击后显示全文，再点“收起”。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 4;

    private final TextView tvContent;
    private final TextView tvToggle;
    private boolean collapsed = true;
    /**
     * Set by setText and cleared by the first onMeasure that runs while visible, so the double
     * measure happens once per text change.
     */
    private boolean relayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()), 1f);
        // Puts an ellipsis at the end of the fourth line while collapsed.
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvToggle = new TextView(context);
        tvToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvToggle.setTextColor(getResources().getColor(R.color.baseColor));
        tvToggle.setGravity(Gravity.END);
        tvToggle.setText("展开");
        tvToggle.setVisibility(GONE);
        tvToggle.setOnClickListener(this);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        addView(tvToggle, lp);
    }

    public void setText(CharSequence text) {
        relayout = true;
        collapsed = true;
        tvToggle.setText("展开");
        tvContent.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Only changes the line cap and label; the toggle's visibility was decided in onMeasure
        // and stays as it is.
        collapsed = !collapsed;
        tvContent.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        tvToggle.setText(collapsed ? "展开" : "收起");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While GONE the flag stays set, so the line count is taken once the view becomes visible.
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // 先按全文测量得到行数，超过折叠行数时才显示“展开/收起”
        tvToggle.setVisibility(GONE);
        tvContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text of four lines or fewer keeps the unlimited cap and a hidden toggle.
        if (tvContent.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        // E.g. six lines: collapsed shows four plus “展开”; a click then shows all six with “收起”
        // without going through this branch.
        if (collapsed) {
            tvContent.setMaxLines(MAX_COLLAPSED_LINES);
        }
        tvToggle.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

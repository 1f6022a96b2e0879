/*
 * Places children left to right and starts a new row when the next child would pass the available
 * width, with 8 dp gaps between children and between rows. onMeasure and onLayout walk the
 * children with the same wrapping rule, so the rows found while measuring are the rows laid out,
 * and both skip GONE children. setFlowLayout fills the layout with rounded tag TextViews built
 * from a list of strings and can wire each one to a listener that receives its text.
 */
package com.galvetro.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 流式布局：子View从左到右排列，一行放不下时换行。setFlowLayout 按字符串列表生成标签。
 */
public class FlowLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(String content);
    }

    private int horizontalSpacing;
    private int verticalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Spacings are converted from dp to pixels once, using this view's display density.
        horizontalSpacing = dp(8);
        verticalSpacing = dp(8);
    }

    /** 显示标签（不可点击），先清除旧标签：列表项中复用时不会叠加 */
    public void setFlowLayout(Context context, List<String> list) {
        setFlowLayout(context, list, null, true);
    }

    /**
     * 按列表生成标签
     *
     * @param listener   点击标签时回调其文字，可为null
     * @param clearFirst 为true时先移除已有的标签，否则追加在后面
     */
    public void setFlowLayout(Context context, List<String> list, final OnItemClickListener listener, boolean clearFirst) {
        if (clearFirst) {
            removeAllViews();
        }
        // With a null list the old tags are still removed when clearFirst is true, which leaves
        // the layout empty.
        if (list == null) {
            return;
        }
        for (final String text : list) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(dp(10), dp(4), dp(10), dp(4));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F2F2F2"));
            bg.setCornerRadius(dp(12));
            tv.setBackground(bg);
            if (listener != null) {
                // Each listener captures its own string, so the callback reports the tapped tag's
                // text rather than a position.
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(text);
                    }
                });
            }
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width means rows never wrap, so every child goes on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // A child starts a new row only if the row already holds something, so a child wider
            // than the line sits alone on its own row. With a 100 px line, 8 px spacing and
            // children 40, 40 and 30 wide, the first two make an 88 px row; the third would need
            // 126, so it starts a second row.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + cw > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight + verticalSpacing;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // Under EXACTLY the given width is used; otherwise it is the widest row plus padding,
        // capped by an AT_MOST limit.
        int w = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        // resolveSize applies the same mode rules to the summed row heights plus padding.
        int h = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // maxRight is relative to this view's own left edge, because child positions are relative
        // to it.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x already includes the gap after the previous child, so this test matches
            // onMeasure's lineWidth + spacing + width check and wraps before the same children. x
            // above the left padding means the row already holds a child.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + horizontalSpacing;
            // The row height is the tallest child so far, and the next row starts below it plus
            // the vertical spacing.
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

// Stand-in for flexbox-layout (com.google.android.flexbox.FlexboxLayoutManager) on the support
// RecyclerView: items are placed left to right in rows that wrap (FlexDirection.ROW); leftover space in a
// row goes to items with flexGrow, else is spread by JustifyContent; items sit in their row by alignSelf.
// All items stay attached (lists here are short); the rows scroll vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    // alignSelf values (AUTO acts as STRETCH, the flexbox default)
    private static final int ALIGN_AUTO = -1;
    private static final int ALIGN_FLEX_START = 0;
    private static final int ALIGN_FLEX_END = 1;
    private static final int ALIGN_CENTER = 2;

    private int mJustifyContent = JustifyContent.FLEX_START;
    private int mScrollOffset;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        // Only ROW is accepted here, unlike the library, which also supports ROW_REVERSE, COLUMN
        // and COLUMN_REVERSE.
        if (flexDirection != FlexDirection.ROW) {
            throw new IllegalArgumentException("only FlexDirection.ROW is supported");
        }
    }

    public void setJustifyContent(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    private int outerWidth(View v) {
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            mContentHeight = 0;
            mScrollOffset = 0;
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Split into rows.
        List<List<View>> lines = new ArrayList<>();
        List<View> line = new ArrayList<>();
        int used = 0;
        for (int i = 0; i < count; i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = outerWidth(v);
            if (!line.isEmpty() && used + w > available) {
                lines.add(line);
                line = new ArrayList<>();
                used = 0;
            }
            line.add(v);
            used += w;
        }
        lines.add(line);

        int top = getPaddingTop();
        for (List<View> row : lines) {
            top += layoutLine(row, available, top);
        }
        mContentHeight = top + getPaddingBottom();
        int maxScroll = Math.max(0, mContentHeight - getHeight());
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScroll));
        offsetChildrenVertical(-mScrollOffset);
    }

    /** Lays out one row starting at top; returns its height. */
    private int layoutLine(List<View> row, int available, int top) {
        int used = 0;
        float totalGrow = 0;
        for (View v : row) {
            used += outerWidth(v);
            totalGrow += ((LayoutParams) v.getLayoutParams()).flexGrow;
        }
        // A row wider than the space is not shrunk in this stub, unlike the library, where items
        // shrink by flexShrink, which defaults to 1.
        int leftover = available - used;
        if (leftover > 0 && totalGrow > 0) {
            for (View v : row) {
                LayoutParams lp = (LayoutParams) v.getLayoutParams();
                if (lp.flexGrow <= 0) {
                    continue;
                }
                int width = v.getMeasuredWidth() + (int) (leftover * lp.flexGrow / totalGrow);
                v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(v.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            }
            used = 0;
            for (View v : row) {
                used += outerWidth(v);
            }
            leftover = Math.max(0, available - used);
        }

        int lineHeight = 0;
        for (View v : row) {
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            lineHeight = Math.max(lineHeight, getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin);
        }

        float x = getPaddingLeft();
        float gap = 0;
        leftover = Math.max(0, leftover);
        // Values this stub doesn't name, such as the library's SPACE_EVENLY, fall to the default
        // branch and act as FLEX_START.
        switch (mJustifyContent) {
            case JustifyContent.FLEX_END:
                x += leftover;
                break;
            case JustifyContent.CENTER:
                x += leftover / 2f;
                break;
            case JustifyContent.SPACE_BETWEEN:
                gap = row.size() > 1 ? leftover / (float) (row.size() - 1) : 0;
                break;
            case JustifyContent.SPACE_AROUND:
                gap = leftover / (float) row.size();
                x += gap / 2f;
                break;
            default:
                break;
        }

        for (View v : row) {
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            int insetsH = getDecoratedMeasuredHeight(v) - v.getMeasuredHeight();
            int h = getDecoratedMeasuredHeight(v);
            int crossSpace = lineHeight - lp.topMargin - lp.bottomMargin;
            int y;
            switch (lp.alignSelf) {
                case ALIGN_FLEX_END:
                    y = top + lineHeight - lp.bottomMargin - h;
                    break;
                case ALIGN_CENTER:
                    y = top + lp.topMargin + (crossSpace - h) / 2;
                    break;
                case ALIGN_FLEX_START:
                    y = top + lp.topMargin;
                    break;
                // The library's BASELINE value also lands here and is stretched in this stub
                // instead of being aligned on text baselines.
                default:
                    // STRETCH / AUTO: fill the row's height unless the height is fixed.
                    if (lp.height < 0 && h < crossSpace) {
                        v.measure(View.MeasureSpec.makeMeasureSpec(v.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(crossSpace - insetsH, View.MeasureSpec.EXACTLY));
                        h = getDecoratedMeasuredHeight(v);
                    }
                    y = top + lp.topMargin;
                    break;
            }
            int left = (int) x + lp.leftMargin;
            layoutDecorated(v, left, y, left + getDecoratedMeasuredWidth(v), y + h);
            x += outerWidth(v) + gap;
        }
        return lineHeight;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, mContentHeight - getHeight());
        int target = Math.max(0, Math.min(mScrollOffset + dy, maxScroll));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {

        private float flexGrow = 0f;
        private int alignSelf = ALIGN_AUTO;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }

        public void setAlignSelf(int alignSelf) {
            this.alignSelf = alignSelf;
        }
    }
}

/*
 * Draws thin grey dividers around RecyclerView items by reserving space in getItemOffsets and
 * painting into that space in onDraw. Both methods use the same span count and the same rules.
 * Every item gets a bottom line, and grids with more than one span also get a right line. With
 * drawBorder, the first column gets a left line and the first row gets a top line.
 */
package com.galvetro.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格/列表分隔线：每个条目右侧和下方画 1px 的浅灰线；drawBorder 为 true 时首行上方和首列左侧也画线
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final boolean drawBorder;

    public GridDividerItemDecoration(Context context) {
        this(context, false);
    }

    public GridDividerItemDecoration(Context context, boolean drawBorder) {
        this.drawBorder = drawBorder;
        // The line width is half the density, truncated, with a minimum of 1 pixel. For example,
        // density 3.0 gives 1 pixel and density 4.0 gives 2 pixels.
        this.size = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Layout managers other than GridLayoutManager are treated as a single column.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spans = spanCount(parent);
        int left = drawBorder && position % spans == 0 ? size : 0;
        // The position >= 0 check keeps an item with no adapter position (-1) out of the first
        // row.
        int top = drawBorder && position >= 0 && position < spans ? size : 0;
        outRect.set(left, top, spans > 1 ? size : 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spans = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            // When there is a right gap, the bottom line extends into it so that the corners where
            // lines meet are filled.
            c.drawRect(l, b, r + (spans > 1 ? size : 0), b + size, paint);
            if (spans > 1) {
                c.drawRect(r, t, r + size, b, paint);
            }
            if (drawBorder && position % spans == 0) {
                // In the first row, the left line also extends upward by size to fill the top-left
                // corner.
                c.drawRect(l - size, t - (position < spans ? size : 0), l, b + size, paint);
            }
            if (drawBorder && position >= 0 && position < spans) {
                c.drawRect(l, t - size, r + (spans > 1 ? size : 0), t, paint);
            }
        }
    }
}

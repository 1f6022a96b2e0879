package com.normetix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between list items: a line of deviderSpace pixels in color, inset by padding on both
 * ends. Orientation 1 (vertical list) puts it below each item, 0 (horizontal list) to the right.
 * The last item gets none.
 */
public class NormetixItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int space;
    private final int padding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private NormetixItemDecoration(Builder builder) {
        this.orientation = builder.orientation;
        this.space = builder.deviderSpace;
        this.padding = builder.padding;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft() + padding, top,
                        parent.getWidth() - parent.getPaddingRight() - padding, top + space, paint);
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop() + padding,
                        left + space, parent.getHeight() - parent.getPaddingBottom() - padding, paint);
            }
        }
    }

    public static class Builder {
        private Context context;
        private int color;
        private int orientation = RecyclerView.VERTICAL;
        private int deviderSpace = 1;
        private int padding;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setDeviderSpace(int deviderSpace) {
            this.deviderSpace = deviderSpace;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public NormetixItemDecoration build() {
            if (context == null) {
                throw new IllegalStateException("Context required.");
            }
            return new NormetixItemDecoration(this);
        }
    }
}

/*
 * A GridView that measures to its full content height instead of scrolling, so every row is laid
 * out when it sits inside a scrolling parent.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ATMyGridView extends GridView {
    public ATMyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ATMyGridView(Context context) {
        super(context);
    }

    public ATMyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, so AT_MOST with it
        // lets the grid grow to fit all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);


        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}

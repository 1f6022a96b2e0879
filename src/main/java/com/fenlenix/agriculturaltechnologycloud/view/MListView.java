/*
 * A ListView that sizes itself to its full content height, so all rows are laid out when it is
 * nested inside another scrolling view.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MListView extends ListView {
    public MListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MListView(Context context) {
        super(context);
    }

    public MListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top two
        // bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        // 设置ListView完全展开自己,不留白
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}

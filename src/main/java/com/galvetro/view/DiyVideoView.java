/*
 * A VideoView that measures itself as a square by default, with each side equal to the width spec
 * size. Once setMeasure supplies both a positive width and a positive height, it uses that fixed
 * size instead.
 */
package com.galvetro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 自定义视频View
 */

public class DiyVideoView extends VideoView {

    private int width = 0;
    private int height = 0;
    public DiyVideoView(Context context) {
        super(context);
    }

    public DiyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Only stores the values; they take effect at the next measure pass.
     */
    public void setMeasure(int width, int height) {
        this.width = width;
        this.height = height;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w=MeasureSpec.getSize(widthMeasureSpec);
        // A width spec size of 720 gives 720 by 720 unless both stored sizes are positive.
        int h=w;
        if (width > 0 && height > 0){
            w=width;
            h=height;
        }
        setMeasuredDimension(w, h);
    }

}

/*
 * ViewPager that never reacts to touch, so pages change only through setCurrentItem, which jumps
 * straight to the target page without animation.
 */
package com.galvetro.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止手势滑动的ViewPager：页面只随底部/顶部的选项卡切换（调用方不监听滑动，滑动会让选项卡与页面不一致）。
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false here and in onTouchEvent lets touches reach the page's children while swipes
     * never move the pager.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /** 选项卡切换时直接跳到目标页，不经过中间页 */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}

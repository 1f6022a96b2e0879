/*
 * Keeps the right-hand compound drawable in a field and attaches it only while the field is
 * focused and has text, toggling it from the focus and text-change callbacks. A touch released
 * over that drawable's area clears the text, which in turn hides the icon through the text-change
 * callback.
 */
package com.galvetro.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有焦点且有内容时在右侧显示清除图标，点击图标清空内容。
 * 图标取布局中 android:drawableRight 设置的图片，未设置时用系统的清除图标。
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable mClearDrawable;
    private boolean mHasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the compound drawables is the right one. It is saved here and removed by
        // setClearIconVisible(false) below, so from then on only the field decides when it is
        // shown.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables uses the bounds exactly as given, so they are set here. The icon is
        // capped at the text size: a 48 px icon with 42 px text is drawn 42 by 42, and a drawable
        // without an intrinsic size gets the text size.
        if (mClearDrawable != null) {
            int size = (int) getTextSize();
            int w = mClearDrawable.getIntrinsicWidth() > 0 ? Math.min(mClearDrawable.getIntrinsicWidth(), size) : size;
            int h = mClearDrawable.getIntrinsicHeight() > 0 ? Math.min(mClearDrawable.getIntrinsicHeight(), size) : size;
            mClearDrawable.setBounds(0, 0, w, h);
        }
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        mHasFocus = focused;
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon is shown, so touches where a hidden icon
        // would be fall through to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            // The icon occupies the strip between the total right padding, which includes the
            // drawable and its padding, and the plain right padding.
            boolean touchIcon = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
            if (touchIcon && isEnabled()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] ds = getCompoundDrawables();
        setCompoundDrawables(ds[0], ds[1], visible ? mClearDrawable : null, ds[3]);
    }

    /**
     * This signature matches both the TextView hook and the TextWatcher method registered in the
     * constructor, so it runs for every change. The null check covers calls made before the
     * constructor has set the drawable.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        super.onTextChanged(s, start, count, after);
        if (mClearDrawable != null) {
            setClearIconVisible(mHasFocus && s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

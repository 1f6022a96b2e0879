/*
 * A spacer view that draws nothing of its own.
 */
package com.normetix.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.normetix.common.utils.UIUtil;

/**
 * Empty 12dp strip closing a list section.
 */
public class BlankFooterView extends View {
    public BlankFooterView(Context context) {
        super(context);
        // Setting layout params here makes the strip full width and 12dp tall even when it is
        // added without params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(context, 12)));
    }
}

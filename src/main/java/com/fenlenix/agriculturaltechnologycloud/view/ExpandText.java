/*
 * Wraps an inflated text block and a toggle control. XML attributes set the text and a line limit,
 * and clicks on the toggle go to ExpandClickListener along with this view. The children must be
 * found before initAttributes runs, because reading the text attribute writes into contentText.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;

public class ExpandText extends RelativeLayout {
    TextView contentText;
    TextView toggleText;
    private String text;
    int lineLimit;

    public ExpandText(Context context, AttributeSet attrs) {
        // Only attribute-taking constructors exist, so this view is created from XML or with an
        // AttributeSet.
        this(context, attrs, 0);
    }

    public ExpandText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so the layout root's own params are not applied; the
        // MATCH_PARENT by WRAP_CONTENT params given to addView are used instead.
        View view = LayoutInflater.from(context).inflate(R.layout.expandtext, null, true);
        contentText = view.findViewById(R.id.contents);
        toggleText = view.findViewById(R.id.tv_toggle);
        initAttributes(context, attrs, defStyleAttr);
        toggleText.setOnClickListener(new ExpandClickListener(this));
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ExpandText, defStyleAttr, 0);
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.ExpandText_textStr) {
                text = ta.getString(attr);
                contentText.setText(text);
            } else if (attr == R.styleable.ExpandText_linesnumber) {
                // This branch runs only when the attribute is present; otherwise lineLimit stays
                // 0.
                lineLimit = ta.getInt(attr, 3);
            }
        }
        ta.recycle();
    }
}

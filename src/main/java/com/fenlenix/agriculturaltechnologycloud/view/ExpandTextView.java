/*
 * Shows text in a vertical layout with a plus control, optionally capped at a number of lines.
 * Constructors that take attributes read showLines and text first. init then inflates the layout,
 * applies the cap and the text, and wires the plus control to ExpandToggleListener. Every setText
 * call registers an ExpandPreDrawListener on the content view before setting the text, so that
 * listener runs on the next draw pass after the change.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;

public class ExpandTextView extends LinearLayout {

    TextView contentText;
    TextView plusText;
    int showLines;
    private String text;
    OnExpandListener expandListener;
    boolean expanded;


    public ExpandTextView(Context context) {
        super(context);
        // Without attributes, showLines is 0 and text is null, so no line cap is applied and the
        // content starts empty.
        init();
    }


    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        init();
    }


    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        init();
    }


    private void init() {
        setOrientation(VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_magic_text, this);
        contentText = findViewById(R.id.contentText);
        // A value of 0 or below leaves the TextView's own line limit in place.
        if (showLines > 0) {
            contentText.setMaxLines(showLines);
        }
        setText(text);

        plusText = findViewById(R.id.textPlus);
        plusText.setOnClickListener(new ExpandToggleListener(this));
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            // Falls back to 3 lines when the attribute is not given.
            showLines = a.getInt(R.styleable.ExpandTextView_showLines, 3);
            text = a.getString(R.styleable.ExpandTextView_text);
        } finally {
            a.recycle();
        }
    }


    public final void setText(CharSequence content) {
        // A null argument keeps the previously stored text and applies it again.
        if (content != null) {
            text = content.toString();
        }
        contentText.getViewTreeObserver().addOnPreDrawListener(new ExpandPreDrawListener(this));
        contentText.setText(text);
    }


    public final void setExpanded(boolean expanded) {
        // Only stores the flag; nothing on screen changes here.
        this.expanded = expanded;
    }

}

/*
 * Empty-state panel that inflates view_empty into itself and shows its reload text only when the
 * showRefreshTitle attribute is true; tapping that text calls the registered listener's refresh.
 * The shorter constructors chain into the three-argument one, which runs the two-argument init.
 */
package com.normetix.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normetix.common.R;

public class NoDataView extends FrameLayout {

    private ClickActionListener clickActionListener;

    public NoDataView(Context context) {
        this(context, null);
    }


    public NoDataView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null, true);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        inflate(getContext(), R.layout.view_empty, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoDataView);
        // Without a value, the default false keeps the reload text hidden.
        Boolean showRefreshTitle = typedArray.getBoolean(R.styleable.NoDataView_showRefreshTitle, false);
        typedArray.recycle();
        TextView txt_reload = findViewById(R.id.txt_reload);

        // The listener is read at click time, so it may be set after inflation; with none set, a
        // tap does nothing.
        txt_reload.setOnClickListener(v -> {
            if (clickActionListener != null) {
                clickActionListener.refresh();
            }
        });

        txt_reload.setVisibility(showRefreshTitle ? VISIBLE : GONE);
    }

    /**
     * Replaces any earlier listener; passing null turns the reload tap into a no-op.
     */
    public void setClickActionListener(ClickActionListener listener) {
        this.clickActionListener = listener;
    }


    public interface ClickActionListener {
        void refresh();

    }
}
